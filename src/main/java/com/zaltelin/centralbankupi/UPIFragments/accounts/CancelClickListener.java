package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.view.View;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

/**
 * Cancel on the Aadhaar validation screen: back to the previous screen.
 */
class CancelClickListener implements View.OnClickListener {
    public final AadhaarValidationFragment fragment;

    public CancelClickListener(AadhaarValidationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());
    }
}
