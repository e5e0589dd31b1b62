/*
 * Opens TransactionDetailsFragment for a tapped row in the transaction history list. The chosen
 * TransactionDetailModel is passed as a parcelable under transDetailModel, both as the new
 * fragment's arguments and to the slide replacement in the dashboard holder.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;

class TransactionClickListener implements AdapterView.OnItemClickListener {
    public final TransactionHistoryFragment fragment;

    public TransactionClickListener(TransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        String status = ((TransactionDetailModel) fragment.transactions.get(position)).status;
        // Any exception from logging is ignored.
        try {
            Log.d("NPCIstatus", status);
        } catch (Exception ignored) {
        }

        TransactionDetailModel data;
        // With filterActive set, position indexes the list returned by filterFavourites, which is
        // rebuilt on each tap, rather than the full list; position 0 is then the first accepted
        // transaction.
        if (fragment.filterActive) {
            data = (TransactionDetailModel) TransactionHistoryFragment.filterFavourites(fragment.transactions).get(position);
        } else {
            data = (TransactionDetailModel) fragment.transactions.get(position);
        }

        Fragment myDetailAct = new TransactionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("transDetailModel", data);
        myDetailAct.setArguments(bundle);

        FragmentManager fMgr = fragment.getFragmentManager();
        FragmentNavigator.replaceWithSlide(fMgr, myDetailAct, R.id.fragmentHolderDashboard, bundle);
    }
}
