package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's manager: there is no ad network here; it remembers the media id. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId) {
        this.mediaId = mediaId;
        Log.i("VivoAd", "init mediaId=" + mediaId);
    }

    public String getMediaId() {
        return mediaId;
    }
}
