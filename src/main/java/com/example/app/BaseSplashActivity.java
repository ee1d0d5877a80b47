/*
 * Shows a vivo splash ad before the game screen opens. On Android M and later it first checks two
 * runtime permissions. Once they are granted, or directly on older versions, fetchSplashAd fills
 * the builder and loadAd builds the ad from it, so fetchSplashAd must run first. The ad listener
 * and the pause and resume callbacks share the canJump flag. Because of that flag, a dismissed ad
 * leads to MainActivity only while this screen is in the foreground. A failed ad load goes
 * straight to MainActivity.
 */
package com.example.app;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import java.util.ArrayList;
import java.util.List;

public class BaseSplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";



    /**
     * Null until fetchSplashAd runs; loadAd calls build() on it, so calling loadAd first would
     * throw.
     */
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * Set false in onPause and true in onResume; next() leaves the screen only when it is already
     * true, otherwise it just sets it.
     */
    public boolean canJump = false;

    @Override
    protected void doInit() {
        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // the ad is loaded at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        }
    }

    /**
     * 检查并申请权限 READ_PHONE_STATE 和 WRITE_EXTERNAL_STORAGE
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Only the permissions still missing are collected, so the request asks for exactly those.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        // 权限都已经有了
        if (lackedPermission.size() == 0) {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult checks before loading the
            // ad.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Stops at the first denied result; an empty array counts as all granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any single denial, opens this app's settings page and closes
        // the splash, so no ad is loaded in that case.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAd(this);
            loadAd(this, mSplashAdListener);
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: scheme points the settings screen at this app's own details page.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder(Constants.SPLASH_POSITION_ID);
        // Timeout of 3000 ms for fetching the splash ad.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("森林动物联盟");
        builder.setAppDesc("娱乐休闲首选游戏");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(2);
    }

    protected void loadAd(Activity activity, SplashAdListener mSplashAdListener) {
        // The ad is built from the builder state left by fetchSplashAd, with this listener
        // receiving all callbacks.
        vivoSplashAd = new VivoSplashAd(activity, mSplashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            VADLog.d(TAG, "onADDismissed");
            // Dismissal goes through next() so the move to MainActivity waits until the screen is
            // in the foreground.
            next();
        }
        @Override
        public void onNoAD(AdError error) {
            VADLog.d(TAG, "onNoAD:" + error.getErrorMsg());
            // The ad object is closed only if loadAd got as far as creating it.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }
        @Override
        public void onADPresent() {
            VADLog.d(TAG, "onADPresent");
        }
        @Override
        public void onADClicked() {
            VADLog.d(TAG, "onADClicked");
        }

    };


    /**
     * Example: the ad is dismissed while the screen is paused (canJump false), so canJump becomes
     * true; the next onResume sees true, calls next(), and the screen moves on. If the ad is
     * dismissed in the foreground after onResume set true, the move happens at once.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        // Opens the game screen; this is the only exit from the splash apart from the settings
        // path.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();  //结束闪屏页这个activty
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as backgrounded so a dismissal now is deferred to onResume.
        canJump = false;
    }

    @Override
    protected void onResume() {
            super.onResume();
            // On the first resume canJump is still false, so no jump happens; it only becomes true
            // for later checks.
            if (canJump) {
                next();
            }
            canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed here, so these keys cannot close the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
