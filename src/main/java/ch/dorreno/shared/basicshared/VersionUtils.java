/*
 * Derives version-specific namespace URIs and labels from Version, and detects which version a
 * document or a namespace URI belongs to. Subclasses supply the job key lookup and the JAXB
 * context. The base class uses that context to configure a UTF-8 marshaller and holds the build
 * version and expiry settings. The static lookups return null for a version they have no entry
 * for, and findVersion takes such nulls as a request for elements without a namespace.
 */
package ch.dorreno.shared.basicshared;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class VersionUtils {
	protected int expires;
	protected String buildVersion;

	public String getBuildVersion() {
		return buildVersion;
	}

	public void setBuildVersion(String buildVersion) {
		this.buildVersion = buildVersion;
	}

	public int getExpires() {
		return expires;
	}

	public void setExpires(int expires) {
		this.expires = expires;
	}

	/**
	 * Method gets Retrieval-, Declarationjob Key
	 */
	public abstract String getJobKey(Node context) throws Exception;

	/**
	 * A new marshaller is created from the subclass's context on every call, with its output
	 * encoding set to UTF-8.
	 */
	public Marshaller createMarshallerDefaultEncoding() throws JAXBException {

		Marshaller marshaller = getJaxbContextSDST().createMarshaller();

		marshaller.setProperty(Marshaller.JAXB_ENCODING, "utf-8");

		return marshaller;
	}

	protected abstract JAXBContext getJaxbContextSDST();

	public static String getSalaryDeclarationServiceTypesNS(Version version) {
		switch (version) {
		case NS20051002:
			return "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclarationServiceTypes";
		case NS20090803:
			return "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes";
		case NS20130514:
			return "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationServiceTypes";
		case NSKLEE20140401:
			// The version string "KLEE20140401" does not appear in this URI or in its sibling
			// Incident URIs. guessVersionOfNamespace therefore gives UNKNOWN for them.
			return "http://www.dorreno.ch/schema/sd/20140501/IncidentDeclarationServiceTypes";
		}
		return null;
	}

	public static String getSalaryDeclarationContainerNS(Version version) {
		switch (version) {
		case NS20051002:
			return "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclarationContainer";
		case NS20090803:
			return "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer";
		case NS20130514:
			return "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationContainer";
		case NSKLEE20140401:
			return "http://www.dorreno.ch/schema/sd/20140501/IncidentDeclarationContainer";
		}
		return null;
	}

	public static String getSalaryDeclarationNS(Version version) {
		switch (version) {
		case NS20051002:
			return "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclaration";
		case NS20090803:
			return "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration";
		case NS20130514:
			return "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclaration";
		case NSKLEE20140401:
			return "http://www.dorreno.ch/schema/sd/20140501/IncidentDeclaration";
		}
		return null;
	}

	public static String getPlausibilityNS(Version version) {
		switch (version) {
		case NS20051002:
			return "http://www.dorreno.ch/schema/sd/20051002/Plausibility";
		case NS20090803:
			return "http://www.dorreno.ch/schema/sd/20090803/Plausibility";
		case NS20130514:
			return "http://www.dorreno.ch/schema/sd/20130514/Plausibility";
		}
		return null;
	}

	public static String getSalaryDeclarationTxABNS(Version version) {
		switch (version) {
		case NS20051002:
			// The two older versions share the 20060201 TxAB namespace, so this URI alone does not
			// tell them apart.
			return "http://www.dorreno.ch/schema/sd/20060201/SalaryDeclarationTxAB";
		case NS20090803:
			return "http://www.dorreno.ch/schema/sd/20060201/SalaryDeclarationTxAB";
		case NS20130514:
			return "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationTxAB";
		}
		return null;
	}

	/**
	 * Returns the same string as Version.valueOf for the three older versions, and null for
	 * UNKNOWN and NSKLEE20140401.
	 */
	public static String packageFromVersion(Version version) {
		switch (version) {
		case NS20051002:
			return "20051002";
		case NS20090803:
			return "20090803";
		case NS20130514:
			return "20130514";
		}
		return null;
	}

	/**
	 * Tries the versions in declaration order. For each one it tests four element and namespace
	 * pairs, and returns on the first pair that matches exactly one element; zero or several
	 * matches move on. UNKNOWN comes first, and its null namespaces make it match elements without
	 * a namespace. The result is null when nothing matches.
	 */
	public static Version findVersion(Document doc) {
		for (Version version : Version.values()) {
			if (doc instanceof SDCoreDocumentImpl) {
				// For an SDCoreDocumentImpl the search starts at the document element, and
				// Element.getElementsByTagNameNS counts only descendants, so the root element
				// itself is never counted.
				if (1 == doc.getDocumentElement()
						.getElementsByTagNameNS(
								getSalaryDeclarationContainerNS(version),
								"SalaryDeclaration").getLength())
					return version;
				if (1 == doc.getDocumentElement()
						.getElementsByTagNameNS(
								getSalaryDeclarationServiceTypesNS(version),
								"DeclareSalary").getLength())
					return version;
				if (1 == doc.getDocumentElement()
						.getElementsByTagNameNS(
								getSalaryDeclarationContainerNS(version),
								"SalaryResult").getLength())
					return version;
				// getPlausibilityNS has no entry for NSKLEE20140401, so this test looks for an
				// un-namespaced PlausibilityResultState for that version too.
				if (1 == doc.getDocumentElement()
						.getElementsByTagNameNS(getPlausibilityNS(version),
								"PlausibilityResultState").getLength())
					return version;
			} else {
				if (1 == doc.getElementsByTagNameNS(
						getSalaryDeclarationContainerNS(version),
						"SalaryDeclaration").getLength())
					return version;
				if (1 == doc.getElementsByTagNameNS(
						getSalaryDeclarationServiceTypesNS(version),
						"DeclareSalary").getLength())
					return version;
				if (1 == doc.getElementsByTagNameNS(
						getSalaryDeclarationContainerNS(version),
						"SalaryResult").getLength())
					return version;
				if (1 == doc
						.getElementsByTagNameNS(getPlausibilityNS(version),
								"PlausibilityResultState").getLength())
					return version;
			}
		}
		return null;
	}

	/**
	 * The checks run in a fixed order and the first match wins. For example,
	 * ".../sd/20090803/SalaryDeclaration" gives NS20090803.
	 */
	public static Version guessVersionOfNamespace(String nameSpace) {
		if (nameSpace.contains(Version.valueOf(Version.NS20051002)))
			return Version.NS20051002;
		if (nameSpace.contains(Version.valueOf(Version.NS20090803)))
			return Version.NS20090803;
		if (nameSpace.contains(Version.valueOf(Version.NS20130514)))
			return Version.NS20130514;
		if (nameSpace.contains(Version.valueOf(Version.NSKLEE20140401)))
			return Version.NSKLEE20140401;
		return Version.UNKNOWN;
	}

	/**
	 * Gives the major version labels "2", "3" and "4" for the three older versions, and null for
	 * the others.
	 */
	public static String getELMStandardMajorVersion(Version version) {
		switch (version) {
		case NS20051002:
			return "2";
		case NS20090803:
			return "3";
		case NS20130514:
			return "4";
		}
		return null;
	}

}
