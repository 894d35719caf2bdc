package ch.dorreno.shared.basicshared;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers for DOM trees. Most name matching compares local names, with the prefix cut at
 * the first colon, so "soap:Body" and "Body" are treated as equal.
 */
public class XmlUtils {
    /**
     * Evaluates an Xpath-Expression and returns a DOM-node.
     * 
     * @return Node
     */
    public static Node getNodeUsingXPath(Node rootNode, String xpathString, NamespaceContext nsC) throws XPathExpressionException {
        // A null root returns null before the expression is compiled, so an invalid expression
        // goes unnoticed in that case.
        if (rootNode == null) {
            return null;
        }
        // A new factory and XPath per call, so no XPath object is shared between threads.
        XPathFactory xPathFactory = XPathFactory.newInstance();
        XPath xPath = xPathFactory.newXPath();
        // Prefixes used in the expression, such as "soap" or "ct", must be mapped by nsC.
        xPath.setNamespaceContext(nsC);

        XPathExpression exp = xPath.compile(xpathString);
        // NODE yields the first match in document order, or null when nothing matches.
        return (Node) exp.evaluate(rootNode, XPathConstants.NODE);
    }

    /**
     * Evaluates an Xpath-Expression and returns a list of DOM-node.
     * 
     * @return NodeList
     */
    public static NodeList getNodesUsingXPath(Node rootNode, String xpathString, NamespaceContext nsC) throws XPathExpressionException {
        XPathFactory xPathFactory = XPathFactory.newInstance();
        XPath xPath = xPathFactory.newXPath();
        xPath.setNamespaceContext(nsC);

        XPathExpression exp = xPath.compile(xpathString);
        return (NodeList) exp.evaluate(rootNode, XPathConstants.NODESET);
    }

    /**
     * get soap operation name
     * 
     * @param documentNode
     * @param nsC
     * @return operation name
     * @throws Exception
     */
    public static String getOperation(Node documentNode, NamespaceContext nsC) throws Exception {
        // Local name of the first element child of the SOAP Body. For a body starting with
        // <ns:Ping>, this returns "Ping".
        Node operationNode = getNodeUsingXPath(documentNode, "/soap:Envelope/soap:Body/*[1]", nsC);
        return operationNode == null ? null : operationNode.getLocalName();
    }

    /**
     * get monitoring id
     * 
     * @param documentNode
     * @param nsC
     * @return monitoring id name
     * @throws Exception
     */
    public static String getMonitoringID(Node documentNode, NamespaceContext nsC) throws Exception {
        Node monitoringIdNode = getNodeUsingXPath(documentNode, "//ct:MonitoringID/*[1]", nsC);
        return monitoringIdNode == null ? null : monitoringIdNode.getLocalName();
    }

    /**
     * Returns first child element node.
     * 
     * @param element
     * @return node or null
     */
    public static Node getFirstChildElementNode(Element element) {
        // Text and comment children, such as whitespace between tags, are skipped.
        Node node;
        NodeList nodeList = element.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {

            node = nodeList.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                return node;
            }
        }
        return null;
    }

    /**
     * Remove Nodes from a List
     * 
     * @param nodeList
     *            node list
     * @param name
     *            Name of the nodes to be removed.
     */
    public static void removeNode(NodeList nodeList, String name) {
        // is node to remove found?
        String aNodeName;
        // Matches are collected first and removed afterwards, because removing during the loop
        // would shift the live NodeList and skip the next sibling.
        List<Node> nodesToRemove = new ArrayList<Node>();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            aNodeName = getLocalNodeName(node);

            // is node to be removed?
            if (aNodeName.equals(name)) {
                nodesToRemove.add(node);
            } else {
                // Only non-matching nodes are descended into; a removed node takes its whole
                // subtree with it.
                removeNode(node.getChildNodes(), name);
            }
        }

        for (Node node : nodesToRemove) {
            Node parentNode = node.getParentNode();
            parentNode.removeChild(node);

        }
    }

    /**
     * Check node list for a node with a certain attribute.
     * 
     * @param nodeList
     *            node list
     * @param name
     *            Name of the node
     * @param attrName
     *            Attribute name
     * @param attrValue
     *            Attribute value
     * @return Is node found
     */
    public static boolean hasNodeXWithAttributeYIsZ(NodeList nodeList, String name, String attrName, String attrValue) {
        String aNodeName;
        boolean resultat = false;
        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            aNodeName = getLocalNodeName(node);

            // is attribute found?
            if (aNodeName.equals(name)) {
                // Only the first node with a matching name in each sibling list has its attributes
                // checked; its children are not searched.
                NamedNodeMap attrs = node.getAttributes();

                for (int j = 0; j < attrs.getLength(); j++) {
                    // Attributes are compared by qualified name, so a prefixed attribute must be
                    // given with its prefix.
                    if (attrName.equals(attrs.item(j).getNodeName()) && attrValue.equals(attrs.item(j).getNodeValue())) {
                        return true;
                    }
                }
                // check subnodes for attribute
            } else {
                resultat = hasNodeXWithAttributeYIsZ(node.getChildNodes(), name, attrName, attrValue);
                if (resultat) {
                    return true;
                }
            }
        }
        return resultat;
    }

    /**
     * Return attribute value of a node by attribute name
     * 
     * @param node
     *            node
     * @param attributeName
     *            attribute name
     * @return value or null
     */
    public static String getNodeAttributeValue(Node node, String attributeName) {
        NamedNodeMap attrs = node.getAttributes();
        // Non-element nodes have no attribute map and yield null.
        if (attrs != null) {
            for (int j = 0; j < attrs.getLength(); j++) {
                if (attributeName.equals(attrs.item(j).getNodeName())) {
                    return attrs.item(j).getNodeValue();
                }
            }
        }
        return null;
    }

    /**
     * Returns first matching attribute value, recursive search.
     * 
     * @param node
     *            node
     * @param attributeName
     *            attribute name
     * @return value or null
     * 
     */
    public static String getFirstAttributeValueByAttributeName(Node node, String attributeName) {
        Node childNode;
        // Pre-order depth-first search: the node's own attribute wins, then each child subtree in
        // document order.
        String result = getNodeAttributeValue(node, attributeName);
        if (result == null) {
            NodeList nodeList = node.getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++) {
                childNode = nodeList.item(i);

                result = getFirstAttributeValueByAttributeName(childNode, attributeName);
                if (result != null) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Return list of all sub-nodes by a certain node name.
     * 
     * @param initialNode
     *            node
     * @param nodeName
     *            name of the node
     * @return sub nodes
     */
    public static List<Node> getNodesByNodeName(Node initialNode, String nodeName) {
        List<Node> resultat = new ArrayList<Node>();

        getNodesByNodeName(initialNode, nodeName, resultat);

        return resultat;
    }

    /**
     * Return list of all sub-nodes by a certain node name.
     * 
     * @param initialNode
     *            node
     * @param nodeName
     *            name of the node
     * @param resultat
     *            sub nodes
     */
    public static void getNodesByNodeName(Node initialNode, String nodeName, List<Node> resultat) {
        // When the list is supplied, matches are appended to it in document order.
        if (resultat == null) {
            resultat = new ArrayList<Node>();
        }
        // if initial node matches, return its value.
        if (nodeName.equals(getLocalNodeName(initialNode))) {
            // A matching start node is returned alone; its descendants are not searched.
            resultat.add(initialNode);
            return;
        }

        String aNodeName;

        NodeList nodeList = initialNode.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            aNodeName = getLocalNodeName(node);

            // is node found?
            if (aNodeName.equals(nodeName)) {
                resultat.add(node); // add to result list
            } else {
                // Matching nodes are not descended into, so a match nested inside another match is
                // not collected.
                getNodesByNodeName(node, nodeName, resultat); // search in do sub nodes of
            }
        }
    }

    /**
     * get child node by its name
     * 
     * @param node
     * @param name
     * @return node or null
     */
    public static Node getChildNodeByName(Node node, String name) {

        Node resultat = null;
        String childNodeName;
        NodeList nodeList = node.getChildNodes();

        // The loop does not stop at the first match, so the last matching child is returned. Only
        // direct children are checked.
        for (int i = 0; i < nodeList.getLength(); i++) {
            childNodeName = getLocalNodeName(nodeList.item(i));
            if (childNodeName != null && childNodeName.equals(name)) {
                resultat = nodeList.item(i);
            }
        }

        return resultat;
    }

    /**
     * Return first found sub-node by a certain node name.
     * 
     * @param initialNode
     *            node
     * @param nodeName
     *            name of the node
     * @return sub node or <code>null</code>
     */
    public static Node getNodeByNodeName(Node initialNode, String nodeName) {

        Node resultat = null;
        String aNodeName;
        // Unlike getNodeByNodeNameAttribut, the start node itself may be the result.
        if (nodeName.equals(getLocalNodeName(initialNode))) {
            return initialNode;
        }

        NodeList nodeList = initialNode.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            aNodeName = getLocalNodeName(node);

            // is node found?
            if (aNodeName.equals(nodeName)) {
                return node;
            }
            // do search in sub node
            else {
                // Pre-order search: the first match in document order is returned, and matches are
                // never descended into.
                resultat = getNodeByNodeName(node, nodeName);
                if (resultat != null) {
                    return resultat;
                }
            }
        }

        return resultat;
    }

    /**
     * Return first found sub-node by a certain node name.
     * 
     * @param initialNode
     *            node
     * @param nodeName
     *            name of the node
     * @return sub node or <code>null</code>
     */
    public static Node getNodeByNodeNameAttribut(Node initialNode, String nodeName, String attrName, String attrValue) {

        Node resultat = null;
        String aNodeName;

        // Only descendants are checked, never the start node itself.
        NodeList nodeList = initialNode.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);

            aNodeName = getLocalNodeName(node);

            // is node found?
            if (aNodeName.equals(nodeName)) {
                // check attribute
                Node attrNode = node.getAttributes().getNamedItem(attrName);
                // A node with the right name but a different or missing attribute ends the search
                // in that branch; its children are not searched.
                if (attrNode != null && attrNode.getTextContent().equals(attrValue)) {
                    return node;
                }
            }
            // do search in sub node
            else {
                resultat = getNodeByNodeNameAttribut(node, nodeName, attrName, attrValue);
                if (resultat != null) {
                    return resultat;
                }
            }
        }

        return resultat;
    }

    /**
     * Return list of all sub-nodes by a certain node name and attribute values
     * attribute name and attribute value
     * 
     * @param initialNode
     *            node
     * @param nodeName
     *            name of the node
     * @param attrName
     *            attribute
     * @param attrValue
     *            attribute value
     * @param resultat
     *            sub nodes
     */
    public static void getNodesByNodeNameAttribut(Node initialNode, String nodeName, String attrName, String attrValue, List<Node> resultat) {
        if (resultat == null) {
            resultat = new ArrayList<Node>();
        }

        String aNodeName;

        NodeList nodeList = initialNode.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            aNodeName = getLocalNodeName(node);

            // is node found?
            if (aNodeName.equals(nodeName)) {
                // check attribute
                Node attrNode = node.getAttributes().getNamedItem(attrName);
                // Same rule as above: non-matching name hits are neither collected nor descended
                // into.
                if (attrNode != null && attrNode.getTextContent().equals(attrValue)) {
                    resultat.add(node);
                }
            } else {
                getNodesByNodeNameAttribut(node, nodeName, attrName, attrValue, resultat); // search in do sub nodes of
            }
        }
    }

    /**
     * 
     * @param node
     * @return local node name
     */
    public static String getLocalNodeName(Node node) {
        String aNodeName;
        aNodeName = node.getNodeName();
        // With no colon, indexOf returns -1 and the whole name is kept. "ct:MonitoringID" becomes
        // "MonitoringID".
        return aNodeName.substring(aNodeName.indexOf(":") + 1);
    }

    /**
     * 
     * @param node
     * @return namespace prefix
     */
    public static String getPrefixNodeName(Node node) {
        String aNodeName;
        aNodeName = node.getNodeName();
        // Greater than 0, so a name without a prefix returns null.
        if (aNodeName.indexOf(":") > 0) {
            return aNodeName.substring(0, aNodeName.indexOf(":"));
        }

        return null;
    }

    /**
     * 
     * @param node
     * @return namespace uri.
     */
    public static String getNamespaceUri(Node node) {
        String prefix = getPrefixNodeName(node);
        String attrName = "xmlns";
        if (prefix != null) {
            // For "soap:Envelope", this looks up "xmlns:soap"; for an unprefixed name, it looks up
            // "xmlns".
            attrName += ":" + prefix;
        }
        String nsUri = getNodeAttributeValue(node, attrName);
        if (nsUri == null) {
            // get default namespace if exists
            nsUri = getFirstAttributeValueByAttributeName(node.getOwnerDocument(), attrName);
        }

        return nsUri;
    }

    /**
     * Test document for white spaces.
     * 
     * @param initialNode
     * @throws Exception
     */
    public static void testXmlDocument(Node initialNode) throws Exception {
        NodeList nodeList = initialNode.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node node = nodeList.item(i);
            String textContent = node.getTextContent();
            String nodeValue = node.getNodeValue();
            // at first if condition we have to ignore text containing whitespaces and newline
            if (textContent.equals(nodeValue) && !textContent.contains("\n") && node.getNodeType() != Node.COMMENT_NODE) {
                // For example, " abc" or "abc " throws, while "abc" passes.
                if (!textContent.equals(textContent.trim())) {
                    throw new Exception("String content is not trimmed! Node: " + node.getParentNode().getNodeName() + "; Value: '" + textContent
                            + "'");
                }
            }
            // Recurses into every child, including ones already tested, so the whole subtree is
            // covered.
            testXmlDocument(node);
        }
    }

    /**
     * DOM Node zu String
     * 
     * @param node
     *            Einhängestelle in XML-Baum
     * @return XML-String des Node
     */
    public static String nodeToString(Node node) {
        StringWriter sw = new StringWriter();
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(node), new StreamResult(sw));
        } catch (TransformerException te) {
            // On failure, whatever was written so far is returned, possibly an empty string.
            System.out.println("nodeToString Transformer Exception");
        }

        return sw.toString();

    }

    /**
     * Copies the content of an InputStream into a new InputStream
     * 
     * Version which skips everything before the first '<'
     * 
     * @param in
     * @throws IOException
     */
    public static InputStream copyInputStreamSkipEncStart(InputStream in) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(in);

        int result;

        // Skip up to <
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        result = bis.read();
        // 60 is '<'. Leading bytes before it, such as a byte order mark or an encoding prefix, are
        // dropped. The '<' itself is kept.
        while (result != -1 && result != 60) { // <= 60 should keep <
            result = bis.read();
        }
        while (result != -1) {
            buf.write(result);
            result = bis.read();
        }
        // A stream without '<' becomes an empty stream. The whole input is read into memory and
        // the source stream is left open.
        return new ByteArrayInputStream(buf.toByteArray());
    }

    /**
     * Document to string conversion
     * 
     * @param doc
     * @return xml string
     * @throws IOException
     * @throws TransformerException
     */
    public static String format(Document doc) throws IOException, TransformerException {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // Indent width of 2 spaces per level, set through a Xalan output property.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");

        StringWriter stringWriter = new StringWriter();
        StreamResult streamResult = new StreamResult(stringWriter);

        transformer.transform(new DOMSource(doc), streamResult);
        return stringWriter.toString();
    }

    /**
     * format xml string
     * 
     * @param unformattedXml
     * @return formatted xml
     */
    public static String formatXml(String unformattedXml) {
        try {
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // do not resolve external DTDs or stylesheets of the input
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
            Transformer t = transformerFactory.newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            StringWriter sw = new StringWriter();
            // Characters in and out, so no platform charset is involved. Without
            // OMIT_XML_DECLARATION, the output starts with an XML declaration.
            t.transform(new StreamSource(new StringReader(unformattedXml)), new StreamResult(sw));
            return sw.toString();
        } catch (TransformerException e) {
            // Transformation failures, such as malformed input, surface unchecked.
            throw new RuntimeException(e);
        }
    }
}
