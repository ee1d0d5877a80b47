package com.vivo.ad.video;

/** Stand-in for the ad SDK's video ad bridge: a type only, the project never sets one. */
public interface ActivityBridge {
    void onPause();

    void onResume();

    boolean onBackPressed();
}
