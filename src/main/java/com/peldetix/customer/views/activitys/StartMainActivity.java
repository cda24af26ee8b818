/*
 * Lets a user who signed in through WeChat, Weibo or QQ choose a display name, prefilled with the
 * nickname from that platform, and then enter the main screen. initViews reads the access_token,
 * type and openid extras, builds the helpers and starts the nickname lookup. WeChat and Weibo
 * replies arrive through dataCallBack; QQ's arrive through an IUiListener that posts to mHandler.
 * Pressing start validates the name and sends a rename. A successful rename, the back key or the
 * top-left image each run goMain, which shows a progress dialog and requests the account token,
 * the Rong token and the session. The session reply stores the user's name, phone and portrait,
 * then opens MainActivity 500 ms later.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.CustApplication;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.ITokenCallBack;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.SessionBean;
import com.peldetix.customer.otherserver.SinaChatImp;
import com.peldetix.customer.otherserver.WeChatImp;
import com.peldetix.customer.server.impl.RongTokenServerImpl;
import com.peldetix.customer.server.impl.SessionServerImpl;
import com.peldetix.customer.server.impl.TokenServerImpl;
import com.peldetix.customer.server.impl.UserNameChangeServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

public class StartMainActivity extends AbsBaseActivity implements IViewCallBack, ITokenCallBack {
    /**
     * Assigned by StartMainActivity_ViewBinding, so these are null before binding and after
     * unbind.
     */
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.register_name)
    TextView mName;
    /**
     * Must be present: getOtherName calls equals on it directly. Only "wechat", "weibo" or "qq"
     * trigger a nickname lookup.
     */
    private String type;
    private String access_token;
    private SinaChatImp sinaImp;
    private WeChatImp weChatImp;
    /**
     * Holds the trimmed name read when start is pressed. The name_change reply stores this value,
     * not whatever the text field shows later.
     */
    private String name;
    private SessionServerImpl sessionServer;
    /**
     * Built with a null callback, unlike the other helpers.
     */
    private TokenServerImpl getAccountToken;
    private RongTokenServerImpl rongTokenServer;
    private String openid;
    private UserNameChangeServerImpl changeNameServer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("输入昵称");
        access_token = getIntent().getStringExtra("access_token");
        type = getIntent().getStringExtra("type");
        openid = getIntent().getStringExtra("openid");
        sessionServer = new SessionServerImpl(this, bindToLifecycle());
        getAccountToken = new TokenServerImpl(null, bindToLifecycle());
        rongTokenServer = new RongTokenServerImpl(this, bindToLifecycle());
        weChatImp = new WeChatImp(this);
        sinaImp = new SinaChatImp(this);
        changeNameServer = new UserNameChangeServerImpl(this, bindToLifecycle());

        // Runs last, so every helper the lookup needs already exists.
        getOtherName();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_main;
    }

    @OnClick({R.id.img_left, R.id.tv_start})
    public void doClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.img_left:
                goMain();
                break;
            case R.id.tv_start:
                // Example: "  Al  " trims to "Al", two characters, and is sent. "A" or an
                // 11-character name shows the length dialog, and an empty field shows the
                // enter-name dialog.
                name = mName.getText().toString().trim();
                if (!"".equals(name) || name.length() > 0) {
                    if (name.length() < 2 || name.length() > 10) {
                        FastDialogUtils.getInstance().createSingleButtonDialog(this, "姓名长度应为2-10个字符");
                    } else {
                        changeNameServer.changeName(name);
                    }
                } else {
                    FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入姓名");
                }
                break;
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Routing looks only at subModule, never module, so subModule must be non-null.
        if (subModule.equals(Constants.ModuleType.SUB_Module.session)) {
            GeneralParser<RespBean<SessionBean>> sessionParser = new GeneralParser<>();
            RespBean<SessionBean> respBean = sessionParser.parser(result, new TypeToken<RespBean<SessionBean>>() {
            }.getType(), this);

            // The raw text must contain "success" and the parsed body must carry a SessionBean.
            // Any other session reply leaves this screen open.
            if (result.contains("success") && respBean.getSuccess() != null) {
                SessionBean session = respBean.getSuccess();
                SharedUtils.getInstance().setUserName(session.getUser().getName());
                SharedUtils.getInstance().setPhone(session.getUser().getMobile());
                if (session.getUser().getPortraitImage() != null) {
                    ImageBean img = session.getUser().getPortraitImage();
                    String url = "";
                    if (img != null) {
                        url = TextUtils.buildPicPath(img.getId(), img.getExt());
                    }
                    SharedUtils.getInstance().setUserHeader(url);
                }
                showToast("开始体验");
                // A one-shot Handler dismisses the progress dialog opened by goMain, then opens
                // MainActivity and finishes this screen 500 ms later.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        FastDialogUtils.getInstance().dismissDialog();
                        Intent intent = new Intent(StartMainActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 500);
            }

        } else if (subModule.equals(Constants.ModuleType.SUB_Module.name_change)) {
            RespBean<Boolean> changed = new GeneralParser<RespBean<Boolean>>().parser(result, new TypeToken<RespBean<Boolean>>() {
            }.getType(), this);
            // The parser result may be null, and getSuccess must equal Boolean.TRUE. Only then is
            // the new name saved locally and goMain run.
            if (changed != null && Boolean.TRUE.equals(changed.getSuccess())) {

                SharedUtils.getInstance().setUserName(name);
                goMain();

            }
        } else if (subModule.equals(Constants.ModuleType.SUB_Module.wechat)) {
            try {
                // This local shadows the name field, so a prefilled nickname never changes what
                // name_change later stores. optString yields an empty string when "nickname" is
                // absent, which clears the text field.
                final String name = new JSONObject(result).optString("nickname");
                // runOnUiThread makes the TextView update on the UI thread, whichever thread
                // delivered this reply.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mName.setText(name);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (subModule.equals(Constants.ModuleType.SUB_Module.sina)) {
            try {
                // The Weibo reply is read from its "name" member. As above, a missing member
                // clears the text field.
                final String name = new JSONObject(result).optString("name");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mName.setText(name);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getOtherName() {
        // Any other type value leaves the name field for the user to fill in.
        if (type.equals("wechat")) {
            weChatImp.doGet(access_token, openid);
        } else if (type.equals("weibo")) {
            sinaImp.doGet(access_token, openid);
        } else if (type.equals("qq")) {
            getQQUserInfo();
        }
    }

    public void getQQUserInfo() {
        // Builds a Tencent instance and a UserInfo request from its current QQ token.
        // updateUserInfo sends the request only if that session is valid.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        UserInfo userInfo = new UserInfo(this, mTencent.getQQToken());
        updateUserInfo(userInfo, mTencent);
    }

    /**
     * Kept in a field so onActivityResult can pass it to Tencent. It stays null when the QQ
     * session was not valid.
     */
    private IUiListener listener;
    /**
     * Created on the main thread, so the QQ result is applied there. Only what 0 is handled, and
     * the nickname is set only when the response has one.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The cast expects the QQ user-info response to be a JSONObject.
                JSONObject response = (JSONObject) msg.obj;
                if (response.has("nickname")) {
                    mName.setText(response.optString("nickname"));
                }
            }
        }
    };

    private void updateUserInfo(UserInfo userInfo, Tencent mTencent) {

        if (mTencent != null && mTencent.isSessionValid()) {
            listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                }

                @Override
                public void onComplete(final Object response) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onCancel() {
                }
            };
            userInfo.getUserInfo(listener);
        }
    }

    @Override
    public void tokenCallBack(String bean) {
        rongConnect(bean);
    }

    /**
     * Connects RongIM with the Rong token read from SharedUtils. It does so only in the app's main
     * process, detected by comparing the package name with the current process name. The callbacks
     * only log an incorrect token.
     */
    private void rongConnect(String token) {
        String rongToken = SharedUtils.getInstance().getRongToken();
        if (getApplicationInfo().packageName.equals(CustApplication.getCurProcessName(getApplicationContext()))) {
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


    @Override
    public void onBackPressed() {
        goMain();
    }

    private void goMain() {
        // The dialog stays up until the session reply's delayed handler dismisses it. The three
        // requests are sent without waiting on one another.
        FastDialogUtils.getInstance().createProgressDialog(StartMainActivity.this, null);
        getAccountToken.token();
        rongTokenServer.rongToken();
        sessionServer.session();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the Tencent SDK together with the stored listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

}
