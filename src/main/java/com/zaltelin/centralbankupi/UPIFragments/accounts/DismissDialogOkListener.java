/*
 * Dialog button handler for the Aadhaar validation screen. Clicking it pops the fragment's back
 * stack through FragmentNavigator and ignores the button index, so the screen closes.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DismissDialogOkListener implements DialogInterface.OnClickListener {
    public final AadhaarValidationFragment fragment;

    public DismissDialogOkListener(AadhaarValidationFragment fragmentReference) {
        this.fragment = fragmentReference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentNavigator.popBackStack(this.fragment.getFragmentManager());
    }
}
