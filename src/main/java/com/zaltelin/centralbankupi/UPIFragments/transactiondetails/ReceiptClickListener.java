/*
 * Opens ComplaintLodgementFragment for the transaction shown in the owning
 * TransactionDetailsFragment. The transaction's txnId and rrn and the fragment's transactionKey go
 * into the new fragment's arguments under tranId, RRN and TXNDATETIME.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.os.Bundle;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.complaints.ComplaintLodgementFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class ReceiptClickListener implements View.OnClickListener {
    private final TransactionDetailsFragment fragment;

    public ReceiptClickListener(TransactionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("tranId", fragment.transactionDetails.txnId);
        bundle.putString("RRN", fragment.transactionDetails.rrn);
        bundle.putString("TXNDATETIME", fragment.transactionKey);
        ComplaintLodgementFragment complaintLodgementFragment = new ComplaintLodgementFragment();
        complaintLodgementFragment.setArguments(bundle);
        // The data travels through setArguments above, so the navigator's own Bundle parameter is
        // given null. The new fragment goes into the dashboard holder with a slide.
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), complaintLodgementFragment, R.id.fragmentHolderDashboard, (Bundle) null);
    }
}
