package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class ExecuteMandateBackListener implements DialogInterface.OnClickListener {
    private final AddressAdapter fragment;

    ExecuteMandateBackListener(AddressAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
