package com.wb.baselib.app;

import android.content.Context;

/** Holds the application Context; the Application calls init() first. */
public class AppUtils {
    private static Context context;

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
