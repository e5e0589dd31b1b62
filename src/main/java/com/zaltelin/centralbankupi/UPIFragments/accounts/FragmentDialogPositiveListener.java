/*
 * Dialog click handler that pops the back stack of the fragment's manager using FragmentNavigator,
 * the same action for any button it is attached to.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDialogPositiveListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public FragmentDialogPositiveListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
