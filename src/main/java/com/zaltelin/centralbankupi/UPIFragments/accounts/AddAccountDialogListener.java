/*
 * On any button of a dialog, pops the back stack of the fragment held by the
 * SuccessDialogRunnable, and defers that pop through a Handler.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.DialogInterface;
import android.os.Handler;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class AddAccountDialogListener implements DialogInterface.OnClickListener {
    public final SuccessDialogRunnable listener;

    public AddAccountDialogListener(SuccessDialogRunnable listener) {
        this.listener=listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A Handler created on the click thread posts to that thread's looper, so the pop runs
        // only after this click callback has returned.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                FragmentNavigator.popBackStack(listener.fragment.getFragmentManager());
            }
        });
    }
}
