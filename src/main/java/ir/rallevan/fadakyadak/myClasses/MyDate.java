/*
 * Converts a Gregorian Calendar date to a zero-padded Shamsi string in the form yyyy/mm/dd, either
 * for today or for a given calendar.
 */
package ir.rallevan.fadakyadak.myClasses;

import java.util.Calendar;
import java.util.Locale;

public class MyDate {

    public static String getCurrentShamsidate() {
        return ToShamsi(Calendar.getInstance());
    }

    /** Gregorian -> Jalali, as "yyyy/mm/dd". */
    public static String ToShamsi(Calendar calendar) {
        int gy = calendar.get(Calendar.YEAR), gm = calendar.get(Calendar.MONTH) + 1, gd = calendar.get(Calendar.DAY_OF_MONTH);
        int[] sumDays = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + sumDays[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // Once the year is fixed, days is the 0-based day of the Shamsi year; below 186 it falls
        // in 31-day months, so day 0 is 1/1 and day 186 is 7/1.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return String.format(Locale.US, "%04d/%02d/%02d", jy, jm, jd);
    }
}
