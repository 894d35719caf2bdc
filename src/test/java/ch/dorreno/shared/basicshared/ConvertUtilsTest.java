/*
 * Checks ConvertUtils: date and calendar text in day.month.year order, object and boolean
 * conversion, SOAP message serialisation, and reading a PEM certificate whatever its line breaks.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class ConvertUtilsTest {

	@Test
	void convertsDatesObjectsAndMessages() throws Exception {
		GregorianCalendar cal = new GregorianCalendar(2014, 4, 1, 15, 30, 45);
		cal.set(GregorianCalendar.MILLISECOND, 120);
		// GregorianCalendar months start at 0, so month 4 is May and prints as 05.
		assertEquals("01.05.2014 15:30:45.120", ConvertUtils.DateToString(cal.getTime()));
		assertEquals("01.05.2014", ConvertUtils.DateToStringShort(cal.getTime()));
		assertEquals("01.05.2014", ConvertUtils.XMLGregorianCalenderToString(CalendarUtils.getXMLGregorianCalendar(cal)));
		assertEquals("42", ConvertUtils.tryToString(42, "-"));
		// The default text is used only for null.
		assertEquals("-", ConvertUtils.tryToString(null, "-"));
		assertTrue(ConvertUtils.toBoolean("true"));

		String xml = "<soap:Envelope xmlns:soap=\"" + Constants.NSSOAP + "\"><soap:Body><Ping/></soap:Body></soap:Envelope>";
		String text = ConvertUtils.SOAPMessageToString(SoapUtils.getSoapMessageFromString(xml));
		assertTrue(text.contains("<Ping/>"), text);
	}

	@Test
	void convertsEdgeCasesAndCertificates() throws Exception {
		assertEquals("", ConvertUtils.XMLGregorianCalenderToString(null));
		assertFalse(ConvertUtils.toBoolean(null));
		// toBoolean ignores case but takes only true, so ja gives false.
		assertTrue(ConvertUtils.toBoolean("TRUE"));
		assertFalse(ConvertUtils.toBoolean("ja"));
		// yyyy-MM-dd becomes dd.MM.yy: 2014-05-01 gives 01.05.14.
		assertEquals("01.05.14", ConvertUtils.isoToDateStr("2014-05-01"));

		try (InputStream in = getClass().getResourceAsStream("/certs/test3.pem")) {
			String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
			X509Certificate cert = ConvertUtils.convertToX509Cert(pem);
			assertTrue(cert.getSubjectX500Principal().getName().contains("CN=Test3"));
			// the usual PEM layout: body in lines of 64 characters, LF or CRLF
			String multiLine = pem.replaceAll("([A-Za-z0-9+/=]{64})", "$1\n");
			assertEquals(cert, ConvertUtils.convertToX509Cert(multiLine));
			assertEquals(cert, ConvertUtils.convertToX509Cert(multiLine.replace("\n", "\r\n")));
		}
		// Blank or null text gives null rather than an exception.
		assertNull(ConvertUtils.convertToX509Cert("  "));
		assertNull(ConvertUtils.convertToX509Cert(null));
	}
}
