/*
 * Opens SaveActivity on a 40×30 photo passed under "pathh" and taps its buttons as a user would.
 * The preview and a native ad slot are filled, and save toasts and keeps the file. Each share
 * button opens a chooser around an ACTION_SEND of that file, home and ads open their screens, and
 * back deletes the file and finishes.
 */
package com.bralevik.auto.dslr.blurbackground;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.bigblaster.adsservices.CoverFlowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    File photo;
    SaveActivity save;

    @Before
    public void open() throws Exception {
        photo = Photos.write(RuntimeEnvironment.getApplication().getCacheDir(), 40, 30);
        save = Robolectric.buildActivity(SaveActivity.class,
                new Intent().putExtra("pathh", photo.getPath())).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Taps a button and returns the class name of the activity it started; it fails with a null
     * pointer if nothing was started.
     */
    String started(int button) {
        Photos.tap(save.findViewById(button), null);
        return shadowOf(save).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void previewsPictureWithNativeAdAndSaves() {
        ImageView preview = (ImageView) save.findViewById(R.id.mainImageView);
        assertEquals(40, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        // The native ad slot is expected to hold exactly one child view.
        assertEquals(1, ((RelativeLayout) save.findViewById(R.id.native1)).getChildCount());

        Photos.tap(save.findViewById(R.id.save), null);
        assertEquals("save image", ShadowToast.getTextOfLatestToast());
        assertTrue(photo.exists());
    }

    @Test
    public void sharesOpenChoosersWithTheFile() {
        int[] buttons = {R.id.share, R.id.facebook, R.id.insta, R.id.whatsup};
        // Target package per button; null stands for the plain share, which leaves the app choice
        // to the user.
        String[] packages = {null, "com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        for (int b = 0; b < buttons.length; b++) {
            Photos.tap(save.findViewById(buttons[b]), null);
            Intent chooser = shadowOf(save).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(Uri.parse("file://" + photo.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(packages[b], send.getPackage());
        }
    }

    @Test
    public void homeAndAdsOpenTheirScreensAndBackDeletes() {
        assertEquals(MainActivity.class.getName(), started(R.id.home));
        assertEquals(CoverFlowActivity.class.getName(), started(R.id.btnads));

        Photos.tap(save.findViewById(R.id.back), null);
        // Back removes the picture file before finishing.
        assertFalse(photo.exists());
        assertTrue(save.isFinishing());
    }
}
