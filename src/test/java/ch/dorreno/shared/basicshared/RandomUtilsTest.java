/*
 * Runs the RandomUtils generators 200 times and checks each value against its range, scale or
 * character set.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RandomUtilsTest {

	@Test
	void generatesValuesInTheirRanges() {
		Set<Boolean> seen = new HashSet<Boolean>();
		for (int i = 0; i < 200; i++) {
			int zahl = RandomUtils.randomInRange(10, 20);
			// randomInRange includes 10 but not 20; the double and salary values must lie strictly
			// between their bounds.
			assertTrue(zahl >= 10 && zahl < 20, "int " + zahl);
			double d = RandomUtils.randomInRangeDouble(10, 20);
			assertTrue(d > 10 && d < 20, "double " + d);
			BigDecimal salary = RandomUtils.getSalaryValueFromRange(1000, 2000);
			assertEquals(2, salary.scale());
			assertTrue(salary.doubleValue() > 1000 && salary.doubleValue() < 2000, "salary " + salary);
			seen.add(RandomUtils.randomTrueFalse());
		}
		// Both true and false must come up within 200 draws.
		assertEquals(2, seen.size());
		assertEquals(3, RandomUtils.randomInRange(3, 3));
		// Character codes 65 to 70 with 70 excluded give only A to E.
		assertTrue(RandomUtils.randomString(65, 70, 12).matches("[A-E]{12}"));
		assertTrue(RandomUtils.randomZahlenAsString(8).matches("[0-9]{8}"));
		String buchstZahlen = RandomUtils.randomStringBuchstZahlen(20);
		assertTrue(buchstZahlen.matches("[A-Za-z0-9]{20}"), buchstZahlen);
		assertEquals("", RandomUtils.randomStringBuchstZahlen(0));
		String text = RandomUtils.randomText(60);
		assertTrue(text.length() <= 60 && text.matches("[A-Za-z0-9 ]+") && text.contains(" "), text);
	}
}
