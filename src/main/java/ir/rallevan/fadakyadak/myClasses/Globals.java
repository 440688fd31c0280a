/*
 * Static helpers for activities: hiding the soft keyboard, showing a coloured message through
 * ShowMessage, and a Shamsi date dialog. GetDate takes today from MyDate and ASCII digits from
 * PersianNumber, then builds year, month and day wheels. Through DaysOf it keeps the day wheel's
 * upper bound matched to the chosen month.
 */
package ir.rallevan.fadakyadak.myClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

public class Globals {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void ShowMessage(Activity activity, String text, int type, int length) {
        ShowMessage.MessageShow(activity, activity.findViewById(android.R.id.content), text, type);
    }

    /** A Shamsi date picker writing "yyyy/mm/dd" into the view. */
    public static void GetDate(Activity activity, String date, final TextView view) {
        String today = MyDate.getCurrentShamsidate();
        date = PersianNumber.ChangeToEnglish(date);
        // Text not shaped like year/month/day, such as an empty string, falls back to today.
        String[] parts = (date.matches("\\d{4}/\\d{1,2}/\\d{1,2}") ? date : today).split("/");
        int[] min = {1300, 1, 1};
        // Years run from 1300 to the current Shamsi year, and days run up to the parsed month's
        // length.
        int[] max = {Integer.parseInt(today.substring(0, 4)), 12, DaysOf(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]))};
        final NumberPicker[] pickers = new NumberPicker[3];
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(activity);
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            pickers[i].setValue(Integer.parseInt(parts[i]));
            layout.addView(pickers[i]);
        }
        // Year and month can both change the month's length, so both wheels share this listener;
        // picking month 12 of a non-leap year lowers the day bound to 29.
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                pickers[2].setMaxValue(DaysOf(pickers[0].getValue(), pickers[1].getValue()));
            }
        };
        pickers[0].setOnValueChangedListener(days);
        pickers[1].setOnValueChangedListener(days);
        new AlertDialog.Builder(activity)
                .setTitle("تاریخ را انتخاب کنید")
                .setView(layout)
                .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Locale.US keeps ASCII digits, so year 1403, month 5 and day 9 are
                        // written as "1403/05/09".
                        view.setText(String.format(Locale.US, "%04d/%02d/%02d",
                                pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue()));
                    }
                })
                .setNegativeButton("انصراف", null)
                .show();
    }

    /** Esfand has 30 days in the leap years of the 33-year Shamsi cycle. */
    private static int DaysOf(int year, int month) {
        // For 1403, 1403 % 33 is 17, which is in the list, so month 12 has 30 days; 1402 gives 16
        // and so 29 days.
        boolean leap = Arrays.asList(1, 5, 9, 13, 17, 22, 26, 30).contains(year % 33);
        // Months 1 to 6 have 31 days, and months 7 to 11 have 30.
        return month < 7 ? 31 : month < 12 || leap ? 30 : 29;
    }
}
