/*
 * Robolectric tests of the app shell run against the backend replacement started by AppScreens:
 * the splash hand-off, tab switching with a login gate for guests, the update and notification
 * dialogs, forced re-login after the token is refused, and exit on a second back press. Started
 * activities are read from the application's queue of started intents, so a test consumes each
 * intent it checks with nextStarted or getNextStartedActivity. Background replies are waited for
 * by sleeping and then idling the main looper.
 */
package com.soldetec.www.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_main.ui.SplanActivity;
import com.soldetec.www.module_public.config.HttpApiService;
import com.soldetec.www.module_public.ui.LoginActivity;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Splash, bottom tabs with the login gate, update check, notifications prompt, forced re-login, exit. */
public class AppShellTest extends AppScreens {

    /**
     * Clicks the child at index in the second child of the main_main_btv view, then runs the main
     * looper so the tab change or the login redirect has happened before the caller checks.
     */
    private static void tapTab(MainActivity main, int index) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_main_btv)).getChildAt(1);
        bar.getChildAt(index).performClick();
        idle();
    }

    private static int shownTab(MainActivity main) {
        return ((ViewPager) main.findViewById(com.wb.baselib.R.id.baselib_bottom_vp)).getCurrentItem();
    }

    @Test
    public void splashGoesToMainWhenTheCountdownEndsOrOnTap() {
        SplanActivity splash = launch(SplanActivity.class);
        // Advancing the main looper clock 4 seconds lets the splash countdown run out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue("splash leaves the back stack", splash.isFinishing());

        SplanActivity tapped = launch(SplanActivity.class);
        tapped.findViewById(R.id.cdv).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(tapped.isFinishing());
        // After a tap already opened the main screen, letting the countdown's time pass must start
        // no second activity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull("the countdown's end opens nothing more",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void guestIsSentToLoginFromTheCourseAndLearningTabs() {
        MainActivity main = launch(MainActivity.class);
        for (int tab : new int[] {1, 2}) {
            tapTab(main, tab);
            Intent login = nextStarted();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertTrue(login.getBooleanExtra("isAgainLogin", false));
            assertEquals(0, shownTab(main));
        }
        tapTab(main, 3);
        assertEquals(3, shownTab(main));

        logIn("13800000000", "123456");
        tapTab(main, 1);
        assertEquals(1, shownTab(main));
    }

    @Test
    public void updatePromptOnlyForANewerVersion() throws Exception {
        launch(MainActivity.class);
        // The version check answers on another thread; the sleep gives it time before the looper
        // runs the reply.
        Thread.sleep(1000);
        idle();
        assertNull("same version: no prompt", dialogTitled("发现新版本"));

        Context app = RuntimeEnvironment.getApplication();
        // Lowering the installed version code to 0 makes the server's version newer, so the second
        // main screen must show the prompt.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        launch(MainActivity.class);
        waitUntil("update prompt", () -> dialogTitled("发现新版本") != null);
    }

    @Test
    public void notificationsOffPromptsAndOpensTheAppSettings() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = launch(MainActivity.class);
        AlertDialog dialog = (AlertDialog) dialogTitled("权限提醒");
        // The negative button is the one expected to open this app's details page in the system
        // settings.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    /** The same account logs in elsewhere, so the server drops this device's token. */
    private static void logInElsewhere() {
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000000");
        form.put("user_pass", "123456");
        form.put("device_id", "other");
        form.put("device_type", "1");
        // Runs the login request on the calling thread and waits for its first reply, with device
        // id "other", so the server sees a second device for the account.
        HttpManager.newInstance().getService(HttpApiService.class).getLogin(form).blockingFirst();
    }

    /** The login screens the app started once the refused replies have come in. */
    private static List<Intent> loginScreensOpened() throws InterruptedException {
        // Waits for the first started activity, then sleeps so the other refused replies can also
        // act before the queue is drained.
        waitUntil("login opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Thread.sleep(1000);
        idle();
        List<Intent> logins = new ArrayList<>();
        // Drains the whole queue of started intents and keeps only those for LoginActivity, so a
        // count above one means the refusals opened login more than once.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                logins.add(i);
            }
        }
        return logins;
    }

    @Test
    public void refusedTokenClearsTheUserAndOpensOneLogin() throws Exception {
        logIn("13800000000", "123456");
        logInElsewhere();
        // The app starts again with the stale token: the main screen's requests are all refused.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        List<Intent> logins = loginScreensOpened();
        assertEquals(1, logins.size());
        assertNull(AppLoginUserInfoUtils.getInstance().getUserLoginInfo());
        assertTrue(first.get().isFinishing());
        first.destroy();

        logIn(launch(LoginActivity.class, logins.get(0)), "13800000000", "123456");
        MainActivity main = (MainActivity) openNext();
        // Logging in from the reopened login screen must start exactly one main screen.
        assertNull("one main screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        logInElsewhere();
        // Tapping tab 2 makes a request with the now-dropped token from a running main screen,
        // which must again open one login and close main.
        tapTab(main, 2);
        assertEquals(1, loginScreensOpened().size());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = launch(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows a toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // checkPermission is left empty so that every other check, including restoring the
        // previous manager, passes; checkExit turns System.exit into an exception carrying its
        // status, so the test survives the exit and can check it was 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            throw new AssertionError("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
    }
}
