/*
 * Opens the UPI number creation screen in the dashboard holder, marking the flow as
 * CreateUPINumber in the arguments bundle. PaymentAddressFragment attaches it to the create
 * button, which it shows only while fewer than three UPI numbers are listed.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.os.Bundle;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.upinumber.CreateUpiNumberFragment;

class CreateUpiClickListener implements View.OnClickListener {
    public final PaymentAddressFragment fragment;
    public CreateUpiClickListener(PaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("FlowIdentifier", "CreateUPINumber");
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new CreateUpiNumberFragment(), R.id.fragmentHolderDashboard, bundle);
    }
}
