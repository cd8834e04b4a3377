/*
 * On application create, logs a marker and registers a new course home fragment with the shared
 * ViewManager under index 1, beside the live fragment's index 0. The other lifecycle callbacks do
 * nothing.
 */
package com.soldetec.www.module_course.delegate;

import android.support.annotation.Keep;
import android.util.Log;

import com.soldetec.www.module_course.fragment.CourseMainFragment;
import com.wb.baselib.interfaces.IApplicationDelegate;
import com.wb.baselib.view.ViewManager;

@Keep
public class CourseMainDelegate implements IApplicationDelegate {
    @Override
    public void onCreate() {
        Log.e("添加了","******");
        ViewManager.getInstance().addFragment(1, CourseMainFragment.newInstance()); //添加课程view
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
