/*
 * Acts only through onCancel. It finds the AppRegistry entry whose address matches the fragment's
 * selectedPaymentAddress, ignoring case. It then opens LinkUpiNumberFragment with that entry's
 * address, account number and IFSC, plus the upiNumberData from the LinkUpiClickListener.
 * onConfirm has no effect.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.os.Bundle;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils.ConfirmationListener;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.upinumber.LinkUpiNumberFragment;

import java.util.ArrayList;

class LinkUpiConfirmListener implements ConfirmationListener {
    public final LinkUpiClickListener listener;

    public LinkUpiConfirmListener(LinkUpiClickListener listener) {
        this.listener=listener;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        PaymentAddress mapped;
        ArrayList<PaymentAddress> paList;
        paList = AppRegistry.getInstance().entries;
        // When no entry matches, the bundle reads its three strings from this freshly built
        // PaymentAddress.
        mapped = new PaymentAddress();
        for (int i = 0; i < paList.size(); i++) {
            // The loop stops at the first match, so with duplicate addresses the earliest entry is
            // used.
            if (listener.fragment.selectedPaymentAddress.equalsIgnoreCase(paList.get(i).address)) {
                mapped = paList.get(i);
                break;
            }
        }
        Bundle b3 = new Bundle();
        b3.putString("currentUPIId", mapped.address);
        b3.putString("currentAccountNo", mapped.accountNumber);
        b3.putString("currentIFSCCode", mapped.ifsc);
        b3.putParcelable("selectedUpiNumberModel", listener.upiNumberData);
        FragmentNavigator.replaceWithSlide(listener.fragment.getFragmentManager(), new LinkUpiNumberFragment(), R.id.fragmentHolderDashboard, b3);
    }
}
