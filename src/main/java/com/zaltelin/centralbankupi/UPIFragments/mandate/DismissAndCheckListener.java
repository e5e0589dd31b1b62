/*
 * Click handler that closes the bottom sheet and then turns the fragment's pause switch on.
 * PauseSwitchListener ignores this change because the switch itself is not pressed.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class DismissAndCheckListener implements View.OnClickListener {
    public final MandateDetailsFragment fragment;
    public final BottomSheetDialog dialog;

    public DismissAndCheckListener(MandateDetailsFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View onClickEvent) {
        this.dialog.dismiss();
        this.fragment.pauseSwitch.setChecked(true);
    }
}
