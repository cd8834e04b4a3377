// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib): the global settings, the version-check
// URL and the Application (whose PackageInfo gives the installed version and whose activities host the
// prompt). Set once at start-up: UpdateConfig.getConfig().init(application).setUrl(url).
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class UpdateConfig {

    private static final UpdateConfig CONFIG = new UpdateConfig();
    private Application application;
    private Activity topActivity;
    private String url;

    public static UpdateConfig getConfig() {
        return CONFIG;
    }

    public UpdateConfig init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        return this;
    }

    public UpdateConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    Application getApplication() {
        return application;
    }

    Activity getTopActivity() {
        return topActivity;
    }

    String getUrl() {
        return url;
    }
}
