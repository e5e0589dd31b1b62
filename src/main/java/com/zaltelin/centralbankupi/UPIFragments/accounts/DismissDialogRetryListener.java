/*
 * Dialog button handler for the Aadhaar validation screen. It does not resend anything: a click
 * pops the fragment's back stack through FragmentNavigator and ignores the button index.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DismissDialogRetryListener implements DialogInterface.OnClickListener {
    public final AadhaarValidationFragment fragment;

    public DismissDialogRetryListener(AadhaarValidationFragment fragmentReference) {
        this.fragment = fragmentReference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentNavigator.popBackStack(this.fragment.getFragmentManager());
    }
}
