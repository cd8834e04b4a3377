// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): keeps an Indicator's tabs and a
// ViewPager's pages in step (tapping a tab turns the pager; turning the pager selects the tab).
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {

    protected final Indicator indicatorView;
    protected final ViewPager viewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener((view, select, preSelect) -> viewPager.setCurrentItem(select, false));
        // Only onPageSelected is followed here, so the tab and bar jump when a page settles, while
        // the library also follows page scrolling to slide the bar during a swipe.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        indicatorView.setAdapter(adapter.getIndicatorAdapter());
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    public interface IndicatorPagerAdapter {
        PagerAdapter getPagerAdapter();

        Indicator.IndicatorAdapter getIndicatorAdapter();
    }

    /** One tab view and one Fragment per position. */
    public static abstract class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {

        private final FragmentPagerAdapter pagerAdapter;
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return IndicatorFragmentPagerAdapter.this.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        @Override
        public Indicator.IndicatorAdapter getIndicatorAdapter() {
            return indicatorAdapter;
        }
    }
}
