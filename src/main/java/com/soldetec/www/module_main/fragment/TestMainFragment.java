/*
 * Holds the test section's ViewPager and scroll indicator, which are looked up from
 * main_testmain_layout when the view is created lazily. No adapter or pages are attached in this
 * class.
 */
package com.soldetec.www.module_main.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.soldetec.www.module_main.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.wb.baselib.base.fragment.LazyFragment;

public class TestMainFragment  extends LazyFragment {

    private ViewPager mViewPager;
    private ScrollIndicatorView scrollIndicatorView;

    public static TestMainFragment newInstance() {
        return new TestMainFragment();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.main_testmain_layout);
        mViewPager = getViewById(R.id.viewpager);
        scrollIndicatorView= getViewById(R.id.spring_indicator);

        // Runs after both views are looked up, so initView can use them.
        initView();

    }

    @Override
    public void initView() {
        super.initView();

    }
}
