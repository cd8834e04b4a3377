/*
 * Counts whole seconds down on a Handler bound to the thread that creates the view. start() resets
 * the count and posts the first tick one second later. Each tick decrements, redraws and reposts
 * itself until the count hits zero, and then the finish action runs once. onDraw paints the
 * current count over a translucent circle.
 */
package com.soldetec.www.module_main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.soldetec.www.module_main.call.Action;

/**
 * Round "skip" button showing the seconds left. start() counts down from 3 s and then calls the
 * finish action.
 */
public class CountdownView extends View {

    private static final int COUNTDOWN_MILLIS = 3000;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler();
    /**
     * Starts at 3 (3000 / 1000), so the first frame shows 3s even before start() is called.
     */
    private int mSeconds = COUNTDOWN_MILLIS / 1000;
    private Action mAction;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Trace: start() sets 3, and ticks at 1 s, 2 s and 3 s give 2, 1 and 0. The third tick
            // runs the action instead of reposting, so the action fires 3 s after start().
            mSeconds--;
            invalidate();
            if (mSeconds > 0) {
                mHandler.postDelayed(this, 1000);
            } else if (mAction != null) {
                mAction.onAction();
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0x80000000 is black at half alpha.
        mCirclePaint.setColor(0x80000000);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setOnFinishAction(Action action) {
        mAction = action;
    }

    public void start() {
        // Dropping any pending tick first keeps a repeated start() from running two chains at
        // once, which would count down twice as fast.
        mHandler.removeCallbacks(mTick);
        mSeconds = COUNTDOWN_MILLIS / 1000;
        invalidate();
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float line = mTextPaint.getTextSize();
        // The radius is half the shorter side, so the circle fits inside a non-square view.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mCirclePaint);
        // Lifts the count slightly above centre; the label below sits one text height lower.
        canvas.drawText(mSeconds + "s", cx, cy - line * 0.1f, mTextPaint);
        canvas.drawText("跳过", cx, cy + line, mTextPaint);
    }
}
