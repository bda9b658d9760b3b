package com.bralevik.auto.dslr.blurbackground;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.wysaid.myUtils.ImageUtil;

/**
 * Shows the picture saved by the editor ("path1") blurred, and saves the blurred picture for the
 * save screen ("pathh").
 */
public class BlurActivity extends AppCompatActivity {
    Bitmap blurredBitmap;

    /** Scales the picture down and back up with filtering, which blurs it; the size is kept. */
    static Bitmap blur(Bitmap src) {
        // Dividing by 8 shrinks 64x48 to 8x6. Math.max(1, ...) keeps a picture under 8 pixels on a
        // side from scaling to a zero size, which createScaledBitmap rejects.
        int w = Math.max(1, src.getWidth() / 8);
        int h = Math.max(1, src.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        // Filtered upscaling spreads each small pixel over about 8x8 pixels. This softens edges
        // while keeping the original width and height.
        return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_blur);

        // The picture is blurred once, here. The save button stores this same bitmap rather than
        // blurring again.
        blurredBitmap = blur(BitmapFactory.decodeFile(getIntent().getStringExtra("path1")));
        ((ImageView) findViewById(R.id.blurImage)).setImageBitmap(blurredBitmap);

        findViewById(R.id.saveBlur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BlurActivity.this, SaveActivity.class);
                // The path of the stored file reaches the save screen under the key "pathh".
                i.putExtra("pathh", ImageUtil.saveBitmap(blurredBitmap));
                startActivity(i);
            }
        });
    }
}
