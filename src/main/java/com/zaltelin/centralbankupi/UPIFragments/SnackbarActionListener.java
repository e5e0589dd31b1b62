/*
 * Reopens the snooze time picker when the user taps the Select action on a snackbar from
 * showSnackbar, so another time can be picked after a refused one.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

class SnackbarActionListener implements View.OnClickListener {
    public final UpiNotificationFragment owner;

    public SnackbarActionListener(UpiNotificationFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        owner.timePickerDialog.show();
    }
}
