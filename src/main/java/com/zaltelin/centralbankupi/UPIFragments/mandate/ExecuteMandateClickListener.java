package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.zaltelin.CentralBank.R;

/**
 * Asks before executing. Yes hands this listener to RefreshClickListener, and No goes to
 * DismissOnClickListener.
 */
class ExecuteMandateClickListener implements View.OnClickListener {
    public final MandateDetailsFragment fragment;

    public ExecuteMandateClickListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClickEvent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext(),R.style.AlertDialogTheme);		// Set the message show for the Alert time
        builder.setMessage("Do you want to Execute this mandate?");
        // Set Alert Title
        builder.setTitle("Alert");
        // Set Cancelable false
        // for when the user clicks on the outside
        // the Dialog Box then it will remain show
        builder.setCancelable(false);
        // Set the positive button with yes name
        // OnClickListener method is use of
        // DialogInterface interface.
        builder.setPositiveButton(
                this.fragment.getResources().getString(R.string.btn_yes),
                new RefreshClickListener(this)
        );
        // The alert cannot be cancelled from outside, so one of these two buttons must close it.
        builder.setNegativeButton(
                this.fragment.getResources().getString(R.string.btn_no),
                new DismissOnClickListener()
        );
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // show() does not block, so this logs right away, before any choice is made.
        try {
            Log.d("NPCI", "Sam : ");
        } catch (Exception logError) {
        }

    }
}
