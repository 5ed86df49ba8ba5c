/*
 * Checks that MainActivity.Exit finishes the game only when the exit is confirmed, and that
 * WXPayEntryActivity finishes once the work it posted has run. In the VivoUnionSDK shown, exit
 * opens a dialog whose positive button calls onExitConfirm and whose negative button calls
 * onExitCancel. In VivoPayUtils, a cancelled result is posted to the main looper and
 * weiXinPayResponse finishes the activity.
 */
package com.zalvelia.gftq.vivo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.zalvelia.gftq.vivo.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitAndPayTest {
    /**
     * Each exit call builds a new dialog, so the latest dialog is the one this call opened and
     * never the one dismissed earlier.
     */
    private static void answerExitDialog(MainActivity game, int button) {
        game.Exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs work the click posted to the main thread before the caller reads isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitFinishesOnConfirmOnly() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancel is tried first because a cancelled exit leaves the activity running, so the same
        // activity can then be asked again.
        answerExitDialog(game, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        answerExitDialog(game, DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void payEntryHandsTheResultOnAndFinishes() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
    }
}
