/*
 * A dialog button handler that sends the user to the app's settings screen through the parent
 * fragment's static helper.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class CameraSettingsListener implements DialogInterface.OnClickListener {
    private final ParentFragment fragment;

    CameraSettingsListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ParentFragment.openAppSettings(fragment);
    }
}
