/*
 * Checks PersianDate's Gregorian-to-Persian conversion on fixed days around the Persian new year
 * and at month ends. It also checks that PersianDateRangeBuilder.buildDateMap(1, 8) yields eight
 * day rows framed by blank rows, the first day being tomorrow as read from the device clock.
 */
package ir.jalratro.pdialogs.datepicker;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

/**
 * The Persian calendar the date picker shows, and the range of days it offers.
 */
public class PersianDateTest {

    private static String persian(int year, int month, int day) {
        // GregorianCalendar months start at 0, so month - 1 lets callers write 3 for March; the
        // result reads year/month/day, then the month name.
        PersianDate date = new PersianDate(new GregorianCalendar(year, month - 1, day));
        return date.getYear() + "/" + date.getMonth() + "/" + date.getDay() + " " + date.getMonthName();
    }

    @Test
    public void gregorianDaysBecomePersianDays() {
        // 21 March 2023 is the first day of 1402, and the next line's 20 March is its eve, day 29
        // of the twelfth month of 1401.
        assertEquals("1402/1/1 فروردين", persian(2023, 3, 21));
        assertEquals("1401/12/29 اسفند", persian(2023, 3, 20));
        assertEquals("1401/10/11 دي", persian(2023, 1, 1));
        // In 2024 the year turns a day earlier, on 20 March.
        assertEquals("1403/1/1 فروردين", persian(2024, 3, 20));
        // The sixth month has 31 days, and the next line's 22 October is already day 1 of the
        // eighth month.
        assertEquals("1403/6/31 شهريور", persian(2024, 9, 21));
        assertEquals("1403/8/1 آبان", persian(2024, 10, 22));
    }

    @Test
    public void dateRangeHoldsTheDaysFromTheOffsetBetweenTwoBlankRowsAtEachEnd() {
        // Offset 1 starts the range tomorrow and 8 is the number of days; 8 days plus two blank
        // rows at each end gives the 12 keys checked next.
        IndexedLinkedHashMap<String, String> days = new PersianDateRangeBuilder().buildDateMap(1, 8);
        List<String> keys = new ArrayList<>(days.keySet());
        assertEquals(12, keys.size());
        assertEquals("", days.get(keys.get(0)));
        assertEquals("", days.get(keys.get(11)));

        // Built from the clock at run time, so the expected first day follows the date the test
        // runs on.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        PersianDate first = new PersianDate(tomorrow);
        // Index 2 is the first day, right after the two leading blank rows; its key is
        // year/month/day and its value is the weekday, day and month name.
        assertEquals(first.getYear() + "/" + first.getMonth() + "/" + first.getDay(), keys.get(2));
        assertEquals(first.getWeekdayName() + " " + first.getDay() + " " + first.getMonthName(), days.get(keys.get(2)));
    }
}
