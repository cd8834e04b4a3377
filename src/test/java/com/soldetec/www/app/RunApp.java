/*
 * Runs LaunchAndCapture through JUnit with the backend replacement listening, prints each
 * failure's trace, and exits with 0 on success or 1 otherwise.
 */
package com.soldetec.www.app;

import backend.BackendServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): starts the backend replacement, then the app's launcher activity under Robolectric. */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("app.screenshots", args[0]);
        // The port comes from the backend.port system property, 8089 when unset; a first argument
        // overrides the screenshot directory.
        BackendServer server = new BackendServer(Integer.getInteger("backend.port", 8089));
        server.start();
        Result result = new JUnitCore().run(LaunchAndCapture.class);
        server.stop();
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
