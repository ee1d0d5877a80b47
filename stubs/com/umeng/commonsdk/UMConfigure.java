package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK's set-up: it logs what it is given. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Only logs, ignoring pushSecret; the real init starts the SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.i("UMConfigure", "processEvent=" + enabled);
    }
}
