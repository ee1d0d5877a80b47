/*
 * Exposes methods the web page calls through the DCloud feature bridge. Each logs its arguments
 * and wraps the webview and the first argument, a callback id, in a DDYH5BridgeModel. initDDYSDK
 * passes that model to SDKPlugin. Most other methods post a numeric code to MainActivity's
 * handler, while the banner and video methods stop after building the model. Every method returns
 * null.
 */
package com.zennovik;

import android.util.Log;

import com.example.app.MainActivity;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;

import org.json.JSONArray;

public class ddyjsplus extends StandardFeature {
    private DDYH5BridgeModel mInitH5BridgeModel;
    /**
     * Tag is the runtime simple class name, used for all log lines.
     */
    private final String  TAG = getClass().getSimpleName();


    public String initDDYSDK(IWebview pWebview, JSONArray array) {
        Log.d(TAG, array.toString());
        DDYH5BridgeModel model = buildH5BridgeModel(pWebview, array.optString(0));
        // Only this method keeps the model; the others build it and drop it.
        SDKPlugin.getInstance().initResult(model);
        return null;
    }
    public String ad_showBanner(IWebview pWebview, JSONArray array) {
        Log.d(TAG, array.toString());
        buildH5BridgeModel(pWebview, array.optString(0));



        return null;
    }

    public String ad_showNative(IWebview pWebview, JSONArray array) {
        Log.d(TAG, array.toString());
        buildH5BridgeModel(pWebview, array.optString(0));
        // Native and interstitial both send SHOW_INTERSTITIAL, so both show an interstitial.
        sendToGameScreen(MainActivity.SHOW_INTERSTITIAL);

        return null;
    }

    public String ad_showInterstitial(IWebview pWebview, JSONArray array) {
        Log.d(TAG, array.toString());
        buildH5BridgeModel(pWebview, array.optString(0));
        sendToGameScreen(MainActivity.SHOW_INTERSTITIAL);
        return null;
    }

    public String ad_showVideo(IWebview pWebview, JSONArray array) {
        Log.d(TAG, array.toString());
        buildH5BridgeModel(pWebview, array.optString(0));




        return null;
    }
    public String yinsi(IWebview pWebview, JSONArray array) {
        Log.d(TAG, array.toString());
        buildH5BridgeModel(pWebview, array.optString(0));

        // Code 3 makes MainActivity open NativeActivity.
        sendToGameScreen(3);
        return null;
    }
    public String ycys(IWebview pWebview, JSONArray array) {
        Log.d(TAG, array.toString());
        buildH5BridgeModel(pWebview, array.optString(0));

        // Code 2 makes MainActivity open DiYiCiNativeActivity.
        sendToGameScreen(2);
        return null;
    }
    public String QuitGame(IWebview pWebview, JSONArray array) {
        Log.d(TAG, array.toString());
        buildH5BridgeModel(pWebview, array.optString(0));

        // Code 4 makes MainActivity show the exit dialog.
        sendToGameScreen(4);
        return null;
    }
    /** Sends the code to the running game screen's handler; with no game screen, nothing happens. */
    private void sendToGameScreen(int code) {
        MainActivity game = MainActivity.getInstance();
        // The handler runs the action on the main thread, so a bridge call made on another thread
        // still opens screens safely there.
        if (game != null) game.handler.sendEmptyMessage(code);
    }
    /**
     * Pairs the calling webview with its callback id.
     */
    private DDYH5BridgeModel buildH5BridgeModel(IWebview pWebview, String callbackID) {
        DDYH5BridgeModel model = new DDYH5BridgeModel();
        model.setiWebview(pWebview);
        model.setCallbackId(callbackID);
        return model;
    }
}
