/*
 * Keeps the static add-to-favourites flag in step with the checkbox and tells the user when the
 * payee will be saved.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;

/**
 * View.OnClickListener on the Add-to-Favourite checkbox.
 * Sets CreateMandateFragment.addToFavourites and shows a toast when checked.
 */
class FavouriteCheckListener implements View.OnClickListener {

    public final CreateMandateFragment fragment;

    public FavouriteCheckListener(CreateMandateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.favouriteCheck.isChecked()) {
            // The flag is static and is read by ProceedDialogClickListener to decide whether
            // Proceed adds a favourite first; VpaFocusListener also sets it to false for addresses
            // already in BankRegistry.
            CreateMandateFragment.addToFavourites = true;
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.msg_payer_will_be_added_to_favourite_list), Toast.LENGTH_SHORT).show();
        } else {
            CreateMandateFragment.addToFavourites = false;
        }
    }
}
