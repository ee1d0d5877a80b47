package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

/** Stand-in for the ad SDK's interstitial settings: what the builder was given. */
public class InterstitialAdParams {
    public String positionId;
    public BackUrlInfo backUrlInfo;
    public String gameId;

    public static class Builder {
        private final InterstitialAdParams params = new InterstitialAdParams();

        public Builder(String positionId) { params.positionId = positionId; }
        public void setBackUrlInfo(BackUrlInfo backUrlInfo) { params.backUrlInfo = backUrlInfo; }
        public void setGameId(String gameId) { params.gameId = gameId; }
        public InterstitialAdParams build() { return params; }
    }
}
