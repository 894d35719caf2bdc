/*
 * Checks XmlDocument reading from a path, text, bytes and streams, and finding elements by local
 * name in a namespace set on the document. It also covers text, DOM and XPath lookups, ELM version
 * detection, and the difference between serialising the current DOM and returning the input as
 * read.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XmlDocumentTest {

	private static final String DECLARATION = "<sdc:SalaryDeclaration xmlns:sdc=\"" + Constants.NS20130514_SDC
			+ "\" xmlns:sd=\"" + Constants.NS20130514_SD
			+ "\"><sd:Person><sd:Name>Muster</sd:Name></sd:Person><sd:Firma><sd:Name>AG</sd:Name></sd:Firma></sdc:SalaryDeclaration>";

	@Test
	void findsElementsByNamespace() throws Exception {
		XmlDocument doc = new XmlDocument(DECLARATION, "a.xml");
		// Before setNameSpace, the lookup gives null even though sd:Person exists.
		assertNull(doc.getElementByTagName("Person"));

		doc.setNameSpace(Constants.NS20130514_SD);
		Element person = doc.getElementByTagName("Person");
		assertEquals("sd:Person", person.getNodeName());
		// Both Name elements count, the one under Person and the one under Firma.
		assertEquals(2, doc.getNodesByTagName("Name").getLength());
		assertEquals(Version.NS20130514, VersionUtils.findVersion(doc.getDOM()));
		assertEquals(Version.NS20130514, doc.getELMVersion());
	}

	@Test
	void readsEverySourceAndLooksUpNodes(@TempDir Path dir) throws Exception {
		Path file = Files.writeString(dir.resolve("d.xml"), DECLARATION);
		XmlDocument fromPath = new XmlDocument(file.toString());
		assertEquals(file.toString(), fromPath.getInputFilename());
		// getXMLasString returns the input exactly as read.
		assertEquals(DECLARATION, fromPath.getXMLasString());

		XmlDocument fromNamedStream = new XmlDocument(new ByteArrayInputStream(DECLARATION.getBytes()), "s.xml");
		// A named stream's original bytes can be read again through getInputStream.
		assertEquals(DECLARATION, new String(fromNamedStream.getInputStream().readAllBytes()));
		// a stream that cannot be reset is read as it is, whatever its name
		try (InputStream in = Files.newInputStream(file)) {
			assertEquals(DECLARATION, new XmlDocument(in, "upload.xml").getXMLasString());
		}
		XmlDocument fromStream = new XmlDocument(new ByteArrayInputStream(DECLARATION.getBytes()));
		// getNodeByInhalt searches the DOM passed in, not its own, and returns the text node that
		// holds Muster.
		assertEquals("Muster", fromStream.getNodeByInhalt(fromPath.getDOM(), "Muster").getNodeValue());
		assertEquals(DECLARATION, fromStream.getXMLasString());

		XmlDocument doc = new XmlDocument(DECLARATION.getBytes(), "b.xml");
		assertEquals("AG", doc.getSingleNodeText("Firma", null, "Name", null));
		assertEquals("Muster", doc.getSingleNodeText("Person", null, "Name", null));
		// An empty b element gives null text.
		assertNull(new XmlDocument("<a><b/></a>".getBytes(), "e.xml").getSingleNodeText("a", null, "b", null));
		doc.getDOM().getElementsByTagName("sd:Name").item(0).getFirstChild().setNodeValue("Neu");
		// After the DOM is edited, the result is still Muster, so this lookup does not see later
		// changes.
		assertEquals("Muster", doc.getSingleNodeText("Person", null, "Name", null));

		assertEquals("sd:Firma", doc.getNodeByTagName(doc.getDOM().getChildNodes(), "Firma").getNodeName());
		// Both a NodeList and a single node are searched by local name.
		assertEquals("sd:Firma", doc.getNodeByTagName(doc.getDOM(), "Firma").getNodeName());
		Node byXPath = doc.getNodeByXPath("/*/*[2]/*[1]");
		assertEquals("AG", byXPath.getTextContent());
		// The prefixed XPath finds nothing, while the positional one above does.
		assertNull(doc.getNodeByXPath("//sd:Name"));
	}

	@Test
	void versionNeedsDeclarationOnMarkerAndStreamSerialisesDom() throws Exception {
		XmlDocument doc = new XmlDocument("<Root xmlns:sdc=\"" + Constants.NS20130514_SDC
				+ "\"><sdc:SalaryDeclaration>alt</sdc:SalaryDeclaration></Root>", "c.xml");
		// The namespace is declared only on Root, not on the SalaryDeclaration element, so the
		// version stays UNKNOWN.
		assertEquals(Version.UNKNOWN, doc.getELMVersion());

		doc.getDOM().getDocumentElement().getFirstChild().setTextContent("neu");
		// getAsInputStream serialises the current DOM and shows the edit; getInputStream still
		// returns the original alt.
		try (InputStream in = doc.getAsInputStream()) {
			assertTrue(new String(in.readAllBytes()).contains(">neu</sdc:SalaryDeclaration>"));
		}
		assertTrue(new String(doc.getInputStream().readAllBytes()).contains(">alt<"));
	}
}
