package com.soldetec.www.module_course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars. While clickable (the default) a tap on a star sets the rating to that star's number
 * and reports it; setClickable(false) makes the bar display only.
 */
public class MyRatingBar extends LinearLayout {

    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        for (int i = 0; i < 5; i++) {
            final int rating = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClickable()) {
                        return;
                    }
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            });
            addView(star);
        }
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Lights the first stars up to the rating rounded to a whole star, e.g. 3.5 lights 4.
     */
    public void setStar(float rating) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(rating) ? 0xFFFFB400 : 0xFFDDDDDD);
        }
    }
}
