/*
 * Stand-in for com.youth.banner (Banner 1.4.x), which is not served here. The Banner asks its loader
 * for one view per page and has it show that page's image path (a URL, a resource id, ...).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
