/*
 * Plugs the app's Glide helper into the banner library: createImageView gives each page a plain
 * ImageView, and displayImage casts the item to IndexBannerData and loads its img with list_qst as
 * placeholder.
 */
package com.soldetec.www.module_main.loader;

import android.content.Context;
import android.widget.ImageView;

import com.soldetec.www.module_main.R;
import com.soldetec.www.module_main.bean.IndexBannerData;
import com.wb.baselib.image.GlideManager;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object item, ImageView imageView) {

        // Every banner item must be an IndexBannerData, otherwise this cast throws
        // ClassCastException.
        IndexBannerData bannerData = (IndexBannerData) item;
        GlideManager.getInstance().setCommonPhoto(imageView,R.drawable.list_qst,context,bannerData.getImg(),true);

    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
