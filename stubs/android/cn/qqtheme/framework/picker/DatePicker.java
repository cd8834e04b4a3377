// Stand-in for AndroidPicker (cn.qqtheme.framework.picker): a year-month-day picker dialog (the framework
// DatePickerDialog) limited to a date range; OK hands back zero-padded year, month and day strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int[] start = {1970, 1, 1}, end = {2050, 12, 31}, selected;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, monthOfYear, dayOfMonth) -> {
            // Only an OnYearMonthDayPickListener is called on OK in this stub; AndroidPicker also
            // offers year-month and month-day pick listeners, which this stub never calls.
            if (listener instanceof OnYearMonthDayPickListener) {
                ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(year),
                        String.format(Locale.US, "%02d", monthOfYear + 1), String.format(Locale.US, "%02d", dayOfMonth));
            }
        }, selected[0], selected[1] - 1, selected[2]);
        dialog.getDatePicker().setMinDate(millis(start, 0, 0, 0));
        dialog.getDatePicker().setMaxDate(millis(end, 23, 59, 59));
        dialog.show();
    }

    private static long millis(int[] date, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2], hour, minute, second);
        return calendar.getTimeInMillis();
    }
}
