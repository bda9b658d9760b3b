package com.bralevik.auto.dslr.blurbackground.utlis;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

import java.util.Random;

/**
 * Loads the interstitial ad and shows it when asked, or now and then on taps.
 */
public class AdHelper {
    private final InterstitialAd interstitialAd;
    private final Random random = new Random();
    private int count = 0;
    /** The number of calls to maybeShowAd that brings an ad; 0 until drawn. */
    private int target = 0;

    public AdHelper(Activity activity) {
        interstitialAd = new InterstitialAd(activity, AdConstants.interstitialPlacementId);
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    /** Shows the ad when it has loaded, then loads the next one. */
    public void showAd() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            // The next ad starts loading at once, so a later showAd has one ready.
            interstitialAd.loadAd();
        }
    }

    /** Shows the ad when the calls reach a count drawn between from and to, then counts anew. */
    public void maybeShowAd(int from, int to) {
        if (target == 0) {
            // With from 6 and to 8, nextInt(3) gives 0 to 2, so target is 6 to 8. to must be at
            // least from, or nextInt gets a bound of 0 or less and throws.
            target = from + random.nextInt(to - from + 1);
        }
        if (++count >= target) {
            // Clearing both lets the next call draw a fresh target.
            count = 0;
            target = 0;
            showAd();
        }
    }
}
