/*
 * Restarts the app from a dialog button: it calls clearAll on AppPrefs, starts the SSA activity
 * from the fragment's context and finishes the current activity, so the user can't return to it
 * with back.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaltelin.centralbankupi.SSA;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

class OpenSsaListener implements DialogInterface.OnClickListener {
    public final AccountListFragment f;
    public OpenSsaListener(AccountListFragment f1) { f = f1; }
    @Override public final void onClick(DialogInterface d, int i) {
        AppPrefs.getInstance().clearAll();
        f.startActivity(new Intent(f.getContext(), SSA.class));
        f.getActivity().finish();
    }
}
