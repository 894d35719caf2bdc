package ch.dorreno.shared.basicshared.jaxb;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class XmlBigDecimalConverter {

	private XmlBigDecimalConverter() {
	}

	/**
	 * Parse xsd:decimal to BigDecimal
	 * 
	 * @param decimalString
	 */
	public static BigDecimal parseDecimalStringToBigDecimal(
			String decimalString) {
		// Surrounding whitespace is accepted: " 12.50 " becomes 12.50. Null input throws.
		return new BigDecimal(decimalString.trim());
	}

	/**
	 * Print BigDecimal with exactly 2 fraction digits
	 * 
	 * @param bigDecimal
	 */
	public static String printBigDecimalToDecimalString(BigDecimal bigDecimal) {
		// Punkt als Dezimaltrennzeichen (xsd:decimal), unabhaengig von der Default-Locale
		NumberFormat numberFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// Converted through double and rounded half-even, without grouping: 1234.5 gives
		// "1234.50".
		return numberFormat.format(bigDecimal.doubleValue());
	}

	/**
	 * Format Double to BigDecimal with 2 fraction digits
	 * 
	 * @param d
	 */
	public static BigDecimal doubleToBigDecimalFormatted(double d) {
		// Punkt als Dezimaltrennzeichen, damit BigDecimal den String parsen kann
		DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// Half-even rounding to scale 2: 2.5 gives 2.50, and 0.125 gives 0.12.
		return new BigDecimal(decimalFormat.format(d));
	}
}
