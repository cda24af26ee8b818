package com.peldetix.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one shared test helper: starts the backend stand-in once, points the app at it through the
 * JVM's proxy setting, resets its state, and waits for the app's background calls by idling the
 * paused main looper until a condition holds.
 */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Starts a fresh stand-in for this test and sets the proxy setting. The last test's stand-in
     * stops, so its requests still on their way fail instead of reaching this test's state.
     */
    public static synchronized StubServer server() {
        stopLast();
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.clearProperty("http.nonProxyHosts");
        // ButterKnife ignores clicks until the click before has been followed by a main-looper
        // pass; a test that ended right after a click would leave every later click ignored.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The person using the app has allowed location, as the home tab asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        return server;
    }

    /** Stops the last stand-in and runs what its requests still hand back to the main thread. */
    private static synchronized void stopLast() {
        if (server == null) {
            return;
        }
        server.stop();
        server = null;
        try {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable lastTestsLeftovers) {
            // The last test's screens are gone; what they fail at is not this test's concern.
        }
    }

    /**
     * Robolectric calls this first as it sets up each test (it is listed in META-INF/services),
     * while the last test's application is still in place. The replies the last test did not wait
     * for run here: once the setup has cleared that application, the layout pass that such a
     * reply asks for throws inside the new test's setup.
     */
    public static final class LastTestsLeftovers implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            stopLast();
        }
    }

    /** Idles the main looper (advancing its clock) until the condition holds or 30 s pass. */
    public static void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one, and returns that intent. */
    public static Intent nextStarted(final Activity activity) {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertNotNull(started[0]);
        return started[0];
    }

    /** Creates, starts and resumes an activity of the app for the given intent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The text of the last toast shown, or null. */
    public static String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
