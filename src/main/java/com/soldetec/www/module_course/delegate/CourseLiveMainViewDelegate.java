/*
 * Hands out a new live home fragment for any requested text, logging that text first. getView
 * always returns null, so this delegate only supplies a fragment, never a plain view.
 */
package com.soldetec.www.module_course.delegate;

import android.support.annotation.Keep;
import android.util.Log;
import android.view.View;

import com.soldetec.www.module_course.fragment.LiveMainFragment;
import com.wb.baselib.base.fragment.BaseFragment;
import com.wb.baselib.interfaces.IViewDelegate;

@Keep
public class CourseLiveMainViewDelegate implements IViewDelegate {
    @Override
    public BaseFragment getFragment(String text) {
        Log.e("获取到的getFragment",text);

        return LiveMainFragment.newInstance();
    }

    @Override
    public View getView(String args) {
        return null;
    }
}
