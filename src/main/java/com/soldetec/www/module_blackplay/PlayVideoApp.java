/*
 * Lazily creates one shared PlayVideoApp and, in init, passes the application to the
 * BJVideoPlayerSDK singleton.
 */
package com.soldetec.www.module_blackplay;

import android.app.Application;

import com.baijiahulian.BJVideoPlayerSDK;

public class PlayVideoApp {

    private static PlayVideoApp mApp;
    /**
     * After the first call this returns the same instance, which holds no state.
     */
    public static PlayVideoApp newInstance(){
        if (mApp == null) {
            mApp = new PlayVideoApp();
        }
        return mApp;
    }

    public void init(Application app){
        //初始化BJVideoPlayerSDK
        BJVideoPlayerSDK.getInstance().init(app);
    }

}
