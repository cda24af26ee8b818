/*
 * Checks the launch path under Robolectric. The splash chooses the guide or the main screen from
 * flags in SharedUtils, re-validates a saved token and stores the user, and runs a version check
 * that stores the latest version and an isUpdate flag. A LOGIN_AGAIN broadcast clears the login
 * and opens the login screen. MainActivity picks its tab from handler messages and intent extras.
 * Tests set stored flags with savedLogin, or change the backend state, before launching, then
 * assert on the next started activity.
 */
package com.peldetix.customer.start;

import android.app.Activity;
import android.content.Intent;

import com.peldetix.customer.Config;
import com.peldetix.customer.R;
import com.peldetix.customer.TestSupport;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.views.activitys.GuideActivity;
import com.peldetix.customer.views.activitys.LoginActivity;
import com.peldetix.customer.views.activitys.MainActivity;
import com.peldetix.customer.views.activitys.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.State;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's start (build issue): splash, guide, token re-validation, version check, forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private State state;
    /**
     * The same singleton store the app uses, so values set here reach the screens and values they
     * save can be asserted.
     */
    private final SharedUtils su = SharedUtils.getInstance();

    @Before
    public void setUp() {
        state = TestSupport.server().state();
    }

    private static void assertOpens(Class<? extends Activity> expected, Activity from) {
        // Compares the class name of the component in the intent that from started next.
        assertEquals(expected.getName(), TestSupport.nextStarted(from).getComponent().getClassName());
    }

    /**
     * Marks the first launch as done and stores user 1 with the given token, so the splash skips
     * the guide and checks the token.
     */
    private void savedLogin(String token) {
        su.setFirstLoginFlag(false);
        su.setUserID("1");
        su.setToken(token);
    }

    @Test
    public void firstLaunchOpensGuideThenMain() {
        SplashActivity splash = TestSupport.launch(SplashActivity.class, null);
        Intent guide = TestSupport.nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The splash clears the first-launch flag itself, so the guide shows only on the first
        // launch.
        assertFalse(su.getFirstLoginFlag());

        GuideActivity guideActivity = TestSupport.launch(GuideActivity.class, guide);
        guideActivity.findViewById(R.id.btn_guide_start).performClick();
        assertOpens(MainActivity.class, guideActivity);
    }

    @Test
    public void laterLaunchRevalidatesTokenAndStoresUser() {
        savedLogin("tk-1-7f3a9c21");
        assertOpens(MainActivity.class, TestSupport.launch(SplashActivity.class, null));
        assertTrue(su.getLoginFlag());
        // The name and avatar come from the backend's answer to the re-validation and are saved by
        // the splash.
        assertEquals("张小明", su.getUserName());
        assertEquals("http://v1.picserver.example/file/public/4001.png", su.getUserHeader());
    }

    @Test
    public void refusedTokenOrFailedRequestStillOpensMain() throws Exception {
        // A token the backend refuses still leads to the main screen, but the login flag stays
        // off.
        savedLogin("not-the-token");
        assertOpens(MainActivity.class, TestSupport.launch(SplashActivity.class, null));
        assertFalse(su.getLoginFlag());

        // Nothing listens on port 1: every request fails (pooled connections to the stand-in dropped).
        savedLogin("tk-1-7f3a9c21");
        // Reflection reaches ApiHelper's private OkHttp client so its pooled connections can be
        // evicted; a reused connection would ignore the proxy port set next.
        Field client = ApiHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        ((OkHttpClient) client.get(ApiHelper.getInstance())).connectionPool().evictAll();
        System.setProperty("http.proxyPort", "1");
        assertOpens(MainActivity.class, TestSupport.launch(SplashActivity.class, null));
        assertFalse(su.getLoginFlag());
    }

    @Test
    public void versionCheckStoresVersionAndWhetherAnUpdateIsDue() {
        // Per the assertions, "2.8" counts as newer than the installed version and "2.7.4" does
        // not; a "-beta" suffix on 2.8 still counts as an update.
        state.latestVersion = "2.8";
        TestSupport.launch(SplashActivity.class, null);
        TestSupport.waitFor(() -> "2.8".equals(su.getApkVersion()));
        assertTrue(su.getBoolean("isUpdate"));

        state.latestVersion = "2.7.4";
        TestSupport.launch(SplashActivity.class, null);
        TestSupport.waitFor(() -> "2.7.4".equals(su.getApkVersion()));
        assertFalse(su.getBoolean("isUpdate"));

        state.latestVersion = "2.8-beta";
        TestSupport.launch(SplashActivity.class, null);
        TestSupport.waitFor(() -> "2.8-beta".equals(su.getApkVersion()) && su.getBoolean("isUpdate"));
    }

    @Test
    public void backLoginBroadcastClearsLoginAndOpensLogin() {
        su.setLoginFlag(true);
        su.setToken("tk-1-7f3a9c21");
        GuideActivity screen = TestSupport.launch(GuideActivity.class, null);
        // The broadcast is sent from an open screen, which must react by clearing the login,
        // opening the login screen and finishing.
        screen.sendBroadcast(new Intent(Config.LOGIN_AGAIN));
        assertOpens(LoginActivity.class, screen);
        assertFalse(su.getLoginFlag());
        assertEquals("", su.getToken());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void firstLaunchWithTheServerDownOpensOnlyTheGuide() {
        // With the backend stopped, the first launch must still open the guide.
        TestSupport.server().stop();
        // Logging is switched on for the wait below, which looks for the splash's showError line,
        // and switched off again afterwards.
        com.peldetix.customer.uitls.NiceLog.setMode(true);
        SplashActivity splash = TestSupport.launch(SplashActivity.class, null);
        assertOpens(GuideActivity.class, splash);
        // The failed version check has reached the splash (its showError logs it) before the clock moves on.
        TestSupport.waitFor(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("[error]").stream().anyMatch(l -> l.msg.startsWith("[showError]")));
        com.peldetix.customer.uitls.NiceLog.setMode(false);
        // Advancing the main looper by 2 seconds runs any delayed work; no second activity may
        // start after the guide.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainSelectsTabsByHandlerMessageAndFromExtra() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
        // Each message's what value selects the tab with that number, checked in the order 2, 1,
        // 0.
        for (int what : new int[]{2, 1, 0}) {
            main.getHandler().sendEmptyMessage(what);
            TestSupport.waitFor(() -> main.getCurrentTab() == what);
        }
        // "product" selects TAB_BOX, "mall" TAB_MALL, from_web TAB_MALL and unlogin TAB_HOME.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("from", "product"));
        assertEquals(MainActivity.TAB_BOX, main.getCurrentTab());
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("from", "mall"));
        assertEquals(MainActivity.TAB_MALL, main.getCurrentTab());
        // Moving to TAB_MINE first makes the switch caused by from_web visible.
        main.setTab(MainActivity.TAB_MINE);
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("from_web", true));
        assertEquals(MainActivity.TAB_MALL, main.getCurrentTab());
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("unlogin", true));
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
    }
}
