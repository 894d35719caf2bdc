package ch.dorreno.shared.basicshared;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Singleton class to read application properties from file.
 *
 */
public final class ApplicationProperties {

	/**
	 * Created on the first call to instance(); every later call returns this same object with
	 * whatever has been loaded into it.
	 */
	private static ApplicationProperties instance = null;
	private Properties properties;

	/**
	 * Private constructor.
	 */
	private ApplicationProperties() {
		properties = new Properties();
	}

	/**
	 * Return ApplicationProperties object.
	 *
	 * @return ApplicationProperties
	 */
	public static ApplicationProperties instance() {
		if (instance == null) {
			instance = new ApplicationProperties();
		}
		return instance;
	}

	/**
	 * Return property associated with key.
	 *
	 * @param key
	 * @return propertyvalue
	 * @throws ConfigurationException
	 *             if there is no property for the key.
	 */
	public String getProperty(String key) throws ConfigurationException {
		String property = properties.getProperty(key);
		if (property == null) {
			throw new ConfigurationException("No property with key:" + key);
		}
		return property;
	}

	/**
	 * Returns an Enumarion of all property names.
	 *
	 * @return Enumeration of all Propertynames.
	 */
	public Enumeration getPropertyNames() {
		return properties.propertyNames();
	}

	/**
	 * Load properties from file.
	 *
	 * @param file
	 *            File to read properties from.
	 * @throws ConfigurationException
	 *             if I/O Exception occur with file
	 */
	public void load(File file) throws ConfigurationException {
		try (FileInputStream inputStream = new FileInputStream(file)) {
			// Each load adds to the existing properties, so a key in several files keeps the last
			// value read and earlier keys stay.
			properties.load(inputStream);
		} catch (IOException e) {
			throw new ConfigurationException(e.getMessage(), e);
		}
	}

	/**
	 * load properties from InputStream.
	 *
	 * @param inputStream
	 *            to read the properties from.
	 * @throws ConfigurationException
	 *             if I/O Exception occur while reading the properties from the
	 *             stream.
	 */
	public void load(InputStream inputStream) throws ConfigurationException {
		try {
			properties.load(inputStream);
			// On success the caller's stream is closed here, so it cannot be read again
			// afterwards.
			inputStream.close();
		} catch (IOException e) {
			throw new ConfigurationException(e.getMessage(), e);
		}
	}

	/**
	 * Have properties been loaded from a file.
	 *
	 * @return false if properties contain at least 1 property.
	 */
	public boolean isEmpty() {
		// Stays true after loading a file that has no entries.
		return properties.size() == 0;
	}
}
