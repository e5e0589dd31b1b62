/*
 * Done button handler: crops what the view now shows, writes it as a JPEG to the activity's image
 * URI, and returns that URI as an OK result. If the write fails, the activity ends as cancelled
 * instead.
 */
package com.zaltelin.centralbankupi.Utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.io.OutputStream;

class SaveListener implements View.OnClickListener {

    public final CIA activity;
    public final CropImageView cropView;

    public SaveListener(CIA activity, CropImageView cropView) {
        super();
        this.activity = activity;
        this.cropView = cropView;
    }

    @Override
    public final void onClick(View v) {
        // If the crop step already ran, the view shows the cropped bitmap, so this crops that
        // image a second time.
        activity.croppedBitmap = cropView.getCroppedCircleImage();
        cropView.setImageBitmap(activity.croppedBitmap);
        Intent outIntent = new Intent();
        addToGallery(activity.croppedBitmap);
        // addToGallery finishes the activity when the write fails; returning here keeps its
        // RESULT_CANCELED from being replaced by RESULT_OK.
        if (activity.isFinishing()) {
            return;
        }
        outIntent.putExtra(CIA.IMAGE_URI, activity.imageUri.toString());
        activity.setResult(Activity.RESULT_OK, outIntent);
        activity.finish();
    }

    /**
     * Writes bmp to the image URI through the content resolver. A null stream, false from
     * compress, an IOException or a failed close each leave written false.
     */
    private void addToGallery(Bitmap bmp) {

        OutputStream stream = null;
        boolean written = false;
        try {
            stream = activity.getContentResolver().openOutputStream(activity.imageUri);
            if (stream != null) {
                // JPEG at quality 50. If no stream opens or the write fails, the result is
                // RESULT_CANCELED.
                written = bmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);

            }
        } catch (IOException e) {
            // write failure is reported below
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // A failed close may mean buffered data never reached the target, so the write
                    // counts as failed.
                    written = false;
                }
            }
        }
        if (!written) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }


    }
}
