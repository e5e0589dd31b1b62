/*
 * Responds to the pause switch on the mandate details screen. Turning it on opens the fragment's
 * pause dialog and turning it off opens the unpause dialog, each labelled with the pause or
 * unpause text and the Yes and No strings.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.widget.CompoundButton;

import com.zaltelin.CentralBank.R;

class PauseSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MandateDetailsFragment fragment;

    public PauseSwitchListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only react to changes made by the user, not programmatic ones
        if (button.isPressed()) {
            // isChecked is the new state, so on means the user asked to pause.
            if (isChecked) {


                this.fragment.getString(R.string.confirm_delete_message);
                this.fragment.showPauseConfirmDialog(this.fragment.getContext(), this.fragment.getString(R.string.lbl_pause), this.fragment.getString(R.string.btn_yes), this.fragment.getString(R.string.btn_no));

            } else {
                this.fragment.getString(R.string.confirm_delete_message);
                this.fragment.showUnpauseConfirmDialog(this.fragment.getContext(), this.fragment.getString(R.string.lbl_unpause), this.fragment.getString(R.string.btn_yes), this.fragment.getString(R.string.btn_no));

            }


        }
    }
}
