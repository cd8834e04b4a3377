/*
 * Reserves and paints a header bar above each row whose adapter position has a group title.
 * getItemOffsets pushes such rows down by the bar height, and onDraw fills that gap with a grey
 * bar and the title text. Both ask getTitle, so a row gets a header only when the adapter is a
 * GroupRecyclerAdapter and returns a non-null title for it.
 */
package com.soldetec.www.module_main.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soldetec.www.module_course.view.GroupRecyclerAdapter;

/**
 * Draws the group title (the day) in a bar above the first row of each group of a
 * GroupRecyclerAdapter.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private final float mPaddingLeft;

    /**
     * Uses the system display metrics, so sizes are in dp. At density 2 the bar is 64 px high and
     * the text is indented 32 px.
     */
    public GroupItemDecoration() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        mHeight = (int) (32 * density);
        mPaddingLeft = 16 * density;
        mBackgroundPaint.setColor(0xFFF2F2F2);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(14 * density);
    }

    /**
     * Returns null for a view with no adapter position or for any other adapter type, and both
     * callers treat null as no header.
     */
    private Object getTitle(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof GroupRecyclerAdapter)) {
            return null;
        }
        return ((GroupRecyclerAdapter) parent.getAdapter()).getGroupTitle(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset changes. The whole Rect is set on every call because RecyclerView
        // reuses it between views.
        outRect.set(0, getTitle(parent, view) == null ? 0 : mHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Object title = getTitle(parent, child);
            if (title == null) {
                continue;
            }
            // The bar fills exactly the offset gap, from mHeight above the child's top down to
            // that top.
            int top = child.getTop() - mHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), mBackgroundPaint);
            // ascent is negative, so this centres the text in the bar. For example, a 64 px bar
            // with ascent -26 and descent 7 gives a baseline of top + 41.5.
            float baseline = top + (mHeight - mTextPaint.ascent() - mTextPaint.descent()) / 2;
            c.drawText(title.toString(), parent.getPaddingLeft() + mPaddingLeft, baseline, mTextPaint);
        }
    }
}
