/*
 * Hosts the game in the DCloud web runtime and carries out native actions the page asks for. The
 * web bridge reaches this screen through getInstance and posts numeric codes to handler: 1 shows
 * an interstitial, 2 and 3 open privacy screens, and 4 starts the exit dialog. Interstitials go
 * through the chaping singleton, which onCreate gives this activity. The static helpers use act,
 * which is set in onCreate, so they need onCreate to have run.
 */
package com.example.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import io.dcloud.PandoraEntryActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends PandoraEntryActivity {
    /**
     * Cleared in onDestroy only when it still refers to the screen being destroyed, so a newer
     * screen keeps its entry.
     */
    private static MainActivity instance;
    /** The running game screen (set in onCreate, cleared in onDestroy), or null. */
    public static MainActivity getInstance(){
        return instance;
    }
    /**
     * Code sent by the web bridge for both native and interstitial ad requests.
     */
    public static final int SHOW_INTERSTITIAL = 1;

    boolean isLoad = false;
    boolean isExit = false;
    private static PandoraEntryActivity mactivity;

    //视频
    private VideoAdResponse mVideoAdResponse;
    private VivoVideoAd mVivoVideoAd;
    private ActivityBridge mActivityBridge;

    int num = 0;
    /**
     * Created while the activity is constructed on the main thread, so every message is handled
     * there; code 0 and unknown codes do nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_INTERSTITIAL:
                    chaping();
                    break;
                case 2:
                    DiYiCiYinSi();
                    break;
                case 3:
                    yinsi();
                    break;
                case 4:
                    quitGame();
                    break;
                case 0:
                    default:

                    break;
            }
        }

    };
    public void initActivity(PandoraEntryActivity activity) {
        mactivity = activity;
    }
    /**
     * Set in onCreate and never cleared; the static helpers start activities from it and fail with
     * a null pointer if called before onCreate.
     */
    private static MainActivity act;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        instance = this;

        // Analytics starts with the channel vivo; onResume and onPause below report the session to
        // it.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        //开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Gives the interstitial singleton an activity to attach ads to; without it chapingAD
        // would pass a null activity to the ad.
        chaping.getInstance().initActivity(this);
}

    private Timer timer;
    public void ad() {
        // First interstitial after 3000 ms, then one every 10,000 ms until ad() runs again or the
        // screen is destroyed. Timer runs on its own thread, so the work is posted to the UI thread.
        if (timer != null) timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chaping();
                    }
                });
            }
        }, 3000, 10 * 1000);
    }

    /**
     * Message 0 makes the singleton load an interstitial; the ad shows itself later in its
     * onAdReady callback.
     */
    public static void chaping() {
        chaping.getInstance().handler.sendEmptyMessage(0);
    }



    /**
     * Opens the privacy screen NativeActivity; YinSi below does the same.
     */
    public static void yinsi() {
        Intent intent=new Intent();
        intent.setClass(act,NativeActivity.class);
        act.startActivity(intent);
    }

    public static void YinSi(){
        Intent intent = new Intent();
        intent.setClass(act, NativeActivity.class);
        act.startActivity(intent);
    }
    /**
     * Opens DiYiCiNativeActivity, the screen for code 2.
     */
    public static void DiYiCiYinSi(){
        Intent intent = new Intent();
        intent.setClass(act, DiYiCiNativeActivity.class);
        act.startActivity(intent);
    }
    public void quitGame() {
            // The union SDK shows its exit dialog; confirming finishes the screen and ends the
            // process, and cancelling leaves the game running.
            VivoUnionSDK.exit(MainActivity.this, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    finish();
                    System.exit(0);
                }

                @Override
                public void onExitCancel() { }
            });
    }




    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
         // The video ad bridge gets pause and resume only when one has been set.
         if(mActivityBridge!=null){
            mActivityBridge.onPause();
        }
    }

    @Override
    public void onBackPressed(){
        if(mActivityBridge != null){
            // If the bridge handles Back itself, the screen stays open.
            if(mActivityBridge.onBackPressed()){
                return;
            }
        }
        super.onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if(mActivityBridge!=null){
            mActivityBridge.onResume();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating interstitial timer so it does not fire after the screen is gone.
        if (timer != null) timer.cancel();
        if (instance == this) instance = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog; the event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitGame();
        }
        return super.onKeyDown(keyCode, event);
    }
}
