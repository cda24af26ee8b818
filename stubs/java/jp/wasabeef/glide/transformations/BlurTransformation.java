/*
 * Stand-in for jp.wasabeef glide-transformations' BlurTransformation (the Glide 3 version), which is
 * not served here. A Glide 3 bitmap Transformation that returns a blurred copy of the image
 * (FastBlur with the given radius, no down-sampling); the library's RenderScript path is not
 * written.
 */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class BlurTransformation implements Transformation<Bitmap> {

    private final BitmapPool bitmapPool;
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap copy = resource.get().copy(Bitmap.Config.ARGB_8888, true);
        return BitmapResource.obtain(FastBlur.blur(copy, radius, true), bitmapPool);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
