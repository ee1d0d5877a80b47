/*
 * Loads and shows vivo interstitial ads through a lazily created singleton. MainActivity gives it
 * an activity through initActivity and then sends message 0 to its handler. The handler makes
 * chapingAD build the ad parameters and start a load. The ad is shown from onAdReady when loading
 * finishes, and failures are only logged. Although it extends BaseActivity, getInstance creates it
 * with new and uses it as a plain object.
 */
package com.example.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VivoVideoAd;

public class chaping extends BaseActivity implements IAdListener, View.OnClickListener {
    //视频
    private VideoAdResponse mVideoAdResponse;
    private VivoVideoAd mVivoVideoAd;
    private ActivityBridge mActivityBridge;

    //插屏广告
    private VivoInterstitialAd mVivoInterstialAd;
    /**
     * Made on the first getInstance call and kept in a static field for the life of the process.
     */
    private static chaping cp;
    private Activity activity;
    /**
     * Bound to the thread that creates the singleton; the first getInstance call comes from
     * MainActivity.onCreate on the main thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                chapingAD();
            }
        }
    };

    public static chaping getInstance(){
        if(cp==null){
            cp=new chaping();
        }
        return cp;
    }

    /**
     * Each call makes a new ad object and replaces the previous reference, so the callbacks act on
     * the latest one.
     */
    public void chapingAD(){
        //插屏广告
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Constants.INTERSTITIAL_POSITION_ID);

        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        builder.setGameId("123456896");
        // Uses the activity from initActivity, which must have been called before.
        mVivoInterstialAd = new VivoInterstitialAd(activity, builder.build(), this);
        mVivoInterstialAd.load();
    }

    public void initActivity(Activity activity) {
        this.activity =activity;
    }
    @Override
    protected void doInit() {
    }
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAdReady() {
        // Shows the ad as soon as it has loaded, so every successful load is displayed.
        if (mVivoInterstialAd != null) {
            mVivoInterstialAd.showAd();
        }
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // Failures are only logged; nothing retries the load.
        Log.e("interstial", "onAdFailed" +error);
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClosed() {
    }

}
