/*
 * Covers CalendarUtils: building XMLGregorianCalendar values for now, for a given calendar, for an
 * offset or a random earlier date, and from dd.MM.yyyy text. It also checks comparing two values
 * by day and clearing their time part.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.jupiter.api.Test;

class CalendarUtilsTest {

	@Test
	void createsCalendars() {
		XMLGregorianCalendar now = CalendarUtils.getXMLGregorianCalendar();
		GregorianCalendar today = new GregorianCalendar();
		assertEquals(today.get(GregorianCalendar.YEAR), now.getYear());
		assertEquals(2020, CalendarUtils.getXMLGregorianCalendar(new GregorianCalendar(2020, 4, 3)).getYear());

		// The offset is in minutes, so 90 means 5 400 000 ms after now; one minute of slack covers
		// the time between the two calls.
		long diff = CalendarUtils.getXMLGregorianCalendar(90).toGregorianCalendar().getTimeInMillis()
				- now.toGregorianCalendar().getTimeInMillis();
		assertTrue(Math.abs(diff - 90 * 60000L) < 60000L, "90 minutes ahead, was " + diff);

		assertEquals(now.getYear() + 1, CalendarUtils.getNewXMLGregorianCalender(5).getYear());

		XMLGregorianCalendar ref = CalendarUtils.getXMLGregorianCalendar("01.01.2020");
		// getXMLGregorianCalendarBefore is random, so it runs 50 times; with 18 before 01.01.2020,
		// every year must lie between 1973 and 2002.
		for (int i = 0; i < 50; i++) {
			int year = CalendarUtils.getXMLGregorianCalendarBefore(ref, 18).getYear();
			assertTrue(year <= 2002 && year >= 1973, "year " + year);
		}
		assertTrue(CalendarUtils.getAktuelleZeit().matches("\\d\\d:\\d\\d:\\d\\d"));
		assertEquals(String.format("%04d-%02d-%02d", now.getYear(), now.getMonth(), now.getDay()),
				CalendarUtils.getAktuellesDatum());
	}

	@Test
	void parsesTextComparesDaysAndClearsTime() {
		XMLGregorianCalendar parsed = CalendarUtils.getXMLGregorianCalendar("24.12.2019");
		assertEquals(2019, parsed.getYear());
		assertEquals(12, parsed.getMonth());
		assertEquals(24, parsed.getDay());
		assertEquals(0, parsed.getHour());

		XMLGregorianCalendar now = CalendarUtils.getXMLGregorianCalendar();
		// Text that is no date gives a value on today's date, so it compares equal to now.
		assertTrue(CalendarUtils.isXMLGregorianCalendarEqual(now, CalendarUtils.getXMLGregorianCalendar("kein Datum")));
		assertFalse(CalendarUtils.isXMLGregorianCalendarEqual(now, parsed));

		XMLGregorianCalendar evening = CalendarUtils.getXMLGregorianCalendar(new GregorianCalendar(2019, 11, 24, 22, 15));
		// Only the day counts: 24.12.2019 at midnight equals 24.12.2019 at 22:15.
		assertTrue(CalendarUtils.isXMLGregorianCalendarEqual(parsed, evening));

		// setTimeToZero changes the calendar passed in and returns it, so evening itself ends at
		// midnight with no time zone.
		XMLGregorianCalendar zero = CalendarUtils.setTimeToZero(evening);
		assertSame(evening, zero);
		assertEquals("2019-12-24T00:00:00.000", zero.toXMLFormat());
		assertEquals(DatatypeConstants.FIELD_UNDEFINED, zero.getTimezone());
	}
}
