package com.soldetec.www.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.BackendServer;
import com.soldetec.www.module_public.ui.LoginActivity;
import com.wb.baselib.event.RxBus;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the screen tests: the backend replacement runs on the port the app's setting names,
 * and a test drives the app's own screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppScreens {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(8089).start();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // The bus outlives a test: drop what earlier screens registered on it.
        Field field = RxBus.class.getDeclaredField("registrations");
        field.setAccessible(true);
        List<?> registrations = (List<?>) field.get(RxBus.getIntanceBus());
        for (Object r : registrations) {
            Field d = r.getClass().getDeclaredField("disposable");
            d.setAccessible(true);
            ((io.reactivex.disposables.Disposable) d.get(r)).dispose();
        }
        registrations.clear();
        // ARouter keeps its state for the process's life; the next test's application inits it again.
        for (String router : new String[] {"ARouter", "_ARouter"}) {
            Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
    }

    /** The dialog shown last whose title is the given text, or null. */
    protected static Dialog dialogTitled(String title) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            TextView t = d.findViewById(android.support.v7.appcompat.R.id.alertTitle);
            CharSequence shown = d instanceof android.app.AlertDialog
                    ? shadowOf((android.app.AlertDialog) d).getTitle() : t == null ? null : t.getText();
            if (shown != null && title.contentEquals(shown)) {
                return d;
            }
        }
        return null;
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets io threads answer and the main looper run until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent of the next activity the app started (ARouter starts them through the application). */
    protected static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    /** Starts the next activity the app asked for, as the system would. */
    protected static Activity openNext() throws ClassNotFoundException {
        Intent intent = nextStarted();
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in through the login screen, as a user does. */
    protected static void logIn(String mobile, String password) {
        logIn(launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("isAgainLogin", true)), mobile, password);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs in on a login screen that is already open. */
    protected static void logIn(LoginActivity login, String mobile, String password) {
        type(login, com.soldetec.www.module_public.R.id.et_phonenum, mobile);
        type(login, com.soldetec.www.module_public.R.id.et_password, password);
        login.findViewById(com.soldetec.www.module_public.R.id.btn_commit).performClick();
        waitUntil("logged in", () -> AppLoginUserInfoUtils.getInstance().getUserLoginInfo() != null);
    }
}
