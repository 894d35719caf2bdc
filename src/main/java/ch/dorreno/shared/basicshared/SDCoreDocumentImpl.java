package ch.dorreno.shared.basicshared;

import java.io.IOException;
import java.io.StringReader;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DeferredCommentImpl;
import org.apache.xerces.dom.DeferredDocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Wraps an existing DOM so that docElement is the given node or a document element found from it.
 * loadXML parses text into a new first child of that element.
 */
public class SDCoreDocumentImpl extends CoreDocumentImpl {
	public SDCoreDocumentImpl(Node dom) {
		try {
			// A plain element is used as is. Any other node makes the cast throw, and the catch
			// uses the document element of a deferred document or of a deferred comment's owner.
			// Other node types leave docElement unset.
			docElement = (ElementImpl) dom;
		} catch (Exception e) {
			if (dom instanceof DeferredDocumentImpl)
				docElement = (ElementImpl) ((DeferredDocumentImpl) dom)
						.getDocumentElement();
			if (dom instanceof DeferredCommentImpl)
				docElement = (ElementImpl) ((DeferredCommentImpl) dom)
						.getOwnerDocument().getDocumentElement();
		}

	}

	public boolean loadXML(String source) {
		// ELEMENT_NODE means the target is an element and its owner document receives the parsed
		// root. Any other type treats the target as the document itself. Text that cannot be parsed
		// gives false and leaves the DOM as it was.
		return writeToDOM(docElement, Node.ELEMENT_NODE, source);
	}

	private boolean writeToDOM(Node target, short type, String xmlStr) {

		String xmlStrNormed = xmlStr;
		Document futureOwner;
		// Wählt ab ob ein Node oder ein Dokument kommt
		futureOwner = (type == Node.ELEMENT_NODE ? target.getOwnerDocument()
				: (Document) target);

		DOMParser parser = new DOMParser();
		// keep external entities and DTDs out of the parsed document
		try {
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			// feature not supported by this parser
		}
		StringReader aReader = new StringReader(xmlStrNormed);
		InputSource aSource = new InputSource(aReader);

		try {
			parser.parse(aSource);
		} catch (SAXException e) {
			// The retry parses from the first '<', dropping any text before the markup. A string
			// with no '<' makes substring(-1) throw StringIndexOutOfBoundsException.
			xmlStrNormed = xmlStr.substring(xmlStr.indexOf("<"));
			aReader = new StringReader(xmlStrNormed);
			aSource = new InputSource(aReader);
			try {
				parser.parse(aSource);
			} catch (SAXException | IOException e1) {
				return false;
			}
		} catch (IOException e) {
			return false;
		}
		Document aDocument = parser.getDocument();
		Element parsedRoot = aDocument.getDocumentElement();

		Node newElem = null;
		if (futureOwner instanceof CoreDocumentImpl) {
			// adoptNode moves the parsed root without copying it. When adoptNode returns null, a
			// deep import copies the root instead.
			newElem = futureOwner.adoptNode(parsedRoot);
			if (newElem == null)
				newElem = futureOwner.importNode(parsedRoot, true);
		} else {
			newElem = futureOwner.importNode(parsedRoot, true);
		}
		// With no existing child, insertBefore(x, null) appends, so the new element always ends up
		// first.
		target.insertBefore(newElem, target.getFirstChild());
		return true;
	}
}
