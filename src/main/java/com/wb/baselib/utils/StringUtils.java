/*
 * Splits and joins comma-separated strings; split drops trailing empty entries, so "a,b," yields
 * two elements.
 */
package com.wb.baselib.utils;

import android.text.TextUtils;

import java.util.List;

/** Comma-separated lists. */
public class StringUtils {

    public static String[] convertStrToArray2(String s) {
        return s.split(",");
    }

    public static String ListToStr(List<String> list) {
        return TextUtils.join(",", list);
    }
}
