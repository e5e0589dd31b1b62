/*
 * Dialog button handler that pops the back stack of the host task's fragment through
 * FragmentNavigator.
 */
package com.zaltelin.centralbankupi.payments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDismissClickListener implements DialogInterface.OnClickListener {
    public final ServerRequestTask host;

    public FragmentDismissClickListener(ServerRequestTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment fgt = host.fragment;
        // The task may carry no fragment. In that case the click changes no navigation and only
        // the dialog closes.
        if (fgt != null) {
            FragmentNavigator.popBackStack(fgt.getFragmentManager());
        }
    }
}
