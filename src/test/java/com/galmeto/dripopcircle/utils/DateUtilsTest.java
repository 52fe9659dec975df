/*
 * Robolectric tests check DateUtils' day stepping, signed day counts and label parsing, including
 * leap days and text that is not a date.
 */
package com.galmeto.dripopcircle.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Day stepping, day counts and the label dates the pickers read back. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void stepsRollOverMonthsYearsAndLeapDays() {
        // A leap year steps from the 28th to the 29th of February, a common year to the 1st of
        // March.
        assertEquals("2020-02-29", DateUtils.getNextDate("2020-02-28"));
        assertEquals("2021-03-01", DateUtils.nextDay("2021-02-28"));
        assertEquals("2019-12-31", DateUtils.getPreviousDate("2020-01-01"));
        // Unparseable input is returned as given instead of being stepped.
        assertEquals("not a date", DateUtils.getPreDay("not a date"));
    }

    @Test
    public void daysBetweenCountsFromTheSecondDateToTheFirst() {
        // The result is the first date minus the second, so swapping them flips the sign, and a
        // leap year counts 366.
        assertEquals(30, DateUtils.daysBetween("2020-01-31", "2020-01-01"));
        assertEquals(-30, DateUtils.daysBetween("2020-01-01", "2020-01-31"));
        assertEquals(366, DateUtils.daysBetween("2021-01-01", "2020-01-01"));
        assertEquals(0, DateUtils.daysBetween("长期", "2020-01-01"));
        Calendar begin = DateUtils.parseCalendar("2020-03-01");
        Calendar end = DateUtils.parseCalendar("2020-04-01");
        // The Date overload counts from its first argument to its second: begin to end across
        // March gives 31, the opposite order to the string form.
        assertEquals(31, DateUtils.daysBetween(begin.getTime(), end.getTime()));
    }

    @Test
    public void labelsParseAsDayOrMonth() {
        Calendar day = DateUtils.parseCalendar("2020-05-17");
        assertEquals(2020, day.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, day.get(Calendar.MONTH));
        assertEquals(17, day.get(Calendar.DAY_OF_MONTH));
        // A year-month label parses to the first day of that month.
        Calendar month = DateUtils.parseCalendar("2019-11");
        assertEquals(Calendar.NOVEMBER, month.get(Calendar.MONTH));
        assertEquals(1, month.get(Calendar.DAY_OF_MONTH));
    }
}
