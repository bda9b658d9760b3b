package com.bralevik.auto.dslr.blurbackground.utlis;

/**
 * Placement ids of the ads. Placeholders: the real ids are the publisher's.
 */
public class AdConstants {
    /**
     * AdHelper reads this when it builds its interstitial, so set it before that.
     */
    public static String nativePlacementId = "NATIVE_PLACEMENT_ID";
    public static String interstitialPlacementId = "INTERSTITIAL_PLACEMENT_ID";
}
