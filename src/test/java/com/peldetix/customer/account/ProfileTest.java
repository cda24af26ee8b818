/*
 * Drives the account and settings screens under Robolectric against the stub server. Before each
 * test, signIn starts a fresh server, opens a session for seeded account 1, and writes its cookie,
 * user id, name and phone into SharedUtils, so every screen launches already signed in. The tests
 * launch screens with TestSupport.launch and type and click through the helpers shared from
 * SignInTest. They follow each hand-off by passing the intent from nextStarted on to the next
 * launch. The checks read both the screen and the server's State.
 */
package com.peldetix.customer.account;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.AboutActivity;
import com.peldetix.customer.views.activitys.ChangeNameActivity;
import com.peldetix.customer.views.activitys.ChangePasswordActivity;
import com.peldetix.customer.views.activitys.ChangePhoneActivity;
import com.peldetix.customer.views.activitys.FeedBackActivity;
import com.peldetix.customer.views.activitys.HelpActivity;
import com.peldetix.customer.views.activitys.LoginActivity;
import com.peldetix.customer.views.activitys.SettingActivity;
import com.peldetix.customer.views.activitys.SettingPasswordActivity;
import com.peldetix.customer.views.activitys.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.State;

import static com.peldetix.customer.account.SignInTest.PHONE;
import static com.peldetix.customer.account.SignInTest.click;
import static com.peldetix.customer.account.SignInTest.dialogMessage;
import static com.peldetix.customer.account.SignInTest.type;
import static com.peldetix.customer.account.SignInTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile and settings, signed in as account 1 of the stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * A fresh State for each test, taken from the server that signIn starts.
     */
    private State state;
    private final SharedUtils su = SharedUtils.getInstance();

    @Before
    public void signIn() {
        state = TestSupport.server().state();
        // The value has the shape of a Set-Cookie header and is built from the session just
        // opened, so the app's requests carry a session the server knows.
        su.setSID("SID=" + state.openSession(state.account(1)) + "; Path=/");
        su.setLoginFlag(true);
        su.setUserID("1");
        su.setUserName("张小明");
        su.setPhone(PHONE);
    }

    /**
     * Throws a ClassCastException if the view is not a TextView, and a NullPointerException if the
     * screen has no such view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Unlike SignInTest.click, this takes any view, such as a dialog's button that is not part of
     * the activity.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the AlertDialog shown most recently.
     */
    private static void confirmDialog() {
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private String sentCode(Activity a, String phone) {
        click(a, R.id.texting_phone_get_yzm_message);
        // Waiting for the button to show its countdown text lets the request finish before the
        // code is read from State.
        TestSupport.waitFor(() -> text(a, R.id.texting_phone_get_yzm_message).endsWith("s后重新获取"));
        return state.codeFor(phone);
    }

    @Test
    public void profileShowsNameAndPhoneAndChangesTheName() {
        // Launched with no intent, so TestSupport.launch builds a plain one for the class.
        UserInfoActivity info = TestSupport.launch(UserInfoActivity.class, null);
        assertEquals("张小明", text(info, R.id.tvName));
        assertEquals(PHONE, text(info, R.id.tvPhone));
        click(info, R.id.change_message_name);
        Intent next = TestSupport.nextStarted(info);

        ChangeNameActivity change = TestSupport.launch(ChangeNameActivity.class, next);
        click(change, R.id.tvRight);
        assertEquals("请输入姓名", dialogMessage());
        // Both sides of the length rule are tried: one character is too short and eleven is too
        // long.
        for (String bad : new String[]{"a", "abcdefghijk"}) {
            type(change, R.id.et_name, bad);
            click(change, R.id.tvRight);
            assertEquals("姓名长度应为2-10个字符", dialogMessage());
        }
        type(change, R.id.et_name, "Ming_2");
        click(change, R.id.tvRight);
        // Finishing is the sign that the server's reply arrived; the toast and the State are
        // checked only after that.
        TestSupport.waitFor(change::isFinishing);
        assertEquals("修改成功", TestSupport.lastToast());
        assertEquals("Ming_2", state.account(1).name);
        // A freshly launched profile screen shows the new name, so the name was stored beyond the
        // edit screen.
        assertEquals("Ming_2", text(TestSupport.launch(UserInfoActivity.class, null), R.id.tvName));
    }

    @Test
    public void resetPasswordInTwoSteps() {
        ChangePasswordActivity step1 = TestSupport.launch(ChangePasswordActivity.class, null);
        // With the phone field still empty, asking for a code is refused by a dialog.
        click(step1, R.id.texting_phone_get_yzm_message);
        assertEquals("请输入11位手机号码", dialogMessage());
        type(step1, R.id.texting_phone_get_phone, PHONE);
        String code = sentCode(step1, PHONE);
        // The code is known but not typed yet, so the empty field is refused.
        click(step1, R.id.texting_phone_ok);
        assertEquals("请正确输入验证码", dialogMessage());
        type(step1, R.id.texting_phone_get_yzm, code);
        click(step1, R.id.texting_phone_ok);
        Intent next = TestSupport.nextStarted(step1);
        // The code entered in step 1 travels to step 2 as the "yzm" extra.
        assertEquals(code, next.getStringExtra("yzm"));

        SettingPasswordActivity step2 = TestSupport.launch(SettingPasswordActivity.class, next);
        // Five characters is one short of the six-character minimum.
        type(step2, R.id.setting_password_new_password, "12345");
        click(step2, R.id.setting_password_ok);
        assertEquals("密码长度不能少于6位", dialogMessage());
        type(step2, R.id.setting_password_new_password, "newpass1");
        type(step2, R.id.setting_password_new_aragn, "newpass2");
        click(step2, R.id.setting_password_ok);
        assertEquals("两次密码输入不一致", dialogMessage());
        type(step2, R.id.setting_password_new_aragn, "newpass1");
        click(step2, R.id.setting_password_ok);
        // Success ends on the login screen, and the server now holds the new password.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(step2).getComponent().getClassName());
        assertEquals("newpass1", state.account(1).password);
    }

    @Test
    public void changePhoneWithACodeSentToTheNewPhone() {
        String newPhone = "13911112222";
        ChangePhoneActivity change = TestSupport.launch(ChangePhoneActivity.class, null);
        type(change, R.id.texting_phone_get_phone, newPhone);
        String code = sentCode(change, newPhone);
        type(change, R.id.texting_phone_get_yzm, code);
        // Five characters is refused on the screen by a dialog, while a longer but wrong password
        // reaches the server and is answered with a toast.
        type(change, R.id.tv_psw, "abc12");
        click(change, R.id.texting_phone_ok);
        assertEquals("密码太短", dialogMessage());
        type(change, R.id.tv_psw, "wrong-pass");
        click(change, R.id.texting_phone_ok);
        waitForToast("密码错误");

        // Succeeds only because it matches account 1's stored password.
        type(change, R.id.tv_psw, "abc123");
        click(change, R.id.texting_phone_ok);
        TestSupport.waitFor(change::isFinishing);
        assertEquals("修改成功", TestSupport.lastToast());
        // Both the phone saved in SharedUtils and the server's record now hold the new number.
        assertEquals(newPhone, su.getPhone());
        assertEquals(newPhone, state.account(1).mobile);
    }

    @Test
    public void settingsShowAndClearTheCache() throws Exception {
        // 2048 bytes / 1024 = 2.00 KB, so the size shown must count this file in the test's fresh
        // cache directory.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = TestSupport.launch(SettingActivity.class, null);
        assertEquals("2.00KB", text(settings, R.id.tv_size));
        click(settings, R.id.setting_cache);
        // The cache is cleared only after the confirmation dialog's positive button is pressed.
        confirmDialog();
        assertEquals("0.0Byte", text(settings, R.id.tv_size));
        assertFalse(cached.exists());
    }

    @Test
    public void settingsUpdateCheckFollowsTheStoredFlag() {
        // The stored version and the update flag are set before launch, and the screen is launched
        // again after they change, because the screen reads them when it starts.
        su.saveApkVersion("2.7.4");
        su.saveBoolean("isUpdate", false);
        SettingActivity settings = TestSupport.launch(SettingActivity.class, null);
        assertEquals("已更新到最新版本v2.7.4", text(settings, R.id.version_indicate));
        click(settings, R.id.setting_edition);
        waitForToast("已是最新版本");

        su.saveApkVersion("2.8");
        su.saveBoolean("isUpdate", true);
        settings = TestSupport.launch(SettingActivity.class, null);
        assertEquals("可更新到最新版本v2.8", text(settings, R.id.version_indicate));
        click(settings, R.id.setting_edition);
        // With the flag set, the click opens a VIEW intent for the share page instead of showing a
        // toast.
        Intent view = TestSupport.nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.shop-vendor.example/html/share.html", view.getDataString());
    }

    @Test
    public void settingsOpenHelpAboutAndFeedback() {
        SettingActivity settings = TestSupport.launch(SettingActivity.class, null);
        click(settings, R.id.setting_help);
        // Each hand-off launches the intent that was started, because Robolectric records it
        // without opening the screen.
        HelpActivity help = TestSupport.launch(HelpActivity.class, TestSupport.nextStarted(settings));
        assertEquals("http://v1.shop-host.example/statics/product/help.html",
                shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());

        click(settings, R.id.setting_about_us);
        AboutActivity about = TestSupport.launch(AboutActivity.class, TestSupport.nextStarted(settings));
        assertEquals("Customer v2.7.4", text(about, R.id.tv_about_version));

        click(settings, R.id.setting_feed_back);
        FeedBackActivity feedBack = TestSupport.launch(FeedBackActivity.class, TestSupport.nextStarted(settings));
        // Submitting with nothing typed opens a custom dialog, which its confirm view then closes.
        click(feedBack, R.id.tv_submit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        SettingActivity settings = TestSupport.launch(SettingActivity.class, null);
        click(settings, R.id.btn_finish);
        assertEquals("是否退出登录？", dialogMessage());
        confirmDialog();
        Intent login = TestSupport.nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout must set CLEAR_TOP on the login intent, clear the stored login flag and finish
        // the settings screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(su.getLoginFlag());
        assertTrue(settings.isFinishing());
    }
}
