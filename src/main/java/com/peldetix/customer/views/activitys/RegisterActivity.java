/*
 * Runs phone-number registration with an SMS verification code, plus sign-in through QQ, WeChat
 * and Weibo. Clicks lead to getVCode, regist or one of the OAuth launchers, and the replies from
 * servers built with this activity come back through dataCallBack, sorted by module string and
 * sub-module. A third-party login posts the provider token through otherLoginServer. If the reply
 * says sign-up is still required, the user goes to BindPhoneActivity. Otherwise the user ID is
 * stored and token, IM-token and session requests follow, and the session reply opens
 * MainActivity. A CountDownTimer limits code requests, and mCountEnd lets the countdown resume
 * after the activity is stopped and restarted.
 */
package com.peldetix.customer.views.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.peldetix.customer.Constants;
import com.peldetix.customer.CustApplication;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.BaseUiListener;
import com.peldetix.customer.callback.ITokenCallBack;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.ScoreBean;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.SessionBean;
import com.peldetix.customer.model.bean.req.RegistReq;
import com.peldetix.customer.server.impl.AuthCodeServerImpl;
import com.peldetix.customer.server.impl.OtherLoginImpl;
import com.peldetix.customer.server.impl.RegistrationCodeServerImpl;
import com.peldetix.customer.server.impl.RongTokenServerImpl;
import com.peldetix.customer.server.impl.SessionServerImpl;
import com.peldetix.customer.server.impl.TokenServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.StatusBarUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RegisterActivity extends AbsBaseActivity implements IViewCallBack, ITokenCallBack {


    //获取验证码
    @BindView(R.id.register_get_yzm)
    Button GetYzm;
    @BindView(R.id.register_phone)
    EditText mRegisterPhone;
    @BindView(R.id.et_verification_code)
    EditText mVCode;
    @BindView(R.id.tv_register)
    TextView mRegisterBtn;
    @BindView(R.id.cb_regist_agree)
    CheckBox cb;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private SessionServerImpl sessionServer;
    private RongTokenServerImpl rongTokenServer;
    private RegistrationCodeServerImpl registrationServer;
    private AuthCodeServerImpl authCodeServer;
    private String vcode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.protocal)
    TextView protocal;
    //当前Activity实例
    public static RegisterActivity instance = null;
    //获取验证码倒计时
    private TimeCount mTimeCount;
    /**
     * Elapsed-realtime instant at which the current code countdown ends, with 0 meaning none is
     * pending. It uses SystemClock.elapsedRealtime, which keeps counting through deep sleep, so
     * onRestart can rebuild the timer for the time still left.
     */
    private long mCountEnd;

    /**
     * Built with a null view callback, unlike the other servers here, which get this activity.
     */
    private TokenServerImpl getAccountToken;
    private OtherLoginImpl otherLoginServer;


    /**
     * Records the static instance before init, so later toasts and intents can use it as their
     * context.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtils.initSystemBarWithNoTitle(this, android.R.color.transparent);
        instance = this;
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_with_code;
    }

    /**
     * Creates the code timer and registers the local receiver for "auth_login". It then builds the
     * server clients bound to the activity lifecycle and links the register button to the
     * agreement checkbox.
     */
    private void init() {
        mTimeCount = new TimeCount(60000, 1000);
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("auth_login");
        // Unregistered in onDestroy; the register and unregister calls must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiveBroadCast, filter);

        otherLoginServer = new OtherLoginImpl(this, this.bindToLifecycle());
        sessionServer = new SessionServerImpl(this, this.bindToLifecycle());
        getAccountToken = new TokenServerImpl(null, this.bindToLifecycle());
        rongTokenServer = new RongTokenServerImpl(this, this.bindToLifecycle());
        authCodeServer = new AuthCodeServerImpl(this, this.bindToLifecycle());
        registrationServer = new RegistrationCodeServerImpl(this, this.bindToLifecycle());
        // The listener only reacts to later check changes, so the button's starting enabled state
        // comes from the layout.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRegisterBtn.setEnabled(true);
                } else {
                    mRegisterBtn.setEnabled(false);
                }
            }
        });
    }

    //注册
    private void regist() {
        // The phone number is checked first, then the code must be non-empty. Only when both pass
        // is a RegistReq sent, and its reply arrives in dataCallBack under module "regist",
        // sub-module regist.
        String phoneText = mRegisterPhone.getText().toString().trim();   //手机号
        String vcode = mVCode.getText().toString().trim();//验证码

        if (!Tools.validatePhone(phoneText)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "手机号格式不正确");
        } else if (TextUtils.isEmpty(vcode)) {
            Toast.makeText(instance, "验证码为空", Toast.LENGTH_SHORT).show();
            NiceLog.e("验证码为空");
        } else {
            RegistReq req = new RegistReq();
            req.setMobile(phoneText);
            req.setAuthentication_code(vcode);
            registrationServer.register(req);
        }
    }


    //获取验证码
    private void getVCode() {
        // The input is not trimmed here, unlike in regist, so surrounding spaces reach
        // validatePhone as typed.
        String phone = mRegisterPhone.getText().toString();
        // Both conditions hold only for the empty string, so this branch catches an empty field
        // alone; anything else goes on to format validation.
        if ("".equals(phone) && phone.length() <= 0) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入手机号");
        } else if (!Tools.validatePhone(phone)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "手机格式不正确");
        } else {
            // Stores the absolute end time, then starts a fresh 60000 ms timer with 1000 ms ticks.
            // For example, starting at elapsed 5000 ms sets mCountEnd to 65000. The countdown
            // starts before the code request is sent, whatever the reply turns out to be.
            mCountEnd = SystemClock.elapsedRealtime() + 60000;
            mTimeCount = new TimeCount(60000, 1000);
            mTimeCount.start();
            authCodeServer.getCode(phone);
        }
    }


    /**
     * Click router bound by ButterKnife. Each social button records type before authorizing,
     * because the later other_login branch in dataCallBack reads it. The progress dialog is
     * dismissed when the other_login reply arrives, and also by the Weibo listener on cancel or
     * failure.
     */
    @OnClick({R.id.register_get_yzm, R.id.iv_back, R.id.loding_qq, R.id.loding_weixin, R.id.loding_xinlang,
            R.id.protocal, R.id.tv_register, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_get_yzm:
                getVCode();
                break;
            case R.id.iv_back:
                mTimeCount.cancel();
                finish();
                break;
            case R.id.loding_qq:
                type = "qq";
                qqLogin();
                FastDialogUtils.getInstance().createProgressDialog(this, null);
                break;
            case R.id.loding_weixin:
                ShareSDK.getPlatform(Wechat.NAME).SSOSetting(false);
                type = "wechat";
                weChatAuth();
                FastDialogUtils.getInstance().createProgressDialog(this, null);
                break;
            case R.id.loding_xinlang:
                type = "weibo";
                weiboLogin();
                FastDialogUtils.getInstance().createProgressDialog(this, null);
                break;
            case R.id.protocal:
                startActivity(new Intent(instance, UserAgreementActivity.class));
                break;
            case R.id.tv_register:
                regist();
                break;
            case R.id.tv_login:
                finish();
                break;
        }
    }

    /**
     * Receives replies from every server given this activity as its callback. Success is judged by
     * substring tests on the raw JSON text, such as "success", "meta" or "signUpRequire", not by
     * the parsed bean.
     */
    @Override
    public void dataCallBack(String result, String module, final Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("regist")) {
            if (subModule == Constants.ModuleType.SUB_Module.vcode) {
                if (result.contains("success")) {
                    GeneralParser<RespBean<String>> parser = new GeneralParser<>();
                    RespBean<String> bean = parser.parser(result,
                            new TypeToken<RespBean<String>>() {
                            }.getType(), this);
                    if (bean != null) {
                        NiceLog.d("验证码已返回");
                        // Keeps the success payload of the code request; regist reads the code
                        // from the input field instead.
                        vcode = bean.getSuccess();
                    } else {
                        NiceLog.e("request error!");
                    }
                    ToastUtil.showMessage("验证码发送成功");
                } else {
                    // Failure replies are expected to be an object with an "error" member, which
                    // is mapped to an ErrorBean. A non-object top level throws ClassCastException
                    // and a missing key throws JSONException; both fall back to a generic toast.
                    try {
                        Class c = ErrorBean.class;
                        JSONTokener jsonParser = new JSONTokener(result);
                        JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                        String errorStr = jsonObject.get("error").toString();
                        ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                        showToast(error.getMessage());
                    } catch (JSONException | ClassCastException e) {
                        e.printStackTrace();
                        showToast("验证码发送失败");
                    }
                }
            } else if (subModule == Constants.ModuleType.SUB_Module.regist) {
                // On success the user returns to LoginActivity, reordering an existing instance to
                // the front instead of stacking a new one, and this screen closes.
                if (result.contains("success")) {
                    showToast("注册成功");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    finish();
                } else {
                    // Same error parsing as the code branch, but failures here are only logged and
                    // no fallback toast is shown.
                    try {
                        Class c = ErrorBean.class;
                        JSONTokener jsonParser = new JSONTokener(result);
                        JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                        String errorStr = jsonObject.get("error").toString();
                        ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                        showToast(error.getMessage());
                    } catch (JSONException | ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (module.equals("login")) {
            if (subModule == Constants.ModuleType.SUB_Module.other_login) {
                FastDialogUtils.getInstance().dismissDialog();
                // A reply containing both meta and signUpRequire means the third-party account
                // still needs a phone. The success member is read as a string and parsed again to
                // get the provider identity, which is passed to BindPhoneActivity.
                if (result.contains("meta") && result.contains("signUpRequire")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String stringSuccess = jsonObject.optString("success");
                        JSONObject jsonSuccess = new JSONObject(stringSuccess);
                        String openid = jsonSuccess.optString("openid");
                        String accessToken = "";
                        // The fields used depend on type. WeChat takes openid and access_token
                        // from the reply. Weibo uses uid as openid and the token kept from its SSO
                        // callback. QQ keeps openid and sends an empty token.
                        if (type.equals("wechat")) {
                            accessToken = jsonSuccess.optString("access_token");
                        } else if (type.equals("weibo")) {
                            openid = jsonSuccess.optString("uid");
                            accessToken = access_token;
                        }

                        startActivity(new Intent(this, BindPhoneActivity.class)
                                .putExtra("openid", openid)
                                .putExtra("type", type)
                                .putExtra("access_token", accessToken));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Otherwise the success value is read as the numeric user ID. The ID and the
                    // login flag are stored before the three follow-up requests, and the session
                    // reply completes the login.
                    GeneralParser<RespBean<Integer>> parser = new GeneralParser<>();
                    RespBean<Integer> bean = parser.parser(result,
                            new TypeToken<RespBean<Integer>>() {
                            }.getType(), this);
                    if (bean != null && bean.getSuccess() != null) {
                        SharedUtils.getInstance().setUserID(String.valueOf(bean.getSuccess()));
                        SharedUtils.getInstance().setLoginFlag(true);
                        //登录成功
                        getAccountToken.token();
                        rongTokenServer.rongToken();
                        sessionServer.session();
                    }
                }
            }
        } else if (module.equals("user_info")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.integration)) {
                GeneralParser<RespBean<ScoreBean>> parser = new GeneralParser<>();
                RespBean<ScoreBean> respBean = parser.parser(result, new TypeToken<RespBean<ScoreBean>>() {
                }.getType(), this);
                if (result.contains("success") && respBean.getSuccess() != null) {
                    ScoreBean score = respBean.getSuccess();
                    // Available score is balance minus frozen balance. For example, 120.0 and 20.0
                    // store "100.0".
                    double fen = score.getBalance() - score.getFrozenBalance();
                    SharedUtils.getInstance().setScore(String.valueOf(fen));
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.session)) {
                GeneralParser<RespBean<SessionBean>> parser = new GeneralParser<>();
                RespBean<SessionBean> respBean = parser.parser(result, new TypeToken<RespBean<SessionBean>>() {
                }.getType(), this);
                if (result.contains("success") && respBean.getSuccess() != null) {
                    SessionBean session = respBean.getSuccess();
                    SharedUtils.getInstance().setUserName(session.getUser().getName());
                    // The header URL is written only when a portrait image exists; otherwise the
                    // header value already stored stays as it is.
                    if(session.getUser().getPortraitImage() != null){
                        ImageBean img = session.getUser().getPortraitImage();
                        String url = "";
                        if (img != null) {
                            url = TextUtils.buildPicPath(img.getId(), img.getExt());
                        }
                        SharedUtils.getInstance().setUserHeader(url);
                    }
                    ToastUtil.showMessage("登录成功");
                    // Posts a delayed empty message on the calling thread's looper. After 500 ms
                    // the callback opens MainActivity and finishes this screen.
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 500);
                }
            }
        }
    }

    /**
     * The string passed in is ignored. rongConnect reads the IM token from SharedUtils, so it must
     * already be stored there.
     */
    @Override
    public void tokenCallBack(String bean) {
        rongConnect(bean);
    }

    /**
     * Connects only when the current process name equals the package name, meaning the main
     * process, so any other process skips it. The connect callbacks only log or do nothing.
     */
    private void rongConnect(String bean) {
        String rongToken = SharedUtils.getInstance().getRongToken();
        //建立连接
        if (getApplicationInfo().packageName
                .equals(CustApplication.getInstance().getCurProcessName(getApplicationContext()))) {
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {

                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the button and clears mCountEnd, so onRestart will not build a new timer.
         */
        @Override
        public void onFinish() {
            GetYzm.setBackgroundResource(R.drawable.bg_identify_code_normal);
            GetYzm.setText("重新获取");
            GetYzm.setClickable(true);
            mCountEnd = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            GetYzm.setClickable(false);
            GetYzm.setBackgroundResource(R.drawable.bg_identify_code_press);
            // Whole seconds come from integer division: 59400 ms shows "(59s)".
            GetYzm.setText("重新获取" + "(" + millisUntilFinished / 1000 + "s)");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        if (receiveBroadCast != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveBroadCast);
        }
        // Clears the static handle only if it still points to this activity, so a newer instance
        // keeps its reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Stops the ticks while the screen is hidden. mCountEnd is kept so onRestart can resume the
     * countdown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * Rebuilds the timer for the time still left. With mCountEnd 65000 and now 40000, a 25000 ms
     * timer starts. If the end has already passed, Math.max gives 0, and the timer finishes at
     * once and restores the button.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mCountEnd > 0) {
            long left = mCountEnd - SystemClock.elapsedRealtime();
            mTimeCount = new TimeCount(Math.max(left, 0), 1000);
            mTimeCount.start();
        }
    }


    private Oauth2AccessToken mAccessToken;
    private SsoHandler mSsoHandler;
    /**
     * Weibo token kept from the SSO callback; the other_login reply reads it for the
     * BindPhoneActivity intent.
     */
    private String access_token;
    private AuthInfo mAuthInfo;


    /**
     * Registers the Weibo SDK with the app credentials and starts SSO. The result comes back
     * through onActivityResult to mSsoHandler, which then calls SelfWbAuthListener.
     */
    private void weiboLogin() {
        mAuthInfo = new AuthInfo(RegisterActivity.this, "YOUR_WEIBO_APP_KEY", "http://www.baidu.com", null);
        WbSdk.install(RegisterActivity.this, mAuthInfo);
        mSsoHandler = new SsoHandler(RegisterActivity.this);
        mSsoHandler.authorize(new SelfWbAuthListener());

    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            RegisterActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    if (mAccessToken.isSessionValid()) {
                        AccessTokenKeeper.writeAccessToken(RegisterActivity.this, mAccessToken);
                    }
                    access_token = token.getToken();
                    otherLoginServer.otherLogin("weibo", access_token);
                }
            });
        }

        @Override
        public void cancel() {
            ToastUtil.showMessage("授权取消");
            FastDialogUtils.getInstance().dismissDialog();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {

            ToastUtil.showMessage("授权失败");
            FastDialogUtils.getInstance().dismissDialog();
        }
    }

    private IWXAPI api;

    /**
     * The API object is created once and reused. The request asks for the snsapi_userinfo scope.
     * This activity receives the resulting code only through the "auth_login" local broadcast
     * handled by ReceiveBroadCast.
     */
    private void weChatAuth() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(RegisterActivity.this,
                    "YOUR_WECHAT_APP_ID", true);

        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_duzun";
        api.sendReq(req);
    }

    private BaseUiListener listener;

    /**
     * Each click creates a new Tencent instance and clears its openid. doComplete sets the session
     * on that same instance and sends the access token as a "qq" login. The listener field must
     * stay set, because onActivityResult passes QQ results to it.
     */
    public void qqLogin() {
        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mTencent.setOpenId(null);
        listener = new BaseUiListener() {
            @Override
            protected void doComplete(JSONObject values) {
                String code = values.optString("access_token");
                initOpenidAndToken(values, mTencent);
                otherLoginServer.otherLogin("qq", code);
            }
        };
        mTencent.login(RegisterActivity.this, "get_user_info", listener);
    }


    /**
     * Both QQ and Weibo results arrive here; Weibo results are forwarded only after weiboLogin has
     * created mSsoHandler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Applies the token only when all three fields are non-empty. A missing field makes getString
     * throw, and the exception is swallowed, leaving the Tencent instance unchanged.
     */
    public void initOpenidAndToken(JSONObject jsonObject, Tencent mTencent) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Provider set by the last social click ("qq", "wechat" or "weibo") and read when the
     * other_login reply arrives.
     */
    private String type;
    private ReceiveBroadCast receiveBroadCast;

    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Turns the "code" extra of the "auth_login" broadcast into a "wechat" third-party
            // login.
            if (intent.getAction().equals("auth_login")) {
                String code = intent.getExtras().getString("code");
                otherLoginServer.otherLogin("wechat", code);
            }
        }
    }
}
