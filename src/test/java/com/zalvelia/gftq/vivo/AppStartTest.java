/*
 * Checks the app's wiring under Robolectric. The manifest must make MyApplication the application
 * class and SplashActivity the launcher activity.
 */
package com.zalvelia.gftq.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestStartsMyApplicationAndTheGameShowsTheUnityPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // Built directly from its class, without the splash, so the check does not depend on
        // permissions or the splash ad. After setup, child 0 of the content frame must be a
        // UnityPlayer.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }
}
