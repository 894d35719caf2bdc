/*
 * Checks SoapUtils building a SAAJ SOAPMessage from envelope text, and getting one from a CXF
 * message. Such a message yields the SOAPMessage content it already holds, or a message rebuilt
 * from its DOM content.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import javax.xml.soap.SOAPMessage;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.message.MessageImpl;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;

class SoapUtilsTest {

	private static final String ENVELOPE = "<soap:Envelope xmlns:soap=\"" + Constants.NSSOAP
			+ "\"><soap:Body><m:Ping xmlns:m=\"urn:m\">1</m:Ping></soap:Body></soap:Envelope>";

	/**
	 * Gives the text of the first element in the body, the Ping element holding 1.
	 */
	private static String bodyText(SOAPMessage message) throws Exception {
		return XmlUtils.getFirstChildElementNode(message.getSOAPBody()).getTextContent();
	}

	@Test
	void buildsMessageFromString() throws Exception {
		assertEquals("1", bodyText(SoapUtils.getSoapMessageFromString(ENVELOPE)));
	}

	@Test
	void takesSoapContentAsIsAndRebuildsDomContent() throws Exception {
		SOAPMessage original = SoapUtils.getSoapMessageFromString(ENVELOPE);
		SoapMessage withSoap = new SoapMessage(new MessageImpl());
		withSoap.setContent(SOAPMessage.class, original);
		// SOAPMessage content that is present comes back as the very same object.
		assertSame(original, SoapUtils.getSOAPMessage(withSoap));

		Node dom = new XmlDocument(ENVELOPE, "e.xml").getDOM();
		SoapMessage withDom = new SoapMessage(new MessageImpl());
		withDom.setContent(Node.class, dom);
		// With only Node content, a new SOAPMessage is built from the DOM, with the same body.
		SOAPMessage rebuilt = SoapUtils.getSOAPMessage(withDom);
		assertNotSame(original, rebuilt);
		assertEquals("1", bodyText(rebuilt));

		MessageImpl message = new MessageImpl();
		message.setContent(Node.class, dom);
		// A plain MessageImpl with Node content works as well.
		assertEquals("1", bodyText(SoapUtils.getSOAPMessage(message)));
	}
}
