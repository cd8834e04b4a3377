/*
 * Supplies a pager with fragments and tab titles taken from two caller-provided lists that are
 * matched by index. The page count comes from the fragment list alone, so the title list needs at
 * least as many entries.
 */
package com.soldetec.www.module_course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * The constructor always replaces this initial empty list with its argument.
     */
    private ArrayList<Fragment> mFragments  = new ArrayList<Fragment>();
    private final List<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
