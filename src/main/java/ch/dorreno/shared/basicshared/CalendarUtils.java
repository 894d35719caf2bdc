package ch.dorreno.shared.basicshared;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class CalendarUtils {

	/**
	 * Methode gibt XMLGregorianCalendar mit aktuellem Datum und Uhrzeit zurueck
	 * 
	 * @return XMLGregorianCalendar aktuelles Datum
	 */
	public static XMLGregorianCalendar getXMLGregorianCalendar() {

		return getXMLGregorianCalendar(new GregorianCalendar());
	}

	/**
	 * Methode retourniert ein XMLGregorianCalendar aus einem GregoriaCalendar
	 *
	 * @param gregorianCalendar
	 * 
	 * @return XMLGregorianCalendar
	 */
	public static XMLGregorianCalendar getXMLGregorianCalendar(
			GregorianCalendar gregorianCalendar) {

		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(
					gregorianCalendar);
		} catch (DatatypeConfigurationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Methode retourniert ein XMLGregorianCalendar aus einem String
	 * 
	 * @param dateStr
	 *            String mit Datumsangabe im Format : dd.MM.yyyy
	 * @return XMLGregorianCalendar
	 */
	public static XMLGregorianCalendar getXMLGregorianCalendar(String dateStr) {
		// The default lenient parsing rolls over out-of-range values, e.g. "31.02.2020" becomes 2
		// March 2020.
		DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
		GregorianCalendar gregory = new GregorianCalendar();
		try {
			Date date = format.parse(dateStr);
			gregory.setTime(date);
		} catch (ParseException e) {
			// Text that cannot be parsed gives the current date and time, not an error; parsed
			// text gives midnight of that day.
			return getXMLGregorianCalendar();
		}
		return getXMLGregorianCalendar(gregory);
	}

	/**
	 * Methode retourniert ein XMLGregorianCalendar mit aktuilisiertem Minute-
	 * Wert
	 * 
	 * @param minute
	 *            Minute-Wert, wie viel Minuten zum aktuellen
	 *            XMLGregorianCalendar-Wert dazugerechnet werden sollen
	 * @return XMLGregorianCalendar
	 */
	public static XMLGregorianCalendar getXMLGregorianCalendar(int minute) {
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.add(Calendar.MINUTE, minute);

		return getXMLGregorianCalendar(gregorianCalendar);
	}

	/**
	 * Equals-Methode fuer XMLGregorianCalendar
	 * 
	 * @param datum1
	 *            XMLGregorianCalendar Datum
	 * @param datum2
	 *            XMLGregorianCalendar Datum
	 * @return boolean true false
	 */
	public static boolean isXMLGregorianCalendarEqual(
			XMLGregorianCalendar datum1, XMLGregorianCalendar datum2) {
		// Only year, month and day are compared; time of day and timezone are ignored.
		if (datum1.getDay() == datum2.getDay()
				&& datum1.getMonth() == datum2.getMonth()
				&& datum1.getYear() == datum2.getYear()) {
			return true;
		}
		return false;
	}

	/**
	 * Methode, die einen neuen XMLGregorianCalendar erstellt, basierend auf der
	 * Anzahl der erfassten Mitarbeiter
	 * 
	 * @param anzahlMA
	 * @return XMLGregorianCalendar
	 */
	public static XMLGregorianCalendar getNewXMLGregorianCalender(int anzahlMA) {
		return getNewXMLGregorianCalender(anzahlMA, 1);
	}

	public static XMLGregorianCalendar getNewXMLGregorianCalender(int anzahlMA,
			int kalenderjahr) {

		GregorianCalendar dateG = new GregorianCalendar();
		// A kalenderjahr of 1 always moves exactly one year ahead, whatever anzahlMA is; any other
		// value moves anzahlMA years.
		if (kalenderjahr == 1) {
			dateG.add(GregorianCalendar.YEAR, 1);
		} else {
			dateG.add(GregorianCalendar.YEAR, anzahlMA);
		}
		int jahr = dateG.get(GregorianCalendar.YEAR);
		// Without int overflow both remainders are 0, so monat and tag are 1; Calendar months
		// start at 0, so this is 1 February, e.g. kalenderjahr 1 in 2024 gives 1 February 2025
		// with the current time of day.
		int monat = anzahlMA * 12 % 12 + 1;
		int tag = anzahlMA * 28 % 28 + 1;
		dateG.set(jahr, monat, tag);
		return getXMLGregorianCalendar(dateG);
	}

	/**
	 * Methode erzeugt ein zufaelliges XMLGregorianCalendar, das vor mindestens
	 * minYearDist Jahren liegt.
	 * 
	 * @param refGreCal
	 * @param minYearDist
	 * @return
	 */
	public static XMLGregorianCalendar getXMLGregorianCalendarBefore(
			XMLGregorianCalendar refGreCal, int minYearDist) {
		Random randomGenerator;
		randomGenerator = new Random();
		// Only used for its fields; day, month and year are overwritten below, while time and
		// timezone stay those of now.
		XMLGregorianCalendar xmlGregorianCalendar = getNewXMLGregorianCalender(0);
		// Days 1 to 28 exist in every month, so any random month is valid.
		xmlGregorianCalendar.setDay(randomGenerator.nextInt(28) + 1);
		xmlGregorianCalendar.setMonth(randomGenerator.nextInt(12) + 1);
		// The year lies minYearDist to minYearDist + 29 years before the reference, e.g. 2020 with
		// 18 gives 1973 to 2002.
		xmlGregorianCalendar.setYear(refGreCal.getYear()
				- randomGenerator.nextInt(30) - minYearDist);
		return xmlGregorianCalendar;
	}

	public static String getAktuelleZeit() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(cal.getTime());
	}

	public static String getAktuellesDatum() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(cal.getTime());

	}

	public static XMLGregorianCalendar setTimeToZero(
			XMLGregorianCalendar calendar) {
		// Changes the argument itself and returns it; clearing the timezone leaves a date without
		// a time zone offset.
		calendar.setTime(0, 0, 0, 0);
		calendar.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		return calendar;
	}

}
