/*
 * Shows the signed-in user's name and phone from SharedUtils and sends taps on three rows to the
 * screens that change name, password or phone. Both values are read again in onResume, so coming
 * back from one of those screens shows whatever it stored; initViews only sets the title.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.uitls.SharedUtils;

public class UserInfoActivity extends AbsBaseActivity {


    @BindView(R.id.change_message_name)
    RelativeLayout changeMessageName;
    @BindView(R.id.change_message_password)
    RelativeLayout changeMessagePassword;
    @BindView(R.id.change_message_phone)
    RelativeLayout changeMessagePhone;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;

    /**
     * Returns a plain explicit intent; this screen reads no extras from it.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("个人信息");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    /**
     * Back just finishes, the same as the top-bar back icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * One handler serves all four bound views: view.getId() picks the branch, and any other id
     * falls through with no action. Each change screen starts with no extras and no result
     * request, so onResume is where the new values are picked up.
     */
    @OnClick({R.id.img_left, R.id.change_message_name, R.id.change_message_password, R.id.change_message_phone,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.change_message_name:
                startActivity(new Intent(this, ChangeNameActivity.class));
                break;
            case R.id.change_message_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.change_message_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        // A null or empty stored value leaves the label with the text it already has, so a cleared
        // preference does not blank the field.
        if (!TextUtils.isEmpty(SharedUtils.getInstance().getUserName())) {
            tvName.setText(SharedUtils.getInstance().getUserName());
        }
        if (!TextUtils.isEmpty(SharedUtils.getInstance().getPhone())) {
            tvPhone.setText(SharedUtils.getInstance().getPhone());
        }
        super.onResume();

    }
}
