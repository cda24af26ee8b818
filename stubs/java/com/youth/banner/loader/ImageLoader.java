/*
 * Stand-in for com.youth.banner (Banner 1.4.x), which is not served here. Base of the app's banner
 * loaders: pages are plain ImageViews, and subclasses write displayImage.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
