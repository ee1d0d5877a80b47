package com.vivo.ad.video;

/** Stand-in for the ad SDK's video ad response: a type only, the project never sets one. */
public interface VideoAdResponse {
}
