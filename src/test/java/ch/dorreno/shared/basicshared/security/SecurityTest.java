/*
 * Checks SecurityUtils picking a certificate from a chain, reading one from its Base64 body and
 * matching the ELM version in a subject name. It also checks the text form of
 * SignatureCheckerResult.
 */
package ch.dorreno.shared.basicshared.security;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.jupiter.api.Test;

import ch.dorreno.shared.basicshared.Version;

class SecurityTest {

	/**
	 * Reads a PEM test certificate with the standard X.509 factory, as the reference for results.
	 */
	private static X509Certificate read(String name) throws Exception {
		try (InputStream in = SecurityTest.class.getResourceAsStream("/certs/" + name + ".pem")) {
			return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
	}

	@Test
	void picksCertificateFromChain() throws Exception {
		X509Certificate issuer = read("ca");
		X509Certificate test3 = read("test3");
		X509Certificate other = read("other");
		// test3 is picked from the middle of the chain and the ca issuer when test3 is absent; an
		// empty chain gives null.
		assertSame(test3, SecurityUtils.getCertificate(new X509Certificate[] { issuer, test3, other }));
		assertSame(issuer, SecurityUtils.getCertificate(new X509Certificate[] { other, issuer }));
		assertNull(SecurityUtils.getCertificate(new X509Certificate[0]));
	}

	@Test
	void readsBase64BodyAndChecksVersionInSubject() throws Exception {
		byte[] pem;
		try (InputStream in = SecurityTest.class.getResourceAsStream("/certs/test3.pem")) {
			pem = in.readAllBytes();
		}
		// The second line of the PEM file is taken as its whole Base64 body, so the resource holds
		// the body on one line.
		String body = new String(pem).split("\n")[1];
		X509Certificate test3 = SecurityUtils.getCertificate(body.getBytes());
		assertEquals(read("test3"), test3);

		String subject = test3.getSubjectDN().toString();
		// The test3 subject matches NS20090803 but not NS20130514, and the other subject does not
		// match NS20090803.
		assertTrue(SecurityUtils.checkELMVersionInCertificate(subject, Version.NS20090803), subject);
		assertFalse(SecurityUtils.checkELMVersionInCertificate(subject, Version.NS20130514));
		assertFalse(SecurityUtils.checkELMVersionInCertificate(read("other").getSubjectDN().toString(), Version.NS20090803));
	}

	@Test
	void resultPrintsStatusSubjectAndIssuer() {
		SignatureCheckerResult result = new SignatureCheckerResult(SignatureCheckerResult.Status.BROKEN, "CN=Dorreno", "Muster AG");
		// toString prints status, company, issuer in that order, while the constructor takes the
		// issuer before the company.
		assertEquals("Status: BROKEN   Company: Muster AG    Issuer: CN=Dorreno", result.toString());
		assertEquals("Status: NOSIGNATURE   Company:     Issuer: ",
				new SignatureCheckerResult(SignatureCheckerResult.Status.NOSIGNATURE).toString());
		assertEquals(4, SignatureCheckerResult.Status.values().length);
		assertEquals(SignatureCheckerResult.Status.VALID, SignatureCheckerResult.Status.valueOf("VALID"));
	}
}
