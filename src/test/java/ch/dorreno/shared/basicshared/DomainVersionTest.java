/*
 * Checks the round trip between the Domain and Version constants and their text, and how alias
 * text and unknown text are mapped.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DomainVersionTest {

	@Test
	void convertsDomainsAndVersions() {
		assertEquals(Constants.CONST_DOMAIN_UVGLAA, Domain.UVGLAA.getValue());
		for (Domain domain : Domain.values()) {
			// valueOf(domain) gives the same text as getValue for every constant.
			assertEquals(domain.getValue(), Domain.valueOf(domain));
		}
		assertEquals(Domain.BVGLPP, Domain.toValue("BVG-LPP"));
		for (Version version : Version.values()) {
			assertEquals(version, Version.toValue(Version.valueOf(version)));
		}
		assertEquals("20130514", Version.valueOf(Version.NS20130514));
	}

	@Test
	void mapsAliasesAndUnknownText() {
		// Several texts, such as the v4_0 forms, map to one Domain.
		assertEquals(Domain.CantonalTaxAdministration, Domain.toValue(Constants.CONST_DOMAIN_TAX_v4_0));
		assertEquals(Domain.SwissFederalStatisticalOffice, Domain.toValue(Constants.CONST_DOMAIN_STATISTIC));
		assertEquals(Domain.TaxAtSource, Domain.toValue(Constants.CONST_DOMAIN_TAXATSOURCE_v4_0));
		assertEquals(Domain.TaxAtSource, Domain.toValue(Constants.CONST_DOMAIN_TAXATSOURCE));
		// Unknown domain text gives null, while unknown version text gives Version.UNKNOWN.
		assertNull(Domain.toValue("Steuer"));
		assertEquals(Version.UNKNOWN, Version.toValue("20200101"));
	}
}
