/*
 * Turns the receipt's reference into a favourite request: PAY sends DR and COLLECT sends CR,
 * matched case-insensitively, with the receipt's date field passed as the transaction ID. Missing
 * data or any other reference does nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.results;

import android.view.View;

/**
 * Click listener for adding transaction to favourites.
 */
class FavouriteClickListener implements View.OnClickListener {

    private final ReceiptFragment fragment;

    FavouriteClickListener(ReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.successData != null && fragment.successData.reference != null) {
            if (fragment.successData.reference.equalsIgnoreCase("PAY")) {
                fragment.addFavouriteTransaction(fragment.successData.date, "DR");
            } else if (fragment.successData.reference.equalsIgnoreCase("COLLECT")) {
                fragment.addFavouriteTransaction(fragment.successData.date, "CR");
            }
        }
    }
}
