package com.peldetix.customer.views.widgets.sku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The spec picker's sheet: a dialog across the bottom of the screen, heightParam tall, whose
 * content slides up over inDuration ms when shown. dismiss() first slides it down over
 * outDuration ms and closes the dialog when that ends.
 */
public class ProductSkuDialog extends Dialog {

    private int mInDuration;
    private int mOutDuration;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View mContentView;
    private ValueAnimator mAnimator;
    private boolean mDismissing;

    public ProductSkuDialog(Context context, int theme) {
        super(context, theme);
    }

    public ProductSkuDialog inDuration(int duration) {
        mInDuration = duration;
        return this;
    }

    public ProductSkuDialog outDuration(int duration) {
        mOutDuration = duration;
        return this;
    }

    public ProductSkuDialog heightParam(int height) {
        mHeight = height;
        return this;
    }

    @Override
    public void setContentView(View view) {
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        }
        mDismissing = false;
        if (mContentView != null) {
            // The slide reads the content's height on every frame, so it also works before the
            // first layout has measured it.
            slide(1f, 0f, mInDuration, null);
        }
    }

    @Override
    public void dismiss() {
        if (mDismissing) {
            return;
        }
        if (mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        mDismissing = true;
        slide(0f, 1f, mOutDuration, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Skipped when the host went away meanwhile and took the window with it.
                if (mContentView.isAttachedToWindow()) {
                    ProductSkuDialog.super.dismiss();
                }
                mContentView.setTranslationY(0);
            }
        });
    }

    /** Moves the content down by from..to times its height. */
    private void slide(float from, float to, int duration, Animator.AnimatorListener end) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mContentView.setTranslationY((float) animation.getAnimatedValue() * mContentView.getHeight());
            }
        });
        if (end != null) {
            mAnimator.addListener(end);
        }
        mAnimator.start();
    }
}
