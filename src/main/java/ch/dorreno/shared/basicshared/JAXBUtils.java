/*
 * Holds JAXB context path strings, one Java package per schema and version, and two helpers that
 * unmarshal an XML document, read from a classpath resource or from a file, with a context the
 * caller builds. Both return the root as a JAXBElement cast to the type the caller expects.
 */
package ch.dorreno.shared.basicshared;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

public class JAXBUtils {

	/** JAXB Context Konstanten */
	public static final String CONTEXTPATH20051002_SD   = "ch.dorreno.schema.sd._20051002.salarydeclaration";
	public static final String CONTEXTPATH20051002_SDC  = "ch.dorreno.schema.sd._20051002.salarydeclarationcontainer";
	public static final String CONTEXTPATH20051002_SDST = "ch.dorreno.schema.sd._20051002.salarydeclarationservicetypes";

	/**
	 * Only this group adds a plausibility package; a context path may join several packages with
	 * colons.
	 */
	public static final String CONTEXTPATH20090803_SD   = "ch.dorreno.schema.sd._20090803.salarydeclaration";
	public static final String CONTEXTPATH20090803_SDC  = "ch.dorreno.schema.sd._20090803.salarydeclarationcontainer";
	public static final String CONTEXTPATH20090803_SDST = "ch.dorreno.schema.sd._20090803.salarydeclarationservicetypes";
	public static final String CONTEXTPATH20090803_PLAUSIBILITY = "ch.dorreno.schema.sd._20090803.plausibility";

	public static final String CONTEXTPATH20130514_SD   = "ch.dorreno.schema.sd._20130514.salarydeclaration";
	public static final String CONTEXTPATH20130514_SDC  = "ch.dorreno.schema.sd._20130514.salarydeclarationcontainer";
	public static final String CONTEXTPATH20130514_SDST = "ch.dorreno.schema.sd._20130514.salarydeclarationservicetypes";
	public static final String CONTEXTPATH20130514_SDCC = "ch.dorreno.schema.sd._20130514.salarydeclarationconsumercontainer";	
	public static final String CONTEXTPATH20130514_SDCST = "ch.dorreno.schema.sd._20130514.salarydeclarationconsumerservicetypes";
	
	public static final String CONTEXTPATH20140501_ID   = "ch.dorreno.schema.sd._20140501.incidentdeclaration";
	public static final String CONTEXTPATH20140501_IDC  = "ch.dorreno.schema.sd._20140501.incidentdeclarationcontainer";
	public static final String CONTEXTPATH20140501_IDST = "ch.dorreno.schema.sd._20140501.incidentdeclarationservicetypes";
	public static final String CONTEXTPATH20140501_Common = "ch.dorreno.schema.common._20140501.common";
	
	/**
	 * Methode zum Unmarshalling einer Ressource aus dem Classpath
	 * 
	 * @param filename
	 * @param aJAXBContext
	 * @throws JAXBException
	 */
	public static <T> JAXBElement<T> unMarshall(String filename, JAXBContext aJAXBContext) throws JAXBException {

		// The resource is found through the class loader of Utils, so filename is a classpath path
		// without a leading slash, and a missing resource gives a null stream, which the
		// unmarshaller rejects. A root bound to an @XmlRootElement class rather than a JAXBElement
		// fails this cast with ClassCastException.
		return (JAXBElement<T>) aJAXBContext.createUnmarshaller()
				.unmarshal(Utils.class.getClassLoader().getResourceAsStream(filename));

	}

	/**
	 * Methode zum Unmarshalling einer Datei
	 * 
	 * @param file
	 * @param aJAXBContext
	 * @throws JAXBException
	 */
	public static <T> JAXBElement<T> unMarshall(File file, JAXBContext aJAXBContext) throws JAXBException {

		// The element's value type T is not checked here, only when the caller reads the value.
		return (JAXBElement<T>) aJAXBContext.createUnmarshaller().unmarshal(file);

	}
}
