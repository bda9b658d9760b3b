package com.bralevik.auto.dslr.blurbackground;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.bigblaster.adsservices.CoverFlowActivity;
import com.bralevik.auto.dslr.blurbackground.utlis.AdConstants;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import java.io.File;

public class SaveActivity extends AppCompatActivity {
    Button facebookButton;
    Button instaButton;
    Button whatsappButton;
    Button shareButton;
    Button saveButton;
    Button backButton;
    RelativeLayout saveLayout;
    RelativeLayout backLayout;
    RelativeLayout facebookLayout;
    RelativeLayout instaLayout;
    RelativeLayout whatsappLayout;
    RelativeLayout shareLayout;
    private ImageView imageView;
    /**
     * Decoded once in onCreate; decodeFile returns null when the file can't be decoded, and the
     * image view then shows nothing.
     */
    Bitmap bitmap;
    Uri imageUri;
    /**
     * Filesystem path from the "pathh" intent extra; the displayed bitmap and every share action
     * derive from it.
     */
    String imagePath;

    /**
     * Kept so anonymous listeners can start activities, since inside them this refers to the
     * listener.
     */
    Context context = this;
    Button homeButton;
    Button adsButton;

    /**
     * Requests one native ad for the placement id in AdConstants. When it loads, the ad is
     * rendered at the HEIGHT_300 type and appended to ll; on error nothing is added, so the
     * container stays as laid out.
     */
    public void showNativeAd(final RelativeLayout ll, final Context context) {
        final NativeAd nativeAd = new NativeAd(context, AdConstants.nativePlacementId);
        nativeAd.loadAd();

        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Inflate Native Ad into Container
                View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                ll.addView(adView);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                // Ad error callback
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }

        });
    }

    /**
     * Only shows a toast; nothing is written to storage here.
     */
    public void saveImage() {

        Toast.makeText(this, "save image", Toast.LENGTH_SHORT).show();

    }


    public void deleteImage() {

        // imageUri was parsed from the bare path, so getPath yields that path again; when the file
        // is absent nothing is deleted and only the screen closes.
        File fdelete = new File(imageUri.getPath());
        if (fdelete.exists()) {
            if (fdelete.delete()) {
                System.out.println("file Deleted :" + imageUri.getPath());
            } else {
                System.out.println("file not Deleted :" + imageUri.getPath());
            }
        }

        // Runs whether or not the delete succeeded, so the back button always leaves this screen.
        finish();
    }

    /**
     * setPackage limits the send to one app, so the chooser lists only that package's share
     * targets, or none if it isn't installed.
     */
    public void shareOnFacebook() {
        Uri imageUri1 = Uri.parse("file://" + imagePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage("com.facebook.katana");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri1);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


         // then start the sharing activity


        startActivity(Intent.createChooser(shareIntent, "Share image File"));

    }

    /**
     * Builds the same intent as shareOnFacebook, aimed at a different package.
     */
    public void shareOnInstagram() {

        Uri imageUri1 = Uri.parse("file://" + imagePath);
        Intent shareInstagram = new Intent(Intent.ACTION_SEND);
        shareInstagram.setPackage("com.instagram.android");
        shareInstagram.putExtra(Intent.EXTRA_STREAM, imageUri1);
        shareInstagram.setType("image/*");
        shareInstagram.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareInstagram, "Share image File"));
    }

    /**
     * Same intent again, aimed at a third package.
     */
    public void shareOnWhatsapp() {

        Uri imageUri1 = Uri.parse("file://" + imagePath);
        Intent shareWhatsapp = new Intent(Intent.ACTION_SEND);
        shareWhatsapp.setPackage("com.whatsapp");
        shareWhatsapp.putExtra(Intent.EXTRA_STREAM, imageUri1);
        shareWhatsapp.setType("image/*");
        shareWhatsapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareWhatsapp, "Share image File"));

    }

    public void shareImage() {
        Uri imageUri1 = Uri.parse("file://" + imagePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri1);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share image File"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to come first; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.save_activity);

        facebookButton = (Button) findViewById(R.id.facebook);
        instaButton = (Button) findViewById(R.id.insta);
        whatsappButton = (Button) findViewById(R.id.whatsup);
        shareButton = (Button) findViewById(R.id.share);
        saveButton = (Button) findViewById(R.id.save);
        backButton = (Button) findViewById(R.id.back);
        saveLayout = (RelativeLayout) findViewById(R.id.savell);
        backLayout = (RelativeLayout) findViewById(R.id.backll);
        facebookLayout = (RelativeLayout) findViewById(R.id.facebookll);
        instaLayout = (RelativeLayout) findViewById(R.id.install);
        whatsappLayout = (RelativeLayout) findViewById(R.id.whatsupll);
        shareLayout = (RelativeLayout) findViewById(R.id.sharell);
        imageView = (ImageView) findViewById(R.id.mainImageView);

        Intent intent = getIntent();
        // The "pathh" key must match what the launching activity puts in; the decode, the share
        // URIs and imageUri all depend on this value.
        imagePath = intent.getStringExtra("pathh");
        Log.e("path", imagePath);
        this.bitmap = BitmapFactory.decodeFile(imagePath);
        Log.e("bitmap", "" + this.bitmap);

        imageView.setImageBitmap(bitmap);

        imageUri = Uri.parse(imagePath);

        homeButton = (Button) findViewById(R.id.home);
        adsButton = (Button) findViewById(R.id.btnads);
        adsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(SaveActivity.this, CoverFlowActivity.class);
                startActivity(i);
            }
        });
        // The ad container is filled later, from the load callback, after the layout is already
        // showing.
        showNativeAd((RelativeLayout) findViewById(R.id.native1), this);

        // Every button below follows one pattern: ACTION_DOWN sets the pressed drawable, while
        // ACTION_UP runs the action and restores the normal one. Returning false leaves the event
        // to the Button, which, being clickable, still consumes the down event, so the matching up
        // event keeps arriving here.
        homeButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                    homeButton.setBackgroundResource(R.drawable.home1);
                    break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        // ACTION_UP is handled wherever the finger is lifted, so the action runs
                        // even if the touch slid off the button; MainActivity starts without this
                        // screen being finished.
                        startActivity(new Intent(context, MainActivity.class));
                    homeButton.setBackgroundResource(R.drawable.home);


                    break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                }
                return false;
            }
        });
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        // Pressed and normal states use the same save drawable, so this button
                        // shows no pressed change.
                        saveButton.setBackgroundResource(R.drawable.save);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        saveImage();
                        saveButton.setBackgroundResource(R.drawable.save);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                }
                return false;
            }
        });
        backButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        backButton.setBackgroundResource(R.drawable.back1);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        // Back discards the image: the file is deleted and this activity finishes
                        // before the drawable reset takes visible effect.
                        deleteImage();
                        backButton.setBackgroundResource(R.drawable.back);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                }
                return false;
            }
        });
        facebookButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        facebookButton.setBackgroundResource(R.drawable.fb1);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        // The chooser opens over this screen; the drawable reset below still runs
                        // in the same callback.
                        shareOnFacebook();
                        facebookButton.setBackgroundResource(R.drawable.fb);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                }
                return false;
            }
        });
        whatsappButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        whatsappButton.setBackgroundResource(R.drawable.what1);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        shareOnWhatsapp();
                        whatsappButton.setBackgroundResource(R.drawable.what);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                }
                return false;
            }
        });
        instaButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        instaButton.setBackgroundResource(R.drawable.insta1);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        // Here the normal drawable is restored before sharing starts, the reverse
                        // of the other buttons. Both happen in one callback, so the result looks
                        // the same.
                        instaButton.setBackgroundResource(R.drawable.insta);
                        shareOnInstagram();


                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                }
                return false;
            }
        });
        shareButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        shareButton.setBackgroundResource(R.drawable.share1);
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("TAG", "touched up");
                        // Opens the general chooser rather than a fixed app.
                        shareImage();
                        shareButton.setBackgroundResource(R.drawable.shre);


                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "moving: (16842924, 16842925)");
                        break;
                }
                return false;
            }
        });
    }

}
