/*
 * Binds a phone number to an account signed in through a third-party login. The openid, type and
 * access token arrive as Intent extras. getVCode validates the number, starts a 60-second
 * TimeCount that locks the resend button, and asks BindAuthCodeServerImpl for a code. next
 * validates again and calls OtherBindImpl.otherBind. Both replies come through dataCallBack, which
 * on a bind reply saves the user id and login flag and opens StartMainActivity with the same three
 * extras. Replies without "success" are read as an error object whose message is shown in a toast.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.AuthCodeServerImpl;
import com.peldetix.customer.server.impl.BindAuthCodeServerImpl;
import com.peldetix.customer.server.impl.OtherBindImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.google.gson.reflect.TypeToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BindPhoneActivity extends AbsBaseActivity implements IViewCallBack {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.register_phone)
    EditText mRegisterPhone;
    @BindView(R.id.et_verification_code)
    EditText mVCode;
    @BindView(R.id.register_get_yzm)
    Button GetYzm;
    @BindView(R.id.tv_next)
    TextView mRegisterBtn;


    /**
     * Created in initViews; cancelled in onDestroy and when the back arrow is pressed.
     */
    private TimeCount mTimeCount;

    private AuthCodeServerImpl codeServer;

    /**
     * Set from a bind_vcode reply; next() sends the code typed in mVCode, held in a local variable
     * of the same name.
     */
    private String vcode;

    private OtherBindImpl otherBindServer;

    private BindAuthCodeServerImpl authCodeServer;

    /**
     * The third-party login type from the "type" extra; it is passed to otherBind and forwarded to
     * StartMainActivity.
     */
    private String type;

    private String openid;
    private IUiListener listener;

    private String access_token;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("绑定手机");
        // 1000 * 60 = 60 000 ms in total, ticking every 1000 ms, so the first tick shows about
        // "60s".
        mTimeCount = new TimeCount(1000 * 60, 1000);
        //读取第三方登录传入的信息
        openid = getIntent().getStringExtra("openid");
        type = getIntent().getStringExtra("type");
        access_token=getIntent().getStringExtra("access_token");
        authCodeServer = new BindAuthCodeServerImpl(this, bindToLifecycle());
        otherBindServer = new OtherBindImpl(this, bindToLifecycle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    private void next() {
        String phoneText = mRegisterPhone.getText().toString().trim();
        String vcode = mVCode.getText().toString().trim();
        // The phone is checked first and the code second; the bind request is sent only when both
        // checks pass.
        if (!Tools.validatePhone(phoneText)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(
                    this, "手机号格式不正确");
            return;
        } else if (TextUtils.isEmpty(vcode)) {
            Toast.makeText(BindPhoneActivity.this, "验证码为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Sends the type and openid with the phone and the typed code; the fourth argument is
            // null.
            otherBindServer.otherBind(type, openid, phoneText, null, vcode);
        }
    }

    private void getVCode() {
        String phone = mRegisterPhone.getText().toString();
        // "".equals(phone) already implies length 0, so this branch runs only for an empty field;
        // whitespace is not trimmed here and goes on to validatePhone.
        if (("".equals(phone)) && phone.length() <= 0) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this,
                    "请输入手机号");
        } else if (!Tools.validatePhone(phone)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this,
                    "手机格式不正确");
        } else {
            // The countdown starts before the request, so the button stays locked even if sending
            // fails.
            mTimeCount.start();
            authCodeServer.getCode(phone);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any further ticks once the activity is destroyed.
        mTimeCount.cancel();
    }

    @OnClick({R.id.register_get_yzm, R.id.tv_next, R.id.img_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_get_yzm:
                getVCode();
                break;
            case R.id.tv_next:
                next();
                break;
            case R.id.img_left:
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                }
                finish();
                break;
        }
    }

    /*异步事件回调*/
    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // The reply is classified by a substring test on the raw text, so any reply containing
        // "success" anywhere takes this branch.
        if (result.contains("success")) {
            if (subModule == Constants.ModuleType.SUB_Module.bind_vcode) {
                GeneralParser<RespBean<String>> parser = new GeneralParser<>();
                RespBean<String> bean = parser.parser(result,
                        new TypeToken<RespBean<String>>() {
                        }.getType(),
                        this);
                if (bean != null) {
                    NiceLog.d("验证码获取成功");
                    vcode = bean.getSuccess();
                }
                // Shown even when parsing returned null.
                ToastUtil.showMessage("验证码发送成功");
            } else if (subModule == Constants.ModuleType.SUB_Module.bind_other_login) {
                GeneralParser<RespBean<Integer>> parser = new GeneralParser<>();
                RespBean<Integer> bean = parser.parser(result,
                        new TypeToken<RespBean<Integer>>() {
                        }.getType(),
                        this);
                // If parsing fails or success is null, nothing is stored, but StartMainActivity is
                // still started below.
                if (bean != null) {
                    if (bean.getSuccess() != null) {
                        SharedUtils.getInstance().setUserID(String.valueOf(bean.getSuccess()));
                        SharedUtils.getInstance().setLoginFlag(true);
                    }
                }
                // This screen is not finished, so it stays on the back stack beneath
                // StartMainActivity.
                startActivity(new Intent(BindPhoneActivity.this, StartMainActivity.class).putExtra("type", type).putExtra("access_token",access_token).putExtra("openid",openid));
            }
        }else{
            // Expects a JSON object with an "error" member. A non-object reply raises
            // ClassCastException and a missing member raises JSONException, and both are only
            // printed.
            try {
                Class<ErrorBean> c = ErrorBean.class;
                JSONTokener jsonParser = new JSONTokener(result);
                JSONObject thisItem = (JSONObject) jsonParser.nextValue();
                String errorStr = thisItem.get("error").toString();
                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }

    /**
     * An inner class, so it can reach the GetYzm button of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Each callback skips the button when its binding is null.
            if (GetYzm != null) {
                GetYzm.setText("重新验证");
                GetYzm.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (GetYzm != null) {
                GetYzm.setClickable(false);
                // Integer division truncates the seconds: 45 300 ms left shows "45s后重新获取".
                GetYzm.setText(millisUntilFinished / 1000 + "s后重新获取");
            }
        }
    }
}
