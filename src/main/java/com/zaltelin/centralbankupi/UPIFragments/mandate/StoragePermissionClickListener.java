/*
 * Saves the QR image through the fragment when both external storage permissions are held, and
 * otherwise asks for both permissions.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.Manifest;
import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.PermissionUtils2;

class StoragePermissionClickListener implements View.OnClickListener {
    public final MandateDetailsFragment fragment;

    public StoragePermissionClickListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClickEvent) {

        if (PermissionUtils2.hasPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtils2.hasPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            fragment.saveAndScanQrImage();
        } else {
            // The fragment's counter is raised before each request and used as its request code.
            // For example, 3 becomes 4, and code 4 is sent.
            ++fragment.initiationModeDefault;
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, fragment.initiationModeDefault);
        }
    }
}
