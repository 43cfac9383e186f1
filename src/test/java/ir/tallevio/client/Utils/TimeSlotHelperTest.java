/*
 * Checks TimeSlotHelper against the real clock by moving the JVM's default time zone so the local
 * hour is about 13:00. It then asks for the first free slot and for chosen slots, for two
 * categories. restoreZone puts the saved zone back after each test, because the default zone is
 * global state shared with the other tests.
 */
package ir.tallevio.client.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first free service slot and the date of a chosen slot, in the real calendar. */
@RunWith(RobolectricTestRunner.class)
public class TimeSlotHelperTest {

    /**
     * This is captured when the test instance is created, before the test changes the default
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theFirstFreeSlotIsTodayTwoHoursAheadAndAChosenSlotFallsOnItsDay() {
        // A zone where it is about 13:00 now, before the 20:00 closing hour less two hours.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(13 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        // The same checks run for both categories, with a closing hour of 20.
        for (String category : new String[]{"22", "10031"}) {
            TimeSlotHelper helper = new TimeSlotHelper();
            Date first = helper.getDeliveryDate(category, 20);
            assertSameDay(0, first);
            // About 13:00 plus the two-hour lead means the first slot today is no earlier than
            // 15:00. The offset is in whole hours, so even at 13:59 that still holds.
            assertTrue(calendar(first).get(Calendar.HOUR_OF_DAY) >= 15);

            // A slot at hour 10, seven days ahead, lands on that day at 10:00 and so after today's
            // first free slot.
            Date inAWeek = helper.getDateForSlot(category, 10, 30, 7, 20);
            assertSameDay(7, inAWeek);
            assertEquals(10, calendar(inAWeek).get(Calendar.HOUR_OF_DAY));
            assertTrue(inAWeek.after(first));
            // Hour 10 today has already passed at about 13:00, so that slot falls before the first
            // free one.
            assertTrue(helper.getDateForSlot(category, 10, 0, 0, 20).before(first));
        }
    }

    private static void assertSameDay(int daysAhead, Date date) {
        // The expected day comes from the same shifted default zone the helper uses, so both sides
        // count days alike.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, daysAhead);
        Calendar actual = calendar(date);
        assertEquals(expected.get(Calendar.YEAR), actual.get(Calendar.YEAR));
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), actual.get(Calendar.DAY_OF_YEAR));
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }
}
