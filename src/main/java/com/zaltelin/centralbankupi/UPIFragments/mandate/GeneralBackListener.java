/*
 * A dialog button handler that starts the hosting activity's back navigation; its body is the same
 * as ExecuteMandateBackListener's.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;

class GeneralBackListener implements DialogInterface.OnClickListener {
    private final ParentFragment fragment;

    GeneralBackListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
