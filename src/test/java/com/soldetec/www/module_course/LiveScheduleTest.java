/*
 * Checks the live calendar fragment. show() finds the module_course classes implementing
 * IViewDelegate, takes the one at the given index, and commits its fragment into a bare
 * AppCompatActivity. The test reads today's lesson titles, taps a neighbouring day, and opens the
 * class filter from the filter icon. Finally it stops the backend to see the network failure
 * toast. lessons() and tapDay() read only laid-out children, which is why the class asks for a
 * tall screen.
 */
package com.soldetec.www.module_course;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_course.ui.CourseSelectClassActivity;
import com.wb.baselib.classs.ClassUtils;
import com.wb.baselib.interfaces.IViewDelegate;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The live calendar that module_course registers, shown as MainActivity.getCourseFragment(0) takes it. */
@Config(qualifiers = "+h1400dp") // room for every row of the list
public class LiveScheduleTest extends AppScreens {

    /** Hosts the fragment of module_course's view delegate at this index, as MainActivity.getCourseFragment does. */
    static View show(int index) {
        // The index follows ClassUtils's lookup order: here 0 gives the calendar, and
        // CategoryTabsTest uses 1 for the category tabs.
        Fragment fragment = ClassUtils.getObjectsWithInterface(RuntimeEnvironment.getApplication(),
                IViewDelegate.class, "com.soldetec.www.module_course").get(index).getFragment("");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists once the looper has
        // idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.getView();
    }

    static List<String> lessons(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.title_tv));
        }
        return titles;
    }

    /** Taps a day of the shown month. */
    static void tapDay(View calendar, int day) {
        ViewGroup weeks = (ViewGroup) calendar;
        // Starts from child 1, so child 0 is never searched, and treats each later child as a row
        // of day cells. If a number appears twice, the earlier row wins.
        for (int w = 1; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                if (((TextView) week.getChildAt(d)).getText().toString().equals(String.valueOf(day))) {
                    week.getChildAt(d).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void aDayOfTheCalendarShowsThatDaysLessons() {
        View live = show(0);
        waitUntil("today's lessons", () -> lessons(live).equals(Arrays.asList("项目直播", "面试直播", "线程池实战", "模拟面试")));

        LocalDate today = LocalDate.now();
        // Picks tomorrow unless today is the last day of the month, then yesterday, so the tapped
        // day stays in the shown month. On the 31st of a 31-day month, next is false and day 30 is
        // tapped.
        boolean next = today.getDayOfMonth() < today.lengthOfMonth();
        tapDay(live.findViewById(R.id.calendarView), today.plusDays(next ? 1 : -1).getDayOfMonth());
        List<String> expected = next ? Arrays.asList("案例直播", "并发面试题") : Arrays.asList("考点串讲", "集合面试题");
        waitUntil("the other day's lessons", () -> lessons(live).equals(expected));

        live.findViewById(R.id.course_sx_img).performClick();
        android.content.Intent filter = nextStarted();
        assertEquals(CourseSelectClassActivity.class.getName(), filter.getComponent().getClassName());
        // The filter is opened with an empty choice.
        assertEquals("", filter.getStringExtra("currentPostClassfly"));

        // With the backend stopped, tapping today again must fail its request and show the network
        // error toast.
        backend.stop();
        tapDay(live.findViewById(R.id.calendarView), today.getDayOfMonth());
        waitUntil("the failure told", () -> "网络连接失败，请检查网络".equals(toast()));
    }
}
