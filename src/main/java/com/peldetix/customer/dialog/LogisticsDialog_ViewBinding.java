/*
 * Wires the views of a LogisticsDialog to its fields and clears them again, as a ButterKnife
 * Unbinder. The constructor looks up each view id in the given source view and stores the view on
 * the target; unbind nulls the same fields and drops the target. Calls must come in that order,
 * and unbind works only once.
 */
package com.peldetix.customer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldetix.customer.R;

public class LogisticsDialog_ViewBinding<T extends LogisticsDialog> implements Unbinder {
    protected T target;

    @UiThread
    public LogisticsDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the source or
        // the view is not of the requested type, so the layout must contain all nine views.
        target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
        target.logStatusNow = Utils.findRequiredViewAsType(source, R.id.log_status_now, "field 'logStatusNow'", TextView.class);
        target.logGoodsIcon = Utils.findRequiredViewAsType(source, R.id.log_goods_icon, "field 'logGoodsIcon'", ImageView.class);
        target.tvLogCompany = Utils.findRequiredViewAsType(source, R.id.tv_log_company, "field 'tvLogCompany'", TextView.class);
        target.tvLogNum = Utils.findRequiredViewAsType(source, R.id.tv_log_num, "field 'tvLogNum'", TextView.class);
        target.tvLogTel = Utils.findRequiredViewAsType(source, R.id.tv_log_tel, "field 'tvLogTel'", TextView.class);
        target.logTop = Utils.findRequiredViewAsType(source, R.id.log_top, "field 'logTop'", RelativeLayout.class);
        target.lvStatus = Utils.findRequiredViewAsType(source, R.id.lv_status, "field 'lvStatus'", ListView.class);
        target.ivGoToActivity = Utils.findRequiredViewAsType(source, R.id.iv_go_to_activity, "field 'ivGoToActivity'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.finish = null;
        target.logStatusNow = null;
        target.logGoodsIcon = null;
        target.tvLogCompany = null;
        target.tvLogNum = null;
        target.tvLogTel = null;
        target.logTop = null;
        target.lvStatus = null;
        target.ivGoToActivity = null;

        this.target = null;
    }
}
