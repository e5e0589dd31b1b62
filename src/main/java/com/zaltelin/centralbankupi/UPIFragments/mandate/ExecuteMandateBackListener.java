/*
 * A dialog button handler that passes the click to the hosting activity's back handling, as if
 * back had been pressed.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class ExecuteMandateBackListener implements DialogInterface.OnClickListener {
    private final ParentFragment fragment;

    ExecuteMandateBackListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
