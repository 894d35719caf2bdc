/*
 * Checks that StringBuilderExt keeps both the whole text and a list with one piece for each append
 * call.
 */
package ch.dorreno.shared.basicshared;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class StringBuilderExtTest {

	@Test
	void keepsTextAndPieces() {
		StringBuilderExt text = new StringBuilderExt();
		text.append("a");
		text.append(1);
		text.append(2L);
		text.append('c');
		text.append(true);
		text.append((byte) 3);
		text.append(1.5f);
		text.append(2.5d);
		text.append((short) 4);
		text.append((Object) null);
		assertEquals("a12ctrue31.52.54null", text.toString());
		// Each append adds one entry, and null is kept as the text null.
		assertEquals(Arrays.asList("a", "1", "2", "c", "true", "3", "1.5", "2.5", "4", "null"), text.getStringList());

		StringBuilderExt other = new StringBuilderExt(new StringBuilder("x"));
		other.appendTime("Start");
		String piece = other.getStringList().get(0);
		// appendTime adds the label, the clock time as HH:mm:ss.SSS, a duration in ms and a
		// closing semicolon.
		assertTrue(piece.matches("Start \\d\\d:\\d\\d:\\d\\d\\.\\d{3} / \\d+ms; "), piece);
		text.append(other);
		// Appending another StringBuilderExt adds its full text, including the starting x, which
		// is not its first list entry.
		assertEquals("a12ctrue31.52.54nullx" + piece, text.toString());
	}
}
