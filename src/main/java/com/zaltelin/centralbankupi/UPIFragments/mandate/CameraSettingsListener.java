package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class CameraSettingsListener implements DialogInterface.OnClickListener {
    private final AddressAdapter fragment;

    CameraSettingsListener(AddressAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddressAdapter.openAppSettings(fragment);
    }
}
