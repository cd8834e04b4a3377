// Stand-in for Luban (top.zibin.luban): compresses an image into a JPEG in the app's cache folder,
// sampling it down by powers of two until its longer side is at most 1280 px.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /** The image to compress; get(path) names it again, as in the library. */
        public Builder load(File file) {
            return this;
        }

        public File get(String path) throws IOException {
            File source = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (!source.canRead() || options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("cannot read image " + path);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
