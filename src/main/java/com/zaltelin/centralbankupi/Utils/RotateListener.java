/*
 * Rotate button handler: each click turns the crop view's image by 90 degrees, so four clicks
 * bring it back to where it started.
 */
package com.zaltelin.centralbankupi.Utils;

import android.view.View;

import com.edmodo.cropper.CropImageView;

class RotateListener implements View.OnClickListener {

    public final CropImageView cropView;

    public RotateListener(CropImageView cropView) {
        super();
        this.cropView = cropView;
    }

    @Override
    public final void onClick(View v) {
        // rotate by 90 degrees
        cropView.rotateImage(90);
    }
}
