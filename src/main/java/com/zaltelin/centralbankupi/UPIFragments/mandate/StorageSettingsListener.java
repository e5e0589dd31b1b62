package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class StorageSettingsListener implements DialogInterface.OnClickListener {
    private final AddressAdapter fragment;

    StorageSettingsListener(AddressAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddressAdapter.openAppSettings(fragment);
    }
}
