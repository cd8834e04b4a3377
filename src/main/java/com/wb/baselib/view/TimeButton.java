/*
 * Counts down on a button: starting disables it and each second shows the whole seconds left
 * followed by textAfter, and when the timer ends the button is enabled again and shows textBefore.
 * The setters return the button so they can be chained before setIsStarTime.
 */
package com.wb.baselib.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/** Countdown button: while counting it is disabled and shows seconds + textAfter, then textBefore again. */
public class TimeButton extends Button {
    private String textAfter = "";
    private String textBefore = "";
    private long length = 60 * 1000;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        return this;
    }

    public TimeButton setLenght(long millis) {
        this.length = millis;
        return this;
    }

    /** Starts the countdown. */
    public void setIsStarTime() {
        // Cancelling an earlier timer keeps two countdowns from writing the text at once.
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        setText(length / 1000 + textAfter);
        timer = new CountDownTimer(length, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,001 ms left shows 60 and 58,999 ms shows 59.
                setText((millisUntilFinished + 999) / 1000 + textAfter);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(textBefore);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from writing to a view that has left the window.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
