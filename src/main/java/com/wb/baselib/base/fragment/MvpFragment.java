package com.wb.baselib.base.fragment;

import android.os.Bundle;

import com.wb.baselib.base.mvp.BasePreaenter;

/** LazyFragment with a presenter, created in onCreate (before any content is built). */
public abstract class MvpFragment<P extends BasePreaenter> extends LazyFragment {
    protected P mPresenter;

    protected abstract P onCreatePresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onCreatePresenter();
    }
}
