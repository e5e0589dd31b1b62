/*
 * Handles OK on the dialog shown when an execute reply cannot be parsed. It asks the fragment's
 * activity to go back, as if Back were pressed.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

// Error dialog — OK: go back
class ErrorBackListener implements DialogInterface.OnClickListener {
    public final MandateHistoryFragment2 f;
    public ErrorBackListener(MandateHistoryFragment2 f) { this.f = f; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        androidx.fragment.app.FragmentActivity activity = f.getActivity();
        activity.onBackPressed();
    }
}
