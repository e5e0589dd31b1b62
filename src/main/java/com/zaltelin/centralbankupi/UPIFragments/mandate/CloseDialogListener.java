/*
 * View click handler that dismisses the bottom sheet dialog it was built with. It holds no other
 * state and does nothing else.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class CloseDialogListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public CloseDialogListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View onClickEvent) {
        this.dialog.dismiss();
    }
}
