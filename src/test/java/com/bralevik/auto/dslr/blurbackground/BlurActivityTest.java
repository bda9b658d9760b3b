/*
 * Opens BlurActivity on a 64×48 half-red, half-blue photo, taps save, and checks that SaveActivity
 * gets a "pathh" file of the same size whose colours blur across the middle edge.
 */
package com.bralevik.auto.dslr.blurbackground;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlurActivityTest {

    @Test
    public void savesBlurredPictureAndOpensSaveScreen() throws Exception {
        File photo = Photos.write(RuntimeEnvironment.getApplication().getCacheDir(), 64, 48);
        BlurActivity blur = Robolectric.buildActivity(BlurActivity.class,
                new Intent().putExtra("path1", photo.getPath())).setup().get();

        blur.findViewById(R.id.saveBlur).performClick();
        Intent save = shadowOf(blur).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), save.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(save.getStringExtra("pathh"));
        assertEquals(64, saved.getWidth());
        assertEquals(48, saved.getHeight());
        // Two pixels left of the sharp red-blue edge, the colours now mix.
        int mixed = saved.getPixel(30, 24);
        // blur shrinks 64×48 to 8×6 and enlarges it with filtering, so x=30 falls between small
        // pixel 3 (red source columns 24–31) and small pixel 4 (blue, 32–39) and takes some of
        // each.
        assertTrue(Color.red(mixed) > 60 && Color.blue(mixed) > 60);
        // x=2 lies inside small pixel 0, which is wholly red, so red stays high.
        assertTrue(Color.red(saved.getPixel(2, 24)) > 200);
    }
}
