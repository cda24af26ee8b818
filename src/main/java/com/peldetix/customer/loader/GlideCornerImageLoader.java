package com.peldetix.customer.loader;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.peldetix.customer.views.widgets.glide.RoundedCornersTransformation;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader for the gallery banner: Glide loads each page's image (a resource id or a
 * URL), crops it to the page and rounds its corners.
 */
public class GlideCornerImageLoader extends ImageLoader {

    private static final int RADIUS_DP = 8;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP,
                context.getResources().getDisplayMetrics());
        Glide.with(context).load(path)
                .transform(new CenterCrop(context), new RoundedCornersTransformation(context, radius, 0))
                .into(imageView);
    }
}
