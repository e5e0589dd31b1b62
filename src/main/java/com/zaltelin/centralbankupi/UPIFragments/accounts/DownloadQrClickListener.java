/*
 * Click handler for the QR dialog's download area. It saves the QR image when the app holds both
 * external storage read and write permissions, and otherwise asks for them.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.Manifest;
import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.PermissionUtils2;

class DownloadQrClickListener implements View.OnClickListener {
    public final QrGeneratorDialog dialog;

    public DownloadQrClickListener(QrGeneratorDialog qrGeneratorDialog) {
        this.dialog = qrGeneratorDialog;
    }

    @Override
    public final void onClick(View view) {
        if (!PermissionUtils2.hasPermission(this.dialog.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PermissionUtils2.hasPermission(this.dialog.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Each request gets a new code. The counter starts at 11, so the first code is 12. The
            // dialog's onRequestPermissionsResult saves the image when the first permission is
            // granted.
            ++dialog.permissionRequestCount;
            dialog.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, dialog.permissionRequestCount);
        } else {
            int requestCode = QrGeneratorDialog.REQUEST_CODE;
            this.dialog.saveQrImage();
        }
    }
}
