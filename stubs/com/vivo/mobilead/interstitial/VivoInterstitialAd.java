package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the ad SDK's interstitial: there is no ad network here, so it serves a blank
 * placeholder, ready at once when it has an activity to show on.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null) {
                listener.onAdFailed(new VivoAdError("no activity to show the ad on"));
            } else {
                listener.onAdReady();
            }
        });
    }

    /**
     * Draws nothing and never calls onAdClosed; the real ad appears on screen and reports its
     * closing.
     */
    public void showAd() {
        Log.i("VivoAd", "interstitial shown: position " + params.positionId + ", game " + params.gameId);
        listener.onAdShow();
    }
}
