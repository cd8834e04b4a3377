/*
 * Opens the main screen's third bottom tab (MyLearFragment) for a user who owns no course, enrols
 * that user through a direct CourseApiService.downOrder call, refreshes the tab and opens the row.
 * It then logs in as another user and expects the tab to reload without any refresh being started.
 * titles reads course titles from the list's adapter items, so rows off screen count too.
 */
package com.soldetec.www.module_main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_main.bean.MyLearData;
import com.soldetec.www.module_main.fragment.MyLearFragment;
import com.soldetec.www.module_main.ui.MainActivity;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.view.MultipleStatusView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** My courses (enrolled or paid), opening one, and the reload after a login. */
public class MyLearningTest extends AppScreens {

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((MyLearData) list.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void enrolledCourseShowsAndOpens() throws Exception {
        logIn("13900000000", "123456"); // owns no course yet
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_main_btv)).getChildAt(1)).getChildAt(2).performClick();
        idle();
        View tab = null;
        // The last MyLearFragment among the manager's fragments wins; tab stays null if there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MyLearFragment ? f.getView() : tab;
        }
        MultipleStatusView status = tab.findViewById(R.id.multiplestatusview);
        ListView list = tab.findViewById(R.id.p_lv);
        // For this user the tab starts in the empty status.
        waitUntil("no courses", () -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);

        // Enrol in the free course 英语四级冲刺 as the course screen does.
        Map<String, String> order = new HashMap<>();
        // The order is for the current user's uid; shop_id 9 is the course that is later opened.
        order.put("user_id", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
        order.put("tag_type", "2");
        order.put("shop_id", "9");
        order.put("order_type", "1");
        // blockingFirst waits for the reply, so the order exists before the refresh below starts.
        assertEquals(200, HttpManager.newInstance().getService(CourseApiService.class).downOrder(order).blockingFirst().getStatus());
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh is started by hand, because the enrol call goes around the tab.
        waitUntil("the enrolled course", () -> titles(list).equals(asList("英语四级冲刺")));

        list.performItemClick(null, 0, 0);
        // The opened course_id equals the shop_id sent in the order.
        assertEquals("9", nextStarted().getStringExtra("course_id"));

        // Logging in as another user reloads the tab with that user's paid courses.
        logIn("13800000000", "123456");
        // Nothing here refreshes the list; the wait expects the login itself to reload it.
        waitUntil("the seed user's courses", () -> titles(list).equals(asList("Vue 前端开发", "Java 零基础入门")));
    }
}
