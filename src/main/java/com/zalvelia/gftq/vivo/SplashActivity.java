/*
 * Launch screen that shows a vivo splash ad and then starts MainActivity. On Android M and later
 * it first checks two runtime permissions. It fetches the ad when all are granted; otherwise it
 * opens this app's settings page and finishes. Dismissal, no ad, or an exception during the fetch
 * all lead to toNextActivity. Dismissal goes through the canJump handshake with onPause and
 * onResume, so MainActivity is started only while this screen is in the foreground.
 */
package com.zalvelia.gftq.vivo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the SplashADListener, so the splash ad's events arrive in the four callbacks
 * below.
 */
public class SplashActivity extends Activity implements SplashADListener {

    private String VIVO_SPLASH_ID = "YOUR_VIVO_SPLASH_POSITION_ID";

    /**
     * Set false on pause and true on resume. Whichever of onResume or a dismissal arrives second
     * performs the jump. Example: the ad is dismissed while paused, so next() sets it true, and
     * the following onResume calls next(), which starts MainActivity.
     */
    public boolean canJump = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below M, permissions are granted at install time, so the ad is fetched straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            // 如果当前版本小于6.0，调用该开屏接口
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        }
    }



    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, so the request below asks for nothing
        // already held.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is what onRequestPermissionsResult matches to recognise this
            // request.
            requestPermissions(requestPermissions, 1024);
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty array has no DENIED entry and therefore counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or even one denied permission, takes the else path. That path
        // shows a toast, opens this app's details settings page and finishes without starting
        // MainActivity.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, VIVO_SPLASH_ID, this);
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    private void fetchSplashAD(Activity activity, String codeID, SplashADListener splashADListener) {
        try {
            SplashAdParams.Builder builder = new SplashAdParams.Builder();
            // The fetch timeout is 3000 ms. The title and description are passed to the splash ad.
            builder.setFetchTimeout(3000).setTitle("功夫弹球").setDesc("刺激心脏的疯狂弹跳");
            // No further call is made on this object. Its outcome arrives only through the
            // listener callbacks.
            new VivoSplashAd(activity, codeID,
                    splashADListener, builder.build());
        }catch (Exception e)
        {
            Log.e("----------","error",e);
            e.printStackTrace();
            // If building the ad throws, the game opens at once instead of leaving the user on the
            // splash screen.
            toNextActivity();
        }
    }

    @Override
    public void onADDismissed() {
        Log.e("VivoSplash","onADDismissed");
        // Goes through next() rather than jumping directly, so a dismissal that arrives while
        // paused waits for onResume.
        next();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e("VivoSplash","onNoAD:" + adError.getErrorMsg());
        // With no ad the jump is immediate and skips the canJump check.
        toNextActivity();
    }

    @Override
    public void onADPresent() {
        Log.e("VivoSplash","onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.e("VivoSplash","onADClicked");
    }

    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so leaving MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here only if a dismissal arrived while paused. Setting it true afterwards lets a
        // later dismissal jump at once.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the splash cannot be left with them while the ad
        // is showing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTip(String s) {
        Toast.makeText(SplashActivity.this, s, Toast.LENGTH_SHORT).show();
    }
}
