/*
 * Launcher screen: it runs full-screen without a title, and its gallery button sends an
 * ACTION_PICK request for any image. When the pick comes back successfully,
 * SecondActivity.getPathFromUri turns the returned content Uri into a file path, and the editor is
 * started with that path under the extra "path". The editor builds one list row per filterConfigs
 * entry and applies entry i when row i is tapped, so reordering the table changes which thumbnail
 * applies which config.
 */
package com.bralevik.auto.dslr.blurbackground;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher: picks a photo from the gallery and opens the editor on it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The filters of the editor's list, in the renderer's config syntax; the first leaves the
     * photo as it is. Thumbnail i is the asset filter/filter{i}.jpg.
     */
    static String[] filterConfigs = {
            "",
            "@adjust brightness 0.15",
            "@adjust brightness 0.3",
            "@adjust brightness -0.15",
            "@adjust brightness -0.3",
            "@adjust contrast 1.3",
            "@adjust contrast 1.6",
            "@adjust contrast 0.7",
            "@adjust contrast 0.5",
            "@adjust saturation 1.5",
            "@adjust saturation 2.0",
            "@adjust saturation 0.5",
            "@adjust saturation 0",
            "@adjust hue 30",
            "@adjust hue 90",
            "@adjust hue 180",
            "@adjust hue 270",
            "@adjust exposure 0.4",
            "@adjust exposure 0.8",
            "@adjust exposure -0.4",
            "@adjust sharpen 2",
            "@adjust sharpen 5",
            "@adjust whitebalance -0.5 1",
            "@adjust whitebalance 0.5 1",
            "@adjust whitebalance 0 1.3",
            "@adjust whitebalance 0 0.7",
            "@adjust shadowhighlight -100 0",
            "@adjust shadowhighlight 0 100",
            "@adjust shadowhighlight 50 -50",
            "@adjust level 0.1 1 1",
            "@adjust level 0 0.8 1",
            "@adjust level 0.2 1.2 0.9",
            "@adjust colorbalance 0.3 0 -0.3",
            "@adjust colorbalance -0.3 0 0.3",
            "@adjust colorbalance 0 0.3 0",
            "@vignette 0.1 0.7",
            "@vignette 0.2 0.9",
            "@vignette 0.3 1.1",
            "@vignette 0.05 0.6",
            "@curve RGB(0, 0)(128, 160)(255, 255)",
            "@curve RGB(0, 0)(128, 100)(255, 255)",
            "@curve R(0, 0)(128, 170)(255, 255)",
            "@curve G(0, 0)(128, 170)(255, 255)",
            "@curve B(0, 0)(128, 170)(255, 255)",
            "@curve R(0, 0)(128, 90)(255, 255)",
            "@curve B(0, 0)(128, 90)(255, 255)",
            "@curve RGB(0, 30)(255, 225)",
            "@curve RGB(0, 0)(64, 40)(192, 215)(255, 255)",
            "@curve RGB(0, 50)(128, 128)(255, 205)",
            "@curve R(0, 20)(255, 255)B(0, 0)(255, 220)",
            "@curve B(0, 30)(255, 255)R(0, 0)(255, 220)",
            "@curve G(0, 20)(255, 240)",
            "@curve RGB(0, 255)(255, 0)",
            "@blur lerp 0.1",
            "@blur lerp 0.3",
            "@blur lerp 0.5",
            "@style edge 1 2",
            "@style emboss 1 2 2",
            "@style halftone 1.2",
            "@style hexagonal 0.5",
            "@style sketch 0.7",
            "@style crosshatch 0.03 0.003",
            "@style max 2 2",
            "@style min 2 2",
            "@style mid 2 2",
            "@style haze 0.3 0.1 1 1 1",
            "@beautify bilateral 10 4 1",
            "@beautify bilateral 20 8 2",
            "@beautify face 1",
            "@adjust saturation 0 @adjust contrast 1.4",
            "@adjust saturation 0 @vignette 0.1 0.8",
            "@adjust brightness 0.1 @adjust contrast 1.2 @adjust saturation 1.3",
            "@curve R(0, 0)(128, 160)(255, 255) @vignette 0.2 0.9",
            "@adjust hue 30 @adjust saturation 1.4",
            "@adjust exposure 0.3 @blur lerp 0.2",
            "@adjust contrast 1.5 @adjust sharpen 3",
            "@adjust whitebalance -0.4 1 @vignette 0.1 0.7",
            "@adjust whitebalance 0.4 1 @adjust contrast 1.2",
            "@adjust saturation 0.5 @curve RGB(0, 20)(255, 235)",
            "@adjust brightness -0.1 @vignette 0.3 1",
            "@adjust hue 180 @adjust contrast 1.3",
            "@style sketch 0.5 @adjust contrast 1.2",
            "@style edge 1 2 @adjust saturation 0",
            "@beautify bilateral 10 4 1 @adjust brightness 0.1",
            "@adjust level 0.1 0.9 1 @adjust saturation 1.2",
            "@adjust colorbalance 0.2 0 -0.2 @vignette 0.1 0.8",
            "@curve B(0, 0)(128, 150)(255, 255) @adjust contrast 1.2",
            "@adjust shadowhighlight -60 40 @adjust saturation 1.2",
            "@adjust saturation 1.8 @adjust sharpen 2",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the framework
        // refuses window features once content has been added, so these calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The same flag is passed as value and mask, so only the fullscreen bit changes and the
        // status bar is hidden.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType("image/*");
                // Request code 1 is the value onActivityResult checks; the two must stay equal or
                // picks are ignored.
                startActivityForResult(i, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call lets the support activity forward results meant for its fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick arrives with RESULT_CANCELED and may carry null data, so data is only
        // read after both checks pass; StartTest relies on a cancel starting nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent i = new Intent(this, SecondActivity.class);
            // The editor is handed a plain file path rather than the Uri; if getPathFromUri yields
            // null, the extra is null.
            i.putExtra("path", SecondActivity.getPathFromUri(this, data.getData()));
            startActivity(i);
        }
    }
}
