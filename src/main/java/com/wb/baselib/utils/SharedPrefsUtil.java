/*
 * Reads and writes single String or boolean values in a private SharedPreferences file chosen by
 * name, and can empty a whole file. Every write uses commit, which blocks the calling thread until
 * the value is written.
 */
package com.wb.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Values in named SharedPreferences files. */
public class SharedPrefsUtil {

    private static SharedPreferences prefs(Context ctx, String name) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getValue(Context ctx, String name, String key, String defValue) {
        return prefs(ctx, name).getString(key, defValue);
    }

    public static boolean getValue(Context ctx, String name, String key, boolean defValue) {
        return prefs(ctx, name).getBoolean(key, defValue);
    }

    public static void putValue(Context ctx, String name, String key, String value) {
        prefs(ctx, name).edit().putString(key, value).commit();
    }

    public static void putValue(Context ctx, String name, String key, boolean value) {
        prefs(ctx, name).edit().putBoolean(key, value).commit();
    }

    /**
     * Removes every key in that file, not only the keys written through this class.
     */
    public static void clearName(Context ctx, String name) {
        prefs(ctx, name).edit().clear().commit();
    }
}
