/*
 * Handles focus changes on AddPayeeDialog's payee address field. Losing focus checks the entered
 * address and, if it contains an @, refreshes the favourite state and verifies the address;
 * gaining focus hides the favourites list and may load favourites.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.session.AppSession;
import com.zaltelin.centralbankupi.session.SingletonHolder2;

class VpaFocusListener implements View.OnFocusChangeListener {
    public final AddPayeeDialog dialog;

    public VpaFocusListener(AddPayeeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View vpaInput, boolean hasFocus) {
        if (!hasFocus) {
            // Empty input on focus loss is ignored and shows no message.
            if (dialog.payeeAddressInput.getText().length() <= 0) {
                return;
            }
            if (!dialog.payeeAddressInput.getText().toString().contains("@")) {
                Toast.makeText(dialog.getContext(), dialog.getString(R.string.error_valid_vpa), Toast.LENGTH_SHORT).show();
                return;
            }
            
            dialog.refreshFavouriteState();
            
            dialog.verifyAddress();
            dialog.favouriteListView.setVisibility(View.GONE);
            return;
        }
        
        dialog.favouriteListView.setVisibility(View.GONE);

        // Favourites load only for an unset or Scanned payee type, and only when
        // AppSession.activeMandate or SingletonHolder2.instance is null.
        if ((dialog.payeeType == null || dialog.payeeType.equals("Scanned")) &&
                (AppSession.activeMandate == null || SingletonHolder2.instance == null)) {
            dialog.loadFavourites();
        }
    }
}
