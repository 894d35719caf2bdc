/*
 * Checks that JAXBUtils reads XML from a classpath resource and from a file, and that a
 * VersionUtils subclass creates a UTF-8 marshaller. Both run against the one-element registry
 * declared here.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

class JAXBUtilsTest {

	/** The caller's part: a registry for one string element. */
	@XmlRegistry
	public static class ObjectFactory {
		@XmlElementDecl(namespace = "urn:test", name = "note")
		public JAXBElement<String> createNote(String value) {
			return new JAXBElement<String>(new QName("urn:test", "note"), String.class, value);
		}
	}

	/** The caller's part: a VersionUtils over that registry. */
	static class NoteVersionUtils extends VersionUtils {
		private final JAXBContext context;

		NoteVersionUtils(JAXBContext context) {
			this.context = context;
		}

		public String getJobKey(Node context) {
			return null;
		}

		/**
		 * The marshaller created in the test is built on the context returned here, the one over
		 * the note registry.
		 */
		protected JAXBContext getJaxbContextSDST() {
			return context;
		}
	}

	@Test
	void readsResourceAndFileAndWritesUtf8() throws Exception {
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		// A String is looked up on the classpath and a File is read from disk; both give the same
		// note element.
		JAXBElement<String> fromResource = JAXBUtils.unMarshall("jaxb/note.xml", context);
		assertEquals("Hallo", fromResource.getValue());
		JAXBElement<String> fromFile = JAXBUtils.unMarshall(new File("src/test/resources/jaxb/note.xml"), context);
		assertEquals(new QName("urn:test", "note"), fromFile.getName());

		StringWriter out = new StringWriter();
		new NoteVersionUtils(context).createMarshallerDefaultEncoding().marshal(new ObjectFactory().createNote("Grüezi"), out);
		// The declaration must name utf-8 in lower case, and the umlaut must survive marshalling.
		assertTrue(out.toString().startsWith("<?xml version=\"1.0\" encoding=\"utf-8\""), out.toString());
		assertTrue(out.toString().contains("Grüezi"));
	}
}
