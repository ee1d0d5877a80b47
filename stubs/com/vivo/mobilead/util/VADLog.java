package com.vivo.mobilead.util;

import android.util.Log;

/** Stand-in for the ad SDK's logger: logs through android.util.Log. */
public class VADLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
