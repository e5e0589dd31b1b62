package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

class CloseQrClickListener implements View.OnClickListener {
    private final AddressAdapter fragment;

    CloseQrClickListener(AddressAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stopScanner();
    }
}
