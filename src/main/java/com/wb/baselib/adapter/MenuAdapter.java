package com.wb.baselib.adapter;

import android.view.View;
import android.widget.FrameLayout;

/** Supplies DropDownMenu's tabs and the panel opened under each. */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in px left free below panel position (the content shows through). */
    int getBottomMargin(int position);

    /** The panel for position; parentContainer is the panel holder (do not attach to it). */
    View getView(int position, FrameLayout parentContainer);
}
