package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

/** Stand-in for the HTML5+ web runtime's callback helper: answers a page's call through its callback id. */
public class JSUtil {
    public static final int OK = 1;

    /** Has the page evaluate a call of the callback with that id, status and message. */
    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        webview.evalJS("callback(" + JSONObject.quote(callbackId) + "," + status + "," + JSONObject.quote(message) + "," + keepCallback + ")");
    }
}
