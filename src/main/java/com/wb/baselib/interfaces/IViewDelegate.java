package com.wb.baselib.interfaces;

import android.view.View;

import com.wb.baselib.base.fragment.BaseFragment;

/** A module's entry views, found with ClassUtils. */
public interface IViewDelegate {
    BaseFragment getFragment(String text);

    View getView(String args);
}
