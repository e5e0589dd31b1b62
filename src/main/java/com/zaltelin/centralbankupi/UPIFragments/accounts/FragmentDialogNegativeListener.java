/*
 * Dialog button handler that navigates back one step by popping the fragment manager's back stack
 * with FragmentNavigator; the clicked button's index and the dialog are unused.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDialogNegativeListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public FragmentDialogNegativeListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
