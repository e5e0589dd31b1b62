/*
 * Opens an image chooser for picking a QR picture from storage, or asks for storage permissions
 * when read or write access is missing.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.zaltelin.centralbankupi.Utils.AppUtils;

class GalleryPickClickListener implements View.OnClickListener {
    public final QrScanFragment fragment;

    public GalleryPickClickListener(QrScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int flag = QrScanFragment.FLAG_NONE;
        if (AppUtils.hasPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                AppUtils.hasPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The picked image comes back in QrScanFragment.onActivityResult, matched by
            // galleryRequestCode, which is 200.
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), fragment.galleryRequestCode);
        } else {
            // Code 12233 is handled in onRequestPermissionsResult, which opens the same chooser
            // when the first permission is granted.
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 12233);
        }
    }
}
