/*
 * A click handler that tells the parent fragment to stop its scanner, whichever view was clicked.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

class CloseQrClickListener implements View.OnClickListener {
    private final ParentFragment fragment;

    CloseQrClickListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.stopScanner();
    }
}
