/*
 * When its dialog button is clicked, pops the fragment manager's back stack through
 * FragmentNavigator; nothing is re-sent and the button index is ignored.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDialogRetryListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public FragmentDialogRetryListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
