/*
 * Shows TestListFragment for two class ids in a bare AppCompatActivity and checks its statistics
 * text, the once-a-day guard, and the toast when the backend is down; TestMainFragment is only
 * checked for its pager and tab indicator. show builds a new host each time, so each fragment gets
 * its own activity.
 */
package com.soldetec.www.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_main.fragment.TestListFragment;
import com.soldetec.www.module_main.fragment.TestMainFragment;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A class's question-bank statistics, and the empty test shell. */
public class TestStatsTest extends AppScreens {

    private static View show(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void theClassStatisticsShow() {
        logIn("13800000000", "123456");
        View stats = show(TestListFragment.newInstance("1"));
        // The progress text reads done/total, here 50 of 300, and the bar below shows 50.
        waitUntil("statistics", () -> text(stats, R.id.zj_jd_tv).equals("做题进度50/300"));
        assertEquals("80%", text(stats, R.id.zql_count_tv));
        assertEquals("83%", text(stats, R.id.zql_tv));
        assertEquals("5道", text(stats, R.id.rightdo_tv));
        assertEquals("40道", text(stats, R.id.right_count_tv));
        assertEquals("300道", text(stats, R.id.count_tv));
        assertEquals("3天", text(stats, R.id.mr_zt_tv));
        assertEquals(50, ((ProgressBar) stats.findViewById(R.id.zj_jd_pro)).getProgress());

        // Class 2's daily practice is already done, so tapping the daily entry only shows a toast.
        View doneToday = show(TestListFragment.newInstance("2"));
        waitUntil("statistics", () -> text(doneToday, R.id.zj_jd_tv).equals("做题进度20/200"));
        doneToday.findViewById(R.id.mryt_ll).performClick();
        assertEquals("今天您已做过了，请明天再来！", toast());

        // With the backend stopped, loading class 1 again fails and a toast reports it.
        backend.stop();
        show(TestListFragment.newInstance("1"));
        waitUntil("the failure told", () -> "网络连接失败，请检查网络".equals(toast()));
    }

    @Test
    public void theTestShellHoldsItsPagerAndTabs() {
        View shell = show(TestMainFragment.newInstance());
        assertNotNull(shell.findViewById(R.id.viewpager));
        assertNotNull(shell.findViewById(R.id.spring_indicator));
    }
}
