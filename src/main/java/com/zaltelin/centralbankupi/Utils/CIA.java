/*
 * Lets the user crop an image inside a square, fixed-ratio frame and writes the result back. The
 * launching intent must carry an image URI. If an optional gallery URI is given, the image is read
 * from it instead, while the image URI stays the place the save step writes to. Four button
 * listeners share this activity's public fields: crop shows a preview and enables done, done saves
 * and returns, rotate turns the image, and exit closes. The aspect ratio is kept across recreation
 * through the instance-state bundle.
 */
package com.zaltelin.centralbankupi.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Button;

import com.edmodo.cropper.CropImageView;
import com.zaltelin.CentralBank.R;

import java.io.IOException;

public class CIA extends Activity {
    /**
     * Extra key for the destination URI; it is also sent back in the result intent after a
     * successful save.
     */
    public static final String IMAGE_URI = "imageUri";
    public static final String GALLERY_URI = "galleryUri";
    public Uri imageUri, galleryUri;
    public Bitmap croppedBitmap, bitmap;
    /**
     * Equal X and Y values give a 1:1 frame, here 10:10.
     */
    public int aspectRatioX = 10;
    public int aspectRatioY = 10;
    private static final String ASPECT_RATIO_X = "ASPECT_RATIO_X";
    private static final String ASPECT_RATIO_Y = "ASPECT_RATIO_Y";

    public CIA() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cropview);

        Bundle extras = this.getIntent().getExtras();
        // The image URI is required: with no extras, or no string under this key, this line fails.
        imageUri = Uri.parse(extras.getString(IMAGE_URI));
        // A gallery URI, when present, is the source that gets read.
        if (extras.getString(GALLERY_URI) != null) {
            galleryUri = Uri.parse(extras.getString(GALLERY_URI));

            try {
                // On IOException the bitmap stays null, and the crop view is given null below.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), galleryUri);
            } catch (IOException e) {
                // bitmap stays null
            }
        } else {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);

            } catch (IOException e) {
                // bitmap stays null
            }
        }

        final Button done = findViewById(R.id.buttonDone);
        CropImageView cropView = findViewById(R.id.CropImageView);
        cropView.setImageBitmap(bitmap);
        cropView.setFixedAspectRatio(true);
        cropView.setGuidelines(0);
        cropView.setAspectRatio(aspectRatioX, aspectRatioY);

        final Button Rotate = findViewById(R.id.Button_rotate);
        Rotate.setOnClickListener(new RotateListener(cropView));

        final Button discard = findViewById(R.id.buttonExit);
        discard.setOnClickListener(new CloseListener(this));

        final Button crop = findViewById(R.id.Button_crop);
        // The crop listener gets both buttons so that after a crop it can enable done and disable
        // itself.
        crop.setOnClickListener(new CropListener(this, cropView, done, crop));

        done.setOnClickListener(new SaveListener(this, cropView));

    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the crop aspect ratio State.
        aspectRatioX = savedInstanceState.getInt(ASPECT_RATIO_X);
        aspectRatioY = savedInstanceState.getInt(ASPECT_RATIO_Y);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts the crop aspect ratio in the saved instance State.
        outState.putInt(ASPECT_RATIO_X, aspectRatioX);
        outState.putInt(ASPECT_RATIO_Y, aspectRatioY);
    }
}
