package com.facebook.ads;

/**
 * Stand-in for the ad SDK's listener of an ad's events.
 */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
