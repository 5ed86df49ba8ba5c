/*
 * Exposes public methods that show vivo interstitial and banner ads and the vivo union SDK exit
 * flow on top of the Unity player activity. Interstitials cycle: LoadInterstialAd builds and loads
 * a new ad, onAdReady sets a flag, ShowInterstialAd shows only while that flag is set, and
 * onAdClosed starts the next load. So LoadInterstialAd has to be called once before the first show
 * can do anything. A banner is created once and pinned to the bottom edge, then hidden or shown by
 * view visibility. A failed banner is dropped so the next ShowBanner builds a fresh one.
 */
package com.zalvelia.gftq.vivo;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainActivity extends UnityPlayerActivity{
    /**
     * This is set by interstitialListener.onAdReady and cleared by each LoadInterstialAd, so
     * ShowInterstialAd does nothing until the current ad is ready.
     */
    private boolean interStialIsReady = false;
    /**
     * Replaced on every LoadInterstialAd and null until the first one, which is why
     * ShowInterstialAd checks the ready flag before touching it.
     */
    private VivoInterstialAd mVivoInterstialAd;
    /**
     * Non-null means a banner already exists, so ShowBanner only changes visibility.
     * bannerListener.onAdFailed resets it to null so the next ShowBanner creates a new one.
     */
    private VivoBannerAd mVivoBannerAd;
    /**
     * The ad view added to the content. It is kept so ShowBanner and HideBanner can toggle it and
     * a failed banner can be detached.
     */
    private View bannerView;
    private FrameLayout bannerLayout;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        // Null before the first ShowBanner and after a failure, so there is nothing to destroy in
        // those cases.
        if (mVivoBannerAd != null) {
            mVivoBannerAd.destroy();
        }
        super.onDestroy();
    }

    public void LoadInterstialAd(){
        // Clearing the flag first means a show call made between now and onAdReady cannot show the
        // previous, already closed ad.
        interStialIsReady = false;
        mVivoInterstialAd = new VivoInterstialAd(this, "YOUR_VIVO_INTERSTITIAL_POSITION_ID", interstitialListener);
        mVivoInterstialAd.load();
        Log.e("Vivo==>", "InterstialLoading");
    }

    public void ShowInterstialAd(){
        // Posted to the UI thread, so the flag is read there at run time, not at the moment of the
        // call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("interStialIsReady===>", interStialIsReady + "");
                if (interStialIsReady){
                    Log.e("Vivo==>", "InterstialShow");
                    mVivoInterstialAd.showAd();
                }
            }
        });
    }

    public void ShowBanner(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On later calls this restores the existing view instead of adding a second banner
                // to the layout.
                if(mVivoBannerAd!=null){
                    if(bannerView!=null){
                        bannerView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                mVivoBannerAd = new VivoBannerAd(MainActivity.this, "YOUR_VIVO_BANNER_POSITION_ID", bannerListener);
                mVivoBannerAd.setShowClose(false);
                mVivoBannerAd.setRefresh(30);
                // Full width and content height with bottom gravity. addContentView lays the
                // banner over the existing content rather than replacing it.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity=Gravity.BOTTOM;
                bannerView = mVivoBannerAd.getAdView();
                addContentView(bannerView, params);
            }
        });
    }

    public void HideBanner(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before any ShowBanner this does nothing. GONE keeps the ad object, so ShowBanner
                // can make the same view visible again.
                if(bannerView!=null){
                    bannerView.setVisibility(View.GONE);
                }
            }
        });
    }

    private IAdListener interstitialListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.e("vivo", "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e("vivo", "reason: " + vivoAdError);
        }

        @Override
        public void onAdReady() {
            Log.e("vivo", "onAdReady");
            interStialIsReady = true;
        }

        @Override
        public void onAdClick() {
            Log.e("vivo", "onAdClick");
        }

        @Override
        public void onAdClosed() {
            // Each close starts a new load, so after the first LoadInterstialAd the ready flag
            // turns back on whenever the next ad is ready.
            LoadInterstialAd();
            Log.e("vivo", "onAdClosed");
        }
    };

    private IAdListener bannerListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.e("vivoBanner", "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // Clearing the ad lets the next ShowBanner pass its null check and build a new banner.
            mVivoBannerAd = null;
            // The failed banner's view leaves the layout, so the next one does not sit on it.
            if (bannerView != null && bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            Log.e("vivoBanner", "reason: " + vivoAdError);
        }

        @Override
        public void onAdReady() {
            Log.e("vivoBanner", "onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.e("vivoBanner", "onAdClick");
        }

        @Override
        public void onAdClosed() {
            Log.e("vivoBanner", "onAdClosed");
        }
    };

    private SplashADListener splashADListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            Log.e("vivoSplash", "onADDismissed");
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.e("vivoSplash", "onNoAD==>" + adError.getErrorMsg());
        }

        @Override
        public void onADPresent() {
            Log.e("vivoSplash", "onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.e("vivoSplash", "onADClicked");
        }
    };

    public void Exit(){
        // Only onExitConfirm finishes the activity. Cancelling leaves the game running.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                finish();
            }
        });
    }
}
