/*
 * Checks the JAXB converters: dates round-trip as yyyy-MM-dd, and decimals are trimmed before
 * parsing and printed with two places and a dot.
 */
package ch.dorreno.shared.basicshared.jaxb;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class ConvertersTest {

	@Test
	void printsAndParsesDatesAndDecimals() {
		assertEquals("2014-05-01", XMLDateConverter.printCalendar(XMLDateConverter.parseCalendar("2014-05-01")));

		BigDecimal parsed = XmlBigDecimalConverter.parseDecimalStringToBigDecimal(" 1234.5 ");
		assertEquals(new BigDecimal("1234.5"), parsed);
		String printed = XmlBigDecimalConverter.printBigDecimalToDecimalString(parsed);
		// Printing pads to two places; parsing 1234.50 keeps scale 2, which BigDecimal.equals
		// needs.
		assertEquals("1234.50", printed);
		assertEquals(new BigDecimal("1234.50"), XmlBigDecimalConverter.parseDecimalStringToBigDecimal(printed));
		assertEquals(new BigDecimal("2.50"), XmlBigDecimalConverter.doubleToBigDecimalFormatted(2.5));
		// 0.125 gives 0.12, not 0.13.
		assertEquals(new BigDecimal("0.12"), XmlBigDecimalConverter.doubleToBigDecimalFormatted(0.125));

		// a default locale with a decimal comma changes nothing
		Locale locale = Locale.getDefault();
		// The default locale is restored in finally so that later tests run with the one they had.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("1234.50", XmlBigDecimalConverter.printBigDecimalToDecimalString(parsed));
			assertEquals(new BigDecimal("2.50"), XmlBigDecimalConverter.doubleToBigDecimalFormatted(2.5));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
