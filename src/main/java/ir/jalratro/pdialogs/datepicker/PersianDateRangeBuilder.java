/*
 * Builds the day-wheel map: blank entries keyed -1 and 0, then daysCount days starting startOffset
 * days from today, each keyed year/month/day and labelled with weekday, day and month name, then
 * blank entries keyed 1 and 70.
 */
package ir.jalratro.pdialogs.datepicker;

import java.util.Calendar;
import java.util.Locale;

class PersianDateRangeBuilder extends PersianDate {

    IndexedLinkedHashMap<String,String> buildDateMap(int startOffset, int daysCount) {
        IndexedLinkedHashMap<String,String> days = new IndexedLinkedHashMap<>();
        days.put("-1", "");
        days.put("0", "");
        for (int i = 0; i < daysCount; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, startOffset + i);
            Locale locale = new Locale("en_US");
            PersianDate persianDate = new PersianDate(calendar);
            days.put(persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDay(),
                    persianDate.getWeekdayName() + " " + String.format(locale, "%01d", persianDate.getDay()) + " " + persianDate.getMonthName());
        }
        // Padding keys must differ, since a repeated key replaces the earlier entry instead of
        // adding a row.
        days.put("1", "");
        days.put("70", "");

        return days;
    }

}
