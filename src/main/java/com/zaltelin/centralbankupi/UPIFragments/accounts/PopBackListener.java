/*
 * On OK in the alert for an unreadable block reply, pops the fragment back stack, leaving this
 * screen.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PopBackListener implements DialogInterface.OnClickListener {
    public final PaymentAddressFragment fragment;
    public PopBackListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
