// Stand-in for CalendarView (com.haibin.calendarview): the vertical container of the calendar and the
// content below it (no collapsing in this stand-in).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
