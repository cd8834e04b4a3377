/*
 * Checks the category pager of module_course by hosting its second view delegate through
 * LiveScheduleTest.show. It waits for three tabs, then compares the course titles listed on the
 * pager's pages with expected lists, before and after tapping the third tab.
 */
package com.soldetec.www.module_course;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.soldetec.www.app.AppScreens;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The course tabs that module_course registers, one tab per category, each listing that category's courses. */
@Config(qualifiers = "+h1400dp") // room for every row of the list
public class CategoryTabsTest extends AppScreens {

    /** Whether a page of the pager lists these courses. */
    private static boolean lists(ViewPager pager, List<String> courses) {
        // Scans every page the pager holds as a child view, not only the current item, and returns
        // true as soon as one page's titles match the expected list in order.
        for (int p = 0; p < pager.getChildCount(); p++) {
            ListView list = pager.getChildAt(p).findViewById(R.id.p_lv);
            List<String> titles = new ArrayList<>();
            // A page without a p_lv list gives an empty title list, which matches only an empty
            // expected list.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                titles.add(text(list.getChildAt(i), R.id.title_tv));
            }
            if (titles.equals(courses)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCategoryTabListsItsCourses() {
        View tabsView = LiveScheduleTest.show(1);
        // The indicator's first child is the group holding one view per tab, so its child count is
        // the tab count.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tabsView.findViewById(R.id.spring_indicator)).getChildAt(0);
        waitUntil("a tab per category", () -> tabs.getChildCount() == 3);
        assertEquals("语言学习", text(tabs.getChildAt(2), R.id.test_tv));
        ViewPager pager = tabsView.findViewById(R.id.viewpager);
        waitUntil("the first category's courses", () -> lists(pager, Arrays.asList(
                "Java 零基础入门", "Java 高级编程", "Python 数据分析", "Python 爬虫实战", "Vue 前端开发", "网页设计基础", "Java 面试直播课")));

        // Tapping the tab at index 2 must also move the pager to item 2 before the language
        // courses can be listed.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        waitUntil("the language courses", () -> lists(pager, Arrays.asList("英语四级冲刺", "雅思口语", "日语五十音")));
    }
}
