// Stand-in for vivo's ad SDK, which is not rebuilt here: a placeholder interstitial in a dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstialAd {
    private final Activity activity;
    private final String positionId;
    private final IAdListener listener;

    public VivoInterstialAd(Activity activity, String positionId, IAdListener listener) {
        this.activity = activity;
        this.positionId = positionId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.getInstance().hasMediaId()) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new VivoAdError(-1, "no interstitial for " + positionId + ": the ad SDK has no media id"));
            }
        });
    }

    public void showAd() {
        new AlertDialog.Builder(activity)
                .setTitle("Ad")
                .setMessage("This is an ad.")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onAdClosed())
                .show();
        listener.onAdShow();
    }
}
