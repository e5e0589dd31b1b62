/*
 * Dialog button handler that, on any button press, makes the activity hosting the mandate details
 * fragment handle a back press.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class ActivityBackListener implements DialogInterface.OnClickListener {
    public final MandateDetailsFragment fragment;

    public ActivityBackListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().onBackPressed();
    }
}
