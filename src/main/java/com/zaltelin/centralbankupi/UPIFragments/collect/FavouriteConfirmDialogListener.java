/*
 * Confirm-dialog handler that either sends the collect request straight away or, when a
 * payment-address payer is to be saved as a favourite, starts the add-favourite call instead.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.payments.FavouritesApi;

class FavouriteConfirmDialogListener implements DialogInterface.OnClickListener { public final RequestMoneyFragment fragment;
    public FavouriteConfirmDialogListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(DialogInterface dialog, int id) {
        RequestMoneyFragment fragment = this.fragment;
        if (fragment.upiNumberMode || !RequestMoneyFragment.addFavouriteRequested) {
            fragment.requestCollectMoney();
        } else {
            // This branch does not call requestCollectMoney; it sets pendingAction and
            // addFavouriteAfterSend before the API call runs.
            fragment.pendingAction = "AddFavourites";
            RequestMoneyFragment.addFavouriteAfterSend = true;
            FavouritesApi.addFavourite(fragment, fragment.toAddressField.getText().toString(),
                    "", fragment.payerNameField.getText().toString());
        }
    }
}
