/*
 * setImageBitmap stores the bitmap in the handler, the filter setters only record values there,
 * and requestRender and getResultBitmap both return that same bitmap; the surface callback fires
 * on each onResume.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.wysaid.nativePort.CGEImageHandler;

/**
 * Stand-in for the org.wysaid GL filter view, which needs the native renderer. It shows the bitmap
 * it is given, unfiltered, and keeps the filter settings in its CGEImageHandler. Its surface is
 * "created" when the view resumes.
 */
public class ImageGLSurfaceView extends ImageView {

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL,
        DISPLAY_ASPECT_FILL,
        DISPLAY_ASPECT_FIT,
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    protected final CGEImageHandler imageHandler = new CGEImageHandler();
    protected OnSurfaceCreatedCallback surfaceCreatedCallback;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CGEImageHandler getImageHandler() {
        return imageHandler;
    }

    public void setDisplayMode(DisplayMode mode) {
        if (mode == DisplayMode.DISPLAY_SCALE_TO_FILL) {
            setScaleType(ScaleType.FIT_XY);
        } else if (mode == DisplayMode.DISPLAY_ASPECT_FILL) {
            setScaleType(ScaleType.CENTER_CROP);
        } else {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        imageHandler.setBitmap(bmp);
        super.setImageBitmap(bmp);
    }

    public void setFilterWithConfig(String config) {
        imageHandler.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity) {
        imageHandler.setFilterIntensity(intensity);
    }

    public void setFilterIntensityForIndex(float intensity, int index, boolean shouldProcess) {
        imageHandler.setFilterIntensityAtIndex(intensity, index, shouldProcess);
    }

    /**
     * Posts the event to the main thread, unlike GLSurfaceView, whose queueEvent runs it on its
     * render thread.
     */
    public void queueEvent(Runnable event) {
        post(event);
    }

    public void requestRender() {
        super.setImageBitmap(imageHandler.resultBitmap);
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(imageHandler.resultBitmap);
    }

    public void setZOrderOnTop(boolean onTop) {
    }

    public void release() {
    }

    public void onPause() {
    }

    public void onResume() {
        if (surfaceCreatedCallback != null) {
            surfaceCreatedCallback.surfaceCreated();
        }
    }
}
