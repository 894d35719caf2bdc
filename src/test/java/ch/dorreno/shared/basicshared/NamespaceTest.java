/*
 * Checks SDNamespaceContext, which resolves prefixes per ELM version and for the SOAP and
 * WS-Security namespaces. It also checks the per-version namespace lookups of VersionUtils and
 * findVersion, which tells the version from one known element in a DOM.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;

import javax.xml.XMLConstants;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class NamespaceTest {

	private final SDNamespaceContext context = new SDNamespaceContext();

	@Test
	void mapsPrefixesAndNamespacesPerVersion() throws Exception {
		// With a Version, a prefix resolves to that version's namespace: sd under NS20130514, sdst
		// under NS20090803.
		assertEquals(Constants.NS20130514_SD, context.getNamespaceURI("sd", Version.NS20130514));
		assertEquals(Constants.NS20090803_SDST, context.getNamespaceURI("sdst", Version.NS20090803));
		assertEquals("sd", context.getPrefix(Constants.NS20051002_SD));
		// SOAP-side prefixes resolve without a version.
		assertEquals(Constants.NSSOAP, context.getNamespaceURI("soap"));
		Iterator<?> prefixes = context.getPrefixes(Constants.NS_WSU);
		assertEquals("wsu", prefixes.next());
		assertFalse(prefixes.hasNext());

		assertEquals(Constants.NS20130514_SDST, VersionUtils.getSalaryDeclarationServiceTypesNS(Version.NS20130514));
		// NSKLEE20140401 has the 20140501 IDC namespace as its container.
		assertEquals(Constants.NS20140501_IDC, VersionUtils.getSalaryDeclarationContainerNS(Version.NSKLEE20140401));
		assertEquals(Constants.NS20051002_SD, VersionUtils.getSalaryDeclarationNS(Version.NS20051002));
		assertEquals(Constants.NS_BASE + "20090803/Plausibility", VersionUtils.getPlausibilityNS(Version.NS20090803));
		assertEquals(Constants.NS22_30_TXAB, VersionUtils.getSalaryDeclarationTxABNS(Version.NS20090803));
		assertEquals(Constants.NS20130514_TXAB, VersionUtils.getSalaryDeclarationTxABNS(Version.NS20130514));
		assertEquals("20090803", VersionUtils.packageFromVersion(Version.NS20090803));
		// packageFromVersion gives 20090803 for NS20090803 but null for NSKLEE20140401.
		assertNull(VersionUtils.packageFromVersion(Version.NSKLEE20140401));
		assertEquals("4", VersionUtils.getELMStandardMajorVersion(Version.NS20130514));
		assertEquals(Version.NS20090803, VersionUtils.guessVersionOfNamespace(Constants.NS20090803_SDC));
		// The 20140501 ID namespace belongs to no version here, so it gives UNKNOWN.
		assertEquals(Version.UNKNOWN, VersionUtils.guessVersionOfNamespace(Constants.NS20140501_ID));

		Document envelope = new XmlDocument("src/test/resources/envelope.xml").getDOM();
		assertEquals("DeclareSalary", XmlUtils.getOperation(envelope, context));
	}

	@Test
	void containerPrefixesSoapParentAndUnknownNames() {
		String container = Constants.NS20130514_SDC;
		// Under 2013 both ct and sdc resolve to the container namespace, but the reverse lookup
		// gives sdc.
		assertEquals(container, context.getNamespaceURI("ct", Version.NS20130514));
		assertEquals(container, context.getNamespaceURI("sdc", Version.NS20130514));
		assertEquals("sdc", context.getPrefix(container));

		assertEquals(Constants.NS_DSIG, context.getNamespaceURI("dsig", Version.NS20130514));
		assertEquals("wsse", context.getPrefix(Constants.NS_WSSE));
		assertEquals(XMLConstants.NULL_NS_URI, context.getNamespaceURI("xyz"));
		// sd without a version resolves to the empty namespace, as an unknown prefix does.
		assertEquals(XMLConstants.NULL_NS_URI, context.getNamespaceURI("sd"));
		assertNull(context.getPrefix("urn:unbekannt"));
		assertFalse(context.getPrefixes("urn:unbekannt").hasNext());
	}

	@Test
	void findsVersionByOneMarkerElement() {
		String doc = "<sdst:DeclareSalary xmlns:sdst=\"" + Constants.NS20051002_SDST + "\"/>";
		// One DeclareSalary element in the 2005 SDST namespace is enough to find NS20051002; a
		// document with no known element gives null.
		assertEquals(Version.NS20051002, VersionUtils.findVersion(new XmlDocument(doc.getBytes(), "a.xml").getDOM()));
		assertNull(VersionUtils.findVersion(new XmlDocument("<Root><Other/></Root>".getBytes(), "b.xml").getDOM()));
	}
}
