/*
 * Shared string constants for the SOAP messages: version tags, XML namespace URIs grouped by
 * schema version, the prefixes written with those namespaces, domain names, and the names sent as
 * user agent and institution. Every field is a public static final String literal, so the compiler
 * copies its value into each class that reads it, and a changed value only reaches those classes
 * once they are recompiled. Several constants hold the same string under a second name, so
 * changing one leaves its twin unchanged.
 */
package ch.dorreno.shared.basicshared;

public class Constants {

	/** Retour Default Werte */
	public static final String VERSION_UNKNOWN = "unknown";

	/** Versions-Konstanten */
	public static final String VERSION20051002 = "20051002";
	/**
	 * Each version tag is the same digit string as the path segment of its namespace group below,
	 * such as VERSION20090803 and the NS20090803_* URIs; the KLEE tag is grouped with NS20140501_*
	 * URIs, whose segment differs from the tag.
	 */
	public static final String VERSION20090803 = "20090803";
	public static final String VERSION20130514 = "20130514";
	public static final String VERSIONKLEE20140401 = "KLEE20140401";
	
	/** Namespace SOAP Headers und Verschlüsselung */
	public static final String NSSOAP = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Namespace Version 20051002 */
	public static final String NS20051002_SD = "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclaration";
	/**
	 * The SD, SDC and SDST suffixes name the same schema kinds in each version group and match the
	 * sd, sdc and sdst prefixes below; SDS appears only in this group.
	 */
	public static final String NS20051002_SDC = "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclarationContainer";
	public static final String NS20051002_SDST = "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclarationServiceTypes";
	public static final String NS20051002_SDS = "http://www.dorreno.ch/schema/sd/20051002/SalaryDeclarationService";

	/** Namespace der Consumer-Container (fuer alle Versionen) */
	public static final String NS20051002_SDCC = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerContainer";
	/**
	 * The name says 20051002, but both consumer URIs carry a different version segment, and no
	 * later group declares its own SDCC or SDCST namespace.
	 */
	public static final String NS20051002_SDCST = "http://www.dorreno.ch/schema/sd/20070110/SalaryDeclarationConsumerServiceTypes";

	/**
	 * Namespace der Taxatbescheinigung, welche noch nicht zu den offiziellen
	 * SD Namespaces gehört
	 */
	public static final String NS22_30_TXAB = "http://www.dorreno.ch/schema/sd/20060201/SalaryDeclarationTxAB";

	/** Namespace Version 20090803 */
	public static final String NS20090803_SD = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclaration";
	public static final String NS20090803_SDC = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationContainer";
	public static final String NS20090803_SDST = "http://www.dorreno.ch/schema/sd/20090803/SalaryDeclarationServiceTypes";

	/** Namespace Version 20130514 */
	public static final String NS20130514_SD = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclaration";
	public static final String NS20130514_SDC = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationContainer";
	public static final String NS20130514_SDST = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationServiceTypes";
	/**
	 * Apart from NS22_30_TXAB, this is the only TXAB namespace, and the two differ in their
	 * version segment.
	 */
	public static final String NS20130514_TXAB = "http://www.dorreno.ch/schema/sd/20130514/SalaryDeclarationTxAB";
	/**
	 * Common leading part of every SD, TXAB and ID namespace here, but not of NS20140501_COMMON,
	 * which lies under a different path.
	 */
	public static final String NS_BASE = "http://www.dorreno.ch/schema/sd/";

	/**
	 * Same URI as NSSOAP, so either name yields an identical string.
	 */
	public static final String NS_SOAPENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String NS_WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	public static final String NS_WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
	public static final String NS_XENC = "http://www.w3.org/2001/04/xmlenc#";
	public static final String NS_DSIG = "http://www.w3.org/2000/09/xmldsig#";

	/** Weitere Constants */
	public static final String NS_ENCODING_BASE64 = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary";
	/**
	 * Together with NS_ENCODING_BASE64, these are the URIs WS-Security defines for a
	 * Base64-encoded X.509 v3 binary security token.
	 */
	public static final String NS_VALUETYPE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-x509-token-profile-1.0#X509v3";

	/** Namespace Praefixe */
	public static final String NS_SOAPENV_PRAEFIX = "soap";
	/**
	 * Most prefixes pair with the namespace constant carrying the same letters, such as wsse with
	 * NS_WSSE and sd with the *_SD URIs; a prefix does not change with the schema version, only
	 * its URI does.
	 */
	public static final String NS_WSSE_PRAEFIX = "wsse";
	public static final String NS_WSU_PRAEFIX = "wsu";
	public static final String NS_XENC_PRAEFIX = "xenc";
	public static final String NS_DSIG_PRAEFIX = "dsig";
	public static final String NS_CT_PRAEFIX = "ct";
	public static final String NS_SDC_PRAEFIX = "sdc";
	public static final String NS_SD_PRAEFIX = "sd";
	public static final String NS_SDST_PRAEFIX = "sdst";
	public static final String NS_SDCC_PRAEFIX = "sdcc";
	public static final String NS_SDCST_PRAEFIX = "sdcst";
	
	/**
	 * Same URI as NS_WSSE.
	 */
	public static final String NS_SECURITY = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";


	/**
	 * These strings equal the values of the Domain enum; CONST_DOMAIN_TAXATSOURCE matches
	 * Domain.TaxAtSource, whose value is this long form, not "TaxAtSource".
	 */
	public static final String CONST_DOMAIN_AHVAVS = "AHV-AVS";
	public static final String CONST_DOMAIN_UVGLAA = "UVG-LAA";
	public static final String CONST_DOMAIN_UVGZLAAC = "UVGZ-LAAC";
	public static final String CONST_DOMAIN_KTGAMC = "KTG-AMC";
	public static final String CONST_DOMAIN_FAKCAF = "FAK-CAF";
	public static final String CONST_DOMAIN_TAX = "CantonalTaxAdministration";
	public static final String CONST_DOMAIN_BFS = "SwissFederalStatisticalOffice";
	public static final String CONST_DOMAIN_BVGLPP = "BVG-LPP";
	public static final String CONST_DOMAIN_TAXATSOURCE = "CantonalTaxAtSourceAdministration";
	public static final String CONST_DOMAIN_STATISTIC = "Statistic";

	/**
	 * Domain.toValue accepts the short v4_0 names as aliases: "Tax" yields
	 * CantonalTaxAdministration, and "TaxAtSource" yields TaxAtSource.
	 */
	public static final String CONST_DOMAIN_TAX_v4_0 = "Tax";
	public static final String CONST_DOMAIN_TAXATSOURCE_v4_0 = "TaxAtSource";
	
	/**
	 * Namespace und Praefixe KLEE20140401
	 * 
	 */

	public static final String NS20140501_ID   = "http://www.dorreno.ch/schema/sd/20140501/IncidentDeclaration";
	/**
	 * The incident URIs follow the same scheme as the salary groups, with id, idc and idst as
	 * their prefixes below.
	 */
	public static final String NS20140501_IDC  = "http://www.dorreno.ch/schema/sd/20140501/IncidentDeclarationContainer";
	public static final String NS20140501_IDST = "http://www.dorreno.ch/schema/sd/20140501/IncidentDeclarationServiceTypes";
	public static final String NS20140501_IDS  = "http://www.dorreno.ch/schema/sd/20140501/IncidentDeclarationService";

	/**
	 * Lies under /schema/common/ rather than /schema/sd/, so NS_BASE is not a prefix of this URI.
	 */
	public static final String NS20140501_COMMON = "http://www.dorreno.ch/schema/common/20140501/Common";

	public static final String NS_ID_PRAEFIX   = "id";
	public static final String NS_IDC_PRAEFIX  = "idc";
	public static final String NS_IDST_PRAEFIX = "idst";
	public static final String NS_COMMON_PRAEFIX = "c";
	/**
	 * userAgentName wird auf AuditLog() und zum Verschlüsseln (Zertifikat)
	 * mitgegeben
	 * 
	 * Producer / Zertifikat-Erzeuger
	 */

	public static final String USERAGENT_CERTIFICATE = "Sample Vendor Ltd";
	/**
	 * All three names hold the same string but are separate constants, so each use can be given a
	 * new value on its own.
	 */
	public static final String USERAGENT_PRODUCER = "Sample Vendor Ltd";

	// Name der Lohnzahlenden Stelle
	public static final String INSTITUTION_NAME = "Sample Vendor Ltd";
}
