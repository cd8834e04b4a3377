package com.soldetec.www.moduel_order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of five stars. Starts at 5. When clickable (the default), tapping star i sets i+1 stars and
 * reports it to the listener; setClickable(false) makes it display only.
 */
public class MyRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private boolean clickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int rating = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(22);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!clickable) {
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
        setStar(STAR_COUNT);
    }

    /**
     * Colours the first starCount stars gold (rounded to the nearest whole star), the rest grey.
     */
    public void setStar(float starCount) {
        int on = Math.round(starCount);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < on ? 0xFFFFB400 : 0xFFD8D8D8);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
