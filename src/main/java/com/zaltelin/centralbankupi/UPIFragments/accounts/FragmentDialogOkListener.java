/*
 * Handles a dialog button click by popping the hosting fragment manager's back stack through
 * FragmentNavigator; neither the dialog nor the button index is used.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDialogOkListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public FragmentDialogOkListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
