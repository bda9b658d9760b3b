/*
 * Checks AdHelper's call counting, with showAd overridden to count shows in the shown field
 * instead of showing an ad.
 */
package com.bralevik.auto.dslr.blurbackground;

import com.bralevik.auto.dslr.blurbackground.utlis.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    int shown;

    @Test
    public void maybeShowAdShowsOnceTheDrawnCountIsReached() {
        AdHelper ads = new AdHelper(Robolectric.buildActivity(MainActivity.class).get()) {
            @Override
            public void showAd() {
                shown++;
            }
        };
        for (int round = 1; round <= 20; round++) {
            int calls = 0;
            // The cap of 9 calls ends a round that never shows, so the assertion then fails
            // instead of looping forever.
            while (shown < round && calls < 9) {
                ads.maybeShowAd(6, 8);
                calls++;
            }
            assertTrue("shown after " + calls, calls >= 6 && calls <= 8);
        }
        // After round 20, count and target are both 0 again, so the range 3..3 draws a target of
        // 3: two calls leave shown at 20, and the third shows.
        ads.maybeShowAd(3, 3);
        ads.maybeShowAd(3, 3);
        assertEquals(20, shown);
        ads.maybeShowAd(3, 3);
        assertEquals(21, shown);
    }
}
