/*
 * Toggles the camera between torch and off on each tap of the flash button, keeping the fragment's
 * flashOn flag and the button icon in step with the mode it sets.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.otaliastudios.cameraview.controls.Flash;

class FlashToggleListener implements View.OnClickListener {
    public final QrScanFragment fragment;

    public FlashToggleListener(QrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // flashOn starts false, so the first tap turns the torch on.
        if (fragment.flashOn) {
            fragment.cameraView.setFlash(Flash.OFF);
            fragment.flashButton.setImageResource(R.drawable.ic_flash_off);
            fragment.flashOn = false;
        } else {
            fragment.cameraView.setFlash(Flash.TORCH);
            fragment.flashButton.setImageResource(R.drawable.ic_flash_on);
            fragment.flashOn = true;
        }
    }
}
