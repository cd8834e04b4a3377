/*
 * Checks lesson downloads from a course outline. Before each test, storage write permission is
 * granted and a user is logged in. download() then taps a row's download icon and waits for the
 * toast that answers it. The first test opens My downloads from the main screen's user tab and
 * reads the last two adapter entries as maps holding name and folder.
 */
package com.soldetec.www.module_course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.common_down.ui.DownManagerActivity;
import com.soldetec.www.module_main.fragment.UserMainFragment;
import com.soldetec.www.module_main.ui.MainActivity;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A lesson downloaded from the outline shows in My downloads; a live class is not downloaded. */
public class LessonDownloadTest extends AppScreens {

    @Before
    public void userAllowsStorage() {
        // Granted up front, so the download path does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logIn("13800000000", "123456");
    }

    private static void download(ExpandableListView outline, int row, String reply) {
        // Clearing toasts first keeps a toast from an earlier tap from satisfying this wait.
        ShadowToast.reset();
        outline.getChildAt(row).findViewById(R.id.downVideo).performClick();
        waitUntil(reply, () -> reply.equals(toast()));
    }

    @Test
    public void aDownloadedLessonShowsInMyDownloads() throws Exception {
        ExpandableListView course1 = LessonPlayTest.outline("1");
        // Rows 2 and 3 are the second and third lessons of the expanded first chapter, since row 0
        // is the chapter header.
        download(course1, 2, "已加入课程缓存中....");
        download(course1, 3, "已加入课程缓存中....");

        // In the bottom bar, the second child holds the tab buttons, and its fourth button shows
        // the user fragment whose list is read next.
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(com.soldetec.www.module_main.R.id.main_main_btv)).getChildAt(1))
                .getChildAt(3).performClick();
        idle();
        ListView rows = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserMainFragment)
                .findFirst().get().getView().findViewById(com.soldetec.www.module_main.R.id.mlv);
        // Position 1 of the user menu opens the download manager; no row view is passed with the
        // click.
        rows.performItemClick(null, 1, 1);
        Activity downloads = openNext();
        assertEquals(DownManagerActivity.class, downloads.getClass());
        ListView list = downloads.findViewById(com.soldetec.www.app.R.id.down_lv);
        // The two new lessons are read from the end of the list, so entries already listed before
        // them do not shift the check.
        int n = list.getAdapter().getCount();
        // Downloads are expected under the app's external VideoFiles directory.
        String folder = RuntimeEnvironment.getApplication().getExternalFilesDir("VideoFiles").getAbsolutePath();
        assertEquals("1-2 流程控制", ((Map<?, ?>) list.getAdapter().getItem(n - 2)).get("name"));
        assertEquals(folder, ((Map<?, ?>) list.getAdapter().getItem(n - 2)).get("folder"));
        assertEquals("1-3 直播答疑", ((Map<?, ?>) list.getAdapter().getItem(n - 1)).get("name"));
    }

    @Test
    public void aLiveClassIsNotDownloaded() {
        // The outline hides the icon of a class that is not a replay; the token's rule refuses it all the same.
        download(LessonPlayTest.outline("5"), 3, "直播无法下载!");
    }
}
