package com.vivo.mobilead.video;

/** Stand-in for the ad SDK's video ad: a type only, the project never sets one. */
public class VivoVideoAd {
}
