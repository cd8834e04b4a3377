/*
 * On application create, logs a marker and registers a new live home fragment with the shared
 * ViewManager under index 0. The terminate, low-memory and trim-memory callbacks do nothing.
 */
package com.soldetec.www.module_course.delegate;

import android.support.annotation.Keep;
import android.util.Log;

import com.soldetec.www.module_course.fragment.LiveMainFragment;
import com.wb.baselib.interfaces.IApplicationDelegate;
import com.wb.baselib.view.ViewManager;

@Keep
public class CourseLiveMainDelegate implements IApplicationDelegate {
    @Override
    public void onCreate() {
        Log.e("添加了","******");

        ViewManager.getInstance().addFragment(0, LiveMainFragment.newInstance()); //添加直播view
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
