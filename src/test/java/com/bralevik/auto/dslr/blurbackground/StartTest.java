/*
 * Follows the app's start: the launcher entry resolves to MainActivity, a cancelled gallery pick
 * starts nothing, and a successful pick opens the editor with the picked file's path. The editor's
 * filter list has one row per filterConfigs entry.
 */
package com.bralevik.auto.dslr.blurbackground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the launcher, a gallery pick, and the editor it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherPicksPhotoAndOpensEditorWithFilterList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so this checks which activity the app
        // starts in.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        main.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // The cancel carries null data, and nothing must be started from it.
        assertNull(shadowOf(main).getNextStartedActivity());

        File photo = Photos.write(context.getCacheDir(), 40, 30);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Photos.pick(photo.getPath())));
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo.getPath(), editor.getStringExtra("path"));

        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, editor).setup().get();
        RecyclerView list = (RecyclerView) second.findViewById(R.id.holist);
        assertEquals(MainActivity.filterConfigs.length, list.getAdapter().getItemCount());
    }
}
