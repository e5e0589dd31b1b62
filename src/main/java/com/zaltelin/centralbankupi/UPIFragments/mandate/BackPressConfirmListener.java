/*
 * Dialog button handler that sends a back press to the fragment's activity.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

/** DialogInterface.OnClickListener that delegates to
 *  {@code getActivity().onBackPressed()}. */
class BackPressConfirmListener implements DialogInterface.OnClickListener {

    public final CreateMandateFragment fragment;

    public BackPressConfirmListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getActivity() is not null-checked, so the fragment must still be attached when the
        // button is tapped.
        fragment.getActivity().onBackPressed();
    }
}
