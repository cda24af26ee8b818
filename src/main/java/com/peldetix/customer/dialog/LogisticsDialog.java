/*
 * Logistics detail dialog. ButterKnife binds the views after the layout is set in onCreate, so the
 * fields are null until the first show(). The dialog has no close or navigation behaviour of its
 * own: the caller attaches actions to the close icon and to the go-to icon, and fills the
 * remaining views.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetix.customer.R;

public class LogisticsDialog extends Dialog {
    @BindView(R.id.log_goods_icon)
    ImageView logGoodsIcon;
    @BindView(R.id.log_status_now)
    TextView logStatusNow;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.log_top)
    RelativeLayout logTop;
    @BindView(R.id.tv_log_company)
    TextView tvLogCompany;
    @BindView(R.id.tv_log_num)
    TextView tvLogNum;
    @BindView(R.id.tv_log_tel)
    TextView tvLogTel;
    @BindView(R.id.lv_status)
    ListView lvStatus;
    @BindView(R.id.iv_go_to_activity)
    ImageView ivGoToActivity;

    private Context context;

    /**
     * Nothing is bound in the constructor, so goTo() and disappear() need show() to have run
     * first.
     */
    public LogisticsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logistic);
        // Binding must follow setContentView so that the annotated ids resolve to inflated views.
        ButterKnife.bind(this);

    }

    public void goTo(View.OnClickListener click){
        ivGoToActivity.setOnClickListener(click);
    }
    /**
     * The close icon has no default listener; this one must dismiss the dialog if tapping the icon
     * should close it.
     */
    public void disappear(View.OnClickListener click){
        finish.setOnClickListener(click);
    }

}
