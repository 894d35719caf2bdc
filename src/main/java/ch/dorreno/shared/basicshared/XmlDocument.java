/*
 * Holds an XML document as raw bytes and parses them into a namespace-aware DOM on the first
 * getDOM call, then caches that DOM. Lookups find nodes by local name (ignoring prefix and the
 * namespace argument), by node value, by XPath or by the configured namespace. getSingleNodeText
 * also caches its answers in an LRU map. Version detection reads the xmlns declarations on a few
 * known elements. The raw bytes stay unchanged, so getXMLasString and getInputStream return the
 * original input even after the DOM is edited, while getAsInputStream serializes the current DOM.
 */
package ch.dorreno.shared.basicshared;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.collections.map.LRUMap;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlDocument {

	private byte[] xml;
	protected Document xmlDoc = null;
	private String filename;
	/**
	 * Bounded LRU cache for getSingleNodeText, with the Commons default of 100 entries. A null
	 * value is stored as well, so a missing element is not searched for again.
	 */
	private LRUMap elementsText = new LRUMap();
	/**
	 * Shared by all instances and configured once in the static block. Each parse creates its own
	 * DocumentBuilder from it.
	 */
	private static DocumentBuilderFactory dbf = DocumentBuilderFactory
			.newInstance();
	private String nameSpace = null;

	static {
		// getNodesByTagName and VersionUtils.findVersion look elements up by namespace
		dbf.setNamespaceAware(true);
		// keep external entities and DTDs out of parsed documents
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser
		}
	}

	/**
	 * Reads the whole file at once; the DOM is only parsed later, in getDOM.
	 */
	public XmlDocument(String xmlFile) throws IOException {
		this(Files.readAllBytes(Paths.get(xmlFile)), xmlFile);
	}

	public XmlDocument(InputStream xmlStream, String fileName)
			throws IOException {
		CreateXmlDocument(xmlStream, fileName);
		this.filename = fileName;
	}

	/**
	 * The stream is read into the bytes and the DOM is parsed from them at once.
	 */
	public XmlDocument(InputStream xmlStream) {

		try {
			// Parsing happens at once, so malformed input fails here with a RuntimeException. The
			// filename stays null for this constructor.
			this.xml = xmlStream.readAllBytes();
		} catch (IOException e) {
			throw new RuntimeException("Building DOM failed", e);
		}
		getDOM();
	}

	public XmlDocument(byte[] byteArr, String fileName) {
		// The caller's array is stored by reference, and all later parsing and string conversion
		// read it.
		this.xml = byteArr;
		this.filename = fileName;
	}

	private void CreateXmlDocument(InputStream xmlStream, String fileName)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int bytesread;
		try {
			// A markable stream is reset to its mark, any other is read from where it stands. If
			// reset or a read throws, the file named fileName is read instead, and with no name the
			// exception propagates.
			if (xmlStream.markSupported())
				xmlStream.reset();
			while ((bytesread = xmlStream.read(buffer)) > 0)
				out.write(buffer, 0, bytesread);
			out.flush();
			this.xml = out.toByteArray();
		} catch (IOException e) {
			if (fileName == null)
				throw e;
			try (FileInputStream fis = new FileInputStream(fileName)) {
				while ((bytesread = fis.read(buffer)) > 0)
					out.write(buffer, 0, bytesread);
			}
			out.flush();
			this.xml = out.toByteArray();
		}
	}

	public XmlDocument(String xmlStr, String fileName) throws IOException {
		// UTF-8, wie sie der Parser ohne Encoding-Deklaration liest und getXMLasString decodiert
		this.xml = xmlStr.getBytes(Charset.forName("UTF-8"));
		this.filename = fileName;
	}

	public void setNameSpace(String nameSpace) {
		this.nameSpace = nameSpace;
	}

	public String getNameSpace() {
		return this.nameSpace;
	}

	public Document getDOM() {
		if (this.xmlDoc == null) {
			try {
				DocumentBuilder db = dbf.newDocumentBuilder();
				// The DOM is parsed only once. If parsing fails, xmlDoc stays null, so the next
				// call tries again and throws again.
				this.xmlDoc = db.parse(new ByteArrayInputStream(this.xml));
			} catch (Exception e) {
				throw new RuntimeException("Building DOM failed", e);
			}
		}
		return this.xmlDoc;
	}

	public String getXMLasString() {
		// The bytes are always decoded as UTF-8, whatever encoding the XML declares.
		return new String(this.xml, Charset.forName("UTF-8"));
	}

	// Diese Funktionen holen aus einem Dokument eine einzelne Eintragung.
	public String getSingleNodeText(String contextElement,
			String contextNamespace, String element, String namespace) {
		// The key is a plain concatenation, so null parts become "null". For example, ("Header",
		// null, "Id", null) gives "HeadernullIdnull".
		String key = contextElement + contextNamespace + element + namespace;
		String value = (String) this.elementsText.get(key);
		// The containsKey check tells a cached null apart from an absent entry, so a lookup that
		// found nothing is not repeated.
		if ((value == null) && (!this.elementsText.containsKey(key))) {
			Element context = (Element) getSingleNode(getDOM()
					.getDocumentElement(), contextNamespace, contextElement);
			value = getSingleNodeText(context, namespace, element);
			this.elementsText.put(key, value);
		}
		return value;
	}

	protected String getSingleNodeText(Element element, String namespace,
			String localName) {
		Node resultNode = getSingleNode(element, namespace, localName);
		String result = null;
		if (resultNode != null && resultNode.hasChildNodes()) {
			// Returns the value of the first child, i.e. its text when that child is a text node.
			// An element with no children gives null.
			result = resultNode.getChildNodes().item(0).getNodeValue();
		}
		return result;
	}

	public Node getSingleNode(Element element, String namespace, String localName) {
		// The namespace argument is ignored; only the local name reaches XmlUtils.
		return getNodeByTagName(element, localName);
	}

	public Node getNodeByInhalt(Node rootNode, String inhalt) {
		Node result;
		// Searches depth-first: the node itself first, then its children in order. It returns the
		// first node whose value equals inhalt. Elements have a null value, so only nodes such as
		// text, CDATA or comments can match.
		if (!inhalt.equals(rootNode.getNodeValue())) {
			if (rootNode.hasChildNodes()) {
				int i = 0;
				for (result = null; (i < rootNode.getChildNodes().getLength()) && (result == null); ++i) {
					result = getNodeByInhalt(rootNode.getChildNodes().item(i),
							inhalt);
				}
				return result;
			}
		} else {
			return rootNode;
		}
		return null;
	}

	public Element getElementByTagName(String xmlTagName) {
		NodeList nodeList = getNodesByTagName(xmlTagName);
		// Returns null when nothing matches, because NodeList.item past the end gives null.
		return (Element) nodeList.item(0);
	}

	public NodeList getNodesByTagName(String xmlTagName) {
		// The parser is namespace-aware, so a null nameSpace matches only elements that have no
		// namespace.
		return getDOM().getElementsByTagNameNS(this.nameSpace, xmlTagName);
	}

	public Node getNodeByTagName(NodeList nodeList, String xmlTagName) {
		Node resultat = null;
		Node node;
		String aNodeName;
		for (int i = 0; i < nodeList.getLength(); ++i) {
			node = nodeList.item(i);
			aNodeName = node.getNodeName();
			// Strips any prefix, so "sd:Company" becomes "Company". A name without a colon gives
			// indexOf -1, and adding 1 keeps the whole name. The search is depth-first, parent
			// before children.
			aNodeName = aNodeName.substring(aNodeName.indexOf(":") + 1);
			if (aNodeName.equals(xmlTagName)) {
				return node;
			}
			resultat = getNodeByTagName(node.getChildNodes(), xmlTagName);
			if (resultat != null) {
				return resultat;
			}
		}
		return null;
	}

	public Node getNodeByTagName(Node node, String xmlTagName) {
		return XmlUtils.getNodeByNodeName(node, xmlTagName);
	}

	public Version getELMVersion() {
		Document doc = getDOM();
		Version resultat = null;

		for (Version version : Version.values()) {
			// For each version it checks SalaryDeclaration, then DeclareSalary, then SalaryResult,
			// and looks each node up again on every pass. UNKNOWN is returned when no version
			// matches.
			resultat = gotThatVersion(
					getNodeByTagName(doc, "SalaryDeclaration"), version);
			if (resultat == null) {
				resultat = gotThatVersion(
						getNodeByTagName(doc, "DeclareSalary"), version);
				if (resultat == null)
					resultat = gotThatVersion(
							getNodeByTagName(doc, "SalaryResult"), version);
			}
			if (resultat != null)
				return resultat;
		}
		return Version.UNKNOWN;
	}

	private Version gotThatVersion(Node node, Version version) {
		if (node != null) {
			// Only declarations on the found element itself are read: first the default xmlns,
			// then xmlns with the element's own prefix. Declarations on ancestors are not seen.
			// For example, xmlns:sd=".../sd/20130514/SalaryDeclaration" matches NS20130514 by
			// substring.
			Node xmlnsNode = node.getAttributes().getNamedItem("xmlns");
			if (xmlnsNode == null) {
				xmlnsNode = node.getAttributes().getNamedItem(
						"xmlns:" + XmlUtils.getPrefixNodeName(node));
			}
			if (xmlnsNode != null)
				if (xmlnsNode.getNodeValue().contains(Version.valueOf(version)))
					return version;
		}
		return null;
	}

	public Node getNodeByXPath(String xPath) {
		// A new XPath with no namespace context is used, so a prefixed step throws
		// XPathExpressionException. An invalid expression returns null, the same as an expression
		// that finds nothing.
		XPath xpath = XPathFactory.newInstance().newXPath();
		try {
			return (Node) xpath.evaluate(xPath, getDOM(),
					XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			return null;
		}
	}

	/**
	 * Serializes the current DOM, so edits made through getDOM show up here, unlike
	 * getInputStream.
	 */
	public InputStream getAsInputStream() throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Document document = getDOM();
		OutputFormat outputFormat = new OutputFormat(document);
		XMLSerializer serializer = new XMLSerializer(outputStream, outputFormat);
		serializer.serialize(document);
		return new ByteArrayInputStream(outputStream.toByteArray());
	}

	public InputStream getInputStream() {
		// Each call returns a fresh stream over the original bytes, without parsing them.
		return new ByteArrayInputStream(this.xml);
	}

	public String getInputFilename() {
		return this.filename;
	}
}
