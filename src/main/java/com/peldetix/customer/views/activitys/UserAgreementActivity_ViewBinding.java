/*
 * Assigns UserAgreementActivity's back image, title TextView and WebView from its layout. Each
 * lookup throws if the id is missing or the view has the wrong type, and no click listeners are
 * wired here. unbind nulls the three fields and throws IllegalStateException if it is called again
 * after the target has been cleared.
 */
package com.peldetix.customer.views.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UserAgreementActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mLeft'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
        target.wv=Utils.findRequiredViewAsType(source, R.id.user_agreement_web_view, "field 'wv'", WebView.class);


    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLeft = null;
        target.mTitle = null;
        target.wv = null;



        this.target = null;
    }
}
