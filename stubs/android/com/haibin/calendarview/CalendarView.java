// Stand-in for CalendarView (com.haibin.calendarview): one month as a grid of day cells (weeks start on
// Sunday), opening on the current month with today selected. Tapping a day selects it and fires
// onDateSelected(day, true); scrollToNext() shows the next month and scrollToCurrent() today's, each
// firing onYearChange(year) when the year changes and then onDateSelected(shown day, false).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView[] cells = new TextView[42];
    private final int todayYear, todayMonth, todayDay;
    private int year, month, selectedDay;
    private OnDateSelectedListener dateListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        todayYear = now.get(java.util.Calendar.YEAR);
        todayMonth = now.get(java.util.Calendar.MONTH) + 1;
        todayDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int row = -1; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, pad, 0, pad);
                if (row < 0) {
                    cell.setText(WEEK[col]);
                } else {
                    cells[row * 7 + col] = cell;
                    cell.setOnClickListener(v -> {
                        int day = (Integer) v.getTag();
                        if (day > 0) {
                            selectedDay = day;
                            render();
                            if (dateListener != null) {
                                dateListener.onDateSelected(new Calendar(year, month, day), true);
                            }
                        }
                    });
                }
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line);
        }
        year = todayYear;
        month = todayMonth;
        selectedDay = todayDay;
        render();
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            TextView cell = cells[i];
            cell.setTag(inMonth ? day : 0);
            cell.setText(inMonth ? String.valueOf(day) : "");
            boolean selected = inMonth && day == selectedDay;
            boolean today = inMonth && year == todayYear && month == todayMonth && day == todayDay;
            cell.setBackgroundColor(selected ? 0xFF2A8CF0 : Color.TRANSPARENT);
            cell.setTextColor(selected ? Color.WHITE : today ? 0xFF2A8CF0 : Color.BLACK);
        }
    }

    private void showMonth(int newYear, int newMonth, int day) {
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        selectedDay = day;
        render();
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(year);
        }
        if (dateListener != null) {
            dateListener.onDateSelected(new Calendar(year, month, day), false);
        }
    }

    /** Shows the next month with its first day selected. */
    public void scrollToNext() {
        // The month switches at once in this stub, while CalendarView turns its month pager,
        // animated, to reach it.
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, 1);
    }

    /** Shows the current month with today selected. */
    public void scrollToCurrent() {
        showMonth(todayYear, todayMonth, todayDay);
    }

    public int getCurYear() {
        return todayYear;
    }

    public int getCurMonth() {
        return todayMonth;
    }

    public int getCurDay() {
        return todayDay;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }
}
