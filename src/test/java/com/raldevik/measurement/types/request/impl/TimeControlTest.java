/*
 * Exercises the time controls built through RequestCreator. Each control is given its settings and
 * aligned against a fixed local date built by at, and assertWindow then checks its start, end,
 * window length and interval count together. Further tests cover how a repeating window snaps to
 * anchor boundaries and offsets, and that a clone keeps the shifted window. Others cover how
 * TimeControl.getWindowLength measures calendar units, and that TimeControl.shortFormat prints the
 * same text for a Date, a millisecond count or a Calendar, including from several threads at once.
 */
package com.raldevik.measurement.types.request.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.INowTimeControl;
import com.raldevik.measurement.types.request.IRepeatingTimeControl;
import com.raldevik.measurement.types.request.IRootedTimeControl;
import com.raldevik.measurement.types.request.ISlidingTimeControlChunk;
import com.raldevik.measurement.types.request.ISlidingTimeControlInterval;
import com.raldevik.measurement.types.request.ITimeWindow;
import com.raldevik.measurement.types.request.RequestCreator;
import com.raldevik.measurement.types.request.manager.SOAManager;
import com.raldevik.util.soa.utils.Deserializer;

import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;

class TimeControlTest
{
    /**
     * Shared by every test: RequestCreator takes it when building each control, and clone takes it
     * when copying one.
     */
    static final Deserializer DESER = new SOAManager().getDeserializer();

    /** A local time on 5 March 2024, built in the default time zone as the controls use it. */
    static Date at(int hour, int minute, int second, int ms)
    {
        return at(2024, Calendar.MARCH, 5, hour, minute, second, ms);
    }

    /**
     * The month is zero-based, as Calendar expects, so callers pass Calendar.MARCH and the like.
     * clear() runs first so that no field of the current moment leaks into the result.
     */
    static Date at(int year, int month, int day, int hour, int minute, int second, int ms)
    {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, ms);
        return c.getTime();
    }

    /**
     * Builds an unaligned repeating control whose boundaries fall every length units from anchor,
     * both before and after it.
     */
    static IRepeatingTimeControl repeating(long length, EnumTimeUnit units, Date anchor)
    {
        IRepeatingTimeControl tc = RequestCreator.newRepeatingTimeControl(DESER);
        tc.setLength(length);
        tc.setUnits(units);
        tc.setAnchorTime(anchor);
        return tc;
    }

    /**
     * The four values are checked together; intervals is the count that getIntervalNumber reports,
     * not a millisecond figure.
     */
    static void assertWindow(Date start, Date end, long length, int intervals, ITimeWindow tc)
    {
        assertEquals(start, tc.getStartTime());
        assertEquals(end, tc.getEndTime());
        assertEquals(length, tc.getWindowLength());
        assertEquals(intervals, tc.getIntervalNumber());
    }

    @Test
    void eachControlAlignedToAFixedDateGivesItsWindow()
    {
        Date now = at(10, 47, 30, 500);
        // This is 1 ms before 10:47:00, that is 10:46:59.999; the sliding controls end here, at
        // the last whole minute before the relative time, not at 10:47:30.500.
        Date minuteBefore = new Date(at(10, 47, 0, 0).getTime() - 1);

        IRepeatingTimeControl repeating = repeating(15, EnumTimeUnit.MINUTES, at(10, 0, 0, 0));
        assertTrue(repeating.align(now));
        // From the 10:00 anchor, 15-minute boundaries fall at 10:45 and 11:00, and 10:47:30.5 lies
        // between them, so the window is 10:45 to 11:00: 900000 ms in one interval.
        // getNextEndTime(2) moves the end on by two lengths, 11:00 + 30 min = 11:30.
        assertWindow(at(10, 45, 0, 0), at(11, 0, 0, 0), 15 * 60000L, 1, repeating);
        assertEquals(at(11, 30, 0, 0), ((RepeatingTimeControl) repeating).getNextEndTime(2));

        INowTimeControl nowControl = RequestCreator.newNowTimeControl(DESER);
        assertTrue(nowControl.align(now));
        // A now control collapses to the instant given, with zero length.
        assertWindow(now, now, 0L, 1, nowControl);

        IRootedTimeControl rooted = RequestCreator.newRootedTimeControl(DESER);
        rooted.setFinalTime(now);
        rooted.setLength(2);
        rooted.setUnits(EnumTimeUnit.HOURS);
        rooted.setIntervalCount(4);
        // The 12:00 passed to align does not shape the window, which is rooted at the final time.
        // The final time's milliseconds are dropped, so the end is 10:47:30.000 and the start is
        // two hours earlier plus 1 ms, 08:47:30.001.
        assertTrue(rooted.align(at(12, 0, 0, 0)));
        assertWindow(at(8, 47, 30, 1), at(10, 47, 30, 0), 2 * 3600000L, 4, rooted);

        ISlidingTimeControlInterval interval = RequestCreator.newSlidingTimeControlInterval(DESER);
        interval.setLength(5);
        interval.setUnits(EnumTimeUnit.MINUTES);
        interval.setIntervalCount(5);
        assertTrue(interval.align(now));
        // Five minutes back from 10:47:00 gives a start of 10:42:00. The length covers the whole
        // window (300000 ms), and the count stays at the 5 that was set.
        assertWindow(at(10, 42, 0, 0), minuteBefore, 5 * 60000L, 5, interval);
        assertFalse(interval.equals(null));

        ISlidingTimeControlChunk chunk = RequestCreator.newSlidingTimeControlChunk(DESER);
        chunk.setLength(1);
        chunk.setUnits(EnumTimeUnit.HOURS);
        chunk.setChunkLength(15);
        chunk.setChunkUnits(EnumTimeUnit.MINUTES);
        assertTrue(chunk.align(now));
        // One hour back from 10:47:00 gives 09:47:00; the count is the window divided by the
        // chunk, 60 / 15 = 4.
        assertWindow(at(9, 47, 0, 0), minuteBefore, 3600000L, 4, chunk);
        // A chunk longer than the window still counts as one interval.
        chunk.setChunkLength(2);
        chunk.setChunkUnits(EnumTimeUnit.HOURS);
        // The count is read straight after the chunk is changed, with no new align call.
        assertEquals(1, chunk.getIntervalNumber());
    }

    @Test
    void repeatingWindowEndsOnTheFirstBoundaryNotBeforeTheRelativeTime()
    {
        Date anchor = at(10, 0, 0, 0);
        // Before the anchor: stepped back from the anchor.
        IRepeatingTimeControl before = repeating(15, EnumTimeUnit.MINUTES, anchor);
        before.align(at(9, 20, 0, 0));
        // 9:20 is before the anchor, so boundaries are found by stepping back from 10:00: 9:30 is
        // the first one not before 9:20, and the window is the 15 minutes before it.
        assertEquals(at(9, 15, 0, 0), before.getStartTime());
        assertEquals(at(9, 30, 0, 0), before.getEndTime());
        // An exact hit on a boundary stays there.
        IRepeatingTimeControl exact = repeating(15, EnumTimeUnit.MINUTES, anchor);
        exact.align(at(10, 45, 0, 0));
        assertEquals(at(10, 30, 0, 0), exact.getStartTime());
        // 10:45 is itself a boundary, so it becomes the end of the window rather than its start.
        assertEquals(at(10, 45, 0, 0), exact.getEndTime());
        // A positive offset shifts the window by that many units and align reports false.
        IRepeatingTimeControl offset = repeating(15, EnumTimeUnit.MINUTES, anchor);
        offset.setOffset(5);
        // Without the offset, 10:47 would give 10:45 to 11:00; an offset of 5 in minute units
        // moves both ends 5 minutes later.
        assertFalse(offset.align(at(10, 47, 0, 0)));
        assertEquals(at(10, 50, 0, 0), offset.getStartTime());
        assertEquals(at(11, 5, 0, 0), offset.getEndTime());
    }

    @Test
    void aClonedRepeatingControlKeepsItsOffset()
    {
        // Anchored the day before at 07:00, so the two-hour boundaries on 5 March fall on odd
        // hours.
        IRepeatingTimeControl tc = repeating(2, EnumTimeUnit.HOURS, at(2024, Calendar.MARCH, 4, 7, 0, 0, 0));
        tc.setOffset(1);
        tc.align(at(12, 10, 0, 0));
        IRepeatingTimeControl copy = (IRepeatingTimeControl) tc.clone(DESER, null);
        // 12:10 lies between the 11:00 and 13:00 boundaries. The one-hour offset turns 11:00 to
        // 13:00 into 12:00 to 14:00, and the copy reports that shifted window.
        assertEquals(at(12, 0, 0, 0), copy.getStartTime());
        assertEquals(at(14, 0, 0, 0), copy.getEndTime());
    }

    @Test
    void windowLengthFollowsTheCalendarAndIgnoresOtherUnits()
    {
        Date march1 = at(2024, Calendar.MARCH, 1, 0, 0, 0, 0);
        Date feb1 = at(2024, Calendar.FEBRUARY, 1, 0, 0, 0, 0);
        // 2024 is a leap year, so one month back from 1 March is 29 days: the length is measured
        // on the calendar, not taken from a fixed month size.
        assertEquals(march1.getTime() - feb1.getTime(), TimeControl.getWindowLength(march1, 1, EnumTimeUnit.MONTHS));
        Date feb28 = at(2024, Calendar.FEBRUARY, 28, 0, 0, 0, 0);
        // Two days back from 1 March lands on 28 February in this year.
        assertEquals(march1.getTime() - feb28.getTime(), TimeControl.getWindowLength(march1, 2, EnumTimeUnit.DAYS));
        // A unit name the method does not handle gives 0 rather than an exception.
        assertEquals(0L, TimeControl.getWindowLength(march1, 1, EnumTimeUnit.getInstance("Fortnights")));
    }

    @Test
    void windowLengthIsPositiveBeforeTheControlIsAligned()
    {
        // With no end date there is no calendar to step back on, so the length comes from a fixed
        // size per unit: 2 × 3600000 ms.
        assertEquals(7200000L, TimeControl.getWindowLength(null, 2, EnumTimeUnit.HOURS));
        ISlidingTimeControlInterval interval = RequestCreator.newSlidingTimeControlInterval(DESER);
        interval.setLength(2);
        interval.setUnits(EnumTimeUnit.HOURS);
        // Neither control has been aligned here, yet both report the full two hours.
        assertEquals(7200000L, interval.getWindowLength());
        IRepeatingTimeControl repeating = RequestCreator.newRepeatingTimeControl(DESER);
        repeating.setLength(2);
        repeating.setUnits(EnumTimeUnit.HOURS);
        assertEquals(7200000L, repeating.getWindowLength());
    }

    @Test
    void shortFormatPadsEachFieldAndPrintsNullAsText()
    {
        Date date = at(9, 7, 3, 250);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Each field is zero-padded to two digits (month, day, hour, minute, second), and the 250
        // ms are dropped.
        assertEquals("2024-03-05 09:07:03", TimeControl.shortFormat(date));
        assertEquals("2024-03-05 09:07:03", TimeControl.shortFormat(date.getTime()));
        assertEquals("2024-03-05 09:07:03", TimeControl.shortFormat(c));
        // The cast picks the Date overload; a null Date prints as the text null.
        assertEquals("null", TimeControl.shortFormat((Date) null));
    }

    @Test
    void shortFormatGivesEachThreadItsOwnDate() throws InterruptedException
    {
        final String[] failure = new String[1];
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            // Each thread gets a different year, month, day and time, so any text mixed between
            // threads would differ from the expected string.
            final Date date = at(2000 + t, t, 1 + t, t, t, t, 0);
            // The expected text is taken on this thread, through the long overload, before any
            // thread starts.
            final String expected = TimeControl.shortFormat(date.getTime());
            threads[t] = new Thread() {
                public void run() {
                    // The loop ends early once a mismatch has been recorded; a mismatch is stored
                    // as the text received next to the text expected.
                    for (int i = 0; i < 20000 && failure[0] == null; i++) {
                        String text = TimeControl.shortFormat(date);
                        if (!expected.equals(text))
                            failure[0] = text + " for " + expected;
                    }
                }
            };
        }
        for (int t = 0; t < threads.length; t++)
            threads[t].start();
        for (int t = 0; t < threads.length; t++)
            threads[t].join();
        // join makes each worker's write to failure visible here; null means every call matched.
        assertNull(failure[0]);
    }
}
