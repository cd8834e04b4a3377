// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): colours each tab's TextView, the
// selected one in selectColor and the others in unSelectColor.
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public abstract class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int selectColor, unSelectColor;

    public abstract TextView getTextView(View tabItemView, int position);

    public final OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = getTextView(view, position);
        if (textView != null) {
            // This stub snaps between the two colours at 0.5, while the library blends them by
            // selectPercent.
            textView.setTextColor(selectPercent >= 0.5f ? selectColor : unSelectColor);
        }
    }
}
