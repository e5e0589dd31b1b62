package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

/**
 * Runs the activity's back action first, then dismisses the dialog. getActivity() must be non-null
 * at click time.
 */
class BackPressDismissListener implements DialogInterface.OnClickListener {
    public final MandateDetailsFragment fragment;

    public BackPressDismissListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().onBackPressed();
        dialog.dismiss();
    }
}
