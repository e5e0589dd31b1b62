/*
 * Dialog button handler that navigates back by popping the host fragment's back stack.
 */
package com.zaltelin.centralbankupi.payments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class FragmentDismissListener implements DialogInterface.OnClickListener {
    public final ServerRequestTask host;

    public FragmentDismissListener(ServerRequestTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment fgt = host.fragment;
        // Guarded because the host task can be created without a fragment, which would otherwise
        // make getFragmentManager throw.
        if (fgt != null) {
            FragmentNavigator.popBackStack(fgt.getFragmentManager());
        }
    }
}
