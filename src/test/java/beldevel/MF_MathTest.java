/*
 * Checks MF_Math's tolerance comparisons, clamping, range mapping and rounding. On the compare and
 * equal methods, the final flag switches the tolerance from an absolute amount to a percent or
 * fraction of the values' size.
 */
package beldevel;

import static org.junit.Assert.*;

import org.junit.Test;

public class MF_MathTest {
    private final MF_Math m = new MF_Math();

    @Test public void compareAndEquals() {
        // Relative tolerance: the mean of 100 and 104 is 102, so 5% allows 5.1 and a gap of 4 is
        // equal, while 3% allows about 3.06, so 100 is lower.
        assertEquals(0, m.CompareFloat(100, 104, 0.05, true));
        assertEquals(-1, m.CompareFloat(100, 104, 0.03, true));
        // An absolute gap of 0.6 exceeds 0.5, but a gap of exactly 0.5 still counts as equal.
        assertEquals(1, m.CompareFloat(1.6, 1, 0.5, false));
        assertEquals(0, m.CompareFloat(1, 1.5, 0.5, false));
        assertEquals(0, m.CompareInt(100, 104, 5, true));
        assertEquals(1, m.CompareInt(104, 100, 3, true));
        // A gap of 3 exceeds 2, so the result is -1. A gap of exactly 2 in the next line is equal.
        assertEquals(-1, m.CompareInt(1, 4, 2, false));
        assertEquals(0, m.CompareInt(3, 1, 2, false));
        assertTrue(m.EqualsFloat(100, 104, 0.05, true) && m.EqualsFloat(1, 1.5, 0.5, false));
        // negative numbers: the percent is of the mean's size
        assertTrue(m.CompareFloat(-5, -5, 0.05, true) == 0 && m.EqualsFloat(-100, -104, 0.05, true)
                && m.CompareInt(-100, -100, 5, true) == 0 && m.EqualsInt(-200, -190, 10, true));
        assertFalse(m.EqualsFloat(100, 104, 0.03, true) || m.EqualsFloat(1, 1.6, 0.5, false));
        assertTrue(m.EqualsInt(100, 104, 5, true) && m.EqualsInt(1, 3, 2, false));
        assertFalse(m.EqualsInt(100, 104, 3, true) || m.EqualsInt(1, 4, 2, false));
    }

    @Test public void constrainMapRound() {
        assertEquals("0.0 5.0 10.0", m.ConstrainFloat(-1, 0, 10) + " " + m.ConstrainFloat(5, 0, 10) + " " + m.ConstrainFloat(11, 0, 10));
        assertEquals("0 5 10", m.ConstrainInt(-1, 0, 10) + " " + m.ConstrainInt(5, 0, 10) + " " + m.ConstrainInt(11, 0, 10));
        assertEquals(15.0, m.MapFloat(0, -1, 1, 10, 20), 1e-9);
        // 5 of 0..10 maps to 127.5 on 0..255, and the int result drops the half.
        assertEquals(127, m.MapInt(5, 0, 10, 0, 255));
        assertEquals(1.23, m.RoundTo(1.2345, 2), 1e-12);
        // A negative digit count is expected to round to a whole number.
        assertEquals(1.0, m.RoundTo(1.2345, -3), 0);
        // The full value differs from the 10-digit one by about 2.3e-11, more than the 1e-12
        // delta. So asking for 20 digits must give at most 10.
        assertEquals(1.2345678901, m.RoundTo(1.23456789012345, 20), 1e-12);
    }
}
