/*
 * Covers sign-in by code, registering, the countdown on the code button, the agreement page,
 * third-party sign-in, binding a phone and the nickname screen, each against a fresh stub server.
 * The static helpers here are shared with ProfileTest. click idles the main looper so that
 * synchronous handlers and dialogs are done, while replies from the server need waitFor or
 * waitForToast. Codes are never guessed: requestCode reads the one the server recorded, and wrong
 * derives a different one from it. The checks read both SharedUtils and the server's State.
 */
package com.peldetix.customer.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.BindPhoneActivity;
import com.peldetix.customer.views.activitys.LoginActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.RegisterActivity;
import com.peldetix.customer.views.activitys.StartMainActivity;
import com.peldetix.customer.views.activitys.UserAgreementActivity;
import com.peldetix.customer.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, register, third-party sign-in, bind phone and the nickname screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The phone of seeded account 1; signing in with it stores user id "1".
     */
    static final String PHONE = "13800000000";
    private State state;
    private final SharedUtils su = SharedUtils.getInstance();

    @Before
    public void setUp() {
        // Nothing signs in beforehand; each test starts signed out against a fresh server.
        state = TestSupport.server().state();
    }

    /**
     * Idling runs whatever the click posted; a network reply can still come later.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the latest AlertDialog, which is one from an earlier step if this click showed none.
     */
    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Compares against the latest toast exactly, so an earlier toast with the same text satisfies
     * the wait at once.
     */
    static void waitForToast(String text) {
        TestSupport.waitFor(() -> text.equals(TestSupport.lastToast()));
    }

    /** Asks for a code (the get-code button) and returns the one the stand-in sent. */
    String requestCode(Activity a, int button, String phone) {
        click(a, button);
        // codeFor stays null until the server records a code for that phone, so the wait ends once
        // the request has been handled.
        TestSupport.waitFor(() -> state.codeFor(phone) != null);
        return state.codeFor(phone);
    }

    /**
     * Returns a six-digit code other than the real one: 123456 gives 654321, and any other code
     * gives 123456.
     */
    static String wrong(String code) {
        return code.equals("123456") ? "654321" : "123456";
    }

    private void signIn(LoginActivity login, String phone) {
        type(login, R.id.login_phone, phone);
        String code = requestCode(login, R.id.login_get_yzm, phone);
        waitForToast("验证码发送成功");
        type(login, R.id.et_verification_code, code);
        click(login, R.id.login_btn);
        // Success shows as MainActivity being started, together with the success toast.
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
        assertEquals("登录成功", TestSupport.lastToast());
    }

    @Test
    public void signInWithSmsCode() {
        LoginActivity login = TestSupport.launch(LoginActivity.class, null);
        click(login, R.id.login_btn);
        assertEquals("请输入用户名", dialogMessage());
        // Seven digits fails the format check before any request is made.
        type(login, R.id.login_phone, "1380000");
        click(login, R.id.login_btn);
        assertEquals("手机号格式不正确", dialogMessage());

        type(login, R.id.login_phone, PHONE);
        // With a phone but no code yet, the attempt is rejected with a toast.
        click(login, R.id.login_btn);
        waitForToast("账户或密码错误");
        String code = requestCode(login, R.id.login_get_yzm, PHONE);
        waitForToast("验证码发送成功");
        type(login, R.id.et_verification_code, wrong(code));
        click(login, R.id.login_btn);
        waitForToast("账户或密码错误");
        // The stored login flag shows that the wrong code did not sign in.
        assertFalse(su.getLoginFlag());

        type(login, R.id.et_verification_code, code);
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
        // The token arrives after MainActivity is started, so it has to be waited for.
        TestSupport.waitFor(() -> "tk-1-7f3a9c21".equals(su.getToken()));
        assertEquals("1", su.getUserID());
        assertEquals("张小明", su.getUserName());
        assertEquals(PHONE, su.getPhone());
        assertTrue(su.getLoginFlag());
    }

    @Test
    public void registerWithSmsCodeThenSignIn() {
        String phone = "13900001111";
        RegisterActivity reg = TestSupport.launch(RegisterActivity.class, null);
        CheckBox agree = reg.findViewById(R.id.cb_regist_agree);
        // Unchecking the agreement box disables the register button, and checking it enables the
        // button again.
        agree.setChecked(false);
        assertFalse(reg.findViewById(R.id.tv_register).isEnabled());
        agree.setChecked(true);
        assertTrue(reg.findViewById(R.id.tv_register).isEnabled());

        type(reg, R.id.register_phone, "139");
        click(reg, R.id.tv_register);
        assertEquals("手机号格式不正确", dialogMessage());
        type(reg, R.id.register_phone, phone);
        click(reg, R.id.tv_register);
        // The toast is read at once, without waiting, so the empty-code check happens before any
        // request.
        assertEquals("验证码为空", TestSupport.lastToast());

        String code = requestCode(reg, R.id.register_get_yzm, phone);
        waitForToast("验证码发送成功");
        type(reg, R.id.et_verification_code, code);
        click(reg, R.id.tv_register);
        Intent next = TestSupport.nextStarted(reg);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", TestSupport.lastToast());
        assertNotNull(state.accountByMobile(phone));

        // Launched with the intent the register screen started, because Robolectric only records
        // it.
        signIn(TestSupport.launch(LoginActivity.class, next), phone);
        // The id stored after sign-in must be the new account's id from the server.
        assertEquals(String.valueOf(state.accountByMobile(phone).id), su.getUserID());
    }

    @Test
    public void codeButtonComesBackAfterLeavingDuringTheCountdown() {
        String phone = "13900001111";
        // The controller is kept so the test can drive the lifecycle through pause, stop, restart
        // and resume.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity reg = controller.get();
        type(reg, R.id.register_phone, phone);
        requestCode(reg, R.id.register_get_yzm, phone);
        waitForToast("验证码发送成功");
        controller.pause().stop();
        controller.restart().resume();
        // Advances the looper's clock by 61 s so the countdown, started before the screen left,
        // can run out; afterwards the button must show its retry text and be clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Button getCode = reg.findViewById(R.id.register_get_yzm);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void agreementOpensItsPage() {
        RegisterActivity reg = TestSupport.launch(RegisterActivity.class, null);
        click(reg, R.id.protocal);
        Intent page = TestSupport.nextStarted(reg);
        UserAgreementActivity agreement = TestSupport.launch(UserAgreementActivity.class, page);
        assertEquals("http://agreement.example/statics/product/protocol.html",
                shadowOf((WebView) agreement.findViewById(R.id.user_agreement_web_view)).getLastLoadedUrl());
    }

    @Test
    public void thirdPartySignInEndsAsProvidersAreNotAvailable() {
        LoginActivity login = TestSupport.launch(LoginActivity.class, null);
        // The first two providers end with a failure toast and leave no progress dialog open.
        click(login, R.id.loding_qq);
        waitForToast("授权失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(login, R.id.loding_xinlang);
        // No wait here: the toast from the first provider is still the latest, so the closed
        // dialog is the check on this one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("授权失败", TestSupport.lastToast());

        // WeChat is not installed: nothing is sent until WXEntryActivity passes on a code.
        click(login, R.id.loding_weixin);
        // Taken right after the click, so this is the dialog the WeChat button opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "wx-code";
        // Builds WXEntryActivity and calls onResp with a granted response, which broadcasts the
        // code to the login screen.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(granted);
        // The stand-in refuses (provider not available): the dialog closes and the refusal is told.
        TestSupport.waitFor(() -> !progress.isShowing());
        assertEquals("登录失败", TestSupport.lastToast());
        // No next screen and no login flag: the refused login leaves the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(su.getLoginFlag());
    }

    @Test
    public void bindPhoneWithTheExtrasOfTheThirdPartyPath() {
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openid", "o-1").putExtra("type", "wechat").putExtra("access_token", "at-1");
        BindPhoneActivity bind = TestSupport.launch(BindPhoneActivity.class, extras);
        // The title shows that the screen opened for binding.
        assertEquals("绑定手机", ((TextView) bind.findViewById(R.id.tv_topbar_title)).getText().toString());
        type(bind, R.id.register_phone, "12345");
        click(bind, R.id.tv_next);
        assertEquals("手机号格式不正确", dialogMessage());
        type(bind, R.id.register_phone, PHONE);
        click(bind, R.id.tv_next);
        assertEquals("验证码为空", TestSupport.lastToast());

        String code = requestCode(bind, R.id.register_get_yzm, PHONE);
        waitForToast("验证码发送成功");
        type(bind, R.id.et_verification_code, wrong(code));
        click(bind, R.id.tv_next);
        // The wrong code is refused by the server with a toast.
        waitForToast("验证码错误或已过期");
        type(bind, R.id.et_verification_code, code);
        click(bind, R.id.tv_next);
        // The right code passes the code check but is refused at the third-party step, so no
        // activity is started.
        waitForToast("第三方登录暂不可用");
        assertNull(shadowOf(bind).getNextStartedActivity());
    }

    @Test
    public void nicknameScreenSavesTheNameThenOpensMain() {
        // The screen needs a session: the name it sends is saved to account 1 through this cookie.
        su.setSID("SID=" + state.openSession(state.account(1)) + "; Path=/");
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), StartMainActivity.class)
                .putExtra("type", "qq").putExtra("access_token", "").putExtra("openid", "");
        StartMainActivity start = TestSupport.launch(StartMainActivity.class, extras);
        click(start, R.id.tv_start);
        assertEquals("请输入姓名", dialogMessage());
        type(start, R.id.register_name, "A");
        click(start, R.id.tv_start);
        // Both sides of the length rule are tried, one character and eleven.
        assertEquals("姓名长度应为2-10个字符", dialogMessage());
        type(start, R.id.register_name, "ABCDEFGHIJK");
        click(start, R.id.tv_start);
        assertEquals("姓名长度应为2-10个字符", dialogMessage());

        type(start, R.id.register_name, "小明同学");
        click(start, R.id.tv_start);
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted(start).getComponent().getClassName());
        assertEquals("开始体验", TestSupport.lastToast());
        assertEquals("小明同学", state.account(1).name);
        assertEquals("小明同学", su.getUserName());
        assertEquals(PHONE, su.getPhone());
        // Both tokens arrive after MainActivity starts, so the test waits for them together.
        TestSupport.waitFor(() -> "tk-1-7f3a9c21".equals(su.getToken()) && "rt-1-c0ffee11".equals(su.getRongToken()));
    }
}
