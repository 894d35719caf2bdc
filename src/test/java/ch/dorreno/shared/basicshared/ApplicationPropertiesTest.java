/*
 * Checks the ApplicationProperties singleton: loading from a stream and from a file, reading keys
 * back, and the ConfigurationException for a missing key or an unreadable file. Both tests use the
 * one shared instance, so each test uses its own key names.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApplicationPropertiesTest {

	@Test
	void loadsPropertiesFromStream() throws Exception {
		ApplicationProperties props = ApplicationProperties.instance();
		props.load(new ByteArrayInputStream("stream.key=wert".getBytes()));

		// instance() hands back the same object, so the key loaded here is seen through any later
		// call.
		assertSame(props, ApplicationProperties.instance());
		assertEquals("wert", props.getProperty("stream.key"));
		assertTrue(Collections.list(props.getPropertyNames()).contains("stream.key"));
		assertFalse(props.isEmpty());
	}

	@Test
	void missingKeyAndUnreadableFileThrowAndSecondLoadAdds(@TempDir Path dir) throws Exception {
		ApplicationProperties props = ApplicationProperties.instance();
		assertThrows(ConfigurationException.class, () -> props.getProperty("no.such.key"));
		assertThrows(ConfigurationException.class, () -> props.load(new File(dir.toFile(), "fehlt.properties")));

		Path first = Files.writeString(dir.resolve("a.properties"), "file.a=1\nfile.shared=alt");
		props.load(first.toFile());
		// A later load adds to the keys already there and overrides a duplicate: file.shared is
		// alt from the file, then neu from the stream.
		props.load(new ByteArrayInputStream("file.b=2\nfile.shared=neu".getBytes()));
		assertEquals("1", props.getProperty("file.a"));
		assertEquals("2", props.getProperty("file.b"));
		assertEquals("neu", props.getProperty("file.shared"));
	}
}
