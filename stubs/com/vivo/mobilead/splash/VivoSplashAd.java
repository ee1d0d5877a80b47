package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for the ad SDK's splash ad: there is no ad network here, so it serves a blank
 * placeholder, shown and then skipped, or no ad when the ad manager has no media id.
 */
public class VivoSplashAd {
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        // Ignores the activity and the fetch timeout and dismisses right after presenting; the
        // real ad is fetched and stays shown a while.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.getInstance().getMediaId() == null) {
                listener.onNoAD(new AdError("ad manager not initialised"));
                return;
            }
            Log.i("VivoAd", "splash ad shown: position " + params.positionId + ", " + params.appTitle + ", " + params.appDesc);
            listener.onADPresent();
            listener.onADDismissed();
        });
    }

    public void close() {
        Log.i("VivoAd", "splash ad closed");
    }
}
