package com.wb.baselib.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Standard settings and end-of-load handling for the SmartRefreshLayout passed in. */
public class RefreshUtils {
    private final SmartRefreshLayout layout;

    private RefreshUtils(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    public static RefreshUtils getInstance(SmartRefreshLayout layout, Context ctx) {
        return new RefreshUtils(layout);
    }

    /** Pull-to-refresh and load-more both on. */
    public void defaultRefreSh() {
        layout.setEnableRefresh(true);
        layout.setEnableLoadMore(true);
    }

    /** Ends the running refresh / load-more; more = true keeps load-more on, false turns it off (last page). */
    public void isLoadData(boolean more) {
        layout.finishRefresh();
        layout.finishLoadMore();
        layout.setEnableLoadMore(more);
    }
}
