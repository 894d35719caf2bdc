package ch.dorreno.shared.basicshared;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * NamespaceContext fuer SOAP 1.1 Messages. Each prefix of Constants goes with the namespace
 * constant of the same name, in both directions.
 */
@SuppressWarnings("rawtypes")
public class Soap11Namespace implements NamespaceContext {

	/** Paare { Praefix, Namespace } */
	private static final String[][] NAMESPACES = {
			{ Constants.NS_SOAPENV_PRAEFIX, Constants.NSSOAP },
			{ Constants.NS_WSSE_PRAEFIX, Constants.NS_WSSE },
			{ Constants.NS_WSU_PRAEFIX, Constants.NS_WSU },
			{ Constants.NS_XENC_PRAEFIX, Constants.NS_XENC },
			{ Constants.NS_DSIG_PRAEFIX, Constants.NS_DSIG } };

	/**
	 * An unknown prefix gives the empty namespace.
	 */
	public String getNamespaceURI(String prefix) {
		for (String[] ns : NAMESPACES) {
			if (ns[0].equals(prefix))
				return ns[1];
		}
		return XMLConstants.NULL_NS_URI;
	}

	/**
	 * An unknown namespace gives null.
	 */
	public String getPrefix(String namespaceURI) {
		for (String[] ns : NAMESPACES) {
			if (ns[1].equals(namespaceURI))
				return ns[0];
		}
		return null;
	}

	public Iterator getPrefixes(String namespaceURI) {
		String prefix = getPrefix(namespaceURI);
		if (prefix == null)
			return Collections.emptyIterator();
		return Collections.singletonList(prefix).iterator();
	}
}
