/*
 * Exercises XmlUtils on a small namespaced list: XPath with a caller's NamespaceContext, searches
 * by local name and attribute, and prefix and namespace queries. It also covers formatting, node
 * removal, the whitespace check and skipping the start of a stream.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.NamespaceContext;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XmlUtilsTest {

	private static final String LIST = "<l:Liste xmlns:l=\"urn:l\" id=\"L\"><l:Eintrag typ=\"a\">1</l:Eintrag>"
			+ "<l:Gruppe><l:Eintrag typ=\"b\">2</l:Eintrag><l:Eintrag typ=\"c\">3</l:Eintrag></l:Gruppe></l:Liste>";

	/** The caller's part: maps "ct", "soap" and "l". */
	private static final NamespaceContext CT = new NamespaceContext() {
		public String getNamespaceURI(String prefix) {
			// Any prefix other than ct or l resolves to the SOAP namespace.
			return "ct".equals(prefix) ? "urn:ct" : "l".equals(prefix) ? "urn:l" : Constants.NSSOAP;
		}

		public String getPrefix(String namespaceURI) {
			return null;
		}

		public Iterator<String> getPrefixes(String namespaceURI) {
			return null;
		}
	};

	private static Document parse(String xml) {
		return new XmlDocument(xml.getBytes(), "x.xml").getDOM();
	}

	@Test
	void findsNodesNamesAndAttributes() throws Exception {
		Document doc = parse(LIST);
		Element root = doc.getDocumentElement();
		// The first match in document order is returned, the 2 inside Gruppe.
		assertEquals("2", XmlUtils.getNodeUsingXPath(doc, "//l:Gruppe/l:Eintrag", CT).getTextContent());
		assertEquals(3, XmlUtils.getNodesUsingXPath(doc, "//l:Eintrag", CT).getLength());
		assertEquals("1", XmlUtils.getFirstChildElementNode(root).getTextContent());
		// The search reaches below the root's children, since typ=c sits inside Gruppe.
		assertTrue(XmlUtils.hasNodeXWithAttributeYIsZ(doc.getChildNodes(), "Eintrag", "typ", "c"));
		assertFalse(XmlUtils.hasNodeXWithAttributeYIsZ(doc.getChildNodes(), "Eintrag", "typ", "x"));
		assertEquals("L", XmlUtils.getNodeAttributeValue(root, "id"));
		// The first typ attribute in document order is a.
		assertEquals("a", XmlUtils.getFirstAttributeValueByAttributeName(doc, "typ"));
		// All three Eintrag elements are collected, at any depth.
		assertEquals(3, XmlUtils.getNodesByNodeName(root, "Eintrag").size());
		Node gruppe = XmlUtils.getChildNodeByName(root, "Gruppe");
		// Of the two Eintrag children of Gruppe, the second one, 3, is returned.
		assertEquals("3", XmlUtils.getChildNodeByName(gruppe, "Eintrag").getTextContent());
		assertEquals("1", XmlUtils.getNodeByNodeName(doc, "Eintrag").getTextContent());
		List<Node> found = new ArrayList<Node>();
		// Matches go into the list the caller passes in.
		XmlUtils.getNodesByNodeNameAttribut(root, "Eintrag", "typ", "b", found);
		assertEquals(1, found.size());
		assertEquals("Liste", XmlUtils.getLocalNodeName(root));
		assertEquals("l", XmlUtils.getPrefixNodeName(root));
		// An element without a prefix gives null.
		assertNull(XmlUtils.getPrefixNodeName(doc.createElement("ohne")));
		assertEquals("urn:l", XmlUtils.getNamespaceUri(gruppe));

		assertTrue(XmlUtils.nodeToString(gruppe).contains("typ=\"b\""));
		// format indents two spaces per level: an Eintrag under the root gets two spaces, one
		// under Gruppe four.
		assertTrue(XmlUtils.format(doc).contains("\n  <l:Eintrag typ=\"a\">1</l:Eintrag>"));
		assertTrue(XmlUtils.formatXml(LIST).contains("\n    <l:Eintrag typ=\"b\">2</l:Eintrag>"));
	}

	@Test
	void findsMonitoringIdBelowAnyNode() throws Exception {
		Document envelope = new XmlDocument("src/test/resources/envelope.xml").getDOM();
		// The monitoring ID is found from the document and from its root element alike.
		assertEquals("Id", XmlUtils.getMonitoringID(envelope, CT));
		assertEquals("Id", XmlUtils.getMonitoringID(envelope.getDocumentElement(), CT));
		Document without = parse("<soap:Envelope xmlns:soap=\"" + Constants.NSSOAP + "\"><soap:Body/></soap:Envelope>");
		// Without one in the envelope the result is null.
		assertNull(XmlUtils.getMonitoringID(without, CT));
	}

	@Test
	void removesChecksCopiesAndFindsByAttribute() throws Exception {
		Document doc = parse(LIST);
		assertEquals("3", XmlUtils.getNodeByNodeNameAttribut(doc, "Eintrag", "typ", "c").getTextContent());
		assertNull(XmlUtils.getNodeByNodeNameAttribut(doc, "Eintrag", "typ", "x"));
		// Every Eintrag is removed at any depth, while the Gruppe that held two of them stays.
		XmlUtils.removeNode(doc.getChildNodes(), "Eintrag");
		assertEquals(0, doc.getElementsByTagNameNS("urn:l", "Eintrag").getLength());
		assertEquals(1, doc.getElementsByTagNameNS("urn:l", "Gruppe").getLength());

		XmlUtils.testXmlDocument(parse("<a><b>ok</b></a>"));
		// Trailing whitespace inside an element is refused, and the message names node b.
		Exception e = assertThrows(Exception.class, () -> XmlUtils.testXmlDocument(parse("<a><b>ok </b></a>")));
		assertTrue(e.getMessage().contains("Node: b"));

		// The byte-order mark and the xx before the first < are dropped, leaving <a/>.
		byte[] copy = XmlUtils.copyInputStreamSkipEncStart(new ByteArrayInputStream("\uFEFFxx<a/>".getBytes("UTF-8"))).readAllBytes();
		assertEquals("<a/>", new String(copy, "UTF-8"));
	}
}
