/*
 * Lets the user switch the account's phone number: one request sends a verification code to the
 * new number, and a second submits the new number with the password and that code. Both requests
 * go through server objects tied to this activity's lifecycle. Their replies return through
 * dataCallBack, which tells them apart by sub-module. A 60-second TimeCount locks the code button
 * after a code is sent, and it is cancelled on success and in onDestroy.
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
import com.peldetix.customer.server.impl.ChangePhoneServerImpl;
import com.peldetix.customer.server.impl.GetPhoneChangeYzmServerImpl;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tv_psw)
    EditText et_psw;
    @BindView(R.id.texting_phone_get_yzm)
    EditText et_yzm;
    @BindView(R.id.texting_phone_get_phone)
    EditText et_phone;
    @BindView(R.id.texting_phone_get_yzm_message)
    Button yzm;
    @BindView(R.id.texting_phone_ok)
    Button change;
    private TimeCount mTimeCount;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        return intent;
    }

    private GetPhoneChangeYzmServerImpl getPhoneChangeYzmServer;
    private ChangePhoneServerImpl changePhoneServer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("修改手机号码");
        // Sixty seconds in total with one-second ticks, so the button counts down from 59 and then
        // unlocks.
        mTimeCount = new TimeCount(60000, 1000);
        getPhoneChangeYzmServer = new GetPhoneChangeYzmServerImpl(this, bindToLifecycle());
        changePhoneServer = new ChangePhoneServerImpl(this, bindToLifecycle());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.img_left, R.id.texting_phone_get_yzm_message, R.id.texting_phone_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.texting_phone_get_yzm_message:
                getYzm();
                break;
            case R.id.texting_phone_ok:
                changePhone();
                break;
            case R.id.img_left:
                finish();
                break;
        }
    }

    //提交修改手机号
    private void changePhone() {
        // The fields are checked in a fixed order (password empty, code empty, password length,
        // phone empty, phone format), and only the first failing check shows a dialog.
        String psw = et_psw.getText().toString();
        String yzm = et_yzm.getText().toString();
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(yzm)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入验证码");
            return;
        }


        // Together with the next check, this accepts passwords of 6 to 16 characters: 5 characters
        // is rejected as too short, 16 passes, and 17 is rejected as too long.
        if (psw.length() <= 5) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "密码太短");
            return;
        }

        if (psw.length() >= 17) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "密码太长");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入手机号码");
            return;
        }

        if (!Tools.validatePhone(phone)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "手机号码格式不正确");
            return;
        }

        // The reply arrives later in dataCallBack as the phone_change sub-module.
        changePhoneServer.change(phone, psw, yzm);

    }

    //获取验证码
    private void getYzm() {

        // Requesting a code checks only the phone field, so it can be done before the password and
        // code are filled in.
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入手机号码");
            return;
        }
        if (!Tools.validatePhone(phone)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "手机号码格式不正确");
            return;
        }
        getPhoneChangeYzmServer.getYzm(phone);
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module modlue) {

        if (module.equals("user_info")) {
            // Success is found by a substring test on the raw reply, not by parsing it.
            if (result.contains("success")) {
                if (modlue.equals(Constants.ModuleType.SUB_Module.phone_change_yzm)) {
                    // The countdown starts only after the server accepts the code request, so a
                    // failed request leaves the button usable.
                    mTimeCount.start();
                } else if (modlue.equals(Constants.ModuleType.SUB_Module.phone_change)) {
                    ToastUtil.showMessage("修改成功");
                    // The stored phone is read back from the input field at reply time, so it is
                    // whatever the field holds when the reply arrives.
                    SharedUtils.getInstance().setPhone(et_phone.getText().toString());
                    mTimeCount.cancel();
                    finish();
                }
            } else {
                try {
                    // A failure reply is expected to hold error.message. If it is not JSON or
                    // lacks that object, the exception is only printed and no message is shown.
                    JSONObject json = new JSONObject(result);
                    String error = json.getJSONObject("error").getString("message");
                    ToastUtil.showMessage(error);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showError(String error) {

        // Errors are passed to the base class's checkALogin.
        checkALogin(error);
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            yzm.setText("重新验证");
            yzm.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            yzm.setClickable(false);
            // Integer division truncates, so 59999 ms left shows as 59. Clickability is turned off
            // on every tick and turned back on only in onFinish.
            yzm.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so pending ticks do not update the button after the activity is
        // destroyed.
        mTimeCount.cancel();
    }
}
