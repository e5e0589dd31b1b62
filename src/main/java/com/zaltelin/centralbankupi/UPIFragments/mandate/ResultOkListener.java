/*
 * Handles OK on the revoke or execute result dialog by asking the fragment's activity to go back.
 * That dialog cannot be cancelled and has no other button.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

// Result dialog — OK: go back
class ResultOkListener implements DialogInterface.OnClickListener {
    public final MandateHistoryFragment2 f;
    public ResultOkListener(MandateHistoryFragment2 f) { this.f = f; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        androidx.fragment.app.FragmentActivity activity = f.getActivity();
        activity.onBackPressed();
    }
}
