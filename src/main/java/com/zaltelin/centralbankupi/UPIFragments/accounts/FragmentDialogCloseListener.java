/*
 * On any click of the dialog it is attached to, pops the back stack of the fragment's manager via
 * FragmentNavigator; the button index is not read.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDialogCloseListener implements DialogInterface.OnClickListener {
    public final PaymentFragment fragment;

    public FragmentDialogCloseListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());

    }
}
