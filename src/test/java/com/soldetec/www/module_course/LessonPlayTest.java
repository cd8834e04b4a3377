/*
 * Checks which player screen a lesson opens. outline() launches a course, selects the outline tab
 * and expands the first chapter. tap() clicks a row and waits for the next started intent.
 * played() asserts the intent's target class, launches that activity with the intent and reads the
 * text of its content view's first child. Within a test, the same outline is reused for several
 * taps, and open and outline are shared with LessonDownloadTest.
 */
package com.soldetec.www.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_blackplay.ui.BackPlayActivity;
import com.soldetec.www.module_course.ui.CourseInfoActivity;
import com.soldetec.www.module_live.ui.LiveRoomActivity;
import com.soldetec.www.module_playvideo.ui.PlayVideoActivity;
import com.soldetec.www.module_public.ui.LoginActivity;
import com.wb.baselib.view.MultipleStatusView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A lesson of the outline, or a live-type course's play button, opens what its token names. */
public class LessonPlayTest extends AppScreens {

    /**
     * Same steps as CourseInfoTest.open, package-visible for reuse; it returns once loading ends,
     * in content or in error.
     */
    static CourseInfoActivity open(String courseId) {
        CourseInfoActivity info = launch(CourseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("course_id", courseId));
        waitUntil("course loaded", () -> ((MultipleStatusView) info.findViewById(R.id.multiplestatusview))
                .getViewStatus() != MultipleStatusView.STATUS_LOADING);
        return info;
    }

    /** The outline tab of the course, its first chapter opened. */
    static ExpandableListView outline(String courseId) {
        CourseInfoActivity info = open(courseId);
        ((TabLayout) info.findViewById(R.id.ctl_tablayout)).getTabAt(1).select();
        idle();
        ViewPager vp = info.findViewById(R.id.vp);
        ExpandableListView outline = ((FragmentPagerAdapter) vp.getAdapter()).getItem(1).getView().findViewById(R.id.course_exl);
        // Clicking row 0, the first chapter header, expands it, so its lessons become rows 1
        // onward.
        outline.performItemClick(outline.getChildAt(0), 0, 0);
        idle();
        return outline;
    }

    private static Intent started() {
        // The player screen may be started later than the click, so the intent is taken only once
        // one is queued.
        waitUntil("a screen opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    private static Intent tap(ExpandableListView outline, int row) {
        // The row index is passed as both the position and the id of the click.
        outline.performItemClick(outline.getChildAt(row), row, row);
        return started();
    }

    /** Opens the player screen and returns what it shows. */
    private static String played(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity player = launch(screen, intent);
        // The player's first content child is read as a TextView saying what is playing.
        return ((TextView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void aLessonOpensTheVideoReplayOrLiveRoomItsTokenNames() {
        ExpandableListView course1 = outline("1");
        // Before login, a lesson tap leads to login with isAgainLogin set.
        Intent login = tap(course1, 1);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isAgainLogin", false));

        logIn("13800000000", "123456");
        Intent video = tap(course1, 1);
        // Row 1 is a video, whose intent carries the video id, the online flag and bjyId.
        assertEquals("33177992", video.getStringExtra("bjyId"));
        assertEquals("1", video.getStringExtra("isOnLine"));
        assertEquals(1000001L, video.getLongExtra("videoId", 0));
        assertEquals("正在播放 视频 1000001", played(video, PlayVideoActivity.class));

        // Row 3 of course 1 opens a replay, with session id "-1" and deploy 2 in its intent.
        Intent replay = tap(course1, 3);
        assertEquals("-1", replay.getStringExtra("pb_room_session_id"));
        assertEquals(2, replay.getIntExtra("pb_room_deploy", 0));
        assertEquals("正在播放 回放 18061000000104", played(replay, BackPlayActivity.class));

        // In course 5, row 3 is live; the room shows a six-character code together with the user's
        // nickname.
        Intent live = tap(outline("5"), 3);
        assertEquals("1", live.getStringExtra("userNum"));
        assertEquals("正在播放 直播 " + live.getStringExtra("code") + "\n学员001", played(live, LiveRoomActivity.class));
        assertEquals(6, live.getStringExtra("code").length());

        // Course 2 is not bought, so tapping a lesson only shows the refusal toast.
        outline("2").performItemClick(null, 1, 1);
        waitUntil("refused", () -> "请先购买课程".equals(toast()));
    }

    @Test
    public void theLiveCoursePlayButtonOpensItsClass() {
        logIn("13800000000", "123456");
        // Once logged in, the play button of course 12 opens its live class directly.
        open("12").findViewById(R.id.isbuy_tv).performClick();
        Intent live = started();
        assertEquals(6, live.getStringExtra("code").length());
        assertEquals("1", live.getStringExtra("userNum"));
        assertEquals("正在播放 直播 " + live.getStringExtra("code") + "\n学员001", played(live, LiveRoomActivity.class));
    }
}
