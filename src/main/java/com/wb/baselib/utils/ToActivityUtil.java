/*
 * Starts activities, with optional int or String extras taken from parallel arrays or from
 * key-value rows, and can finish the starting activity afterwards.
 */
package com.wb.baselib.utils;

import android.app.Activity;
import android.content.Intent;

public class ToActivityUtil {

    public static ToActivityUtil newInsance() {
        return new ToActivityUtil();
    }

    public void toNextActivity(Activity from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }

    /** keys[i] → int extra values[i]. */
    public void toNextActivity(Activity from, Class<?> to, String[] keys, int[] values) {
        Intent intent = new Intent(from, to);
        // The loop runs over keys, so values must be at least as long as keys; any extra values
        // are ignored.
        for (int i = 0; i < keys.length; i++) {
            intent.putExtra(keys[i], values[i]);
        }
        from.startActivity(intent);
    }

    /** Each row {key, value} → String extra. */
    public void toNextActivity(Activity from, Class<?> to, String[][] keyValues) {
        Intent intent = new Intent(from, to);
        for (String[] kv : keyValues) {
            // Only the first two entries of each row are read.
            intent.putExtra(kv[0], kv[1]);
        }
        from.startActivity(intent);
    }

    /** keys[i] → int extra values[i], then finishes from. */
    public void toNextActivityAndFinish(Activity from, Class<?> to, String[] keys, Integer[] values) {
        Intent intent = new Intent(from, to);
        for (int i = 0; i < keys.length; i++) {
            // intValue() unboxes, so a null entry throws before the activity is started.
            intent.putExtra(keys[i], values[i].intValue());
        }
        from.startActivity(intent);
        // finish runs after startActivity, so the next screen has already been requested when this
        // one closes.
        from.finish();
    }
}
