/*
 * Shows a tabbed order list reachable through the ARouter path "/order/orderlist". A scrolling tab
 * indicator is bound to a ViewPager of five OrderListFragment pages, and each page is created with
 * its own status code. onCreate finds the top bar, pager and indicator views, then initView builds
 * the titles, fragments and adapter, and processLogic wires the back button. tabTitles and
 * mFragments are parallel lists that the adapter pairs by index.
 */
package com.soldetec.www.moduel_order.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soldetec.www.moduel_order.R;
import com.soldetec.www.moduel_order.fragment.OrderListFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.wb.baselib.adapter.CourseListTabAdapter;
import com.wb.baselib.base.activity.BaseActivity;
import com.wb.baselib.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/order/orderlist")
public class OrderMainActivity extends BaseActivity {
    private TopBarView order_tb;
    private ViewPager mViewPager;
    private List<String> tabTitles;
    private List<Fragment> mFragments;
    private CourseListTabAdapter courseListTabAdapter;
    private ScrollIndicatorView scrollIndicatorView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The views are looked up before initView and processLogic run, because initView uses
        // scrollIndicatorView and mViewPager and processLogic uses order_tb.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_main_activity);
        order_tb = getViewById(R.id.order_tb);
        mViewPager = getViewById(R.id.viewpager);
        scrollIndicatorView = getViewById(R.id.spring_indicator);
        initView(savedInstanceState);
        processLogic(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both lists must keep the same length and order, since the title at index i labels the
        // fragment at index i. Adding a tab means adding to both lists.
        tabTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        tabTitles.add("全部订单");
        tabTitles.add("待支付");
        tabTitles.add("已完成");
        tabTitles.add("已超时");
        tabTitles.add("已取消");

        // The codes do not follow tab position: the third tab gets "7" and the fourth gets "3".
        mFragments.add(OrderListFragment.newInstance("0"));
        mFragments.add(OrderListFragment.newInstance("1"));
        mFragments.add(OrderListFragment.newInstance("7"));
        mFragments.add(OrderListFragment.newInstance("3"));
        mFragments.add(OrderListFragment.newInstance("8"));

        // The listener hands the indicator each tab's test_tv so it can recolour it, main_bg for
        // the selected tab and black for the rest.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public TextView getTextView(View tabItemView, int position) {
                return tabItemView.findViewById(R.id.test_tv);
            }
        }.setColor(getResources().getColor(R.color.main_bg),Color.BLACK));
        //设置滚动内容的框
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.main_bg), 4);
        scrollIndicatorView.setScrollBar(colorBar);
        // IndicatorViewPager keeps tab taps and page swipes in sync. The offscreen limit set below
        // equals the fragment count (5), so every list page stays alive while tabs are switched.
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, mViewPager);
        courseListTabAdapter = new CourseListTabAdapter(getSupportFragmentManager(),OrderMainActivity.this,mFragments,tabTitles);
        indicatorViewPager.setAdapter(courseListTabAdapter);


        //viewpager 预加载数
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        order_tb.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only the back button closes the list; every other top bar action is ignored.
                if(action == TopBarView.ACTION_LEFT_BUTTON){
                    finish();
                }
            }
        });

    }
}
