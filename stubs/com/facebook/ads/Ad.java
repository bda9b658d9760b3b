package com.facebook.ads;

/**
 * Stand-in for the ad SDK's ad, which can't be had here: an ad that loads.
 */
public interface Ad {
    void loadAd();
}
