/*
 * Pairs each fragment with a tab header for an IndicatorViewPager. The fragment list sets both the
 * page count and the tab count. Tab i reads titles.get(i), so titles must hold at least as many
 * entries as fragments.
 */
package com.wb.baselib.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.wb.baselib.R;

import java.util.List;

/** One indicator tab per fragment; tab i is layout baselib_tab_item whose TextView test_tv shows titles[i]. */
public class CourseListTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments;
    private final List<String> titles;

    public CourseListTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        // Both lists are kept as passed in, not copied. Later changes to them show up in the tabs
        // and pages.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused and only inflated when absent. The title is set again on
        // every call, so a reused view never keeps an old label.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.baselib_tab_item, container, false);
        }
        ((TextView) convertView.findViewById(R.id.test_tv)).setText(titles.get(position));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
