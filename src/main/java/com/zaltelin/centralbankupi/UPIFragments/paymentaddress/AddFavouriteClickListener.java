/*
 * Opens the add-payee dialog from the favourites screen's add button, passing TYPE "Add" and a
 * fixed selectedPayerAddress as the dialog arguments.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zaltelin.centralbankupi.UPIFragments.payee.AddPayeeDialog;

import app.ui.ViewInflater;

class AddFavouriteClickListener implements View.OnClickListener {
    public final FavouriteListFragment fragment;

    public AddFavouriteClickListener(FavouriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle data = ViewInflater.stringBundle("TYPE", "Add");
        data.putString("selectedPayerAddress", "dummy@centralbank");
        AddPayeeDialog addPayeeDialog = new AddPayeeDialog();
        // The list fragment is set as the dialog's target; it implements
        // AddPayeeDialog.PayeeConfirmListener, and its onPayeeConfirmed reloads the list for the
        // current flow.
        addPayeeDialog.setTargetFragment(fragment, 0);
        FragmentManager fm = fragment.getFragmentManager();
        addPayeeDialog.setArguments(data);
        addPayeeDialog.show(fm, "Dialog Fragment");
    }
}
