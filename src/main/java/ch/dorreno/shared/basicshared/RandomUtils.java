package ch.dorreno.shared.basicshared;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class RandomUtils {

	/**
	 * Methode generiert einen zufaelligen int-Wert
	 * 
	 * @param low
	 * @param high
	 * @return int-Wert
	 */
	public static int randomInRange(int low, int high) {
		Random randomGenerator;
		randomGenerator = new Random();
		// The upper bound is exclusive: (0, 10) gives 0 to 9. With high below low the span is
		// still added to low, e.g. (5, 2) gives 5 to 7; equal bounds give low.
		int range = Math.abs(high - low);
		if (range > 0) {
			return randomGenerator.nextInt(range) + low;
		} else {
			return low;
		}
	}

	/**
	 * Methode generiert einen zufaelligen Wert (entweder true oder false)
	 * 
	 * @return boolean-Wert (true oder false)
	 */
	public static boolean randomTrueFalse() {
		// 5 to 9 out of 0 to 9, so true about half the time.
		int zahl = randomInRange(0, 10);
		return (zahl > 4);
	}

	/**
	 * Methode generiert einen zufaelligen double-Wert
	 * 
	 * @param low
	 * @param high
	 * @return double-Wert
	 */
	public static double randomInRangeDouble(int low, int high) {
		int zahl = randomInRange(low, high);
		int zehntel = randomInRange(0, 9);
		// zehntel is 0 to 8, so (10, 20) gives 10.05 to 19.85 in steps of 0.1.
		return zahl + zehntel * 0.1 + 0.05;
	}

	/**
	 * Methode generiert einen zufaelligen String
	 * 
	 * @param asciiminInt
	 * @param asciimaxInt
	 * @param anzChar
	 * @return String
	 */
	public static String randomString(int asciiminInt, int asciimaxInt, int anzChar) {

		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < anzChar; i++) {
			stringBuilder.append((char) randomInRange(asciiminInt, asciimaxInt));
		}
		return stringBuilder.toString();
	}

	/**
	 * Methode generiert zufallige Zahlen (Integer) konvertiert in einen String
	 * 
	 * @param anzChar
	 * @return String mit zufaellige Integer-Werte
	 */
	public static String randomZahlenAsString(int anzChar) {
		return randomString(48, 57, anzChar);
	}

	/**
	 * Methode generiert zufaellige Zeichen (Zahlen, Gross- und Kleinbuchstaben)
	 * 
	 * @param anzChar
	 * @return String mit Zahlen, Gross- und Kleinbuchstaben
	 */
	public static String randomStringBuchstZahlen(int anzChar) {

		StringBuilder stringBuilder = new StringBuilder();
		int laenge;
		int auswahl;

		// Chunks are 0 to 2 characters long; the loop ends once more than anzChar characters have
		// been appended.
		for (int anz = 0; anz <= anzChar; anz = anz + laenge) {
			laenge = RandomUtils.randomInRange(0, 3);
			auswahl = RandomUtils.randomInRange(1, 4);
			switch (auswahl) {
			case 1:
				stringBuilder.append(randomString(65, 90, laenge));
				break;
			case 2:
				stringBuilder.append(randomString(97, 122, laenge));
				break;
			default:
				stringBuilder.append(randomZahlenAsString(laenge));
				break;
			}
		}

		return stringBuilder.toString().substring(0, anzChar);
	}

	/**
	 * Methode fuer einen zufaelligen Text -> anzChar = max. Anz. Char im Text
	 * 
	 * @param anzChar
	 * @return String mit zufaelligen Wörtern (zufällige Anzahl Char)
	 */
	public static String randomText(int anzChar) {
		StringBuilder stringBuilder = new StringBuilder();
		int laenge;
		for (int anz = 0; anz <= anzChar; anz = anz + laenge + 1) {
			laenge = RandomUtils.randomInRange(2, 20);
			stringBuilder.append(randomStringBuchstZahlen(laenge)).append(" ");
		}
		String resultat = stringBuilder.toString();
		// A result shorter than anzChar is returned whole.
		if (resultat.length() < anzChar) {
			return resultat;
		} else {
			return resultat.substring(1, anzChar);
		}
	}

	/**
	 * Methode zufaellige Salary Werte inklusive zwei Nachkommastellen
	 * 
	 * @param lowRange
	 * @param highRange
	 * @return BigDecimal-Wert mit 2 Nachkommastellen
	 */
	public static BigDecimal getSalaryValueFromRange(int lowRange, int highRange) {
		// Punkt als Dezimaltrennzeichen, damit BigDecimal den String parsen kann
		DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// "#0.00" rounds to two decimals, so the parsed BigDecimal always has scale 2, e.g.
		// "12.35".
		String bdStr = df.format(BigDecimal.valueOf(randomInRangeDouble(lowRange, highRange)));

		return new BigDecimal(bdStr);
	}
}
