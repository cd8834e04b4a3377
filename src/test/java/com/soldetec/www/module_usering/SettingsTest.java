/*
 * Checks the settings screen: the cache size it shows and clearing Glide's disk cache through a
 * confirm dialog, the about page loaded into a WebView, and sent feedback closing its screen. The
 * cache test first resets Glide by reflection. It then places a 2048-byte file in Glide's photo
 * cache folder, so the sizes expected before and after clearing are known.
 */
package com.soldetec.www.module_usering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.soldetec.www.app.AppScreens;
import com.soldetec.www.module_usering.ui.AboutWeActivity;
import com.soldetec.www.module_usering.ui.FeedBackactivity;
import com.soldetec.www.module_usering.ui.MySetActivity;
import com.wb.baselib.view.TopBarView;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Clearing the image cache, about us, sending feedback. */
public class SettingsTest extends AppScreens {

    @Test
    public void clearingTheCacheEmptiesGlidesDiskCacheAndShowsTheSize() throws Exception {
        // Glide and its disk cache are process-wide: drop those an earlier test made on its own cache folder.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        // Neither member is public, so setAccessible is needed. Null is passed as the receiver
        // because both are static.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field wrapper = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
        // The file name and its all-zero bytes don't matter; only the 2048-byte size is measured.
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "picture.0");
        Files.write(cached.toPath(), new byte[2048]);
        MySetActivity settings = launch(MySetActivity.class);
        // 2048 bytes / 1024 gives 2 KB, shown with two decimals.
        assertEquals("2.00KB", text(settings.getWindow().getDecorView(), R.id.tv_cachesize));

        settings.findViewById(R.id.ll_cache).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清除本地缓存?", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the clearing that the confirm button starts finish before the file and the
        // label are checked.
        idle();
        assertFalse(cached.exists());
        // The size is computed again after clearing: an empty folder gives "0.00KB".
        assertEquals("0.00KB", text(settings.getWindow().getDecorView(), R.id.tv_cachesize));
    }

    @Test
    public void aboutUsShowsTheAboutPage() throws Exception {
        MySetActivity settings = launch(MySetActivity.class);
        settings.findViewById(R.id.tv_aboutwe).performClick();
        AboutWeActivity about = (AboutWeActivity) openNext();
        assertEquals("关于我们", ((TopBarView) about.findViewById(R.id.topbarview)).getCenterTextView().getText().toString());
        // Robolectric's WebView records the last URL it was asked to load instead of fetching it.
        assertEquals("http://h5.example/#/appabout", shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        logIn("13800000000", "123456");
        MySetActivity settings = launch(MySetActivity.class);
        settings.findViewById(R.id.tv_feedback).performClick();
        FeedBackactivity feedback = (FeedBackactivity) openNext();
        type(feedback, R.id.et_feedback, "希望增加夜间模式");
        feedback.findViewById(R.id.tv_submit).performClick();
        waitUntil("sent", () -> "提交成功".equals(toast()));
        // A successful send ends the feedback screen, which isFinishing confirms right after the
        // toast.
        assertTrue(feedback.isFinishing());
    }
}
