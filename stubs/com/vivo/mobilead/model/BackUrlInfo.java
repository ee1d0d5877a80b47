package com.vivo.mobilead.model;

/** Stand-in for the ad SDK's back link: where to go back to after an ad. */
public class BackUrlInfo {
    public final String url;
    public final String name;

    public BackUrlInfo(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
