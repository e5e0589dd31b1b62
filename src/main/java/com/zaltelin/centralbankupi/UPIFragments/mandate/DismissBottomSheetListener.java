/*
 * Closes the bottom sheet given at construction whenever the view it is attached to is clicked. It
 * touches no fragment state.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class DismissBottomSheetListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissBottomSheetListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View onClickEvent) {
        this.dialog.dismiss();
    }
}
