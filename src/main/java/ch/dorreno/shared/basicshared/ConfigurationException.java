package ch.dorreno.shared.basicshared;

/**
 * Wird geworfen, wenn die Konfiguration (ApplicationProperties) nicht gelesen werden kann oder ein
 * Property fehlt.
 */
public class ConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigurationException(String message) {
		super(message);
	}

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
