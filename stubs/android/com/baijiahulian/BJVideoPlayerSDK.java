// Stand-in for the Baijia video player SDK (com.baijiahulian): initialisation only; records the Application.
package com.baijiahulian;

import android.app.Application;

public class BJVideoPlayerSDK {

    private static final BJVideoPlayerSDK INSTANCE = new BJVideoPlayerSDK();
    private Application application;

    public static BJVideoPlayerSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
