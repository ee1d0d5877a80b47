/*
 * Only logs; the real agent records these sessions for analytics.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics SDK's agent: it logs each page session's start and end. */
public class MobclickAgent {
    public enum PageMode { LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page mode " + mode);
    }

    public static void onResume(Context context) {
        Log.i("MobclickAgent", "session start " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("MobclickAgent", "session end " + context.getClass().getSimpleName());
    }
}
