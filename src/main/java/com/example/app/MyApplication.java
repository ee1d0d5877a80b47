/*
 * Starts the vivo union SDK and ad manager once at process start, before any screen uses them,
 * with the IDs from Constants.
 */
package com.example.app;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import io.dcloud.application.DCloudApplication;

public class MyApplication extends DCloudApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        VivoUnionSDK.initSdk(this, Constants.App_ID, false);
        VivoAdManager.getInstance().init(this, Constants.MediaID);
    }
}
