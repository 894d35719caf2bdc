package ch.dorreno.shared.basicshared.security;

import ch.dorreno.shared.basicshared.Version;
import ch.dorreno.shared.basicshared.VersionUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecurityUtils {

	/**
	 * gets the right Certificate from the certificate-chain.
	 * the right certificate is always the first which matches either TEST or PRODUCTIV
	 * for TEST: C=CH, O=Dorreno, CN=Test
	 * for PRODUCTIV: C=CH, O=Dorreno, OU=Dorreno Transmitter Certificate Authority
	 * 
	 * @param x509Certificates
	 * @return X509Certificate or last in the chain
	 */
	public static X509Certificate getCertificate(X509Certificate[] x509Certificates ) {
		// Stays null for an empty array; otherwise it ends as the last certificate when none
		// matches.
		X509Certificate result = null;
		String issuerStr;
		String subjectStr;
		boolean isTestCertificate;
		boolean isProdCertificate;

		for (X509Certificate certificate : x509Certificates) {
			issuerStr = certificate.getIssuerDN().toString();
			subjectStr = certificate.getSubjectDN().toString();

			// These are plain substring checks, so a subject CN such as "Test2" also counts as
			// test. A test certificate needs both issuer and subject to match.
			isTestCertificate = (issuerStr.contains("CN=Dorreno") && issuerStr.contains("C=CH") 
					&& (subjectStr.contains("CN=Test") && (subjectStr.contains("O=Dorreno") && subjectStr.contains("C=CH"))));				
			// Production is judged by the issuer alone; the subject is not examined.
			isProdCertificate = (issuerStr.contains("C=CH") && issuerStr.contains("O=Dorreno") && 
					(issuerStr.contains("OU=Dorreno Transmitter Certificate Authority") ));
			// The first match wins, so chain order decides which certificate is returned.
			if ( isProdCertificate || isTestCertificate ) {
				return certificate;
			}
			result = certificate;  // as fallback --> last one
		}

		return result;
	}
	
	/**
	 * converts the byte array into a x509certificate.
	 * 
	 * @param aCertificate the base64 encoded certificate without PEM header and footer
	 * @return X509Certificate
	 * @throws CertificateException
	 */
	public static X509Certificate getCertificate(byte[] aCertificate) throws CertificateException {		
		String BEGIN_CERT = "-----BEGIN CERTIFICATE-----";
		String END_CERT = "-----END CERTIFICATE-----";
		CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");						
		String cert = new String(aCertificate);  
		// Wrapping the bare base64 body in PEM markers lets the X.509 factory parse it.
		String input = BEGIN_CERT + "\n" + cert + "\n" + END_CERT;	
		InputStream is = new ByteArrayInputStream(input.getBytes());	
		return (X509Certificate) certificateFactory.generateCertificate(is);		
	}
	

	/**
	 * check the certificate version.
	 * example: Subject: L=06487, O=Dorreno, UID=2.6.0.0, CN=Test2
	 * example: Subject: L=06487, O=Dorreno, UID=3.0.0.0, CN=Test3
	 * 
	 * @param subjectStr Subject String from certificate
	 * @param version ELM Version
	 * @return true if the UID in Subject starts with the major version of the given ELM Version
	 */
	public static boolean checkELMVersionInCertificate(String subjectStr, Version version) {
		Pattern pattern = Pattern.compile("UID=([0-9.]+)");
		Matcher matcher = pattern.matcher(subjectStr);	
		String uid;
			
		if ( matcher.find() && matcher.groupCount() == 1 ) {
			uid = matcher.group(1).trim();
			return uid.startsWith( VersionUtils.getELMStandardMajorVersion(version));			
		}
		return false;
	}
	
}
