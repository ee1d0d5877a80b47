package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

/** Stand-in for the ad SDK's splash settings: what the builder was given. */
public class SplashAdParams {
    public String positionId;
    public int fetchTimeout;
    public String appTitle;
    public String appDesc;
    public BackUrlInfo backUrlInfo;
    public int splashOrientation;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder(String positionId) { params.positionId = positionId; }
        public void setFetchTimeout(int fetchTimeout) { params.fetchTimeout = fetchTimeout; }
        public void setAppTitle(String appTitle) { params.appTitle = appTitle; }
        public void setAppDesc(String appDesc) { params.appDesc = appDesc; }
        public void setBackUrlInfo(BackUrlInfo backUrlInfo) { params.backUrlInfo = backUrlInfo; }
        public void setSplashOrientation(int splashOrientation) { params.splashOrientation = splashOrientation; }
        public SplashAdParams build() { return params; }
    }
}
