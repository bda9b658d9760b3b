/*
 * Loads a photo from a file path passed in the launching Intent, shows it in a GL surface view,
 * and lets the user apply preset filter configs from a horizontal list or adjust brightness,
 * contrast, saturation and sharpen with a slider. onCreate decodes the bitmap and registers a
 * surface-created callback, which hands the bitmap and a neutral adjust config to the view. Slider
 * moves go through the selected AdjustParam, which maps the slider fraction into that adjustment's
 * range and sets it as the intensity at its filter index. Saving renders the result bitmap, writes
 * it to a file, asks the media scanner to index it and opens BlurActivity with the file path. The
 * activity's fields carry state between handlers: sourceBitmap, selectedAdjust, selectedIndex and
 * the adjustments array.
 */
package com.bralevik.auto.dslr.blurbackground;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.bigblaster.adsservices.CoverFlowActivity;
import com.bralevik.auto.dslr.blurbackground.utlis.AdHelper;
import com.bralevik.auto.dslr.blurbackground.utlis.NetworkUtil;

import org.wysaid.myUtils.ImageUtil;
import org.wysaid.myUtils.MsgUtil;
import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.view.ImageGLSurfaceView;

public class SecondActivity extends AppCompatActivity {


    /**
     * The image currently fed to the view. It is replaced by a gallery pick, which may be
     * downscaled, and by the yes button with the rendered result.
     */
    Bitmap sourceBitmap;
    int scrollOffset = 0;
    /**
     * Position in MainActivity.filterConfigs of the last chosen filter. The category buttons
     * reapply the config at this index instead of choosing their own.
     */
    int selectedIndex = 0;
    //--------------------homeList--------------------

    FilterAdapter filterAdapter;
    LinearLayoutManager layoutManager;
    RecyclerView filterList;
    /**
     * Config string last applied from the filter list or a category button.
     */
    private String currentFilterConfig;
    Button adsButton;
    //--------------------------------------------
    private ImageGLSurfaceView imageView;
    /**
     * Drives whichever adjustment is in selectedAdjust. It stays hidden until an adjust button is
     * clicked and is hidden again by effectClick, close and yes.
     */
    private SeekBar intensitySeekBar;
    Button filterButton1;
    Button filterButton2;
    Button filterButton3;
    Button filterButton4;
    Button filterButton5;
    Button backButton;
    /**
     * Played on effectLayout: slide-up when the panel opens in effectClick, slide-down before
     * close and yes hide it.
     */
    Animation slideUpAnimation;
    Animation slideDownAnimation;
    /**
     * Panel holding the adjust buttons. effectClick shows it, and close and yes hide it after
     * their slide-down animation.
     */
    RelativeLayout effectLayout;
    /**
     * The brightness, contrast, saturation and sharpen buttons highlight labels 2 to 5
     * respectively. Label 1 is only ever set back to the normal color.
     */
    TextView effectLabel1;
    TextView effectLabel2;
    TextView effectLabel3;
    TextView effectLabel4;
    TextView effectLabel5;
    Button resetButton;
    Button closeButton;
    Button yesButton;
    Button saveButton;

    //---------------Adjust Buttons----------------------
    Button brightnessButton;
    Button contrastButton;
    Button saturationButton;
    Button sharpenButton;

    //---------------Button for intent----------------------
    Button galleryButton;

    /**
     * Listed in the same order as the adjustments array and the adjust entries of the neutral
     * config string.
     */
    protected static final String[] adjustNames = {
            "brightness",
            "contrast",
            "saturation",
            "sharpen",
    };
    Context context = this;
    /**
     * Shown as a spinner when saving starts and dismissed in onResume once this activity returns
     * to the foreground.
     */
    ProgressDialog progressDialog;
    /**
     * Kept in a field because the posted Runnable in saveImage reads it after the callback has
     * returned.
     */
    String savedPath;
    /**
     * Null until an adjust button is clicked. Slider changes are ignored while it is null.
     */
    SecondActivity.AdjustParam selectedAdjust = null;

    AdHelper adHelper;

    /**
     * Queries the content resolver for the DATA column of the URI and returns that column from the
     * first row. The finally block closes the cursor on every path. If the query gives no cursor
     * or the column is absent, the exception propagates to onActivityResult, whose catch shows an
     * error toast.
     */
    public static String getPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // On an empty result the cursor stays before the first row and getString throws, which
            // also ends in the caller's catch.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * One adjustment's range plus its slider state. progress is the slider fraction in [0, 1] and
     * currentValue the mapped value; both start at the midpoint. It is an inner class so that
     * applyProgress can reach the activity's imageView.
     */
    class AdjustParam {
        public float progress = 0.5f;
        public int type;
        public float minValue;
        public float midValue;
        public float maxValue;
        public float currentValue;

        /**
         * currentValue starts at midValue, which matches the default progress of 0.5 because
         * mapProgress(0.5) returns midValue.
         */
        public AdjustParam(int type, float minValue, float midValue, float maxValue) {
            this.type = type;
            this.minValue = minValue;
            this.midValue = midValue;
            this.maxValue = maxValue;
            this.currentValue = this.midValue;
        }

        //maps a progress value from [0 1] to the range
        protected float mapProgress(float value) {
            //range : [0.0 0.5] is mapped to [minValue midValue]
            //range : [0.5 1.0] is mapped to [midValue maxValue]
            if (value <= 0.0f) {
                // Inputs at or beyond either end are clamped to the range ends. Both formulas give
                // midValue at 0.5, so the mapping has no jump there.
                return minValue;
            } else if (value >= 1.0f) {
                return maxValue;
            } else if (value <= 0.5f) {
                // Example for contrast (0.1, 1.0, 3.0) at value 0.25: 0.1 + 0.9 * 0.25 * 2 = 0.55.
                return minValue + (midValue - minValue) * value * 2.0f;
            } else {
                // Example for contrast at value 0.75: 3.0 + (1.0 - 3.0) * 0.25 * 2 = 2.0. For
                // sharpen (-1, 0, 10) the same 0.75 gives 10 + (-10) * 0.5 = 5.0.
                return maxValue + (midValue - maxValue) * (1.0f - value) * 2.0f;
            }
        }

        /**
         * Does nothing until onCreate has assigned imageView. The progress is stored so that
         * reopening this adjustment puts the slider back where it was. The mapped value is sent
         * with type as the filter index, and isFullRange is passed through unchanged; the slider
         * listener always passes true.
         */
        public void applyProgress(float progress, boolean isFullRange) {
            if (imageView == null) {
                return;
            }
            this.progress = progress;

            //get a new float value according to progress;
            float curValue = mapProgress(progress);
            this.currentValue = curValue;

            imageView.setFilterIntensityForIndex(curValue, type, isFullRange);
        }
    }

    /**
     * Static, so it is shared by every instance of the activity and outlives a single instance
     * within the process.
     */
    static int displayModeIndex = 0;

    public void switchDisplayMode(View button) {
        final ImageGLSurfaceView.DisplayMode[] modes =
                {
                        ImageGLSurfaceView.DisplayMode.DISPLAY_SCALE_TO_FILL,
                        ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL,
                        ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT,
                };

        // The pre-increment means the first call moves from 0 to 1 and picks ASPECT_FILL, then 2
        // gives ASPECT_FIT and 3 % 3 = 0 gives SCALE_TO_FILL. The index does not track the
        // ASPECT_FIT that onCreate sets directly.
        imageView.setDisplayMode(modes[++displayModeIndex % modes.length]);
    }

    /**
     * Resets all five labels to the normal color, shows the effect panel with the slide-up
     * animation and hides the slider until an adjustment is picked. selectedAdjust is left
     * unchanged.
     */
    public void effectClick(View view) {

        effectLabel1.setTextColor(getResources().getColor(R.color.orignalcolor));
        effectLabel2.setTextColor(getResources().getColor(R.color.orignalcolor));
        effectLabel3.setTextColor(getResources().getColor(R.color.orignalcolor));
        effectLabel4.setTextColor(getResources().getColor(R.color.orignalcolor));
        effectLabel5.setTextColor(getResources().getColor(R.color.orignalcolor));
        effectLayout.setVisibility(View.VISIBLE);
        intensitySeekBar.setVisibility(View.GONE);
        effectLayout.startAnimation(slideUpAnimation);


    }

    /**
     * Runs asynchronously. The view hands the rendered bitmap to the callback, the file is
     * written, the media scanner is asked to index it, and BlurActivity is started with the path
     * under the extra "path1". The progress dialog opened by the save button stays up until
     * onResume.
     */
    public void saveImage() {
        imageView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {

            @Override
            public void get(Bitmap bmp) {
                savedPath = ImageUtil.saveBitmap(bmp);
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                        + savedPath)));
                // View.post runs the Runnable on the UI thread, so the activity is started from
                // there rather than from the callback's thread.
                imageView.post(new Runnable() {

                    @Override
                    public void run() {


                        Intent i = new Intent(SecondActivity.this, BlurActivity.class);
                        i.putExtra("path1", savedPath);
                        startActivity(i);

                    }
                });
            }
        });
    }


    /**
     * Runs on the GL thread through queueEvent because the image handler must be used there. Every
     * adjustment and its saved slider position is set back to its midValue, the image is reverted
     * to the original, the filters are reprocessed, and a redraw is requested. The order matters:
     * processing before revert would filter the already changed image.
     */
    public void resetFilters() {
        imageView.queueEvent(new Runnable() {
            @Override
            public void run() {
                CGEImageHandler handler = imageView.getImageHandler();
                // The visible slider is not moved here. It picks up the reset progress of 0.5 the
                // next time an adjust button copies param.progress into it.
                for (SecondActivity.AdjustParam param : adjustments) {
                    handler.setFilterIntensityAtIndex(param.midValue, param.type, false);
                    param.progress = 0.5f;
                    param.currentValue = param.midValue;
                }
                handler.revertImage();
                handler.processFilters();
                imageView.requestRender();
            }
        });
    }


    /**
     * Each entry holds a filter index and a (min, mid, max) range, and its position matches the
     * adjust button that selects it. The indices 0 to 3 follow the order brightness, contrast,
     * saturation, sharpen of the neutral config string, whose values 0, 1, 1, 0 equal these
     * midValues.
     */
    SecondActivity.AdjustParam[] adjustments = {
            new SecondActivity.AdjustParam(0, -1.0f, 0.0f, 1.0f),
            new SecondActivity.AdjustParam(1, 0.1f, 1.0f, 3.0f),
            new SecondActivity.AdjustParam(2, 0.0f, 1.0f, 3.0f),
            new SecondActivity.AdjustParam(3, -1.0f, 0.0f, 10.0f),

    };

    /**
     * Handles only request code 1, which the gallery button uses, and only RESULT_OK. Any other
     * request code or a cancelled pick leaves the current image in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        switch (requestCode) {

            case 1:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        Log.e("data", data + "");
                        // Any failure while resolving the URI, decoding the file or scaling it
                        // lands in the catch below, which logs the error and shows a toast.
                        Uri imageuri = data.getData();
                        Log.e("uri", imageuri + "");
                        String path = getPathFromUri(this, imageuri);
                        Log.e("uri", path + "");
                        Bitmap bmp = BitmapFactory.decodeFile(path);
                        Log.e("bmp", bmp + "");

                        int w = bmp.getWidth();
                        int h = bmp.getHeight();
                        // Caps the longer side at 2048 px while keeping the aspect ratio. Example:
                        // 4096x3072 gives scale max(2.0, 1.5) = 2.0 and a result of 2048x1536. For
                        // 3000x1000, scale is 1.4648..., so w becomes 2048 and h is truncated from
                        // 682.67 to 682 by the compound division back to int. A 1000x800 image has
                        // scale 0.49 and is used as is.
                        float scale = Math.max(w / 2048.0f, h / 2048.0f);
                        if (scale > 1.0f) {
                            w /= scale;
                            h /= scale;
                            // Passing false turns off bilinear filtering when scaling.
                            sourceBitmap = Bitmap.createScaledBitmap(bmp, w, h, false);
                        } else {
                            sourceBitmap = bmp;
                        }

                        // This callback replaces the one registered in onCreate, so a later
                        // surface creation sets the picked image. The neutral config is applied
                        // after the image is set.
                        imageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
                            @Override
                            public void surfaceCreated() {

                                imageView.setImageBitmap(sourceBitmap);


                                imageView.setFilterWithConfig("@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0");
                            }
                        });

                        // Reached only after the image was decoded and scaled without throwing.
                        adHelper.showAd();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("uri", e + "");
                        MsgUtil.toastMsg(SecondActivity.this, "Error: Can not open image");
                    }

                }

        }

    }

    /**
     * super finishes the activity first, and the ad is requested after that.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adHelper.showAd();
    }

    /**
     * requestWindowFeature has to run before setContentView adds content, which is why the window
     * setup comes first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //--------------hide android statusbar-----------
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);



        setContentView(R.layout.activity_second);

        //---------load ads---
        adHelper = new AdHelper(this);
        // Loaded here, before any handler that calls showAd or maybeShowAd can run.
        adHelper.loadAd();

        adsButton = (Button) findViewById(R.id.btnads);
        adsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecondActivity.this, CoverFlowActivity.class));
            }
        });

        //------------header button-------------
        filterButton1 = (Button) findViewById(R.id.filter1);
        filterButton2 = (Button) findViewById(R.id.filter2);
        filterButton4 = (Button) findViewById(R.id.filter4);
        filterButton3 = (Button) findViewById(R.id.filter3);
        filterButton5 = (Button) findViewById(R.id.filter5);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        effectLabel1 = (TextView) findViewById(R.id.view1);
        effectLabel2 = (TextView) findViewById(R.id.view2);
        effectLabel3 = (TextView) findViewById(R.id.view3);
        effectLabel4 = (TextView) findViewById(R.id.view4);
        effectLabel5 = (TextView) findViewById(R.id.view5);
        //--------------------back button-------------------------------------------------------------
        backButton = (Button) findViewById(R.id.back123);
        // The touch buttons all follow the same pattern: ACTION_DOWN swaps in the pressed
        // drawable, and ACTION_UP performs the action and restores the normal drawable. They
        // return false, so the event is not consumed. Here the action finishes the activity.
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");

                        backButton.setBackgroundResource(R.drawable.back1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        finish();
                        backButton.setBackgroundResource(R.drawable.back);

                        break;
                }
                return false;
            }
        });

        //--------------------reset button-------------------------------------------------------------

        resetButton = (Button) findViewById(R.id.resetBtn);
        // On release, resetFilters queues the reset onto the GL thread, so the image may redraw
        // slightly after the drawable changes back.
        resetButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");

                        resetButton.setBackgroundResource(R.drawable.reset1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        resetFilters();
                        resetButton.setBackgroundResource(R.drawable.reset);

                        break;
                }
                return false;
            }
        });


        //--------------------save button-------------------------------------------------------------
        saveButton = (Button) findViewById(R.id.saveImageBtn);
        // Created once here, and onResume relies on it being non-null. That holds because onCreate
        // always runs before onResume.
        progressDialog = new ProgressDialog(SecondActivity.this);
        saveButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");

                        saveButton.setBackgroundResource(R.drawable.blur1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    // The spinner is shown before saveImage starts its asynchronous work and is
                    // dismissed only in onResume, after BlurActivity returns to this screen.
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Loading. Please wait...");
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        saveImage();
                        saveButton.setBackgroundResource(R.drawable.blur);

                        break;
                }
                return false;
            }
        });

        //------------Adjust button---------------------------------------------
        brightnessButton = (Button) findViewById(R.id.britness);
        contrastButton = (Button) findViewById(R.id.contrest);
        saturationButton = (Button) findViewById(R.id.saltration);
        sharpenButton = (Button) findViewById(R.id.sharpen);
        galleryButton = (Button) findViewById(R.id.gallry);
        // Opens the image picker with request code 1, which is the only code onActivityResult
        // handles.
        galleryButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");

                        galleryButton.setBackgroundResource(R.drawable.gallary11);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        Intent i = new Intent(
                                Intent.ACTION_PICK);
                        i.setType("image/*");
                        startActivityForResult(i, 1);
                        galleryButton.setBackgroundResource(R.drawable.gallry1);

                        break;
                }
                return false;
            }
        });


        // Each adjust button picks one AdjustParam, shows the slider and moves it to that param's
        // stored progress; with a max of 100, a progress of 0.5 gives 50. If the position changes,
        // the slider listener fires and reapplies the stored value for that param.
        brightnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The ad check runs only when NetworkUtil reports that a network is available.
                if (NetworkUtil.isNetworkAvailable(getBaseContext())) {
                    adHelper.maybeShowAd(6, 8);
                }
                intensitySeekBar.setVisibility(View.VISIBLE);
                SecondActivity.AdjustParam param = adjustments[0];
                selectedAdjust = param;
                intensitySeekBar.setProgress((int) (param.progress * intensitySeekBar.getMax()));

                effectLabel1.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel2.setTextColor(getResources().getColor(R.color.colorAccent));
                effectLabel3.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel4.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel5.setTextColor(getResources().getColor(R.color.orignalcolor));
            }
        });
        contrastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkUtil.isNetworkAvailable(getBaseContext())) {
                    adHelper.maybeShowAd(6, 8);
                }

                intensitySeekBar.setVisibility(View.VISIBLE);
                SecondActivity.AdjustParam param = adjustments[1];
                selectedAdjust = param;
                intensitySeekBar.setProgress((int) (param.progress * intensitySeekBar.getMax()));

                effectLabel1.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel2.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel3.setTextColor(getResources().getColor(R.color.colorAccent));
                effectLabel4.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel5.setTextColor(getResources().getColor(R.color.orignalcolor));
            }
        });
        saturationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkUtil.isNetworkAvailable(getBaseContext())) {
                    adHelper.maybeShowAd(6, 8);
                }
                intensitySeekBar.setVisibility(View.VISIBLE);
                SecondActivity.AdjustParam param = adjustments[2];
                selectedAdjust = param;
                intensitySeekBar.setProgress((int) (param.progress * intensitySeekBar.getMax()));
                effectLabel1.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel2.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel3.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel4.setTextColor(getResources().getColor(R.color.colorAccent));
                effectLabel5.setTextColor(getResources().getColor(R.color.orignalcolor));
            }
        });
        sharpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NetworkUtil.isNetworkAvailable(getBaseContext())) {
                    adHelper.maybeShowAd(6, 8);
                }
                intensitySeekBar.setVisibility(View.VISIBLE);
                SecondActivity.AdjustParam param = adjustments[3];
                selectedAdjust = param;
                intensitySeekBar.setProgress((int) (param.progress * intensitySeekBar.getMax()));
                effectLabel1.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel2.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel3.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel4.setTextColor(getResources().getColor(R.color.orignalcolor));
                effectLabel5.setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });
        //--------------------close and ok button-------------------------------------------------------------
        closeButton = (Button) findViewById(R.id.close);

        yesButton = (Button) findViewById(R.id.yes);
        effectLayout = (RelativeLayout) findViewById(R.id.effectll);
        // Restores the neutral config, which drops any slider changes while keeping sourceBitmap,
        // then plays the slide-down. After 500 ms the panel and slider are hidden, giving the
        // animation time to play before they go.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageView.setFilterWithConfig("@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0");

                effectLayout.startAnimation(slideDownAnimation);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (NetworkUtil.isNetworkAvailable(getBaseContext())) {
                            adHelper.maybeShowAd(6, 8);
                        }
                        effectLayout.setVisibility(View.GONE);
                        intensitySeekBar.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });


        // Requests the rendered result; when the callback delivers it, it becomes both
        // sourceBitmap and the view's image. The neutral config is then set, and the panel hides
        // 300 ms after the slide-down starts.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                imageView.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                    @Override
                    public void get(final Bitmap bmp) {
                        sourceBitmap = bmp;
                        imageView.setImageBitmap(bmp);


                    }
                });
                imageView.setFilterWithConfig("@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0");

                effectLayout.startAnimation(slideDownAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        effectLayout.setVisibility(View.GONE);
                        intensitySeekBar.setVisibility(View.GONE);
                    }
                }, 300);


            }
        });
        //-------------------------close ok button end-----------------------------------------------------------


        imageView = (ImageGLSurfaceView) findViewById(R.id.mainImageView);
        // The listeners registered above only read imageView when they fire, which happens after
        // onCreate has assigned it here.
        intensitySeekBar = (SeekBar) findViewById(R.id.seekBar);
        intensitySeekBar.setVisibility(View.GONE);

        imageView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);

        // Places the GL surface above the activity's window.
        imageView.setZOrderOnTop(true);

        //-------------------------get Bitmap from First Activity-----------------------------------------------------------

        Intent intent = getIntent();

        // Path to the image, supplied by the launching activity under the extra "path".
        String path = intent.getStringExtra("path");

        // Decoded at full size, unlike a gallery pick, which is capped at 2048 px. decodeFile
        // returns null if the file cannot be decoded.
        sourceBitmap = BitmapFactory.decodeFile(path);


        // The view receives the bitmap and neutral config only once its GL surface exists.
        imageView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {

                imageView.setImageBitmap(sourceBitmap);


                imageView.setFilterWithConfig("@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0");
            }
        });


        // Turns the slider position into a fraction of its max. Example: i = 75 with max 100 gives
        // 0.75, which sets contrast to 2.0. It also fires when an adjust button calls setProgress.
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (selectedAdjust != null) {
                    final float progress = (float) i / seekBar.getMax();
                    selectedAdjust.applyProgress(progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ((SeekBar) findViewById(R.id.seekBar1)).setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // Always divides by 100, whatever the max of this slider is. A position of
                        // 40 sets the overall filter intensity to 0.4.
                        imageView.setFilterIntensity(i / 100.0f);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });


        //--------------------------------------------------------------------------------------------------------------

        filterButton1.setTextColor(getResources().getColor(R.color.colorAccent));
        filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
        filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
        filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
        filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

        filterList = (RecyclerView) findViewById(R.id.holist);

        Log.e("size", MainActivity.filterConfigs.length + "");
        // Adapter positions index MainActivity.filterConfigs directly, so the position passed to
        // the click handler selects the config.
        filterAdapter = new FilterAdapter(SecondActivity.this, MainActivity.filterConfigs);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterList.setHasFixedSize(true);
        filterList.setLayoutManager(layoutManager);
        filterList.setItemAnimator(new DefaultItemAnimator());
        filterList.setAdapter(filterAdapter);
        // Applies the config at the tapped position and highlights the category button for that
        // position's band.
        filterList.addOnItemTouchListener(new RecyclerItemClickListener(SecondActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adHelper.maybeShowAd(10, 12);
                selectedIndex = position;
                currentFilterConfig = MainActivity.filterConfigs[selectedIndex];
                imageView.setFilterWithConfig(currentFilterConfig);

                if (selectedIndex != 8 && selectedIndex != 14 && selectedIndex != 22 && selectedIndex != 31 && selectedIndex != 40 && selectedIndex != 50 && selectedIndex != 60 && selectedIndex != 70 && selectedIndex != 80 && selectedIndex != 90) {

                } else if (selectedIndex == 100) {
                }

                // Bands: 0 to 20 highlights button 1, 21 to 40 button 2, 41 to 60 button 3, 61 to
                // 80 button 4, and anything higher button 5. Example: position 45 highlights
                // button 3.
                if (position <= 20) {
                    filterButton1.setTextColor(getResources().getColor(R.color.colorAccent));
                    filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

                } else if (position <= 40) {
                    filterButton1.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton2.setTextColor(getResources().getColor(R.color.colorAccent));
                    filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

                } else if (position <= 60) {
                    filterButton1.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton3.setTextColor(getResources().getColor(R.color.colorAccent));
                    filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

                } else if (position <= 80) {
                    filterButton1.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton4.setTextColor(getResources().getColor(R.color.colorAccent));
                    filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

                } else {
                    filterButton1.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
                    filterButton5.setTextColor(getResources().getColor(R.color.colorAccent));
                }

            }
        }));
        // Scrolls the list to the start, resets selectedIndex to 0 and applies the first config.
        filterButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager.scrollToPosition(0);
                scrollOffset = 0;

                selectedIndex = 0;
                Log.e("posy", selectedIndex + "");
                if (selectedIndex == 0) {
                    scrollOffset = selectedIndex * 100;
                }
                imageView.setFilterWithConfig(MainActivity.filterConfigs[selectedIndex]);
                currentFilterConfig = MainActivity.filterConfigs[selectedIndex];
                filterButton1.setTextColor(getResources().getColor(R.color.colorAccent));
                filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

            }
        });
        // When the selection is past index 3, scrolls so that it sits two items from the start;
        // selectedIndex 30 scrolls to position 28. It then reapplies the config at selectedIndex
        // rather than jumping to a fixed band. Buttons 3 and 5 behave the same way.
        filterButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedIndex > 3) {

                    layoutManager.scrollToPosition(selectedIndex - 2);

                    scrollOffset = 2100;
                }


                imageView.setFilterWithConfig(MainActivity.filterConfigs[selectedIndex]);
                currentFilterConfig = MainActivity.filterConfigs[selectedIndex];
                filterButton1.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton2.setTextColor(getResources().getColor(R.color.colorAccent));
                filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

            }
        });
        filterButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex > 3) {
                    layoutManager.scrollToPosition(selectedIndex - 2);


                    scrollOffset = 4100;
                }


                imageView.setFilterWithConfig(MainActivity.filterConfigs[selectedIndex]);
                currentFilterConfig = MainActivity.filterConfigs[selectedIndex];
                filterButton1.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton3.setTextColor(getResources().getColor(R.color.colorAccent));
                filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

            }
        });

        filterButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike buttons 2, 3 and 5, this button scrolls to selectedIndex - 2 without the
                // check on selectedIndex.
                layoutManager.scrollToPosition(selectedIndex - 2);


                scrollOffset = selectedIndex * 100;
                imageView.setFilterWithConfig(MainActivity.filterConfigs[selectedIndex]);
                currentFilterConfig = MainActivity.filterConfigs[selectedIndex];
                filterButton1.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton4.setTextColor(getResources().getColor(R.color.colorAccent));
                filterButton5.setTextColor(getResources().getColor(R.color.orignalcolor));

            }
        });
        filterButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex > 3) {
                    layoutManager.scrollToPosition(selectedIndex - 2);


                    scrollOffset = 8100;
                }

                imageView.setFilterWithConfig(MainActivity.filterConfigs[selectedIndex]);
                currentFilterConfig = MainActivity.filterConfigs[selectedIndex];
                filterButton1.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton2.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton3.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton4.setTextColor(getResources().getColor(R.color.orignalcolor));
                filterButton5.setTextColor(getResources().getColor(R.color.colorAccent));


            }
        });

    }

    @Override
    public void onDestroy() {
        // Only logs before handing off to the superclass.
        Log.i("libCGE_java", "Filter Demo2 onDestroy...");

        super.onDestroy();
    }

    /**
     * Runs whenever another activity covers this one, including the gallery picker, BlurActivity
     * and the ad screen. Each time, the GL view is released and then paused after the superclass
     * call.
     */
    @Override
    public void onPause() {
        Log.i("libCGE_java", "Filter Demo2 onPause...");
        super.onPause();

        imageView.release();
        imageView.onPause();
    }

    /**
     * Dismisses a dialog left showing by a save, since saving leads to BlurActivity and coming
     * back resumes this activity. The GL view is then resumed.
     */
    @Override
    public void onResume() {
        Log.i("libCGE_java", "Filter Demo2 onResume...");
        super.onResume();

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();

        }

        imageView.onResume();
    }


}
