/*
 * Turns an image Uri into a filesystem path. File Uris give their path directly, and other Uris
 * are looked up in the MediaStore DATA column.
 */
package com.wb.baselib.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FileUtils {

    /** File path of a picked image (content:// from MediaStore, or file://). */
    public static String getImg(Context ctx, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = ctx.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // When the resolver returns no cursor, the Uri's own path is returned.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            // An empty cursor gives null, and a missing DATA column throws; the finally block
            // closes the cursor in every case.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
