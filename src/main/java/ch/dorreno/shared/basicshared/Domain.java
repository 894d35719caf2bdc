/*
 * Maps each domain constant to the exact string the schema uses. getValue and valueOf(Domain)
 * return the same string for every constant, and toValue parses a string back, returning null for
 * one it does not know.
 */
package ch.dorreno.shared.basicshared;

/**
 * Contains the values for the simpletype "Domainn" of the xsd
 *
 */
public enum Domain {

	AHVAVS("AHV-AVS"),
	UVGLAA("UVG-LAA"),
	UVGZLAAC("UVGZ-LAAC"),
	KTGAMC("KTG-AMC"),
	FAKCAF("FAK-CAF"),
	BVGLPP("BVG-LPP"),
	CantonalTaxAdministration("CantonalTaxAdministration"),
	SwissFederalStatisticalOffice("SwissFederalStatisticalOffice"),
	Statistic("Statistic"),
	Tax("Tax"),
	TaxAtSource("CantonalTaxAtSourceAdministration");

	private String value;

	Domain(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Overloads the implicit valueOf(String) by parameter type; a null domain makes the switch
	 * throw NullPointerException, and none of the eleven constants reaches the empty-string
	 * default.
	 */
	public static String valueOf(Domain domain) {
		switch (domain) {
		case AHVAVS:
			return "AHV-AVS";
		case UVGLAA:
			return "UVG-LAA";
		case UVGZLAAC:
			return "UVGZ-LAAC";
		case KTGAMC:
			return "KTG-AMC";
		case FAKCAF:
			return "FAK-CAF";
		case BVGLPP:
			return "BVG-LPP";
		case CantonalTaxAdministration:
			return "CantonalTaxAdministration";
		case SwissFederalStatisticalOffice:
			return "SwissFederalStatisticalOffice";
		case Statistic:
			return "Statistic";
		case Tax:
			return "Tax";
		case TaxAtSource:
			return "CantonalTaxAtSourceAdministration";
		default:
			return "";
		}
	}
	
	public static Domain toValue(String value) {
		if ("AHV-AVS".equals(value)) {
			return AHVAVS;
		} else if ("UVG-LAA".equals(value)) {
			return UVGLAA;
		} else if ("UVGZ-LAAC".equals(value)) {
			return UVGZLAAC;
		} else if ("KTG-AMC".equals(value)) {
			return KTGAMC;
		} else if ("FAK-CAF".equals(value)) {
			return FAKCAF;
		} else if ("BVG-LPP".equals(value)) {
			return BVGLPP;
		} else if (value.equals("CantonalTaxAdministration") || value.equals("Tax")) {
			return CantonalTaxAdministration;
		} else if (value.equals("SwissFederalStatisticalOffice") || value.equals("Statistic")) {
			return SwissFederalStatisticalOffice;
		} else if (value.equals("CantonalTaxAtSourceAdministration") || value.equals("TaxAtSource")) {
			return TaxAtSource;
		} else {
			return null;
		}
	}
}
