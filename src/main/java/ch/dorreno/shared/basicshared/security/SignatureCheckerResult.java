package ch.dorreno.shared.basicshared.security;

public class SignatureCheckerResult {
	
	/**
	 * describes the result of a signature Check
	 */
	public enum Status {
	    VALID("VALID"),
	    BROKEN("BROKEN"),
	    NOSIGNATURE("NOSIGNATURE"),
	    INVALIDCERTIFICATES("INVALIDCERTIFICATES");

	    /**
	     * The passed string is not stored; name() and toString give the constant's name, which
	     * equals it.
	     */
	    Status(String val) {
	    }
	}

	private String issuer = "";
	private Status signatureStatus;
	private String subject = "";

	/**
	 * @return Name of the issuer of the signature
	 */
	public String getIssuer() {
		return issuer;
	}
	/**
	 * sets the issuer
	 * 
	 * @param issuer
	 */
	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}
	/**
	 * @return status of the signature
	 */
	public Status getSignatureStatus() {
		return signatureStatus;
	}
	/**
	 * sets the status of the signature
	 * 
	 * @param signatureStatus
	 */
	public void setSignatureStatus(Status signatureStatus) {
		this.signatureStatus = signatureStatus;
	}
	/**
	 * @return Company name of the signature
	 */
	public String getSubject() {
		return subject;
	}
	/**
	 * sets the company name
	 * 
	 * @param subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}
	/**
	 * the constructor
	 * 
	 * @param status
	 * @param issuer
	 * @param subject
	 */
	public SignatureCheckerResult(Status status, String issuer, String subject) {
		// Arguments overwrite the "" field defaults, so a null issuer or subject stays null.
		this.signatureStatus = status;
		this.issuer = issuer;
		this.subject = subject;
	}
	
	/**
	 * Empty strings keep toString from printing "null" for issuer and subject.
	 */
	public SignatureCheckerResult(Status status) {
		this.signatureStatus = status;
		this.issuer = "";
		this.subject = "";
	}
	
	@Override
	public String toString(){
		// The subject is printed under the label "Company".
		return "Status: " + signatureStatus + "   Company: " + subject + "    Issuer: " + issuer;
	}

}
