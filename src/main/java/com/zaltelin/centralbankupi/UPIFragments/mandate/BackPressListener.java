/*
 * Handles a dialog button click by passing a back press to the activity that holds the given
 * mandate details fragment, whichever button fired.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class BackPressListener implements DialogInterface.OnClickListener {
    public final MandateDetailsFragment fragment;

    public BackPressListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().onBackPressed();
    }
}
