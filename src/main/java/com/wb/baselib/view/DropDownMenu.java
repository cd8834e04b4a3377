/*
 * The view keeps two fixed children, the tab row and a body FrameLayout, and the constructor adds
 * a dimmed panels layer to the body. After inflation, onFinishInflate moves the XML children into
 * the body beneath that layer, so an open panel covers the content. setMenuAdapter builds one tab
 * and one hidden panel per menu position, so index i means the same menu in tabRow and in panels.
 * openPosition records which one is open, with -1 meaning none.
 */
package com.wb.baselib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.baselib.adapter.MenuAdapter;

/**
 * Filter bar: a row of tabs from a MenuAdapter over the content (the XML child, id
 * mFilterContentView). Tapping a tab opens its panel over the content; tapping it again, or the
 * dimmed area, closes it.
 */
public class DropDownMenu extends LinearLayout {
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private final LinearLayout tabRow;
    private final FrameLayout body;
    private final FrameLayout panels;
    /**
     * The tab listener compares against this value to decide between opening and closing.
     */
    private int openPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        // 44 dp, truncated rather than rounded.
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        body = new FrameLayout(context);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        panels = new FrameLayout(context);
        panels.setBackgroundColor(0x88000000);
        panels.setVisibility(GONE);
        // A tap on the dim area closes the menu; panels are made clickable further down so that
        // taps inside them stop there.
        panels.setOnClickListener(v -> close());
        body.addView(panels, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Moves the XML children (the content) under the panels. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Indices 0 and 1 hold the tab row and body added in the constructor, so any later child
        // came from XML.
        while (getChildCount() > 2) {
            View content = getChildAt(2);
            removeViewAt(2);
            // Inserting at childCount - 1 puts the content before the panels layer, which stays
            // last and so draws on top.
            body.addView(content, body.getChildCount() - 1,
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        // Closing first resets openPosition, so it cannot point at a panel that is about to be
        // removed.
        close();
        tabRow.removeAllViews();
        panels.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setTextSize(14);
            tab.setTextColor(TEXT_COLOR);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                if (openPosition == position) {
                    close();
                } else {
                    open(position);
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

            View panel = adapter.getView(i, panels);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The bottom margin comes from the adapter, so a panel can stop short of the bottom of
            // the body.
            lp.bottomMargin = adapter.getBottomMargin(i);
            panel.setClickable(true);
            panel.setVisibility(GONE);
            panels.addView(panel, lp);
        }
    }

    private void open(int position) {
        openPosition = position;
        // Walks panels and tabs together by index, which relies on setMenuAdapter having built
        // them in pairs.
        for (int i = 0; i < panels.getChildCount(); i++) {
            panels.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            ((TextView) tabRow.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : TEXT_COLOR);
        }
        panels.setVisibility(VISIBLE);
    }

    /** Closes the open panel, if any. */
    public void close() {
        // With nothing open this just hides and recolours again; setMenuAdapter calls it in that
        // state.
        openPosition = -1;
        panels.setVisibility(GONE);
        for (int i = 0; i < panels.getChildCount(); i++) {
            panels.getChildAt(i).setVisibility(GONE);
            ((TextView) tabRow.getChildAt(i)).setTextColor(TEXT_COLOR);
        }
    }

    public void setPositionIndicatorText(int position, String text) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < tabRow.getChildCount()) {
            ((TextView) tabRow.getChildAt(position)).setText(text);
        }
    }

    /** The panel view of position, or null. */
    public View findViewAtPosition(int position) {
        return panels.getChildAt(position);
    }
}
