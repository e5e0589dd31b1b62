/*
 * Dialog button handler that, whichever button is pressed, pops the fragment manager's back stack
 * through FragmentNavigator, returning to the previous back-stack entry.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DismissCallbackListener implements DialogInterface.OnClickListener {
    public final SendMoneyFragment fragment;
    public DismissCallbackListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SendMoneyFragment f = fragment;
        FragmentNavigator.popBackStack(f.getFragmentManager());
    }
}
