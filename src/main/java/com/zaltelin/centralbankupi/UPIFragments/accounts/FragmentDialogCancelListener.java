/*
 * Dialog button handler that ignores which button was pressed and pops the hosting fragment
 * manager's back stack through FragmentNavigator, leaving the dialog open.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDialogCancelListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public FragmentDialogCancelListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
