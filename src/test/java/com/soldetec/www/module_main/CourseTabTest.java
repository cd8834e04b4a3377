/*
 * Drives the main screen's courses tab through its filter drop-down, the home page's two course
 * entries and load-more paging, and checks the rows the tab's ListView holds. openCourseTab logs
 * in, launches MainActivity, taps the second bottom-bar item and stores the tab's root view in the
 * field tab, so each test must call it before it uses main or tab. shown reads titles or prices
 * from the list's adapter items. pick opens one filter panel and clicks a row in it. After each
 * pick the tests wait for the list to match an expected order.
 */
package com.soldetec.www.module_main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_main.bean.CourseItemListData;
import com.soldetec.www.module_main.fragment.CourseMainFragment;
import com.soldetec.www.module_main.ui.MainActivity;
import com.wb.baselib.view.DropDownMenu;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Home's free/paid entries, the courses tab's filter menu, and its paging. */
public class CourseTabTest extends AppScreens {
    /**
     * Set by openCourseTab; null until it has run.
     */
    private MainActivity main;
    private View tab;

    /** Logs in and opens the courses tab, its first page shown. */
    private ListView openCourseTab() {
        logIn("13800000000", "123456");
        main = launch(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_main_btv)).getChildAt(1)).getChildAt(1).performClick();
        // The tab is found by type among the manager's fragments; if no CourseMainFragment is
        // there, tab keeps its old value and the lookup below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseMainFragment) {
                tab = f.getView();
            }
        }
        ListView courses = tab.findViewById(R.id.p_lv);
        // Ten rows count as one full page here; aShortPageIsTheLast depends on that size.
        waitUntil("first page", () -> courses.getCount() == 10);
        return courses;
    }

    /**
     * Reads adapter items rather than row views, so rows scrolled off screen are counted too;
     * prices chooses getPrice over getTitle.
     */
    private static List<String> shown(ListView courses, boolean prices) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < courses.getCount(); i++) {
            CourseItemListData row = (CourseItemListData) courses.getItemAtPosition(i);
            rows.add(prices ? row.getPrice() : row.getTitle());
        }
        return rows;
    }

    /** Opens panel position of the filter menu and taps its row (in the right list of a two-list panel when right). */
    private static void pick(DropDownMenu menu, int position, int row, boolean right) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(position).performClick();
        View panel = menu.findViewAtPosition(position);
        // A panel is either a list itself or a group whose child 0 is the left list and child 1
        // the right list.
        AdapterView<?> list = (AdapterView<?>) (panel instanceof AdapterView ? panel : ((ViewGroup) panel).getChildAt(right ? 1 : 0));
        // Clicks through the adapter with a null view and uses row as both the position and the
        // id.
        list.performItemClick(null, row, row);
        idle();
    }

    @Test
    public void filterChoicesChangeTheList() {
        ListView courses = openCourseTab();
        DropDownMenu menu = tab.findViewById(R.id.dropDownMenu);
        // Waits for a third panel, because pick(menu, 2, ...) below needs it.
        waitUntil("filter menu", () -> menu.findViewAtPosition(2) != null);

        pick(menu, 0, 2, false); // 语言学习: its children show on the right, nothing picked yet
        pick(menu, 0, 1, true); // 英语
        waitUntil("英语 courses", () -> shown(courses, false).equals(asList("英语四级冲刺", "雅思口语")));
        // After a child is picked, the first header shows the child's name rather than the
        // parent's.
        assertEquals("英语", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());
        pick(menu, 0, 0, true); // 全部: the parent category alone
        waitUntil("语言学习 courses", () -> shown(courses, false).equals(asList("英语四级冲刺", "雅思口语", "日语五十音")));

        pick(menu, 1, 4, false); // 价格从高到低
        waitUntil("dearest first", () -> shown(courses, false).equals(asList("雅思口语", "英语四级冲刺", "日语五十音")));
        pick(menu, 2, 0, false); // 免费课
        // The expected order keeps the price sort from the step before: the dearest-first list
        // minus its non-free course leaves these two titles, in this order.
        waitUntil("free ones", () -> shown(courses, false).equals(asList("英语四级冲刺", "日语五十音")));
    }

    @Test
    public void homeFreeAndPaidEntriesOpenTheCourseTabFiltered() {
        ListView courses = openCourseTab();
        ViewPager pages = main.findViewById(com.wb.baselib.R.id.baselib_bottom_vp);
        // Tries both home entries in turn; the free flag below treats mf_ll as the free entry and
        // ff_ll as the paid one.
        for (int entry : new int[] {R.id.mf_ll, R.id.ff_ll}) {
            ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_main_btv)).getChildAt(1)).getChildAt(0).performClick();
            idle();
            // Tapping the first bottom item brings the pager back to page 0, so each entry starts
            // from home.
            assertEquals(0, pages.getCurrentItem());
            main.findViewById(entry).performClick();
            idle();
            // The entry must switch the pager to the courses page, index 1.
            assertEquals(1, pages.getCurrentItem());
            boolean free = entry == R.id.mf_ll;
            // Needs six rows; allMatch compares price.equals("0") with free, so one paid row in
            // the free list, or one free row in the paid list, keeps the wait going.
            waitUntil(free ? "free courses" : "paid courses", () -> courses.getCount() == 6
                    && shown(courses, true).stream().allMatch(price -> price.equals("0") == free));
        }
    }

    @Test
    public void aShortPageIsTheLast() {
        ListView courses = openCourseTab();
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // The first page had ten rows, a full page, so load-more is still enabled.
        assertTrue("a full page keeps load-more on", refresh.isEnableLoadMore());
        // autoLoadMore returns true when it starts a load; once the last page is in, it returns
        // false, as checked below.
        assertTrue(refresh.autoLoadMore());
        // 12 is the first 10 rows plus a second page of 2. A page shorter than 10 marks the end.
        waitUntil("second page appended", () -> courses.getCount() == 12);
        assertFalse("2 < 10 items: no more pages", refresh.isEnableLoadMore());
        assertFalse(refresh.autoLoadMore());
    }
}
