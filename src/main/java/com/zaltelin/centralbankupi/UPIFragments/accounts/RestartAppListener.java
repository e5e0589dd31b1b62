/*
 * Dialog button handler with the same reset path as OpenSsaListener: it calls clearAll on
 * AppPrefs, launches SSA and finishes the current activity.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaltelin.centralbankupi.SSA;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

class RestartAppListener implements DialogInterface.OnClickListener {
    public final AccountListFragment f;
    public RestartAppListener(AccountListFragment f1) { f = f1; }
    @Override public final void onClick(DialogInterface d, int i) {
        AppPrefs.getInstance().clearAll();
        f.startActivity(new Intent(f.getContext(), SSA.class));
        f.getActivity().finish();
    }
}
