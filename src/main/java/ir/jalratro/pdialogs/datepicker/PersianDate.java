/*
 * Turns a Gregorian Calendar into a Persian calendar day, month and year by day-of-year
 * arithmetic, and stores Persian names for the month and the weekday. The no-argument constructor
 * converts the current date. Leap handling rests only on whether the Gregorian year is divisible
 * by 4, with a 1996 threshold for the new-year boundary.
 */
package ir.jalratro.pdialogs.datepicker;

import java.util.Calendar;

public class PersianDate {
    int dayOfMonth;
    int month;
    int year;
    private String weekdayName = "";
    private String monthName = "";

    PersianDate() {
        Calendar calendar = Calendar.getInstance();
        convertFromGregorian(calendar);
    }

    public PersianDate(Calendar calendar) {
        convertFromGregorian(calendar);
    }

    private void convertFromGregorian(Calendar calendar) {

        int dayNo;
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        int gy;
        int gm;
        int gd;
        // mdays[k] is the day of the year before Gregorian month k + 1 in a 365-day year, for
        // example 59 = 31 + 28 before March; msstrt holds the same for a 366-day year.
        int[] mdays = new int[12];
        int[] msstrt = new int[12];
        mdays[0] = 0;
        mdays[1] = 31;
        mdays[2] = 59;
        mdays[3] = 90;
        mdays[4] = 120;
        mdays[5] = 151;
        mdays[6] = 181;
        mdays[7] = 212;
        mdays[8] = 243;
        mdays[9] = 273;
        mdays[10] = 304;
        mdays[11] = 334;
        msstrt[0] = 0;
        msstrt[1] = 31;
        msstrt[2] = 60;
        msstrt[3] = 91;
        msstrt[4] = 121;
        msstrt[5] = 152;
        msstrt[6] = 182;
        msstrt[7] = 213;
        msstrt[8] = 244;
        msstrt[9] = 274;
        msstrt[10] = 305;
        msstrt[11] = 335;

        int smd;
        // In a common year, day 80 of the Gregorian year is taken as Persian day 1: 21 March gives
        // 59 + 21 = 80, then 80 - 79 = 1, which is month 1, day 1 of year y - 621.
        if (y % 4 != 0) {
            dayNo = mdays[m - 1] + d;
            if (dayNo > 79) {
                dayNo = dayNo - 79;
                // The first 186 days are six 31-day months; a remainder of 0 means the last day of
                // a month, so the month is the bare quotient and the day is 31 instead of 0.
                if (dayNo <= 186) {
                    switch (dayNo % 31) {
                        case 0:
                            gm = dayNo / 31;
                            gd = 31;
                            break;
                        default:
                            gm = dayNo / 31 + 1;
                            gd = dayNo % 31;
                    }
                    gy = y - 621;
                } else {
                    // Past day 186 the months have 30 days and the count starts again at month 7.
                    dayNo = dayNo - 186;
                    switch (dayNo % 30) {
                        case 0:
                            gm = dayNo / 30 + 6;
                            gd = 30;
                            break;
                        default:
                            gm = dayNo / 30 + 7;
                            gd = dayNo % 30;
                    }
                    gy = y - 621;
                }
            } else {

                // Days up to 79 fall in months 10 to 12 of the previous Persian year; adding smd
                // shifts 1 January into month 10, so 1 January 2019 gives 1 + 10 = 11, which is
                // month 10, day 11, year 1397.
                smd = 10;
                if (y > 1996 && (y % 4) == 1) {
                    smd = 11;
                }
                dayNo = dayNo + smd;
                switch (dayNo % 30) {
                    case 0:
                        gm = dayNo / 30 + 9;
                        gd = 30;
                        break;
                    default:
                        gm = dayNo / 30 + 10;
                        gd = dayNo % 30;
                }
                gy = y - 622;
            }
        } else {
            // When the year is divisible by 4, the 366-day table is used, and from 1996 on the
            // new-year boundary is day 79 rather than 80.
            dayNo = msstrt[m - 1] + d;
            smd = 80;
            if (y >= 1996) {
                smd = 79;
            }
            if (dayNo > smd) {
                dayNo = dayNo - smd;
                if (dayNo <= 186) {
                    switch (dayNo % 31) {
                        case 0:
                            gm = dayNo / 31;
                            gd = 31;
                            break;
                        default:
                            gm = dayNo / 31 + 1;
                            gd = dayNo % 31;
                    }
                    gy = y - 621;
                } else {
                    dayNo = dayNo - 186;
                    switch (dayNo % 30) {
                        case 0:
                            gm = dayNo / 30 + 6;
                            gd = 30;
                            break;
                        default:
                            gm = dayNo / 30 + 7;
                            gd = dayNo % 30;
                    }
                    gy = y - 621;
                }
            } else {
                // Early days in these years always shift by 10, with no 1996 adjustment.
                dayNo = dayNo + 10;
                switch (dayNo % 30) {
                    case 0:
                        gm = dayNo / 30 + 9;
                        gd = 30;
                        break;
                    default:
                        gm = dayNo / 30 + 10;
                        gd = dayNo % 30;
                }
                gy = y - 622;
            }
        }
        dayOfMonth = gd;
        month = gm;
        year = gy;
        // Only months 1 to 12 set a name; any other month leaves monthName empty.
        switch (gm) {
            case 1:
                monthName = "فروردين";
                break;
            case 2:
                monthName = "ارديبهشت";
                break;
            case 3:
                monthName = "خرداد";
                break;
            case 4:
                monthName = "تير";
                break;
            case 5:
                monthName = "مرداد";
                break;
            case 6:
                monthName = "شهريور";
                break;
            case 7:
                monthName = "مهر";
                break;
            case 8:
                monthName = "آبان";
                break;
            case 9:
                monthName = "آذر";
                break;
            case 10:
                monthName = "دي";
                break;
            case 11:
                monthName = "بهمن";
                break;
            case 12:
                monthName = "اسفند";
                break;
        }

        // Calendar's DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, and the names follow that
        // order.
        switch (dayOfWeek) {
            case 1:
                weekdayName = "يکشنبه";
                break;
            case 2:
                weekdayName = "دوشنبه";
                break;
            case 3:
                weekdayName = "سه شنبه";
                break;
            case 4:
                weekdayName = "چهارشنبه";
                break;
            case 5:
                weekdayName = "پنج شنبه";
                break;
            case 6:
                weekdayName = "جمعه";
                break;
            case 7:
                weekdayName = "شنبه";
                break;
        }
    }

    public int getDay() {
        return dayOfMonth;
    }

    public String getWeekdayName() {
        return weekdayName;
    }

    public int getMonth() {
        return month;
    }

    public String getMonthName() {
        return monthName;
    }

    public int getYear() {
        return year;
    }

}
