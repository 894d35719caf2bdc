/*
 * Reads the XML file named by the first command-line argument and prints the ELM version that
 * XmlDocument finds. It then prints the SalaryDeclarationContainer namespace that VersionUtils
 * gives for that version, with the prefix SDNamespaceContext has for it. Only when the root
 * element is a SOAP Envelope does it also print the operation that XmlUtils reads from the DOM.
 */
import ch.dorreno.shared.basicshared.Constants;
import ch.dorreno.shared.basicshared.SDNamespaceContext;
import ch.dorreno.shared.basicshared.Version;
import ch.dorreno.shared.basicshared.VersionUtils;
import ch.dorreno.shared.basicshared.XmlDocument;
import ch.dorreno.shared.basicshared.XmlUtils;

import org.w3c.dom.Element;

/**
 * Beispiel eines Aufrufers: liest die XML-Datei der Kommandozeile und gibt ihre ELM-Version, den
 * SalaryDeclarationContainer-Namespace dieser Version und, bei einem SOAP Envelope, die Operation
 * aus.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		XmlDocument xmlDocument = new XmlDocument(args[0]);
		SDNamespaceContext nsContext = new SDNamespaceContext();

		Version version = xmlDocument.getELMVersion();
		System.out.println("ELM version: " + version);

		String containerNS = VersionUtils.getSalaryDeclarationContainerNS(version);
		// A null namespace is printed as null, without asking the context for a prefix.
		System.out.println("container namespace: " + containerNS + " (prefix "
				+ (containerNS == null ? null : nsContext.getPrefix(containerNS)) + ")");

		Element root = xmlDocument.getDOM().getDocumentElement();
		if (Constants.NSSOAP.equals(XmlUtils.getNamespaceUri(root))
				&& "Envelope".equals(XmlUtils.getLocalNodeName(root))) {
			System.out.println("operation: "
					+ XmlUtils.getOperation(xmlDocument.getDOM(), nsContext));
		}
	}
}
