/*
 * Measures Glide's photo cache directory and formats its size for display. A new instance is made
 * on every getInstance call.
 */
package com.wb.baselib.cache;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/** Size of Glide's disk cache, for display. */
public class GlideCatchUtil {
    private final Context context;

    private GlideCatchUtil(Context context) {
        // The application context is kept where one exists, so no activity is held.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GlideCatchUtil getInstance(Context context) {
        return new GlideCatchUtil(context);
    }

    /** e.g. "0.00KB", "3.25MB". */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(context);
        double size = dir == null ? 0 : sizeOf(dir);
        String[] units = {"KB", "MB", "GB"};
        int i = 0;
        // Bytes always become KB first. For example, 3,407,872 bytes is 3328 KB, which is at least
        // 1024, so it becomes 3.25MB.
        size /= 1024;
        // The unit stops at GB, so larger sizes show as more than 1024GB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[i]);
    }

    /**
     * Sums file lengths recursively. A directory that cannot be listed adds 0.
     */
    private static long sizeOf(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += sizeOf(c);
            }
        }
        return total;
    }
}
