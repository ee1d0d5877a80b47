/*
 * A plain holder handed to SDKPlugin.initResult, which reads the webview and callback id back to
 * answer the page. Both fields stay null until they are set, and nothing checks them.
 */
package com.zennovik;

import io.dcloud.common.DHInterface.IWebview;

/**
 * A page's call: the webview it came from and the callback id that answers it.
 */
public class DDYH5BridgeModel {
    private IWebview iWebview;
    private String callbackId;

    public IWebview getiWebview() {
        return iWebview;
    }

    public void setiWebview(IWebview iWebview) {
        this.iWebview = iWebview;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }
}
