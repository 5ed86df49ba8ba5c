/*
 * Runs the app under Robolectric in one test that asserts nothing and shows progress by printing.
 * It asks the package manager for the launcher intent, builds that activity through its whole
 * start-up, and answers the activity's latest permission request with every permission granted. It
 * then moves the main looper forward in 100 ms steps until the splash starts another activity, and
 * builds that one the same way.
 */
package com.zalvelia.gftq.vivo;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start (README): does Android's part and no more. It launches the app from its manifest,
 * grants what the splash asks for as a user at the prompt would, and follows the app to its game
 * screen, printing the log and the game screen's view.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Loads the class named by the intent's component by reflection; asSubclass throws unless it
     * is an Activity. setup() runs create, start, postCreate, resume and visible, so the activity
     * returned has passed onResume.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("start " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        // Set before any activity is built, so Log calls made during start-up are echoed to stdout
        // as they happen.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        // If the manifest names no launcher activity, getLaunchIntentForPackage gives null and
        // start throws.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        // Nothing was granted beforehand, so the test counts on the splash asking at start-up; if
        // it asked nothing, request is null and the next line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        System.out.println("asks for " + Arrays.toString(request.requestedPermissions) + ": granted");
        // Grants in the shadow application first, so permission checks made inside the callback
        // already see the grant; Robolectric shows no prompt, so the callback is then called by
        // hand.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        Intent next = null;
        // At most 100 steps of 100 ms, which is 10 s of simulated time. getNextStartedActivity
        // removes each intent it returns, so an intent with no component is used up and skipped.
        // If nothing usable comes, next stays unusable and start throws.
        for (int tenths = 0; tenths < 100 && (next == null || next.getComponent() == null); tenths++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("splash finishing: " + splash.isFinishing());
        Activity game = start(next);
        // The content frame holds whatever setContentView set, so child 0 is the game screen's
        // root view.
        ViewGroup content = game.findViewById(android.R.id.content);
        System.out.println("game screen shows " + content.getChildAt(0));
    }
}
