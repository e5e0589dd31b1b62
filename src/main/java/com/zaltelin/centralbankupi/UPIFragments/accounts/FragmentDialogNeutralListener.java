/*
 * Pops the back stack of the fragment's manager through FragmentNavigator when its dialog button
 * is clicked, regardless of which button index the dialog reports.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDialogNeutralListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public FragmentDialogNeutralListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
