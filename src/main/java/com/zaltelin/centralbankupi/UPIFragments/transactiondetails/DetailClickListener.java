/*
 * Click handler on TransactionStatusFragment that opens ComplaintLodgementFragment for the shown
 * transaction. It copies the transaction id, RRN, date-time and merchant flag from transactionData
 * into the new fragment's arguments and swaps it into the dashboard holder with a slide.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.complaints.ComplaintLodgementFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class DetailClickListener implements View.OnClickListener {
    public final TransactionStatusFragment fragment;

    public DetailClickListener(TransactionStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment transDetails = new ComplaintLodgementFragment();
        Bundle detailsBundle = new Bundle();
        // Concatenating with an empty string turns each value into text, so a null field arrives
        // as the string null.
        detailsBundle.putString("tranId", "" + fragment.transactionData.transactionId);
        detailsBundle.putString("RRN", "" + fragment.transactionData.rrn);
        detailsBundle.putString("TXNDATETIME", "" + fragment.transactionData.txnDateTime);
        detailsBundle.putBoolean("ISMERCHANT", fragment.transactionData.isMerchant);
        String bundleLog = "Bundle:- " + detailsBundle.toString();
        // Any exception from logging is swallowed so it cannot stop the navigation below.
        try {
            Log.d("NPCI", bundleLog);
        } catch (Exception ignored) {
        }
        transDetails.setArguments(detailsBundle);
        FragmentManager fMgr = fragment.getFragmentManager();
        FragmentNavigator.replaceWithSlide(fMgr, transDetails, R.id.fragmentHolderDashboard, null);
    }
}
