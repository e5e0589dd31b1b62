/*
 * Opens the details screen for a tapped transaction. The model at that position has its status
 * logged, is packed into a bundle as a Parcelable under transDetailModel, and is shown in a
 * TransactionDetailsFragment that slides in. Each element of transactions must be a Parcelable
 * TransactionDetailModel.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.transactiondetails.TransactionDetailsFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.adapters.TransactionAdapter;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;

import java.util.ArrayList;

class TransactionItemClickListener implements TransactionAdapter.OnTransactionClickListener {
    public final UpiDashboardFragment owner;
    public final ArrayList transactions;
    public TransactionItemClickListener(UpiDashboardFragment owner, ArrayList transactions) {
        this.owner = owner; this.transactions = transactions;
    }
    @Override
    public void onItemClick(int position) {

        String npciStatus = ((TransactionDetailModel) transactions.get(position)).status;
        try {
            // Log.d throws on a null message, so the try keeps a missing status from stopping
            // navigation.
            Log.d("NPCIstatus", npciStatus);}catch (Exception e){}

        Fragment fragment = new TransactionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("transDetailModel", (Parcelable) transactions.get(position));
        fragment.setArguments(bundle);
        // The bundle is both set on the fragment and passed to the navigator.
        FragmentNavigator.replaceWithSlide(
                owner.getFragmentManager(),
                fragment,
                R.id.fragmentHolderDashboard,
                bundle
        );
    }
}
