package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.adapters.TransactionHistoryAdapter;

import java.util.ArrayList;

/**
 * The history screen's favourites button: switches the list between all transactions and the
 * favourite ones (app.ui.ClickRouter kind 26 did the same).
 */
class FavouriteFilterClickListener implements View.OnClickListener {
    private final TransactionHistoryFragment f;

    FavouriteFilterClickListener(TransactionHistoryFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The button label doubles as the toggle state; the label written in the else branch must
        // stay identical to this literal or the toggle stops switching back.
        if ("\u2729  Favourite Transactions".equals(f.addFavButton.getText().toString())) {
            f.addFavButton.setText("Transaction History");
            DBC.showTitle("Favourite Transaction");
            // Label and title change first; a detached fragment keeps its adapter and filter.
            if (!f.isAdded()) {
                return;
            }
            f.filterActive = true;
            // A copy of the filtered favourites, so this adapter never shares f.transactions.
            f.adapter = new TransactionHistoryAdapter(f.getActivity(),
                    new ArrayList(TransactionHistoryFragment.filterFavourites(f.transactions)), f.getResources(), f.self);
        } else {
            f.addFavButton.setText("\u2729  Favourite Transactions");
            DBC.showTitle(f.getResources().getString(R.string.title_transaction_history));
            if (!f.isAdded()) {
                return;
            }
            f.filterActive = false;
            f.adapter = new TransactionHistoryAdapter(f.getActivity(), f.transactions, f.getResources(), f.self);
        }
        f.listView.setAdapter(f.adapter);
    }
}
