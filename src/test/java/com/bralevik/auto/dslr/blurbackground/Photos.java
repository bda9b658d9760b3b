package com.bralevik.auto.dslr.blurbackground;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Test helpers: photo files, a gallery that answers with a file's path, and a finger's tap.
 */
public class Photos extends ContentProvider {

    /** Writes a PNG whose left half is red and right half blue. */
    static File write(File dir, int width, int height) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        // At 40 wide, columns 0 to 19 stay red and 20 to 39 turn blue.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bmp.setPixel(x, y, Color.BLUE);
            }
        }
        // PNG is lossless, so the exact colours decode back. The editor test compares a pixel to
        // BLUE exactly.
        File file = File.createTempFile("photo", ".png", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A gallery pick of the file at path, as the gallery's content provider would answer it. */
    static Uri pick(String path) {
        // This registers the class as the provider for the authority "gallery". The Uri's path is
        // then the file's path.
        Robolectric.setupContentProvider(Photos.class, "gallery");
        return Uri.parse("content://gallery" + path);
    }

    /** Presses and releases at the view's centre, inside its parent when one is given. */
    static void tap(View target, View within) {
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        if (within != null) {
            // When the event goes through the parent, the target's offset moves the centre into
            // the parent's coordinates.
            x += target.getLeft();
            y += target.getTop();
        }
        View v = within != null ? within : target;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down followed by an up at the same point makes a click.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click's posted work before the caller checks results.
        shadowOf(getMainLooper()).idle();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        // Any query gets one row whose DATA column is the Uri's path, which is the path given to
        // pick.
        cursor.addRow(new Object[]{uri.getPath()});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
