/*
 * Click handler for a dialog button that returns to the previous screen by popping the fragment
 * manager's back stack through FragmentNavigator, whatever button fired.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDialogDismissListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public FragmentDialogDismissListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
