/*
 * Finds the launcher activity through the package manager instead of naming it, and builds it. It
 * waits with TestSupport.nextStarted for the intent that activity starts, then builds that next
 * activity as well. Next it idles the main looper so that posted work runs. Finally it walks the
 * visible view tree and prints each piece of text that is not empty.
 */
package com.peldetix.customer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Runs the app under Robolectric (mvn -B -Prun test): starts the backend stand-in, launches the
 * manifest's LAUNCHER activity, lets it move on, and prints the screen now showing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        // This runs first so that the app's requests reach the stub server from the very first
        // screen.
        TestSupport.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; if the manifest declares no LAUNCHER activity, get(0) throws.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        final Activity splash = Robolectric.buildActivity(launcher, main).setup().get();
        System.out.println("Started " + launcher.getSimpleName());
        // Waits up to 30 s and fails if the splash screen starts nothing.
        Intent next = TestSupport.nextStarted(splash);
        // Robolectric only records a started intent, so the next screen has to be built here by
        // hand.
        final Activity showing = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Now showing " + showing.getClass().getSimpleName() + ":");
        print(showing.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
