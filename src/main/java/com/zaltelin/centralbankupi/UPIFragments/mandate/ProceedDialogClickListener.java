/*
 * Handles Proceed in the validation dialog by dismissing it and either saving the payee as a
 * favourite or going straight to payment, depending on the static addToFavourites flag.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.zaltelin.centralbankupi.payments.FavouritesApi;

/** View.OnClickListener for the "Proceed" button in the validation dialog.
 *  Dismisses the dialog, then either adds to favourites (AddFavourites) or
 *  proceeds directly. */
class ProceedDialogClickListener implements View.OnClickListener {

    public final CreateMandateFragment fragment;
    public final Dialog dialog;

    public ProceedDialogClickListener(CreateMandateFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        try {
            Log.d("NPCI", "OnClick Proceed");
        } catch (Exception e) {
        }
        // The dialog is dismissed before either branch runs, so it is gone even if the following
        // call fails.
        dialog.dismiss();
        if (CreateMandateFragment.addToFavourites) {
            fragment.requestType = "AddFavourites";
            // pendingFavouriteAdd and requestType "AddFavourites" mark the pending favourite
            // request; VpaFocusListener clears the flag on a later focus loss.
            fragment.pendingFavouriteAdd = true;
            // The payee address and name come from the form fields, with an empty string as the
            // third argument.
            FavouritesApi.addFavourite(fragment, fragment.payeeAddressField.getText().toString(), "",
                    fragment.payeeNameField.getText().toString());

        } else {
            fragment.proceedToPayment();
        }
    }
}
