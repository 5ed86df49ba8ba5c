// Stand-in for vivo's ad SDK, which is not rebuilt here: a placeholder banner bar.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final TextView view;
    boolean showClose = true;
    int refreshSeconds;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, String positionId, IAdListener listener) {
        view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF6A1B9A);
        view.setPadding(0, 24, 0, 24);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (VivoAdManager.getInstance().hasMediaId()) {
                listener.onAdReady();
                listener.onAdShow();
            } else {
                listener.onAdFailed(new VivoAdError(-1, "no banner for " + positionId + ": the ad SDK has no media id"));
            }
        });
    }

    public View getAdView() {
        return view;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void destroy() {
        destroyed = true;
    }
}
