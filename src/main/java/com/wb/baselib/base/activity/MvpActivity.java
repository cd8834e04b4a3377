package com.wb.baselib.base.activity;

import android.os.Bundle;

import com.wb.baselib.base.mvp.BasePreaenter;

/** Creates the presenter, then calls initView, setListener and processLogic in that order. */
public abstract class MvpActivity<P extends BasePreaenter> extends BaseActivity {
    protected P mPresenter;

    protected abstract P onCreatePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = onCreatePresenter();
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }
}
