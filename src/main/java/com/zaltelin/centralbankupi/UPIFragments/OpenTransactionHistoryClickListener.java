/*
 * View click handler on the UPI dashboard that slides TransactionHistoryFragment into the
 * dashboard container with no arguments, using the owner's fragment manager.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.transactiondetails.TransactionHistoryFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class OpenTransactionHistoryClickListener implements View.OnClickListener {
    public final UpiDashboardFragment owner;
    public OpenTransactionHistoryClickListener(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View view) {
        FragmentNavigator.replaceWithSlide(
                owner.getFragmentManager(),
                new TransactionHistoryFragment(),
                R.id.fragmentHolderDashboard,
                null
        );
    }
}
