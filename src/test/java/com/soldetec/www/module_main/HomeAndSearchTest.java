/*
 * Checks the home page (banner, categories, refresh, opening a course), its error state and retry,
 * a banner link opening in FinestWebViewActivity, and the search screen's paging, empty result and
 * history. The helpers walk the view tree: texts collects the text of each shown TextView
 * depth-first, find returns the first view a predicate accepts, and tapRow climbs from a matching
 * text to the row an AdapterView owns and clicks it by position. Screens that a tap opens are read
 * from the intent nextStarted returns. addJavaCourses changes the BackendServer's data through
 * reflection, so the search results span two pages.
 */
package com.soldetec.www.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import backend.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_main.ui.SearchActivity;
import com.thefinestartist.finestwebview.FinestWebViewActivity;
import com.wb.baselib.view.MultipleStatusView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home page, a banner link and course search. */
public class HomeAndSearchTest extends AppScreens {

    /** course_id of the course detail screen (/course/info) the last tap opened. */
    private static String openedCourse() {
        Intent started = nextStarted();
        // Fails unless the tap started CourseInfoActivity, matched by class name; the course id is
        // then taken from its course_id extra.
        assertEquals("com.soldetec.www.module_course.ui.CourseInfoActivity", started.getComponent().getClassName());
        return started.getStringExtra("course_id");
    }

    private static void texts(View v, List<String> out) {
        // isShown also needs every ancestor to be visible, so text inside a hidden panel is left
        // out.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        // Children are visited in order, so out lists the texts depth-first, starting from the top
        // of the tree.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    /** The first view in the tree under v that matches. */
    private static View find(View v, Predicate<View> match) {
        // v is tested before its children, so an outer match wins over one nested inside it.
        if (match.test(v)) {
            return v;
        }
        // Because the instanceof check sits in the loop condition, a leaf that does not match
        // returns null without a cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row showing the text. */
    private static void tapRow(View root, String text) {
        // Needs an exact match on the shown text; if nothing matches, row is null and the loop
        // below throws.
        View row = find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
        // Climbs to the AdapterView's direct child, because getPositionForView needs the row view
        // itself, not the TextView inside it.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        // Passes the row view, its position and the adapter's id, the same arguments a real tap
        // gives the item listener.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    private static View home(MainActivity main) {
        // Text searches on the home page are limited to this layout rather than the whole window.
        return main.findViewById(R.id.refreshLayout);
    }

    @Test
    public void homeShowsBannerAndCategoriesRefreshesAndOpensACourse() {
        MainActivity main = launch(MainActivity.class);
        ListView list = main.findViewById(R.id.p_lv);
        // A set adapter is not enough; the wait also needs a course title to be shown.
        waitUntil("home loaded", () -> list.getAdapter() != null && texts(home(main)).contains("Java 高级编程"));

        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.index_top_tb)).getChildAt(0);
        // Three banner pages, and the first page's image must already hold a drawable.
        assertEquals(3, banner.getAdapter().getCount());
        assertTrue(((ImageView) banner.getChildAt(0)).getDrawable() != null);
        List<String> shown = texts(home(main));
        for (String s : new String[] {"编程开发", "职业考试", "语言学习", "Java 零基础入门", "免费", "121人购买",
                "￥199.0", "45人购买", "讲师：张老师"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        // A refresh shows up as a new adapter object on the list, so the wait compares identity,
        // not content.
        Object before = list.getAdapter();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoRefresh());
        waitUntil("home reloaded", () -> list.getAdapter() != before);
        // autoRefresh only starts when the layout is idle, so true here means the earlier refresh
        // has ended.
        assertTrue("the refresh has ended", refresh.autoRefresh());
        assertFalse("no load-more on the home page", refresh.autoLoadMore());

        tapRow(home(main), "Java 高级编程");
        assertEquals("2", openedCourse());
    }

    @Test
    public void homeErrorTextRetriesOnTap() throws Exception {
        // With the backend stopped, the home request fails and the error text takes the list's
        // place.
        backend.stop();
        MainActivity main = launch(MainActivity.class);
        TextView error = main.findViewById(R.id.error_tv);
        waitUntil("error shown", () -> error.isShown());
        assertEquals("服务器繁忙", error.getText().toString());
        // Uses the latest dialog, the loading one, and requires it to be closed after the failure.
        assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.findViewById(R.id.p_lv).isShown());

        // The new server is stored back into backend, so the rest of the test uses the running
        // one.
        backend = new BackendServer(8089).start();
        // The tap on the error text is what starts the retry here.
        error.performClick();
        waitUntil("home loaded", () -> main.findViewById(R.id.p_lv).isShown());
        assertFalse(error.isShown());
        assertTrue(texts(home(main)).contains("编程开发"));
    }

    @Test
    public void bannerTapOpensItsLinkInTheBrowser() throws Exception {
        MainActivity main = launch(MainActivity.class);
        waitUntil("home loaded", () -> ((ListView) main.findViewById(R.id.p_lv)).getAdapter() != null);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.index_top_tb)).getChildAt(0);
        // Taps the first banner page; the web screen it opens must have loaded the banner's link
        // into its WebView.
        banner.getChildAt(0).performClick();
        FinestWebViewActivity web = (FinestWebViewActivity) openNext();
        assertEquals("https://example.com/act/1", shadowOf((WebView) find(web.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadedUrl());
    }

    /** Eight more courses with Java in their titles give the search for it a second page. */
    @SuppressWarnings("unchecked")
    private void addJavaCourses(int count) throws Exception {
        // Reads BackendServer's private field d and then its courses list; if either name differs
        // from the server's fields, getDeclaredField throws.
        Field data = BackendServer.class.getDeclaredField("d");
        data.setAccessible(true);
        Object d = data.get(backend);
        Field field = d.getClass().getDeclaredField("courses");
        field.setAccessible(true);
        List<Object> courses = (List<Object>) field.get(d);
        Gson gson = new Gson();
        for (int i = 0; i < count; i++) {
            // Each copy is a JSON round trip of the first course, so it keeps that course's fields
            // and type. It then gets id "10"+i (100 to 107 for a count of 8) and a title that
            // contains Java.
            JsonObject copy = gson.toJsonTree(courses.get(0)).getAsJsonObject();
            copy.addProperty("id", "10" + i);
            copy.addProperty("title", "Java 练习 " + i);
            // Appended to the server's own list, so the change lasts as long as this server does.
            courses.add(gson.fromJson(copy, courses.get(0).getClass()));
        }
    }

    private static void search(SearchActivity activity, String keyword) {
        type(activity, R.id.ss_et, keyword);
        activity.findViewById(R.id.seacher_tv).performClick();
        idle();
    }

    @Test
    public void searchPagesShowsNoResultAndOpensACourse() throws Exception {
        addJavaCourses(8);
        SearchActivity activity = launch(SearchActivity.class);
        ListView results = activity.findViewById(R.id.p_lv);
        MultipleStatusView status = activity.findViewById(R.id.multiplestatusview);
        search(activity, "java");
        // With the eight added courses there are 11 Java matches: 10 on page 1 and 1 on page 2.
        waitUntil("page 1", () -> results.getCount() == 10);
        assertEquals(MultipleStatusView.STATUS_CONTENT, status.getViewStatus());
        List<String> shown = texts(results);
        for (String s : new String[] {"Java 零基础入门", "免费", "已有121人购买", "Java 高级编程", "￥199.0", "张老师"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        waitUntil("page 2", () -> results.getCount() == 11);
        // The one-row second page is shorter than ten, so no further load-more starts.
        assertFalse("fewer than 10 rows: no more pages", refresh.autoLoadMore());

        tapRow(results, "Java 高级编程");
        assertEquals("2", openedCourse());

        // A keyword with no matches switches the status view to its empty state.
        search(activity, "没有这门课");
        waitUntil("empty view", () -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
    }

    @Test
    public void searchHistoryIsKeptReusedClosedAndCleared() {
        SearchActivity first = launch(SearchActivity.class);
        View history = first.findViewById(R.id.himstory_ll);
        assertFalse("no history yet", history.isShown());
        search(first, "python");
        search(first, "java");
        // The panel stays hidden on the screen that did the searches.
        assertFalse(history.isShown());

        // A new launch shows the stored history, newest first.
        SearchActivity again = launch(SearchActivity.class);
        View panel = again.findViewById(R.id.himstory_ll);
        ListView rows = again.findViewById(R.id.hist_lv);
        assertTrue(panel.isShown());
        assertEquals("java", rows.getItemAtPosition(0));
        assertEquals("python", rows.getItemAtPosition(1));

        // Tapping a history row hides the panel, fills the box with that keyword and runs the
        // search.
        tapRow(rows, "python");
        assertFalse(panel.isShown());
        assertEquals("python", ((TextView) again.findViewById(R.id.ss_et)).getText().toString());
        ListView results = again.findViewById(R.id.p_lv);
        waitUntil("python results", () -> results.getCount() == 2);

        // Typing brings the panel back. close_himstor_tv only hides it, while clear_himstor_tv
        // also removes the history, so a fresh screen shows no panel.
        type(again, R.id.ss_et, "j");
        assertTrue("typing shows the history", panel.isShown());
        again.findViewById(R.id.close_himstor_tv).performClick();
        assertFalse(panel.isShown());
        type(again, R.id.ss_et, "ja");
        again.findViewById(R.id.clear_himstor_tv).performClick();
        assertFalse(panel.isShown());
        assertFalse(launch(SearchActivity.class).findViewById(R.id.himstory_ll).isShown());
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchActivity activity = launch(SearchActivity.class);
        // A keyword of only spaces counts as empty: the toast appears, the status stays empty and
        // no history panel opens.
        search(activity, "   ");
        assertEquals("请输入要搜索的关键字", toast());
        assertEquals(MultipleStatusView.STATUS_EMPTY,
                ((MultipleStatusView) activity.findViewById(R.id.multiplestatusview)).getViewStatus());
        assertFalse(activity.findViewById(R.id.himstory_ll).isShown());
    }
}
