/*
 * Shows a screen after an order has been commented on. initViews only sets the title text, and
 * getLayoutId supplies the layout id. onViewClicked handles the four bound views: the back icon
 * finishes the activity and the points-detail text opens WalletActivity.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;

public class OrderCommentResultActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.order_comment_result_score)
    TextView orderCommentResultScore;
    @BindView(R.id.jf_detail)
    TextView jfDetail;
    @BindView(R.id.coupon_center)
    TextView couponCenter;
    @BindView(R.id.btn_to_buy)
    Button btnToBuy;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("评价结果");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment_result;
    }

    @OnClick({R.id.img_left, R.id.jf_detail, R.id.coupon_center, R.id.btn_to_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.jf_detail:
                // No break follows, so control falls into the coupon_center case, which only
                // breaks; starting WalletActivity is the only effect.
                startActivity(new Intent(this, WalletActivity.class));
            case R.id.coupon_center:
                break;
            case R.id.btn_to_buy:
                break;
        }
    }

}
