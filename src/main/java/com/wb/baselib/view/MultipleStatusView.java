/*
 * State views are built the first time each status is shown, added over the existing children and
 * kept in stateViews by status index. show records the status, makes only the requested state view
 * visible and brings it to the front. Content needs no view of its own: showing it simply hides
 * every state view.
 */
package com.wb.baselib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Wraps content children and lays a loading / empty / error / no-network view over them. The
 * content children are left as they are; showContent() hides the state views again.
 */
public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;
    /**
     * Indexed by status; entry 0 belongs to the content status and is never displayed.
     */
    private static final String[] TEXTS = {"", "加载中...", "暂无数据", "加载失败，点击重试", "网络异常"};

    /**
     * Slot 0 is never filled, because the content status has no view.
     */
    private final View[] stateViews = new View[5];
    private int viewStatus = STATUS_CONTENT;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showContent() {
        show(STATUS_CONTENT);
    }

    public void showLoading() {
        show(STATUS_LOADING);
    }

    public void showEmpty() {
        show(STATUS_EMPTY);
    }

    public void showError() {
        show(STATUS_ERROR);
    }

    public void showNoNetwork() {
        show(STATUS_NO_NETWORK);
    }

    private void show(int status) {
        viewStatus = status;
        // Each non-content status builds its view once and reuses it afterwards.
        if (status != STATUS_CONTENT && stateViews[status] == null) {
            stateViews[status] = buildStateView(status);
            addView(stateViews[status], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Starts at 1 because slot 0 is always null.
        for (int i = 1; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == status ? VISIBLE : GONE);
            }
        }
        if (status != STATUS_CONTENT) {
            // Keeps the state view above any children added after it was created.
            stateViews[status].bringToFront();
        }
    }

    private View buildStateView(int status) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        // Clickable so that touches stop at the overlay and do not reach the content beneath it.
        box.setClickable(true);
        if (status == STATUS_LOADING) {
            // Only the loading view gets a spinner, which sits above the text.
            box.addView(new ProgressBar(getContext()));
        }
        TextView text = new TextView(getContext());
        text.setText(TEXTS[status]);
        text.setTextColor(0xFF999999);
        text.setTextSize(14);
        box.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return box;
    }
}
