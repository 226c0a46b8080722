/*
 * Checks MF_Date's calendar arithmetic against values built with java.time. All dates are UTC
 * epoch milliseconds. It covers Easter dates, encoding of dates and times (0 for any invalid
 * field), leap years, and round trips through Julian day numbers.
 */
package beldevel;

import static org.junit.Assert.*;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import org.junit.Test;

public class MF_DateTest {
    private final MF_Date d = new MF_Date();

    /**
     * Builds the expected UTC epoch milliseconds. milli * 1000000 turns milliseconds into the
     * nanoseconds LocalDateTime.of takes, so 500 becomes 500000000.
     */
    private static long ms(int y, int mo, int day, int h, int mi, int s, int milli) {
        return LocalDateTime.of(y, mo, day, h, mi, s, milli * 1000000).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    @Test public void easter() {
        // 1818-03-22 and 2038-04-25 are the earliest and latest dates Easter can fall on, so both
        // ends of the range are tested.
        assertEquals(ms(2024, 3, 31, 0, 0, 0, 0), (long) d.Easter(2024));
        assertEquals(ms(1818, 3, 22, 0, 0, 0, 0), (long) d.Easter(1818));
        assertEquals(ms(2038, 4, 25, 0, 0, 0, 0), (long) d.Easter(2038));
    }

    @Test public void encode() {
        // 425 days after the epoch: 365 for 1970, plus 31 + 28 + 1 in 1971, times 86400000 ms.
        assertEquals(36720000000L, (long) d.EncodeDate(1971, 3, 2));
        assertEquals(ms(1900, 3, 1, 0, 0, 0, 0), (long) d.EncodeDate(1900, 3, 1));
        assertEquals(ms(2000, 2, 29, 0, 0, 0, 0), (long) d.EncodeDate(2000, 2, 29));
        // An impossible day or month gives 0 rather than rolling over into the next month.
        assertEquals(0L, (long) d.EncodeDate(2001, 2, 29));
        assertEquals(0L, (long) d.EncodeDate(2001, 13, 1));
        // The last millisecond of a day is 24 * 3600000 - 1. Hour 24 is out of range.
        assertEquals(86399999L, (long) d.EncodeTime(23, 59, 59, 999));
        assertEquals(0L, (long) d.EncodeTime(24, 0, 0, 0));
        assertEquals(ms(2024, 12, 31, 12, 30, 15, 500), (long) d.EncodeDateTime(2024, 12, 31, 12, 30, 15, 500));
        // A date before 1970 must come out negative.
        assertEquals(ms(1960, 12, 31, 23, 0, 0, 0), (long) d.EncodeDateTime(1960, 12, 31, 23, 0, 0, 0));
        assertEquals(0L, (long) d.EncodeDateTime(2024, 1, 1, 0, 60, 0, 0));
        assertTrue(d.IsLeapYear(2000) && d.IsLeapYear(2024));
        assertFalse(d.IsLeapYear(1900) || d.IsLeapYear(2023));
    }

    @Test public void julian() {
        // The epoch is Julian day 2440587.5, so one day later is 2440588.5.
        assertEquals(2440588.5, d.ToJulian(86400000L), 0);
        assertEquals(0.0, d.ToJulian(null), 0);
        long t = ms(2024, 5, 6, 7, 8, 9, 0);
        // The extra 123 ms is expected to be gone after the round trip.
        assertEquals(t, (long) d.FromJulian(d.ToJulian(t + 123)));
        t = ms(1969, 7, 20, 20, 17, 40, 0);
        assertEquals(t, (long) d.FromJulian(d.ToJulian(t)));
    }
}
