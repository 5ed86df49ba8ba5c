/*
 * Tests MainActivity's interstitial and banner methods against the ad classes in this build. Those
 * classes answer through posts to the main looper, so most calls are followed by idle(). @Before
 * builds a fresh game for each test and keeps its content frame, where child 0 is the game view
 * and the banner is expected as child 1. Whether an ad is served depends on
 * VivoAdManager.hasMediaId: an empty id makes every ad fail.
 */
package com.zalvelia.gftq.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {
    private MainActivity game;
    private ViewGroup content;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = game.findViewById(android.R.id.content);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowLog keeps a test's logs from its start, so the count is cumulative: 1 after the first
     * successful load, 2 after a reload.
     */
    private static long readyLogs() {
        return ShadowLog.getLogsForTag("vivo").stream().filter(log -> log.msg.equals("onAdReady")).count();
    }

    @Test
    public void interstitialShowsOnlyWhenReadyAndReloadsAfterClose() {
        // Showing before any load must open no dialog at all.
        game.ShowInterstialAd();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The load answers through a post; idling delivers onAdReady before the show is asked for.
        game.LoadInterstialAd();
        idle();
        game.ShowInterstialAd();
        idle();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals(1, readyLogs());

        // Close dismisses the dialog, and its dismiss listener calls onAdClosed. The second ready
        // log shows that closing started a new load.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, readyLogs());
    }

    @Test
    public void bannerSitsAtTheBottomHidesAndUnhidesTheSameView() {
        game.ShowBanner();
        idle();
        // The game view plus the banner makes 2 children.
        assertEquals(2, content.getChildCount());
        View banner = content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Exact equality: the gravity must be BOTTOM alone, with no horizontal flag, and the
        // banner spans the full width.
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);

        // Hiding only sets GONE. Showing again reuses the same view rather than adding a second
        // one, so the count stays 2.
        game.HideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        game.ShowBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, content.getChildCount());
        assertSame(banner, content.getChildAt(1));
    }

    @Test
    public void failedBannerLeavesTheLayoutAndIsBuiltAnewOnTheNextShow() {
        // With an empty media id, the banner's posted check calls onAdFailed.
        VivoAdManager.getInstance().init(game, "");
        game.ShowBanner();
        // Read before idle, while the new banner is still in the layout, so it can later be told
        // apart from the replacement.
        View failed = content.getChildAt(1);
        idle();
        // A non-empty id again, so the next banner is served.
        VivoAdManager.getInstance().init(game, "media");
        game.ShowBanner();
        idle();
        // Still 2 children but a different view: the failed banner was removed, and the next show
        // built a new one instead of reusing it.
        assertEquals(2, content.getChildCount());
        View banner = content.getChildAt(1);
        assertNotSame(failed, banner);
        game.HideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
