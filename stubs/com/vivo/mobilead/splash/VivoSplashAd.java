// Stand-in for vivo's ad SDK, which is not rebuilt here: a placeholder splash ad with the params'
// title and description, dismissed after a short countdown.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    static final long COUNTDOWN_MS = 3000;

    public VivoSplashAd(Activity activity, String positionId, SplashADListener listener, SplashAdParams params) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (!VivoAdManager.getInstance().hasMediaId()) {
                listener.onNoAD(new AdError("no splash ad for " + positionId + ": the ad SDK has no media id"));
                return;
            }
            TextView ad = new TextView(activity);
            ad.setText(params.title + "\n" + params.desc);
            ad.setTextSize(24);
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.BLACK);
            ad.setBackgroundColor(0xFFFFF59D);
            activity.addContentView(ad, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            handler.postDelayed(listener::onADDismissed, COUNTDOWN_MS);
        });
    }
}
