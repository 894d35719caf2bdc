/*
 * Maps short namespace prefixes to the salary declaration namespace URIs of a given version, and
 * maps such URIs back to prefixes. Each URI is built from a fixed base, the version string and a
 * schema name. Any prefix or URI it does not recognise goes to the SOAP 1.1 parent. Because "ct"
 * and "sdc" give the same URI, the reverse lookup returns "sdc" for that URI.
 */
package ch.dorreno.shared.basicshared;

import java.util.Iterator;

@SuppressWarnings("rawtypes")
public class SDNamespaceContext extends Soap11Namespace {

	@Override
	public String getNamespaceURI(String prefix) {
		return super.getNamespaceURI(prefix);
	}

	/**
	 * Maps Dorreno prefixes to the namespace of the given version. For example, "sd" with
	 * NS20130514 gives ".../sd/20130514/SalaryDeclaration". Both "ct" and "sdc" yield the
	 * container namespace. Other prefixes go to the SOAP 1.1 parent.
	 */
	public String getNamespaceURI(String prefix, Version version) {
		if ("ct".equals(prefix))
			return "http://www.dorreno.ch/schema/sd/"
					+ Version.valueOf(version) + "/SalaryDeclarationContainer";
		else if ("sd".equals(prefix))
			return "http://www.dorreno.ch/schema/sd/"
					+ Version.valueOf(version) + "/SalaryDeclaration";
		else if ("sdc".equals(prefix))
			return "http://www.dorreno.ch/schema/sd/"
					+ Version.valueOf(version) + "/SalaryDeclarationContainer";
		else if ("sdst".equals(prefix))
			return "http://www.dorreno.ch/schema/sd/"
					+ Version.valueOf(version)
					+ "/SalaryDeclarationServiceTypes";
		else if ("sdcc".equals(prefix))
			return "http://www.dorreno.ch/schema/sd/"
					+ Version.valueOf(version)
					+ "/SalaryDeclarationConsumerContainer";
		else if ("sdcst".equals(prefix))
			return "http://www.dorreno.ch/schema/sd/"
					+ Version.valueOf(version)
					+ "/SalaryDeclarationConsumerServiceTypes";

		// Prefixes outside the six listed, and a prefix asked for with no version, are resolved by
		// the SOAP 1.1 parent.
		return super.getNamespaceURI(prefix);
	}

	@Override
	public String getPrefix(String namespaceURI) {
		// The version is found by a substring search for its version string. A URI that contains
		// none of them gives UNKNOWN and goes straight to the parent.
		Version version = VersionUtils.guessVersionOfNamespace(namespaceURI);
		if (!Version.UNKNOWN.equals(version)) {
			String basicNS = "http://www.dorreno.ch/schema/sd/" + Version.valueOf(version);
			// Each candidate is compared by exact equality, so
			// ".../sd/20130514/SalaryDeclarationContainer" gives "sdc" and not "sd". A known
			// version with an unlisted schema name falls through to the parent.
			if ((basicNS + "/SalaryDeclarationContainer").equals(namespaceURI))
				return "sdc";
			else if ((basicNS + "/SalaryDeclaration").equals(namespaceURI))
				return "sd";
			else if ((basicNS + "/SalaryDeclarationServiceTypes").equals(namespaceURI))
				return "sdst";
			else if ((basicNS + "/SalaryDeclarationConsumerContainer").equals(namespaceURI))
				return "sdcc";
			else if ((basicNS + "/SalaryDeclarationConsumerServiceTypes")
					.equals(namespaceURI))
				return "sdcst";
		}
		return super.getPrefix(namespaceURI);
	}

	@Override
	public Iterator getPrefixes(String namespaceURI) {
		return super.getPrefixes(namespaceURI);
	}
}
