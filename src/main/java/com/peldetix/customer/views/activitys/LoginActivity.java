/*
 * Logs a user in, either with a phone number and SMS verification code or through QQ, WeChat or
 * Weibo authorization. Each server object created with `this` reports back through dataCallBack
 * with a module and sub-module pair, and that method routes verification-code, phone-login,
 * third-party-login, points and session replies. A successful login stores the user ID and login
 * flag, then fires the chat-token, session and account-token requests. The session reply stores
 * the name and avatar and hands off to MainActivity after half a second. The `type` field records
 * which provider was chosen so the third-party reply can be read correctly.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.peldetix.customer.model.bean.req.LoginReq;
import com.peldetix.customer.server.impl.AuthLoginCodeServerImpl;
import com.peldetix.customer.server.impl.GetIntegrationServerImpl;
import com.peldetix.customer.server.impl.LoginCodeServerImpl;
import com.peldetix.customer.server.impl.OtherLoginImpl;
import com.peldetix.customer.server.impl.RongTokenServerImpl;
import com.peldetix.customer.server.impl.SessionServerImpl;
import com.peldetix.customer.server.impl.TokenServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.StatusBarUtils;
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

/**
 * Implementing IViewCallBack (dataCallBack, showError) and ITokenCallBack (tokenCallBack) lets the
 * server objects built in init report their replies straight to this screen.
 */
public class LoginActivity extends AbsBaseActivity implements IViewCallBack, ITokenCallBack {

    @BindView(R.id.login_get_yzm)       //验证码
    Button GetYzm;
    private boolean pwdVisible;

    @BindView(R.id.et_verification_code)
    EditText et_code;

    @BindView(R.id.login_phone)
    EditText et_phone;

    private AuthInfo mAuthInfo;

    private BaseUiListener listener;

    private SsoHandler mSsoHandler;

    private LoginCodeServerImpl loginServer;

    private AuthLoginCodeServerImpl authCodeServer;

    private IWXAPI api;

    /**
     * Set in initViews and cleared in onDestroy only while it still points to this instance, so
     * destroying an older LoginActivity never clears a newer one.
     */
    public static LoginActivity instance = null;

    private TimeCount mTimeCount;

    private OtherLoginImpl otherLoginServer;

    private SessionServerImpl sessionServer;

    private TokenServerImpl getAccountToken;

    /**
     * Holds "qq", "wechat" or "weibo", set in the click handler before authorization starts;
     * dataCallBack reads it to decide where the openid and token of a sign-up-required reply come
     * from.
     */
    private String type;

    private ReceiveBroadCast receiveBroadCast;

    private Oauth2AccessToken mAccessToken;

    private RongTokenServerImpl rongTokenServer;

    /**
     * Keeps the Weibo token so the sign-up-required branch of dataCallBack can forward it, since
     * that branch takes only the uid from the server reply for Weibo.
     */
    private String access_token;

    //积分
    private GetIntegrationServerImpl getIntegrationServer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        instance = this;
        StatusBarUtils.initSystemBarWithNoTitle(this, android.R.color.transparent);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_with_code;
    }

    private void init() {
        // Counts down 60 000 ms in 1 000 ms steps; each tick shows whole seconds left, e.g. 42 500
        // ms remaining gives 42500 / 1000 = 42, shown as "重新获取(42s)".
        mTimeCount = new LoginActivity.TimeCount(1000 * 60, 1000);//时间计数器
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();

        // Any local broadcast with action "auth_login" is treated as a WeChat result; the receiver
        // is unregistered in onDestroy.
        intentFilter.addAction("auth_login");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiveBroadCast, intentFilter);

        authCodeServer = new AuthLoginCodeServerImpl(this, bindToLifecycle());

        //登录
        loginServer = new LoginCodeServerImpl(this, bindToLifecycle());

        otherLoginServer = new OtherLoginImpl(this, bindToLifecycle());

        sessionServer = new SessionServerImpl(this, bindToLifecycle());

        getAccountToken = new TokenServerImpl(null, bindToLifecycle());

        rongTokenServer = new RongTokenServerImpl(this, bindToLifecycle());

        // Prefills the number saved by the last successful phone login.
        et_phone.setText(SharedUtils.getInstance().getPhone());

        //获取用户积分信息
        getIntegrationServer = new GetIntegrationServerImpl(this, bindToLifecycle());
    }

    /**
     * 发送登录信息
     */
    private void login() {
        String szUserName = et_phone.getText().toString().trim();
        String yzCode = et_code.getText().toString().trim();

        //对用户名的正确性做判断
        if (TextUtils.isEmpty(szUserName)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入用户名");

        } else if (!Tools.validatePhone(szUserName)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "手机号格式不正确");

        } else {
            // The verification code travels in the request's password field; only the phone number
            // is checked before sending.
            LoginReq req = new LoginReq();
            req.setMobile(szUserName);
            req.setPassword(yzCode);
            loginServer.login(req);
        }
    }

    private void getVCode() {
        String phone = et_phone.getText().toString();
        // This is true only for an exact empty string; whitespace is not trimmed here, so "  "
        // falls through to validatePhone.
        if ("".equals(phone) && phone.length() <= 0) { //为空
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入手机号");

        } else if (!Tools.validatePhone(phone)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "手机格式不正确");

        } else {
            // The countdown starts as soon as the request is issued, whatever the reply; the
            // button becomes clickable again only in TimeCount.onFinish.
            mTimeCount.start();
            authCodeServer.getCode(phone);
        }
    }

    /**
     * Each third-party case sets `type` before starting authorization and then shows a progress
     * dialog; that dialog is dismissed by the cancel or failure callbacks or when the third_party
     * login reply arrives in dataCallBack.
     */
    @OnClick({R.id.login_btn, R.id.iv_back, R.id.loding_qq, R.id.login_register,
            R.id.loding_xinlang, R.id.loding_weixin, R.id.login_get_yzm})
    void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.login_btn:
                //确定
                login();
                break;

            // Leaving this screen opens MainActivity with "unlogin" set to true, the same as the
            // system back key in onBackPressed.
            case R.id.iv_back:
                startActivity(new Intent(this, MainActivity.class)
                        .putExtra("unlogin", true));
                break;

            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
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

            case R.id.login_get_yzm:
                getVCode();
                break;

            default:
                break;
        }
    }

    /**
     * 微博认证授权回调类。
     * 1. SSO 授权时，需要在 {@link #onActivityResult} 中调用 {@link SsoHandler#authorizeCallBack} 后，
     * 该回调才会被执行。
     * 2. 非 SSO 授权时，当授权结束后，该回调就会被执行。
     * 当授权成功后，请保存该 access_token、expires_in、uid 等信息到 SharedPreferences 中。
     */
    private class SelfWbAuthListener implements WbAuthListener {
        /**
         * Work is posted to the UI thread because it writes activity fields and starts a server
         * call; the token is persisted only when the session is valid, but the backend login is
         * attempted either way.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            LoginActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    if (mAccessToken.isSessionValid()) {
                        // 保存 Token 到 SharedPreferences
                        AccessTokenKeeper.writeAccessToken(LoginActivity.this, mAccessToken);
                    }
                    access_token = token.getToken();
                    otherLoginServer.otherLogin("weibo", access_token);
                }
            });
        }

        /**
         * Dismisses the progress dialog opened when the Weibo button was clicked.
         */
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


    /**
     * Builds a fresh AuthInfo and SsoHandler on every click; the handler is kept in mSsoHandler so
     * onActivityResult can pass the SSO result back to it.
     */
    private void weiboLogin() {
        // 授权初始化
        mAuthInfo = new AuthInfo(this,
                "YOUR_WEIBO_APP_KEY",
                "http://www.baidu.com",
                null);

        WbSdk.install(this, mAuthInfo);
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(new SelfWbAuthListener());
    }

    /**
     * The API object is created once and reused on later clicks. The reply is not handled here;
     * the backend login for WeChat starts from the "auth_login" broadcast received by
     * ReceiveBroadCast.
     */
    private void weChatAuth() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_duzun";
        api.sendReq(req);


    }


    /**
     * QQ登录
     */
    public void qqLogin() {
        // A new Tencent instance is made per attempt with its openid cleared. The listener is
        // stored in a field because onActivityResult must hand it to Tencent.onActivityResultData.
        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mTencent.setOpenId(null);
        listener = new BaseUiListener() {   //访问QQ服务
            @Override
            protected void doComplete(JSONObject values) {

                // The QQ access token is sent to the backend as the login code, while
                // initOpenidAndToken copies token, expiry and openid into the Tencent instance.
                String code = values.optString("access_token");
                initOpenidAndToken(values, mTencent);
                otherLoginServer.otherLogin("qq", code);
            }
        };
        mTencent.login(this, "get_user_info", listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cancelling the countdown stops onTick and onFinish from touching the button after destroy;
     * the login server is unsubscribed and nulled, and the broadcast receiver is unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTime();
        if (instance == this) {
            instance = null;
        }
        if (loginServer != null) {
            loginServer.unsubcrible();
            loginServer = null;
        }
        if (receiveBroadCast != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveBroadCast);
        }
    }

    /**
     * 接收广播回来的信息
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "code" extra is sent to the backend as a WeChat login; a broadcast without
            // extras would make getExtras() return null here.
            if (intent.getAction().equals("auth_login")) {
                String code = intent.getExtras().getString("code");
                otherLoginServer.otherLogin("wechat", code);
            }

        }
    }

    /**
     * 内部计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the normal background and the "重新获取" label and makes the button clickable
         * again, undoing onTick.
         */
        @Override
        public void onFinish() {
            GetYzm.setBackgroundResource(R.drawable.bg_identify_code_normal);
            GetYzm.setText("重新获取");
            GetYzm.setClickable(true);
        }

        /**
         * Re-applies the disabled state on every tick, so the button stays unclickable for the
         * whole minute.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            GetYzm.setClickable(false);
            GetYzm.setBackgroundResource(R.drawable.bg_identify_code_press);
            GetYzm.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * 取消验证码倒计时
     */
    private void cancelTime() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }


    /**
     * Routes every server reply. Module "login" covers vcode, login and third_party replies.
     * Module "user_info" covers points and session replies. Success is judged by the raw text
     * containing "success" before any parsing.
     */
    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("login")) {
            if (subModule == Constants.ModuleType.SUB_Module.vcode) {

                if (result.contains("success")) {
                    ToastUtil.showMessage("验证码发送成功");
                } else {
                    // On failure the reply is parsed as a JSON object whose "error" value becomes
                    // an ErrorBean, and its message is shown. A reply whose top level is not an
                    // object throws ClassCastException, and a missing "error" throws
                    // JSONException; both fall back to the generic failure toast.
                    try {
                        Class<ErrorBean> c = ErrorBean.class;
                        JSONTokener jsonParser = new JSONTokener(result);
                        JSONObject jsonObject = (JSONObject) jsonParser.nextValue();

                        String errorStr = jsonObject.get("error").toString();
                        final ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                        showToast(error.getMessage());
                    } catch (JSONException | ClassCastException e) {
                        e.printStackTrace();
                        showToast("验证码发送失败");
                    }
                }


            } else {
                if (result.contains("success")) {
                    // The success value is the user ID as an Integer. The phone is taken from the
                    // input field at reply time. After saving, the chat token, session and account
                    // token are requested, and the session reply completes the login.
                    if (subModule == Constants.ModuleType.SUB_Module.login) {
                        GeneralParser<RespBean<Integer>> parser = new GeneralParser<>();

                        RespBean<Integer> bean = parser.parser(result, new TypeToken<RespBean<Integer>>() {
                        }.getType(), this);
                        if (bean != null && bean.getSuccess() != null) {
                            SharedUtils.getInstance().setUserID(String.valueOf(bean.getSuccess()));
                            SharedUtils.getInstance().setPhone(et_phone.getText().toString());
                            SharedUtils.getInstance().setLoginFlag(true);

                            rongTokenServer.rongToken();
                            sessionServer.session();
                            getAccountToken.token();

                        }
                    } else if (subModule == Constants.ModuleType.SUB_Module.other_login) {


                        FastDialogUtils.getInstance().dismissDialog();

                        // A reply with both "meta" and "signUpRequire" means the third-party
                        // account has no linked phone, so the user is sent to BindPhoneActivity
                        // with the openid, provider and token.
                        if (result.contains("meta") && result.contains("signUpRequire")) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                //succes中的openid和access_token
                                String stringSuccess = jsonObject.optString("success");
                                JSONObject jsonSuccess = new JSONObject(stringSuccess);
                                String openid = jsonSuccess.optString("openid");
                                // WeChat takes openid and token from the reply's success object.
                                // Weibo replaces openid with the reply's "uid" and uses the stored
                                // Weibo token. QQ keeps the reply's openid with an empty token.
                                String accessToken = "";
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

                            // The account is already linked, so this follows the phone-login path
                            // but does not store a phone number.
                            GeneralParser<RespBean<Integer>> parser = new GeneralParser<>();

                            RespBean<Integer> bean = parser.parser(result, new TypeToken<RespBean<Integer>>() {
                            }.getType(), this);
                            if (bean != null && bean.getSuccess() != null) {
                                SharedUtils.getInstance().setUserID(String.valueOf(bean.getSuccess()));
                                SharedUtils.getInstance().setLoginFlag(true);
                                //请求用户信息
                                getAccountToken.token();
                                rongTokenServer.rongToken();

                                sessionServer.session();

                            }
                        }
                    }
                } else {
                    // Any phone-login reply without "success" is reported as a wrong account or
                    // password; a failed third-party login also dismisses the progress dialog.
                    if (subModule == Constants.ModuleType.SUB_Module.login) {
                        ToastUtil.showMessage("账户或密码错误");
                    } else if (subModule == Constants.ModuleType.SUB_Module.other_login) {
                        FastDialogUtils.getInstance().dismissDialog();
                        ToastUtil.showMessage("登录失败");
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
                    // Available points are balance minus frozen balance, stored as text, e.g.
                    // 120.0 − 20.0 is saved as "100.0".
                    double fen = score.getBalance() - score.getFrozenBalance();
                    SharedUtils.getInstance().setScore(String.valueOf(fen));

                }

            }else if (subModule.equals(Constants.ModuleType.SUB_Module.session)){
                GeneralParser<RespBean<SessionBean>> parser = new GeneralParser<>();
                RespBean<SessionBean> respBean = parser.parser(result, new TypeToken<RespBean<SessionBean>>() {
                }.getType(), this);
                if (result.contains("success") && respBean.getSuccess() != null) {

                    SessionBean session = respBean.getSuccess();

                    // Saves the user name from the session, and the avatar path only when a
                    // portrait image is present.
                    SharedUtils.getInstance().setUserName(session.getUser().getName());

                    // The path is built from the image id and extension, e.g. id and ext joined by
                    // TextUtils.buildPicPath.
                    if (session.getUser().getPortraitImage() != null) {
                        ImageBean img = session.getUser().getPortraitImage();
                        String url = "";
                        if (img != null) {
                            url = com.peldetix.customer.uitls.TextUtils.buildPicPath(img.getId(), img.getExt());
                        }
                        SharedUtils.getInstance().setUserHeader(url);
                    }

                    // Clears the code so it is not left filled in after the login completes.
                    et_code.setText("");
                    showToast("登录成功");

                    // Opens MainActivity and finishes this screen 500 ms after the success toast;
                    // returning false only says the message was not consumed.
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            return false;
                        }
                    }).sendEmptyMessageDelayed(0, 500);

                }

            }

        }
    }

    @Override
    public void tokenCallBack(String bean) {
        // rongConnect reads the chat token from SharedUtils rather than from this string.
        rongConnect(bean);
    }

    /**
     * 融云的连接
     */
    private void rongConnect(String bean) {

        String rongToken = SharedUtils.getInstance().getRongToken();

        String packageName = getApplicationInfo().packageName;
        CustApplication.getInstance();
        // Connects only when running in the process named after the package, so other app
        // processes skip the chat connection; only the incorrect-token case is logged.
        if (packageName.equals(CustApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {

                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String s) {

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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes this activity, MainActivity is opened with
        // "unlogin" set to true.
        startActivity(new Intent(this, MainActivity.class).putExtra("unlogin", true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // QQ always gets the result with the stored listener; Weibo gets it only once weiboLogin
        // has created mSsoHandler.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);

        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * getString throws when any of the three keys is missing, and the catch leaves mTencent
     * unchanged. Values are applied only when token, expiry and openid are all non-empty.
     */
    public void initOpenidAndToken(JSONObject jsonObject, Tencent mTencent) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!com.peldetix.customer.uitls.TextUtils.isEmpty(token)
                    && !com.peldetix.customer.uitls.TextUtils.isEmpty(expires)
                    && !com.peldetix.customer.uitls.TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);

            }
        } catch (Exception e) {
        }
    }

}
