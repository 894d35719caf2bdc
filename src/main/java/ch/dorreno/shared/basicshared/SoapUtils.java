/*
 * Produces a SAAJ SOAPMessage from a CXF message. It reuses a SOAPMessage that is already
 * attached, or else serializes the DOM content and reparses it from UTF-8 bytes. If reading the
 * DOM content throws any exception, the string held in the contextual property "EncryptedRequest"
 * is parsed instead.
 */
package ch.dorreno.shared.basicshared;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.message.Message;
import org.w3c.dom.Node;

/**
 * Class provides utils methods for manipulation with SOAPMessages
 */
public class SoapUtils {

	public static SOAPMessage getSOAPMessage(SoapMessage msg)
			throws IOException, SOAPException {
		String xmlStr = null;
		try {
			SOAPMessage soapMessage = msg.getContent(SOAPMessage.class);
			// The attached SOAPMessage is handed back as the same instance, so changes to it are
			// seen through the CXF message.
			if (soapMessage != null)
				return soapMessage;
			Node soapNode = msg.getContent(Node.class);

			xmlStr = XmlUtils.nodeToString(soapNode);
		} catch (Exception sbe) {
			xmlStr = (String) msg.getContextualProperty("EncryptedRequest");
		}
		return getSoapMessageFromString(xmlStr);
	}
	
	public static SOAPMessage getSOAPMessage(Message message)
			throws IOException, SOAPException {
		String xmlStr = null;
		try {
			Node soapNode = message.getContent(Node.class);
			xmlStr = XmlUtils.nodeToString(soapNode);
		} catch (Exception sbe) {
			xmlStr = (String) message.getContextualProperty("EncryptedRequest");
		}
		
		return getSoapMessageFromString(xmlStr);
	}

	public static SOAPMessage getSoapMessageFromString(String xml)
			throws SOAPException, IOException {
		MessageFactory factory = MessageFactory.newInstance();
		// The XML text is encoded as UTF-8 and read with empty MIME headers, so the whole string
		// must be a single SOAP envelope.
		return factory.createMessage(new MimeHeaders(),
				new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8"))));
	}
}
