package ch.dorreno.shared.basicshared.jaxb;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XMLDateConverter {
    protected static Log log = LogFactory.getLog(XMLDateConverter.class.getName());

    public XMLDateConverter() {
    }

    /**
     * Prints the calendar as yyyy-MM-dd.
     */
    public static String printCalendar(XMLGregorianCalendar xmlGregorianCalendar) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted in the calendar's own zone; without one, toGregorianCalendar uses the default.
        GregorianCalendar calendar = xmlGregorianCalendar.toGregorianCalendar();
        df.setTimeZone(calendar.getTimeZone());
        return df.format(calendar.getTime());

    }

    /**
     * Parses a lexical xsd date into a calendar, null on configuration error.
     */
    public static XMLGregorianCalendar parseCalendar(String dateString) {

        try {
            // Invalid lexical input throws IllegalArgumentException; null is returned only if the
            // factory cannot be created.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(dateString);
        } catch (DatatypeConfigurationException e) {
            log.fatal("Error in parsing Date " + dateString);
            return null;
        }

    }
}
