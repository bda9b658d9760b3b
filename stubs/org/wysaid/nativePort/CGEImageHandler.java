package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native GL filter engine of the org.wysaid renderer, which can't run here. It
 * keeps the bitmap, the filter config and the intensities that the app sets; it filters nothing,
 * so the result is the bitmap last set.
 */
public class CGEImageHandler {
    public Bitmap bitmap;
    public Bitmap resultBitmap;
    public String filterConfig;
    public float filterIntensity = 1.0f;
    /** Intensity of each filter of the config, by its index in the config. */
    public final Map<Integer, Float> intensities = new HashMap<>();

    public void setBitmap(Bitmap bmp) {
        bitmap = bmp;
        resultBitmap = bmp;
    }

    /** A new config is a new filter chain, so the intensities set for the old one go. */
    public void setFilterWithConfig(String config) {
        filterConfig = config;
        intensities.clear();
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public void setFilterIntensityAtIndex(float intensity, int index, boolean shouldProcess) {
        intensities.put(index, intensity);
        if (shouldProcess) {
            processFilters();
        }
    }

    public void revertImage() {
        resultBitmap = bitmap;
    }

    public void processFilters() {
        // No renderer here: the result stays the unfiltered image.
    }
}
