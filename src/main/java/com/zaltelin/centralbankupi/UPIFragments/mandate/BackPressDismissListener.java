package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

/** DialogInterface.OnClickListener that delegates to
 *  {@code getActivity().onBackPressed()}. */
class BackPressDismissListener implements DialogInterface.OnClickListener {

    public final CreateMandateFragment fragment;

    public BackPressDismissListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button, whatever its which value, runs the activity's back handling.
        fragment.getActivity().onBackPressed();
    }
}
