/*
 * Checks that SDCoreDocumentImpl.loadXML parses text into the wrapped DOM and that
 * VersionUtils.findVersion then sees the new element.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class SDCoreDocumentImplTest {

	@Test
	void loadsTextAsFirstChildAndFindsItsVersion() throws Exception {
		Document dom = new XmlDocument("<Root><Alt/></Root>", "root.xml").getDOM();
		SDCoreDocumentImpl sdDocument = new SDCoreDocumentImpl(dom);
		assertNull(VersionUtils.findVersion(sdDocument));

		// Text before the first < is skipped, and the parsed element goes in front of the root's
		// first child.
		assertTrue(sdDocument.loadXML("Vorspann <sdc:SalaryDeclaration xmlns:sdc=\""
				+ Constants.NS20090803_SDC + "\"/>"));

		Element first = (Element) dom.getDocumentElement().getFirstChild();
		assertEquals("SalaryDeclaration", first.getLocalName());
		// The new element belongs to the same Document and sits before the old Alt child.
		assertSame(dom, first.getOwnerDocument());
		assertEquals("Alt", first.getNextSibling().getNodeName());
		assertEquals(Version.NS20090803, VersionUtils.findVersion(sdDocument));

		// text that is no well-formed XML, not even from its first '<', is refused
		assertFalse(sdDocument.loadXML("<Neu><Kind></Neu>"));
		// A refused load leaves the DOM as it was.
		assertSame(first, dom.getDocumentElement().getFirstChild());
	}
}
