/*
 * Crop button handler: crops the current image and shows the crop in place of the original. It
 * then enables saving and switches itself off.
 */
package com.zaltelin.centralbankupi.Utils;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.edmodo.cropper.CropImageView;
import com.zaltelin.CentralBank.R;

class CropListener implements View.OnClickListener {
    public final CIA activity;
    public final CropImageView cropView;
    public final Button doneButton;
    public final Button cropButton;

    public CropListener(CIA activity, CropImageView cropView, Button doneButton, Button cropButton) {
        super();
        this.activity = activity;
        this.cropView = cropView;
        this.doneButton = doneButton;
        this.cropButton = cropButton;
    }

    @Override
    public final void onClick(View v) {
        // Stored on the activity; the save handler later replaces it with its own crop of whatever
        // the view then shows.
        activity.croppedBitmap = cropView.getCroppedCircleImage();
        cropView.setImageBitmap(activity.croppedBitmap);
        doneButton.setEnabled(true);
        // Disabling the button and greying its background and text make cropping a one-time step
        // for this activity instance.
        cropButton.setEnabled(false);
        cropButton.setBackgroundResource(R.drawable.ic_grad_dis);
        cropButton.setTextColor(Color.GRAY);
    }
}
