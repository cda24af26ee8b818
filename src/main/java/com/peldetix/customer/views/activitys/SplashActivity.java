/*
 * Shows a full-screen launch screen that checks the app version and then sends the user either to
 * the guide screen or, after re-checking the stored token, to the main screen. initViews, and also
 * onResume once the activity has been stopped, clears or logs out local user data and requests the
 * latest APK version. On a first launch it then posts message 100 after 500 ms; otherwise it sends
 * a token login. Server replies arrive in dataCallBack, keyed by module and sub-module. A
 * successful login requests the Rong token and the session, and the session reply, a rejected
 * token or any error posts message 200. The Handler turns 100 into GuideActivity and 200 into
 * MainActivity, finishing this screen either way.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.SessionBean;
import com.peldetix.customer.model.bean.req.LoginReq;
import com.peldetix.customer.server.impl.GetApkVersionImpl;
import com.peldetix.customer.server.impl.LoginForTokenServerImpl;
import com.peldetix.customer.server.impl.RongTokenServerImpl;
import com.peldetix.customer.server.impl.SessionServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.AppUtil;
import com.peldetix.customer.uitls.LogoutUtil;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AbsBaseActivity implements IViewCallBack {


    /**
     * Each helper except rongTokenServer is built with this activity as its callback target, and
     * each receives bindToLifecycle().
     */
    private GetApkVersionImpl apkVersionServer;
    private RongTokenServerImpl rongTokenServer;
    private SessionServerImpl sessionServer;
    private LoginForTokenServerImpl loginForTokenServer;
    /**
     * Set in onStop and never cleared, so every onResume after the first stop repeats the startup
     * sequence.
     */
    boolean isStop;

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity, the main
     * thread, so the delayed messages can start activities and finish directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The first-launch flag is cleared before leaving, so the next launch takes the
                // token path instead of the guide.
                case 100:
                    SharedUtils.getInstance().setFirstLoginFlag(false);
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                    break;
                // Posted after the session reply, after a rejected token or from showError. finish
                // removes the splash from the back stack.
                case 200:
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                    break;
            }
        }
    };

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initViewsBefore(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, or Android throws. These
        // two calls remove the title bar and hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //退出登录时候要清除掉个人信息
        LogoutUtil.clearInfo();

        boolean flag = SharedUtils.getInstance().getFirstLoginFlag();
        apkVersionServer = new GetApkVersionImpl(this, bindToLifecycle());

        // The version request runs on both paths. Its reply, under module "address", only updates
        // stored version data and never navigates.
        apkVersionServer.getApkVersion();

        if (flag) {
            //表示第一次登陆
            mHandler.sendEmptyMessageDelayed(100, 500);
        } else {
            //登录 获取token
            loginForTokenServer = new LoginForTokenServerImpl(this, bindToLifecycle());
            sessionServer = new SessionServerImpl(this, bindToLifecycle());
            NiceLog.d("login for token");
            // The token login sends the stored user ID and token with the fixed use-as value
            // "app_ec". dataCallBack handles the reply under module "login", sub-module
            // login_token.
            LoginReq req = new LoginReq();
            req.setUserID(SharedUtils.getInstance().getUserID());
            req.setUseAs("app_ec");
            req.setToken(SharedUtils.getInstance().getToken());
            loginForTokenServer.loginForToken(req);

        }
        // Built with a null callback after the login request has started. dataCallBack's login
        // success branch calls rongToken on it, so it must be assigned before that reply is
        // handled.
        rongTokenServer = new RongTokenServerImpl(null, bindToLifecycle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no selection falls through to default menu handling.
        if (item.getItemId() == android.R.id.home) {
            // app icon in action bar clicked; go home
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initViews sequence, but calls LogoutUtil.logout() where initViews calls
        // clearInfo().
        if (isStop) {
            LogoutUtil.logout();
            boolean flag = SharedUtils.getInstance().getFirstLoginFlag();
            apkVersionServer = new GetApkVersionImpl(this, bindToLifecycle());

            apkVersionServer.getApkVersion();

            if (flag) {
                //表示第一次登陆
                mHandler.sendEmptyMessageDelayed(100, 500);
            } else {
                //登录 获取token
                loginForTokenServer = new LoginForTokenServerImpl(this, bindToLifecycle());
                sessionServer = new SessionServerImpl(this, bindToLifecycle());
                NiceLog.d("login for token");
                LoginReq req = new LoginReq();
                req.setUserID(SharedUtils.getInstance().getUserID());
                req.setUseAs("app_ec");
                req.setToken(SharedUtils.getInstance().getToken());
                loginForTokenServer.loginForToken(req);

            }
            rongTokenServer = new RongTokenServerImpl(null, bindToLifecycle());
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {

        // module and result must be non-null, because equals and contains are called on them
        // directly.
        if (module.equals("login")) {

            if (subModule == Constants.ModuleType.SUB_Module.login_token) {
                // Success is judged by the raw text containing "success". Navigation waits for the
                // session reply, which always posts 200.
                if (result.contains("success")) {
                    rongTokenServer.rongToken();
                    SharedUtils.getInstance().setLoginFlag(true);
                    SharedUtils.getInstance().setFirstLoginFlag(false);
                    sessionServer.session();
                } else {
                    //token验证失败
                    mHandler.sendEmptyMessageDelayed(200, 500);
                }
            }
        } else if (module.equals("user_info")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.session)) {

                GeneralParser<RespBean<SessionBean>> sessionParser = new GeneralParser<>();
                RespBean<SessionBean> respBean = sessionParser.parser(result, new TypeToken<RespBean<SessionBean>>() {
                }.getType(), this);

                // Both the raw text and the parsed body must show success to store the user.
                // Either way the main screen opens after 500 ms.
                if (result.contains("success") && respBean.getSuccess() != null) {
                    SessionBean session = respBean.getSuccess();
                    // When the user has no portrait image, setUserHeader is not called at all.
                    SharedUtils.getInstance().setUserName(session.getUser().getName());
                    if (session.getUser().getPortraitImage() != null) {
                        ImageBean img = session.getUser().getPortraitImage();
                        String url = "";
                        if (img != null) {
                            url = TextUtils.buildPicPath(img.getId(), img.getExt());
                        }
                        SharedUtils.getInstance().setUserHeader(url);
                    }
                }
                mHandler.sendEmptyMessageDelayed(200, 500);
            }
        } else if (module.equals("address")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.apk_version)) {
                try {
                    // Expects a JSON object whose "success" member holds the latest version
                    // string. A reply without that text is ignored, and malformed JSON is only
                    // logged.
                    if (result.contains("success")) {
                        JSONObject obj = new JSONObject(result);
                        String localVersion = AppUtil.getVersionName();
                        String latestVersion = obj.getString("success");
                        // Any difference, older or newer, goes to update() for an ordered
                        // comparison. Equal strings mark no update without any parsing.
                        if (!localVersion.equals(latestVersion)) {
                            //两个版本号不相等 就要检查版本
                            update(localVersion, latestVersion);
                        } else {
                            SharedUtils.getInstance().saveApkVersion(latestVersion);
                            SharedUtils.getInstance().saveBoolean("isUpdate", false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void showError(String error) {
        NiceLog.e("[showError]" + error);
        // On the token path any error still opens MainActivity after 500 ms, once, so the splash
        // never stalls. The first launch leaves for the guide anyway.
        if (loginForTokenServer != null) {
            mHandler.removeMessages(200);
            mHandler.sendEmptyMessageDelayed(200, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field also makes any later showError call skip scheduling navigation.
        if (loginForTokenServer != null) {
            loginForTokenServer.unsubcrible();
            loginForTokenServer = null;
        }
    }

    /**
     * Stores latestVersion, then compares the versions part by part as numbers ("2.7.10" is newer
     * than "2.7.9"), so isUpdate is true when local < latest. Each part counts by its leading
     * digits, so "2.8-beta" is newer than "2.7.4" and a part with none counts as 0.
     */
    public void update(String localVersion, String latestVersion) {
        // The latest version is saved first, whatever the comparison returns.
        SharedUtils.getInstance().saveApkVersion(latestVersion);
        String[] local = localVersion.trim().split("\\.");
        String[] latest = latestVersion.trim().split("\\.");
        int cmp = 0;
        // Walks to the longer of the two part lists and stops at the first unequal part. A missing
        // part counts as 0, so "2.7" and "2.7.0" compare equal.
        for (int i = 0; cmp == 0 && i < Math.max(local.length, latest.length); i++) {
            // Prefixing "0" keeps the parse valid when a part has no leading digits, and the regex
            // drops everything from the first non-digit on. Example: local "2.10", latest "2.9.1".
            // Part 0 gives 2 vs 2; part 1 gives "010"→10 vs "09"→9, so cmp is 1 and isUpdate is
            // false. A part too large for an int makes Integer.valueOf throw
            // NumberFormatException, which dataCallBack does not catch.
            cmp = Integer.compare(i < local.length ? Integer.valueOf(("0" + local[i]).replaceAll("\\D.*", "")) : 0,
                    i < latest.length ? Integer.valueOf(("0" + latest[i]).replaceAll("\\D.*", "")) : 0);
        }
        // cmp of 0 (equal) or above (local newer) both mean no update.
        if (cmp >= 0) {
            SharedUtils.getInstance().saveBoolean("isUpdate", false);
        } else {
            SharedUtils.getInstance().saveBoolean("isUpdate", true);
        }

    }

}
