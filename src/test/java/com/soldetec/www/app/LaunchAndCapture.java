/*
 * Starts the app's launcher activity under Robolectric with native graphics, saves a PNG of it,
 * lets 4 seconds of main-looper time pass, then starts whatever activity was requested next and
 * saves a PNG of that too. Screenshots go to the directory in the app.screenshots system property,
 * or target/screenshots when it is unset.
 */
package com.soldetec.www.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a unit test (surefire skips the name): RunApp runs it to start the app's launcher activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchAndCapture {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(System.getProperty("app.screenshots", "target/screenshots"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        Screenshots.capture(splash, new File(dir, "splash.png"));
        // Assumes the splash has requested a next activity within these 4 seconds; start reads
        // that intent's component.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity main = start(shadowOf(app).getNextStartedActivity());
        // Fifty rounds of 20 ms, about one second, give background replies time to post before the
        // looper runs them.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        Screenshots.capture(main, new File(dir, "main.png"));
        System.out.println("Started " + launch.getComponent().getClassName() + " then "
                + main.getClass().getName() + "; screenshots in " + dir.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }
}
