/*
 * Reads the check box state after the tap. A ticked box adds the payer by address, number and
 * name, and an unticked box deletes it by address and number; each path first records the matching
 * pendingAction.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;

import com.zaltelin.centralbankupi.payments.FavouritesApi;
import com.zaltelin.centralbankupi.upinumber.model.NumberListItem;

/** Toggles the verified payer as an UPI-number favourite via FavouritesApi. */
class FavouriteToggleClickListener implements View.OnClickListener { public final RequestMoneyFragment fragment;
    public FavouriteToggleClickListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(View v) {
        RequestMoneyFragment fragment = this.fragment;
        if (fragment.addUpiNumberFavouriteCheckBox.isChecked()) {
            fragment.pendingAction = "AddFavouriteUPINumber";
            // verifiedPayer must be set before this runs, since its fields are read without a null
            // check.
            NumberListItem p = fragment.verifiedPayer;
            FavouritesApi.addFavourite(fragment, p.vpa, p.upiNumber, p.name);
        } else {
            fragment.pendingAction = "DeleteFavouriteUPINumber";
            NumberListItem p = fragment.verifiedPayer;
            FavouritesApi.deleteFavourite(fragment, p.vpa, p.upiNumber);
        }
    }
}
