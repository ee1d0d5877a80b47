/*
 * One shared instance, made on the first getInstance call without locking. initResult hands JSUtil
 * the model's webview and callback id with status OK, keepCallback false and a fixed message.
 */
package com.zennovik;

import io.dcloud.common.util.JSUtil;

/**
 * Answers the page's calls through the web runtime.
 */
public class SDKPlugin {
    private static SDKPlugin instance;

    public static SDKPlugin getInstance() {
        if (instance == null) {
            instance = new SDKPlugin();
        }
        return instance;
    }

    /** Tells the page that init is done: its callback is called with OK. */
    public void initResult(DDYH5BridgeModel model) {
        JSUtil.execCallback(model.getiWebview(), model.getCallbackId(), "init success", JSUtil.OK, false);
    }
}
