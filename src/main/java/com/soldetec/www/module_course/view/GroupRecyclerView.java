package com.soldetec.www.module_course.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose GroupItemDecoration draws a header above each group of its
 * GroupRecyclerAdapter.
 */
public class GroupRecyclerView extends RecyclerView {

    public GroupRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebinds the rows and redraws the group headers.
     */
    public void notifyDataSetChanged() {
        getAdapter().notifyDataSetChanged();
        invalidateItemDecorations();
    }
}
