/*
 * First step of a password change: the user enters a phone number, can request a verification
 * code, and then moves on with the phone and code to SettingPasswordActivity. Code requests go
 * through GetPswResetYzmServerImpl. When the reply text contains success, a 60-second TimeCount
 * disables the request button and shows the seconds left, then re-enables the button when it ends.
 * The timer is cancelled in onDestroy, so its callbacks stop touching views after the screen
 * closes.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.GetPswResetYzmServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.Tools;
import com.google.gson.reflect.TypeToken;

public class ChangePasswordActivity extends AbsBaseActivity implements IViewCallBack {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.texting_phone_get_yzm_message)
    Button GetYzmMessage;
    @BindView(R.id.texting_phone_get_yzm)
    EditText GetYZM;
    @BindView(R.id.texting_phone_get_phone)
    EditText GetPhone;
    @BindView(R.id.texting_phone_ok)
    Button nextStep;

    private GetPswResetYzmServerImpl getPswResetYzmServer;

    private TimeCount mTimeCount;


    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("修改密码");
        // The timer runs 60000 ms with 1000 ms ticks, so the button label counts down about once a
        // second for one minute.
        mTimeCount = new TimeCount(60000,1000);
        getPswResetYzmServer = new GetPswResetYzmServerImpl(this,bindToLifecycle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.texting_phone_ok, R.id.texting_phone_get_yzm_message,R.id.img_left})
    void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.img_left:
                finish();
                break;
            case R.id.texting_phone_get_yzm_message:
                getMessage();
                break;
            case R.id.texting_phone_ok:
                yzPhoneOK();
                break;
        }
    }
    /**
     * Validation order is empty phone, then Tools.validatePhone, then empty code, and each failure
     * stops at its own dialog. The code is not checked against the server here. It is forwarded
     * with the phone under the keys phone and yzm, and this screen stays on the back stack.
     */
    private void yzPhoneOK() {
        String phone = GetPhone.getText().toString().trim();
        String yzm = GetYZM.getText().toString().trim();
        if ("".equals(phone)&&phone.length()<=0){
            FastDialogUtils.getInstance().createSingleButtonDialog(this,"请输入11位手机号码");
        }else{
            if(!Tools.validatePhone(phone)){
                FastDialogUtils.getInstance().createSingleButtonDialog(this,"手机号码格式不正确");
            }else{
                if ("".equals(yzm)&&yzm.length()<=0){
                    FastDialogUtils.getInstance().createSingleButtonDialog(this,"请正确输入验证码");
                }else{
                    Intent intent = new Intent(this,SettingPasswordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone",phone);
                    bundle.putString("yzm",yzm);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }

    private void getMessage() {
        String phone = GetPhone.getText().toString().trim();
        if ("".equals(phone)&&phone.length()<=0){
            FastDialogUtils.getInstance().createSingleButtonDialog(this,"请输入11位手机号码");
        }else{
            if(!Tools.validatePhone(phone)){
                FastDialogUtils.getInstance().createSingleButtonDialog(this,"手机号码格式不正确");
            }else{
                // Only a phone that passes the same empty and format checks is sent. The countdown
                // starts later, from the reply, not here.
                getPswResetYzmServer.getYzm(phone);
            }
        }

    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        GeneralParser<RespBean<Integer>> parser = new GeneralParser<>();
        RespBean<Integer> bean = parser.parser(result, new TypeToken<RespBean<Integer>>() {
        }.getType(),this);
        // Success here is a substring test on the raw reply text, so any reply containing success
        // starts the countdown.
        if (module.equals("user_info")&&subModule.equals(Constants.ModuleType.SUB_Module.psw_change_yzm)){
            if (result.contains("success")){
                mTimeCount.start();
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating GetYzmMessage after the activity is gone.
        mTimeCount.cancel();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Restores clicking and swaps the label to a re-verify prompt once the full minute has
         * passed.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            GetYzmMessage.setText("重新验证");
            GetYzmMessage.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The button is made unclickable on every tick. For example, with 45300 ms left, 45300
            // / 1000 gives 45, so the label reads 45s followed by the retry text.
            GetYzmMessage.setClickable(false);
            GetYzmMessage.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }
}
