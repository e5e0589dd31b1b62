/*
 * Adds or removes the verified UPI number in the favourites according to the checkbox state after
 * the click. Adding sends the address, cmid and name, while deleting sends the address and cmid.
 * requestType is set before each call, and verifiedUpiPayee must be non-null.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;

import com.zaltelin.centralbankupi.payments.FavouritesApi;
import com.zaltelin.centralbankupi.upinumber.model.NumberListItem;

class FavouriteToggleClickListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public FavouriteToggleClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        SendMoneyFragment f = fragment;
        if (f.addFavouriteUpiBox.isChecked()) {
            f.requestType = "AddFavouriteUPINumber";
            NumberListItem item = f.verifiedUpiPayee;
            FavouritesApi.addFavourite(f, item.upiAddress, item.cmid, item.name);
        } else {
            f.requestType = "DeleteFavouriteUPINumber";
            NumberListItem item = f.verifiedUpiPayee;
            FavouritesApi.deleteFavourite(f, item.upiAddress, item.cmid);
        }
    }
}
