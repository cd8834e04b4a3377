package com.wb.baselib.jptabbar;

/** BottomBarView tab callbacks: onInterruptSelect returning true cancels the switch. */
public interface OnTabSelectListener {
    void onTabSelect(int index);

    boolean onInterruptSelect(int index);
}
