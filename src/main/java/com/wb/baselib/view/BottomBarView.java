/*
 * Configured through chained setters for icons, colours, titles and fragments; bindFrament then
 * builds the adapter and one tab per title, and it dereferences titles and fragments. The selected
 * tab is the ViewPager's current item, and updateTabs repaints every tab from that index. setVp is
 * the one path that changes the page and the tab look together, and both taps and outside callers
 * use it.
 */
package com.wb.baselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.baselib.R;
import com.wb.baselib.base.fragment.BaseFragment;
import com.wb.baselib.jptabbar.OnTabSelectListener;

import java.util.List;

/**
 * Pages (a non-swipeable ViewPager keeping every fragment) over a bottom tab bar. A tap asks
 * onInterruptSelect first (true cancels), then switches and calls onTabSelect.
 */
public class BottomBarView extends LinearLayout {
    private final ViewPager viewPager;
    private final LinearLayout tabBar;
    /**
     * Indexed by tab position; a tab with no entry keeps whatever icon it already shows.
     */
    private int[] noIcons;
    private int[] selectIcons;
    /**
     * Resolved colour ints, which stay 0 (transparent) until the colour setters run.
     */
    private int selectColor;
    private int noColor;
    private String[] titles;
    private List<BaseFragment> fragments;
    private OnTabSelectListener listener;

    public BottomBarView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Both touch methods return false, so swipes never reach the pager and pages change only
        // through setCurrentItem.
        viewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        // FragmentPagerAdapter tags its fragments with the container id, so the pager needs a
        // fixed id to find them again.
        viewPager.setId(R.id.baselib_bottom_vp);
        // A height of 0 with weight 1 lets the pager fill all the space above the 56 dp tab bar.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(56)));
    }

    public BottomBarView setBottomNoIcon(int... drawableRes) {
        noIcons = drawableRes;
        return this;
    }

    public BottomBarView setBottomSelectIcon(int... drawableRes) {
        selectIcons = drawableRes;
        return this;
    }

    public BottomBarView setBottomTextSelectColor(int colorRes) {
        // Takes a colour resource id and stores the resolved colour, not the id.
        selectColor = ContextCompat.getColor(getContext(), colorRes);
        return this;
    }

    public BottomBarView setBottomTextNoColor(int colorRes) {
        noColor = ContextCompat.getColor(getContext(), colorRes);
        return this;
    }

    public BottomBarView setBottomTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public BottomBarView setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    /** Builds the pages and the tabs; call last. */
    public BottomBarView bindFrament(FragmentManager fm) {
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps every page alive. With 4 fragments the limit is 3, so switching never destroys a
        // page; 1 is ViewPager's own lowest limit.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
        tabBar.removeAllViews();
        // The tab count comes from titles and the page count from fragments; ViewPager clamps an
        // index past the last page to the last page.
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            // The icon must be child 0 and the text child 1, because updateTabs finds them by that
            // order.
            item.addView(new ImageView(getContext()), new LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(11);
            item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(v -> {
                // The veto is checked before anything changes, so a cancelled tap leaves both the
                // page and the colours as they were.
                if (listener != null && listener.onInterruptSelect(index)) {
                    return;
                }
                setVp(index);
                if (listener != null) {
                    listener.onTabSelect(index);
                }
            });
            tabBar.addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Paints the starting state from the pager's current item, which is 0 on the first bind.
        updateTabs(viewPager.getCurrentItem());
        return this;
    }

    public void setBottomLister(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Shows page and tab index. */
    public void setVp(int index) {
        // Passing false skips the scroll animation.
        viewPager.setCurrentItem(index, false);
        updateTabs(index);
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) tabBar.getChildAt(i);
            // The selected tab takes selectIcons[i] and the others take noIcons[i]; both arrays
            // are indexed by tab position.
            int[] icons = i == selected ? selectIcons : noIcons;
            if (icons != null && i < icons.length) {
                ((ImageView) item.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) item.getChildAt(1)).setTextColor(i == selected ? selectColor : noColor);
        }
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 56 dp at density 2.75 is 154.0, plus 0.5, which truncates
        // to 154.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
