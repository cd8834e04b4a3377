// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): the mark drawn at the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {
    /** Draws the mark for the selected tab, whose bounds are given in the indicator's content coordinates. */
    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
