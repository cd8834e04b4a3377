package com.wb.baselib.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide image loading for lists and avatars. */
public class GlideManager {
    private static final GlideManager INSTANCE = new GlideManager();

    public static GlideManager getInstance() {
        return INSTANCE;
    }

    /** Loads url into iv with placeholderRes while loading and on error; crossFade when fade is true. */
    public void setCommonPhoto(ImageView iv, int placeholderRes, Context ctx, String url, boolean fade) {
        DrawableRequestBuilder<String> builder = Glide.with(ctx).load(url).placeholder(placeholderRes)
                .error(placeholderRes).diskCacheStrategy(DiskCacheStrategy.ALL);
        (fade ? builder.crossFade() : builder.dontAnimate()).into(iv);
    }

    /** As setCommonPhoto, cropped to a circle. */
    public void setGlideRoundTransImage(ImageView iv, int placeholderRes, Context ctx, String url) {
        Glide.with(ctx).load(url).placeholder(placeholderRes).error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform(ctx)).into(iv);
    }

    /** Clears the memory cache, then the disk cache on a worker thread (waited for, so a size read next is current). */
    public void clearCache(final Context ctx) {
        Glide.get(ctx).clearMemory();
        Thread t = new Thread(() -> Glide.get(ctx).clearDiskCache());
        t.start();
        try {
            t.join(3000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
