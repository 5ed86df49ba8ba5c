/*
 * Tests SplashActivity's path from the permission request through the splash ad to MainActivity.
 * launch grants both permissions on the shadow application beforehand when asked, so setup runs
 * with them already held. waitForAd moves the main looper forward 5 s, past VivoSplashAd's 3000 ms
 * countdown, so onADDismissed fires. assertStartsGame checks that the next started intent targets
 * MainActivity and that the splash is finishing. The tests expect a denial to open the app's
 * settings and finish, a pause to delay the start until resume, and a missing ad to go on at once.
 */
package com.zalvelia.gftq.vivo;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * assertArrayEquals compares position by position, so the splash must request the permissions
     * in this order.
     */
    private static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};

    private static ActivityController<SplashActivity> launch(boolean permissionsHeld) {
        if (permissionsHeld) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static void waitForAd() {
        // 5 s covers the post that builds the ad plus its 3000 ms dismissal delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void assertStartsGame(SplashActivity splash) {
        // If nothing was started, next is null and this line throws instead of failing an
        // assertion.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedAtThePromptShowsTheSplashAdThenStartsTheGame() {
        SplashActivity splash = launch(false).get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The test expects this request code, and the result callbacks below pass the same code
        // back.
        assertEquals(1024, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        shadowOf(splash).getNextStartedActivity(); // the permission prompt itself

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // idle() runs only tasks due now, so the ad is built and shown but its delayed dismissal
        // has not fired; nothing may start yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        waitForAd();
        assertStartsGame(splash);
    }

    @Test
    public void deniedOpensTheAppSettingsAndFinishes() {
        SplashActivity splash = launch(false).get();
        shadowOf(splash).getNextStartedActivity(); // the permission prompt itself

        // One denied permission out of two is enough for the denial path.
        splash.onRequestPermissionsResult(1024, PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("权限"));
        // The app's details screen in Settings, addressed as "package:" plus the package name.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.zalvelia.gftq.vivo", settings.getDataString());
        assertTrue(splash.isFinishing());
        // Even after the countdown has passed, nothing else may start, so the game never opens
        // after a denial.
        waitForAd();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> controller = launch(true);
        // The ad's dismissal fires while the splash is paused. The game must start only on resume,
        // and without further idling.
        controller.pause();
        waitForAd();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        assertStartsGame(controller.get());
    }

    @Test
    public void noAdGoesOnAtOnce() {
        // Set before launch, so the splash ad's posted check finds no media id and calls onNoAD. A
        // single idle() must then be enough, with no countdown.
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "");
        SplashActivity splash = launch(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertStartsGame(splash);
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity splash = launch(true).get();
        // Both keys must report consumed (true) and leave the splash unfinished.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }
}
