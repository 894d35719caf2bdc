package ch.dorreno.shared.basicshared;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

public class ConvertUtils {

	/**
	 * Methode zur Konvertierung: Date => String
	 *
	 * @param datum
	 * @return String
	 */
	public static String DateToString(Date datum) {
		SimpleDateFormat sdfmt = new SimpleDateFormat();
		sdfmt.applyPattern("dd.MM.yyyy HH:mm:ss.SSS");
		return sdfmt.format(datum);
	}

	/**
	 * Methode zur Konvertierung: Date => TT.MM.YYYY (ohne Uhrzeit)
	 *
	 * @param datum
	 * @return String
	 */
	public static String DateToStringShort(Date datum) {
		SimpleDateFormat sdfmt = new SimpleDateFormat();
		sdfmt.applyPattern("dd.MM.yyyy");
		return sdfmt.format(datum);
	}

	/**
	 * Methode zur Konvertierung: XMLGregorianCalenderToString => String
	 * 
	 * @param xmlGregorianCalendarDate
	 * @return String
	 */
	public static String XMLGregorianCalenderToString(
			XMLGregorianCalendar xmlGregorianCalendarDate) {
		try {
			return DateToStringShort(xmlGregorianCalendarDate
					.toGregorianCalendar().getTime());
		} catch (Exception e) {
			// Any failure, including a null argument, gives the empty string.
			return "";
		}
	}

	/**
	 * Methode zur Konvertierung von obj.toString mit catchem
	 * NullPointerException
	 * 
	 * @param obj
	 * @return obj als String
	 */
	public static String tryToString(Object obj, String defaultStr) {
		try {
			return obj.toString();
		} catch (Exception e) {
			return defaultStr;
		}
	}

	/**
	 * Methode konvertiert ein Objekt in einen Boolean-Wert (true, wenn der
	 * String-Wert "true" ist, Gross-/Kleinschreibung egal)
	 *
	 * @param obj
	 *            Formular Element
	 * @return true oder false
	 */
	public static boolean toBoolean(Object obj) {
		try {
			String name = obj.toString();
			// A null obj throws inside the try and so gives false.
			return ((name != null && name.equalsIgnoreCase("true")) ? true : false);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * converts a SOAP message to a String
	 * 
	 * @param soapMessage
	 * @return
	 */
	public static String SOAPMessageToString(SOAPMessage soapMessage) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			soapMessage.writeTo(baos);
			// writeTo writes UTF-8, the SAAJ default; on a write failure null is returned.
			return new String(baos.toByteArray(), Charset.forName("UTF-8"));
		} catch (SOAPException | IOException e) {
			return null;
		}

	}

	/**
	 * Convert a ISO formatted date String to a dd.MM.YY formatted date String
	 * 
	 * @param isoStr
	 * @return
	 */
	public static String isoToDateStr(String isoStr) {
		// Expects yyyy-MM-dd, e.g. "2014-05-01" becomes "01.05.14"; fewer than two dashes or a
		// year shorter than four characters throws.
		String[] resultatZahlen = isoStr.split("-");
		return resultatZahlen[2] + "." + resultatZahlen[1] + "."
				+ resultatZahlen[0].substring(2, 4);
	}
	
	
	public static X509Certificate convertToX509Cert(String certificateString) throws CertificateException {
		X509Certificate certificate = null;
		CertificateFactory cf = null;

		try {
			// Null or blank input returns null without creating a CertificateFactory.
			if ((certificateString != null) && (!certificateString.trim().isEmpty())) {
				// Header und Footer entfernen; der MIME-Decoder ueberliest die Zeilenumbrueche (LF
				// oder CRLF) im Base64-Body.
				certificateString = certificateString.replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", "");
				byte certificateData[] = Base64.getMimeDecoder().decode(certificateString.trim());

				cf = CertificateFactory.getInstance("X509");
				certificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certificateData));
			}
			return certificate;
		} catch (CertificateException e) {
			throw new CertificateException(e);
		}
	}
}
