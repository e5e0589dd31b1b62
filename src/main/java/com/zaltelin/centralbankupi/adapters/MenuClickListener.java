/*
 * Handles taps on the dashboard payment menu. It reads the tapped item's label from
 * PaymentAdapter2's items at the holder's current position and compares it, ignoring case, with
 * localized strings and a few literal labels. The manage-UPI-ID entry opens DashboardFragment or
 * PaymentAddressFragment depending on the "SDF" preference flag. Payment entries first require
 * dash.hasPaymentAddress() and then open a fragment with a bundle naming the flow. "More" and
 * "Less" instead rebuild the dashboard's option list and install a new PaymentAdapter2 without
 * navigating.
 */
package com.zaltelin.centralbankupi.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.PlaceholderInterface;
import com.zaltelin.centralbankupi.UPIFragments.UpiDashboardFragment;
import com.zaltelin.centralbankupi.UPIFragments.accounts.DashboardFragment;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentAddressFragment;
import com.zaltelin.centralbankupi.UPIFragments.mandate.ParentFragment;
import com.zaltelin.centralbankupi.UPIFragments.paymentaddress.FavouriteListFragment;
import com.zaltelin.centralbankupi.UPIFragments.payee.SendMoneyFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.model.AppItem;

import app.ui.ViewInflater;

// Routes a click on a dashboard menu item to the matching screen.
// Relies on PlaceholderInterface, downcasting it to UpiDashboardFragment.
class MenuClickListener implements View.OnClickListener {
    public final PaymentAdapter2 adapter;
    public final PaymentViewHolder holder;

    public MenuClickListener(PaymentAdapter2 adapter, PaymentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PlaceholderInterface fragment = this.adapter.fragment;
        if (fragment != null) {
            // The position is read from the holder at click time, not captured when the row was
            // bound, so it follows the row after items move.
            int adapterPosition = this.holder.getAdapterPosition(); // Extract Index
            String tag = ((AppItem) this.adapter.items.get(adapterPosition)).label;
            // Every branch below calls UpiDashboardFragment members, so the adapter's fragment
            // must be of that type.
            UpiDashboardFragment dash = (UpiDashboardFragment) fragment;
            if (tag.equalsIgnoreCase(dash.getString(R.string.mange_upi_id))) {
                FragmentManager transaction;
                Fragment newFrag;
                AppPrefs prefs = AppPrefs.getInstance();
                // If the SDF flag is unset, DashboardFragment opens; if it is set,
                // DBC.defaultIndex is reset to -1 before PaymentAddressFragment opens.
                if (!prefs.getFlag("SDF")) {
                    transaction = dash.getFragmentManager();
                    newFrag = new DashboardFragment();
                } else {
                    DBC.defaultIndex = -1;
                    transaction = dash.getFragmentManager();
                    newFrag = new PaymentAddressFragment();
                }
                FragmentNavigator.replaceWithSlide(transaction, newFrag, R.id.fragmentHolderDashboard, null);
            } else {
                Bundle bundle = null;
                FragmentManager transaction1;
                Fragment fragment2;

                if (tag.equalsIgnoreCase(dash.getString(R.string.upi_autopay))) {
                    // Without a payment address the tap returns here, and no screen opens.
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    fragment2 = new ParentFragment();
                    // AutoPay opens ParentFragment with FlowIdentifier set to "UpdatePassword".
                    bundle = ViewInflater.stringBundle("FlowIdentifier", "UpdatePassword");
                    transaction1 = dash.getFragmentManager();
                } else if (tag.equalsIgnoreCase(dash.getString(R.string.fav))) {
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    fragment2 = new FavouriteListFragment();
                    bundle = ViewInflater.stringBundle("FlowIdentifier", "FAVOURITE");
                    transaction1 = dash.getFragmentManager();
                } else if (tag.equalsIgnoreCase(dash.getString(R.string.self_transfer))) {
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    // Self transfer and the four pay options all open SendMoneyFragment and differ
                    // only in the "flow" value: "Self", "ptui", "ptm", "ptc" or "bt".
                    bundle = ViewInflater.stringBundle("flow", "Self");
                    transaction1 = dash.getFragmentManager();
                    fragment2 = new SendMoneyFragment();
                } else if (tag.equalsIgnoreCase(dash.getString(R.string.pay_to_upi_id))) {
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    bundle = ViewInflater.stringBundle("flow", "ptui");
                    transaction1 = dash.getFragmentManager();
                    fragment2 = new SendMoneyFragment();
                } else if (tag.equalsIgnoreCase(dash.getString(R.string.pay_to_mmid))) {
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    bundle = ViewInflater.stringBundle("flow", "ptm");
                    transaction1 = dash.getFragmentManager();
                    fragment2 = new SendMoneyFragment();
                } else if (tag.equalsIgnoreCase(dash.getString(R.string.pay_to_contact))) {
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    bundle = ViewInflater.stringBundle("flow", "ptc");
                    transaction1 = dash.getFragmentManager();
                    fragment2 = new SendMoneyFragment();
                } else if (tag.equalsIgnoreCase(dash.getString(R.string.bank_trans))) {
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    bundle = ViewInflater.stringBundle("flow", "bt");
                    transaction1 = dash.getFragmentManager();
                    fragment2 = new SendMoneyFragment();
                } else if (tag.equalsIgnoreCase("More")) {
                    // Replaces the menu list with the full set of options.
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    // Swaps a new PaymentAdapter2 with the full option list onto the recycler view and
                    // returns without navigating.
                    dash.paymentOptions = dash.buildPaymentOptionsWithBillPay();
                    dash.getContext();
                    dash.paymentRecyclerView
                            .setAdapter(new PaymentAdapter2(dash.paymentOptions, dash));
                    return;
                } else if (tag.equalsIgnoreCase("Less")) {
                    if (!dash.hasPaymentAddress()) {
                        return;
                    }
                    // "Less" works like "More" but restores the shorter list from
                    // buildPaymentOptions.
                    dash.paymentOptions = dash.buildPaymentOptions();
                    dash.getContext();
                    dash.paymentRecyclerView
                            .setAdapter(new PaymentAdapter2(dash.paymentOptions, dash));
                    return;
                } else if (tag.equalsIgnoreCase("Bill Pay")) {
                    // Bill Pay only shows a snackbar and does not check for a payment address.
                    AppUtils.showSnackbar(dash.getView(), "Coming Soon.");
                    return;
                } else {
                    // Labels that match no entry are ignored.
                    return;
                }
                // Only the branches that set both a fragment and a bundle reach this line; every
                // other branch has already returned.
                FragmentNavigator.replaceWithSlide(transaction1, fragment2, R.id.fragmentHolderDashboard, bundle);
            }
        }
    }
}
