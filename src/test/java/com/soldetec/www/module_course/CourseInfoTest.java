/*
 * Tests the course detail screen against the test backend. Each test launches CourseInfoActivity
 * with a course_id extra and waits for its status view to leave the loading state. It then reads
 * the header text, the bottom purchase bar and the tab pages. A tab page is reached by selecting
 * its TabLayout tab, idling, and taking the fragment view from the ViewPager's
 * FragmentPagerAdapter. Login state set by logIn decides whether the bar shows and where the enrol
 * button leads. One test places an order directly through CourseApiService and posts an RxBus
 * message, so the open screen re-checks its purchase state.
 */
package com.soldetec.www.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.ui.CourseInfoActivity;
import com.soldetec.www.module_public.ui.LoginActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.view.MultipleStatusView;
import com.wb.rxbus.taskBean.RxMessageBean;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Course detail header and purchase state, introduction, outline, comments, free enrolment. */
public class CourseInfoTest extends AppScreens {

    /**
     * Returns as soon as loading ends, in content or in error, so callers check the status
     * themselves, as the course 99 case does.
     */
    private static CourseInfoActivity open(String courseId) {
        CourseInfoActivity info = launch(CourseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("course_id", courseId));
        waitUntil("course loaded", () -> status(info) != MultipleStatusView.STATUS_LOADING);
        return info;
    }

    private static int status(Activity info) {
        return ((MultipleStatusView) info.findViewById(R.id.multiplestatusview)).getViewStatus();
    }

    private static boolean barShown(Activity info) {
        return info.findViewById(R.id.bottom_ll).getVisibility() == View.VISIBLE;
    }

    private static TabLayout tabs(Activity info) {
        return info.findViewById(R.id.ctl_tablayout);
    }

    /** Taps the tab and returns its page. */
    private static View page(Activity info, int tab) {
        // The fragment's view exists only once the tab is selected and the looper has run, which
        // is why idle comes before reading getItem(tab).getView().
        tabs(info).getTabAt(tab).select();
        idle();
        ViewPager vp = info.findViewById(R.id.vp);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    /**
     * Counts the rating bar's children whose text colour is exactly 0xFFFFB400; any other colour
     * counts as unlit, so a bar of five with four in that colour gives 4.
     */
    private static int litStars(View row) {
        ViewGroup bar = row.findViewById(R.id.pfxx_rb);
        int lit = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            lit += ((TextView) bar.getChildAt(i)).getCurrentTextColor() == 0xFFFFB400 ? 1 : 0;
        }
        return lit;
    }

    @Test
    public void detailShowsHeaderPriceAndPurchaseStateAndRechecksAfterAPurchase() {
        // Course 2 is paid: a guest sees its price, the enrol label, the bar and three tabs ending
        // in comments.
        CourseInfoActivity paid = open("2");
        assertEquals("Java 高级编程", text(paid, R.id.ctl_title_tv));
        assertEquals("并发与性能", text(paid, R.id.ctl_des_tv));
        assertEquals("张老师", text(paid, R.id.ctl_teacher_tv));
        assertEquals("￥199.0", text(paid, R.id.price_tv));
        assertEquals("立即报名", text(paid, R.id.isbuy_tv));
        assertTrue("guest sees the bar", barShown(paid));
        assertEquals(3, tabs(paid).getTabCount());
        assertEquals("课程评论", tabs(paid).getTabAt(2).getText().toString());

        // Course 12 has a single tab, a free price and a play label in place of enrol.
        CourseInfoActivity live = open("12");
        assertEquals(1, tabs(live).getTabCount());
        assertEquals("免费", text(live, R.id.price_tv));
        assertEquals("立即播放", text(live, R.id.isbuy_tv));

        // An unknown course id ends in the error state rather than in content.
        assertEquals(MultipleStatusView.STATUS_ERROR, status(open("99")));

        logIn("13800000000", "123456");
        CourseInfoActivity free = open("6");
        // After login the bar shows only while the course is not bought, so waiting for it
        // confirms the purchase check has returned.
        waitUntil("not bought", () -> barShown(free));
        assertTrue(free.findViewById(R.id.isbuy_tv).isEnabled());
        // Bought elsewhere (another screen), then the purchase is announced.
        Map<String, String> form = new HashMap<>();
        form.put("user_id", "1");
        form.put("tag_type", "2");
        form.put("shop_id", "6");
        form.put("order_type", "1");
        // blockingFirst makes the order exist on the server before the message is posted, so the
        // re-check it triggers cannot run ahead of it.
        HttpManager.newInstance().getService(CourseApiService.class).downOrder(form).blockingFirst();
        // Posting this RxMessageBean is what makes the open screen fetch the purchase state again,
        // as awaited below.
        RxBus.getIntanceBus().post(new RxMessageBean(901, "", ""));
        waitUntil("re-checked", () -> !barShown(free));
        assertEquals("已购买", text(free, R.id.isbuy_tv));
        assertFalse(free.findViewById(R.id.isbuy_tv).isEnabled());
    }

    @Test
    public void introductionTabLoadsTheCoursePage() {
        WebView web = page(open("4"), 0).findViewById(R.id.course_wb);
        // The introduction WebView loads an H5 page with the course id appended as tid.
        assertEquals("http://h5.course.example/#/appDetail?tid=4", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void outlineTabListsChaptersAndLessonsWithTheirState() {
        ExpandableListView outline = page(open("2"), 1).findViewById(R.id.course_exl);
        assertEquals(2, outline.getExpandableListAdapter().getGroupCount());
        // getChildAt reads laid-out rows, so with every chapter collapsed, row 0 is the first
        // chapter header.
        View chapter = outline.getChildAt(0);
        assertEquals("第1章", text(chapter, R.id.tv_group_time));
        assertEquals("并发编程", text(chapter, R.id.tv_group_name));

        // Expanding the first chapter puts its two lessons in rows 1 and 2, ahead of the second
        // chapter's header.
        outline.performItemClick(chapter, 0, 0);
        idle();
        View video = outline.getChildAt(1);
        assertEquals("1-1 线程基础", text(video, R.id.time));
        assertEquals("点播", text(video, R.id.course_time));
        // An on-demand row shows the download icon and hides the schedule; the live row below does
        // the opposite.
        assertEquals(View.VISIBLE, video.findViewById(R.id.downVideo).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.end_time_tv).getVisibility());
        View live = outline.getChildAt(2);
        assertEquals("1-2 线程池实战", text(live, R.id.time));
        assertEquals("未开始", text(live, R.id.course_time));
        // The live lesson's schedule is built from today's date, so the expected text is computed
        // rather than fixed.
        assertEquals(LocalDate.now() + " 20:00~" + LocalDate.now() + " 21:30", text(live, R.id.end_time_tv));
        assertEquals(View.GONE, live.findViewById(R.id.downVideo).getVisibility());
    }

    @Test
    public void commentsTabShowsNameDateTextAndStars() {
        // Course 1 has two comments: the first is dated yesterday with five lit stars, and the
        // second has four.
        ListView comments = page(open("1"), 2).findViewById(R.id.course_lv);
        assertEquals(2, comments.getAdapter().getCount());
        View first = comments.getChildAt(0);
        assertEquals("学员001", text(first, R.id.user_nice_tv));
        assertEquals(LocalDate.now().minusDays(1).toString(), text(first, R.id.time_tv));
        assertEquals("讲得很清楚，适合新手", text(first, R.id.comment_tv));
        assertEquals(5, litStars(first));
        assertEquals(4, litStars(comments.getChildAt(1)));
    }

    @Test
    public void enrollingInAFreeCourseMarksItBought() {
        logIn("13800000000", "123456");
        CourseInfoActivity info = open("4");
        waitUntil("not bought", () -> barShown(info));
        // Enrolling in free course 4 turns the label to bought and hides the bar; reopening the
        // course shows the state came from the server, not only from the screen.
        info.findViewById(R.id.isbuy_tv).performClick();
        waitUntil("enrolled", () -> "已购买".equals(text(info, R.id.isbuy_tv)));
        assertFalse(barShown(info));
        assertFalse(info.findViewById(R.id.isbuy_tv).isEnabled());

        CourseInfoActivity again = open("4");
        waitUntil("bought on the server", () -> "已购买".equals(text(again, R.id.isbuy_tv)));
    }

    @Test
    public void guestTappingEnrolIsSentToLogin() {
        // Without login, the enrol button starts LoginActivity with isAgainLogin set, instead of
        // enrolling.
        open("4").findViewById(R.id.isbuy_tv).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isAgainLogin", false));

        // The live course's play button is guarded the same way.
        open("12").findViewById(R.id.isbuy_tv).performClick();
        assertEquals("a live course too", LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
