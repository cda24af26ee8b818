package com.peldetix.customer.views.widgets.glide;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer for the gallery banner: the page in the middle is full size, its neighbours
 * peeking in at the sides are shrunk to MIN_SCALE, and pages in between are scaled in between.
 */
public class ScaleGallerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // ViewPager counts positions from its left padding; the gallery's centred page sits
        // one padding width in, so shift it back to 0.
        if (page.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) page.getParent();
            int client = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            if (client > 0) {
                position -= (float) pager.getPaddingLeft() / client;
            }
        }
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
