/*
 * Handles OK on the dialog shown when an execute reply has an unrecognised status. It sends the
 * activity back first and then dismisses the dialog itself.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

// Execute failure — OK: go back
class ExecuteFailureListener implements DialogInterface.OnClickListener {
    public final MandateHistoryFragment2 f;
    public ExecuteFailureListener(MandateHistoryFragment2 f) { this.f = f; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = f.getActivity();
        activity.onBackPressed();
        dialog.dismiss();
    }
}
