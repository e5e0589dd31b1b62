/*
 * Dialog button handler for the Aadhaar validation screen. Any click pops the fragment's back
 * stack through FragmentNavigator, whichever button index is passed, and so leaves the screen.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DismissDialogCancelListener implements DialogInterface.OnClickListener {
    public final AadhaarValidationFragment fragment;

    public DismissDialogCancelListener(AadhaarValidationFragment fragmentReference) {
        this.fragment = fragmentReference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentNavigator.popBackStack(this.fragment.getFragmentManager());
    }
}
