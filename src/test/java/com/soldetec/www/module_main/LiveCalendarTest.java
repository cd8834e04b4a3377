/*
 * Hosts LiveMainFragment in a bare AppCompatActivity and checks that the day's lesson list shrinks
 * once classes are chosen on CourseSelectClassActivity. It also checks that a failed submit is
 * reported by a toast. lessons reads the title of each RecyclerView child that is laid out, which
 * is why the taller screen qualifier is set: rows below the screen would not be children. The
 * filter screen is launched with the intent that the filter icon's tap started.
 */
package com.soldetec.www.module_main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_course.ui.CourseSelectClassActivity;
import com.soldetec.www.module_main.fragment.LiveMainFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

/** The live calendar of module_main lists the day's lessons, filtered by the classes chosen on /course/selectcourse. */
@Config(qualifiers = "+h1400dp") // room for every row of the list
public class LiveCalendarTest extends AppScreens {

    private static List<String> lessons(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        // Only attached children are read, not the adapter, so the result depends on the screen
        // height.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.title_tv));
        }
        return titles;
    }

    @Test
    public void theClassFilterNarrowsTheDaysLessons() throws Exception {
        LiveMainFragment fragment = LiveMainFragment.newInstance();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View live = fragment.getView();
        waitUntil("today's lessons", () -> lessons(live).equals(Arrays.asList("项目直播", "面试直播", "线程池实战", "模拟面试")));

        live.findViewById(R.id.course_sx_img).performClick();
        Intent route = nextStarted();
        // No class has been chosen yet, so the current class string starts out empty.
        assertEquals("", route.getStringExtra("currentPostClassfly"));
        Activity filter = launch(CourseSelectClassActivity.class, route);
        GridView grid = filter.findViewById(R.id.course_gv);
        waitUntil("classes listed", () -> grid.getChildCount() == 3);
        // Taps cz_tv, then chooses the third class's cell; qd_tv below submits the choice.
        filter.findViewById(R.id.cz_tv).performClick();
        ((ViewGroup) grid.getChildAt(2)).findViewById(R.id.select_class_tv).performClick();
        assertEquals("语言学习", text(grid.getChildAt(2), R.id.select_class_tv));
        filter.findViewById(R.id.qd_tv).performClick();
        // After the submit, only the lesson of the chosen class is left.
        waitUntil("language lessons only", () -> lessons(live).equals(Arrays.asList("模拟面试")));

        live.findViewById(R.id.course_sx_img).performClick();
        Activity again = launch(CourseSelectClassActivity.class, nextStarted());
        waitUntil("classes listed", () -> ((GridView) again.findViewById(R.id.course_gv)).getChildCount() == 3);
        // The backend is stopped before this second submit, so the submit fails and the toast is
        // its only result.
        backend.stop();
        again.findViewById(R.id.qd_tv).performClick();
        waitUntil("the failure told", () -> "网络连接失败，请检查网络".equals(toast()));
    }
}
