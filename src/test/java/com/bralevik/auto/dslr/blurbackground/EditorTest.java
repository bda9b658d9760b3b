/*
 * Drives the editor (SecondActivity) as a user would on a 40×30 half-red, half-blue photo, then
 * inspects the image handler behind its GL view to see what each tap did: the shown bitmap, the
 * filter config string, the per-type intensities and the result bitmap. openEditor runs before
 * every test and swaps the activity's adHelper for one that logs calls into adCalls, so tests can
 * assert which ad requests a tap makes. Work the editor posts to the main looper only runs when a
 * test idles it, which is why idling comes before many assertions.
 */
package com.bralevik.auto.dslr.blurbackground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.bigblaster.adsservices.CoverFlowActivity;
import com.bralevik.auto.dslr.blurbackground.utlis.AdHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Config the editor is expected to hold when no adjustment is in force: brightness 0, contrast
     * 1, saturation 1, sharpen 0.
     */
    static final String NEUTRAL = "@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0";

    ActivityController<SecondActivity> controller;
    SecondActivity editor;
    CGEImageHandler handler;
    File photo;
    /**
     * Ad calls in order, as "show" or "maybe from-to", so tests check both how many calls a tap
     * made and which range it asked for.
     */
    final List<String> adCalls = new ArrayList<>();

    @Before
    public void openEditor() throws Exception {
        photo = Photos.write(RuntimeEnvironment.getApplication().getCacheDir(), 40, 30);
        controller = Robolectric.buildActivity(SecondActivity.class,
                new Intent().putExtra("path", photo.getPath())).setup();
        editor = controller.get();
        // Swapped in after setup, so ad calls made while the editor was being created are not
        // logged; only later taps are.
        editor.adHelper = new AdHelper(editor) {
            @Override
            public void showAd() {
                adCalls.add("show");
            }

            @Override
            public void maybeShowAd(int from, int to) {
                adCalls.add("maybe " + from + "-" + to);
            }
        };
        handler = ((ImageGLSurfaceView) view(R.id.mainImageView)).getImageHandler();
        // Runs anything the editor posted during setup before a test reads the handler.
        shadowOf(getMainLooper()).idle();
    }

    View view(int id) {
        return editor.findViewById(id);
    }

    int textColor(int id) {
        return ((TextView) view(id)).getCurrentTextColor();
    }

    int color(int id) {
        return editor.getResources().getColor(id);
    }

    /**
     * findViewByPosition returns null for rows not laid out, so the list is scrolled and the
     * looper idled first; the tap is then dispatched to the list at the row's centre, letting the
     * list's own touch handling see it.
     */
    void tapFilter(int position) {
        RecyclerView list = (RecyclerView) view(R.id.holist);
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        Photos.tap(list.getLayoutManager().findViewByPosition(position), list);
    }

    @Test
    public void showsPhotoFromPathWithNeutralConfig() {
        Bitmap shown = handler.bitmap;
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // (35, 10) is in the right half, so blue here shows the photo's pixels reached the handler
        // at full size.
        assertEquals(android.graphics.Color.BLUE, shown.getPixel(35, 10));
        assertEquals(NEUTRAL, handler.filterConfig);
    }

    @Test
    public void tappingThumbnailAppliesFilterMovesBorderAndLightsItsGroup() {
        int[] buttons = {R.id.filter1, R.id.filter2, R.id.filter3, R.id.filter4, R.id.filter5};
        // Five positions, one per header group: 60 and 61 sit in different groups, so the test
        // pins where the editor splits the list between filter3 and filter4.
        int[] positions = {3, 21, 60, 61, 88};
        int[] groups = {0, 1, 2, 3, 4};
        for (int p = 0; p < positions.length; p++) {
            tapFilter(positions[p]);
            assertEquals(MainActivity.filterConfigs[positions[p]], handler.filterConfig);
            for (int b = 0; b < buttons.length; b++) {
                // Exactly one header label is lit after each tap, the one for that position's
                // group.
                assertEquals(color(b == groups[p] ? R.color.colorAccent : R.color.orignalcolor), textColor(buttons[b]));
            }
        }
        RecyclerView list = (RecyclerView) view(R.id.holist);
        CircleImageView selected = (CircleImageView) list.getLayoutManager().findViewByPosition(88);
        // Row 87 is on screen next to 88 after the scroll; only the tapped row keeps an accent
        // border.
        CircleImageView other = (CircleImageView) list.getLayoutManager().findViewByPosition(87);
        assertNotNull(selected.getDrawable());
        assertEquals(color(R.color.colorAccent), selected.getBorderColor());
        assertEquals(color(R.color.tranparent), other.getBorderColor());
        // Each of the five taps made one ad call, and the last asked maybeShowAd for 10 to 12.
        assertEquals(positions.length, adCalls.size());
        assertEquals("maybe 10-12", adCalls.get(positions.length - 1));
    }

    @Test
    public void headerButtonsReapplyCurrentFilterAndLightThemselves() {
        tapFilter(45);
        int[] buttons = {R.id.filter2, R.id.filter3, R.id.filter4, R.id.filter5};
        for (int id : buttons) {
            // Resetting to NEUTRAL before each click proves the click itself re-applies config 45.
            handler.setFilterWithConfig(NEUTRAL);
            view(id).performClick();
            assertEquals(MainActivity.filterConfigs[45], handler.filterConfig);
            assertEquals(color(R.color.colorAccent), textColor(id));
            assertEquals(color(R.color.orignalcolor), textColor(R.id.filter1));
        }
        // filter1 applies entry 0, the empty config, and sends the list back to its first row.
        view(R.id.filter1).performClick();
        assertEquals(MainActivity.filterConfigs[0], handler.filterConfig);
        assertEquals(color(R.color.colorAccent), textColor(R.id.filter1));
        // The list's scroll back takes effect only once the looper runs.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((LinearLayoutManager) ((RecyclerView) view(R.id.holist)).getLayoutManager())
                .findFirstVisibleItemPosition());
    }

    @Test
    public void adjustPanelSlidesValuesAndClosesOrKeepsResult() {
        // Opening the panel shows the adjustment row but keeps the slider hidden until an
        // adjustment is picked.
        view(R.id.adjust).performClick();
        assertEquals(View.VISIBLE, view(R.id.effectll).getVisibility());
        assertEquals(View.GONE, view(R.id.seekBar).getVisibility());

        SeekBar slider = (SeekBar) view(R.id.seekBar);
        int[] adjustButtons = {R.id.britness, R.id.contrest, R.id.saltration, R.id.sharpen};
        int[] labels = {R.id.view2, R.id.view3, R.id.view4, R.id.view5};
        for (int a = 0; a < adjustButtons.length; a++) {
            view(adjustButtons[a]).performClick();
            // adjustments is indexed in button order: brightness, contrast, saturation, sharpen.
            SecondActivity.AdjustParam param = editor.adjustments[a];
            assertSame(param, editor.selectedAdjust);
            assertEquals(View.VISIBLE, slider.getVisibility());
            assertEquals(color(R.color.colorAccent), textColor(labels[a]));
            // (a + 1) % 4 checks that a neighbouring label is unlit, wrapping from sharpen to
            // brightness.
            assertEquals(color(R.color.orignalcolor), textColor(labels[(a + 1) % 4]));
            // The slider's ends map exactly to minValue and maxValue, hence zero tolerance; the
            // midpoint comes from float arithmetic, hence 1e-6.
            slider.setProgress(0);
            assertEquals(param.minValue, handler.intensities.get(param.type), 0);
            slider.setProgress(100);
            assertEquals(param.maxValue, handler.intensities.get(param.type), 0);
            slider.setProgress(50);
            assertEquals(param.midValue, handler.intensities.get(param.type), 1e-6);
            // Each adjustment is left at 25 so reselecting one can show its position was kept.
            slider.setProgress(25);
        }
        // Reselecting an adjustment brings the slider back to where it was left.
        view(R.id.britness).performClick();
        assertEquals(25, slider.getProgress());
        // The brightness value for progress 25 is still in the handler under key 0.
        assertEquals(-0.5f, handler.intensities.get(0), 1e-6);
        // Six clicks so far produced five ad calls, the last being maybeShowAd(6, 8).
        assertEquals(5, adCalls.size());
        assertEquals("maybe 6-8", adCalls.get(4));

        // close drops the adjustments (config back to NEUTRAL); the panel and slider are checked
        // only after 500 ms of looper time has run.
        view(R.id.close).performClick();
        assertEquals(NEUTRAL, handler.filterConfig);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, view(R.id.effectll).getVisibility());
        assertEquals(View.GONE, slider.getVisibility());

        view(R.id.adjust).performClick();
        Bitmap filtered = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A blank bitmap is planted as the handler's result; yes must make it the shown bitmap and
        // reset the config to NEUTRAL.
        handler.resultBitmap = filtered;
        view(R.id.yes).performClick();
        assertSame(filtered, handler.bitmap);
        assertEquals(NEUTRAL, handler.filterConfig);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, view(R.id.effectll).getVisibility());
        // The accepted result stays the image when the editor pauses and resumes.
        controller.pause().resume();
        assertSame(filtered, handler.bitmap);
    }

    @Test
    public void adjustButtonsAskForNoAdWithoutNetwork() {
        ConnectivityManager manager = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the editor is expected to make no ad call from any adjustment
        // button or from close.
        shadowOf(manager).setActiveNetworkInfo(null);
        view(R.id.adjust).performClick();
        for (int id : new int[]{R.id.britness, R.id.contrest, R.id.saltration, R.id.sharpen, R.id.close}) {
            view(id).performClick();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(adCalls.isEmpty());
    }

    @Test
    public void strengthResetAndDisplayMode() {
        ((SeekBar) view(R.id.seekBar1)).setProgress(40);
        // Strength slider progress 40 gives intensity 0.4, which is 40/100.
        assertEquals(0.4f, handler.filterIntensity, 1e-6);

        view(R.id.adjust).performClick();
        view(R.id.contrest).performClick();
        ((SeekBar) view(R.id.seekBar)).setProgress(90);
        handler.resultBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Reset is tapped by touch; it must return every adjustment to its midValue and make the
        // planted result bitmap both the handler's bitmap and the image view's drawable.
        Photos.tap(view(R.id.resetBtn), null);
        for (SecondActivity.AdjustParam param : editor.adjustments) {
            assertEquals(param.midValue, handler.intensities.get(param.type), 0);
        }
        assertSame(handler.bitmap, handler.resultBitmap);
        assertSame(handler.bitmap, ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) view(R.id.mainImageView)).getDrawable()).getBitmap());

        ImageView.ScaleType[] seen = new ImageView.ScaleType[4];
        // Display mode cycles through three scale types: the first three presses give distinct
        // ones and the fourth returns to the first.
        for (int i = 0; i < seen.length; i++) {
            view(R.id.displayMode).performClick();
            seen[i] = ((ImageView) view(R.id.mainImageView)).getScaleType();
        }
        assertNotEquals(seen[0], seen[1]);
        assertNotEquals(seen[1], seen[2]);
        assertNotEquals(seen[0], seen[2]);
        assertEquals(seen[0], seen[3]);
    }

    @Test
    public void galleryPickIsScaledTo2048AndUnreadablePickShowsError() throws Exception {
        Photos.tap(view(R.id.gallry), null);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        Intent pick = started.intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The editor's own pick uses request code 1 as well.
        assertEquals(1, started.requestCode);

        File large = Photos.write(editor.getCacheDir(), 3000, 1000);
        // Pausing before delivering the result and resuming after it mimics the editor sitting
        // behind the gallery.
        controller.pause();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Photos.pick(large.getPath())));
        controller.resume();
        // A 3000×1000 pick is scaled to width 2048, and its height 1000 × 2048 / 3000 = 682.67
        // drops its fraction to 682.
        assertEquals(2048, handler.bitmap.getWidth());
        assertEquals(682, handler.bitmap.getHeight());
        assertEquals(NEUTRAL, handler.filterConfig);
        // A successful pick is expected to show an ad outright rather than through maybeShowAd.
        assertEquals("show", adCalls.get(0));

        controller.pause();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Photos.pick("/no/such.jpg")));
        controller.resume();
        // An unreadable pick shows this toast and leaves the previous image, still 2048 wide.
        assertEquals("Error: Can not open image", ShadowToast.getTextOfLatestToast());
        assertEquals(2048, handler.bitmap.getWidth());
    }

    @Test
    public void saveWritesJpegAnnouncesItAndOpensBlur() {
        Photos.tap(view(R.id.saveImageBtn), null);
        // The progress dialog is up while saving; the pause and resume below must dismiss it.
        assertTrue(editor.progressDialog.isShowing());
        Intent blur = shadowOf(editor).getNextStartedActivity();
        assertEquals(BlurActivity.class.getName(), blur.getComponent().getClassName());
        String saved = blur.getStringExtra("path1");
        BitmapFactory.Options options = new BitmapFactory.Options();
        assertEquals(40, BitmapFactory.decodeFile(saved, options).getWidth());
        // outMimeType reports the decoded file's format, proving the save is JPEG even though the
        // photo was PNG.
        assertEquals("image/jpeg", options.outMimeType);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + saved, scan.getDataString());

        controller.pause().resume();
        assertFalse(editor.progressDialog.isShowing());
    }

    @Test
    public void backButtonAndSystemBackCloseTheEditor() {
        Photos.tap(view(R.id.back123), null);
        assertTrue(editor.isFinishing());

        SecondActivity other = Robolectric.buildActivity(SecondActivity.class,
                new Intent().putExtra("path", photo.getPath())).setup().get();
        // The second editor shares the logging helper so its back press is recorded too.
        other.adHelper = editor.adHelper;
        other.onBackPressed();
        assertTrue(other.isFinishing());
        // The first logged ad call of this test is a direct show.
        assertEquals("show", adCalls.get(0));
    }

    @Test
    public void adsButtonOpensCrossPromotion() {
        view(R.id.btnads).performClick();
        assertEquals(CoverFlowActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
