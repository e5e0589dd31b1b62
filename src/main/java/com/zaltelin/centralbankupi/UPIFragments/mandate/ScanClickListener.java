/*
 * Starts the parent fragment's scanner when camera permission is already granted, and otherwise
 * asks for it.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

class ScanClickListener implements View.OnClickListener {
    private final ParentFragment fragment;

    ScanClickListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.startScanner();
        } else {
            // The answer comes back to the fragment's onRequestPermissionsResult with request code
            // 105; the scanner does not start from this listener in that case.
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 105);
        }
    }
}
