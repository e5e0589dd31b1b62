/*
 * Confirmation callback on the UPI dashboard in which cancelling, not confirming, opens
 * CreateUpiNumberFragment in the dashboard container, tagged with FlowIdentifier CreateUPINumber;
 * confirming does nothing here.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.Bundle;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.upinumber.CreateUpiNumberFragment;

import app.ui.ViewInflater;

class CreateUpiCallback implements AppUtils.ConfirmationListener {
    public final UpiDashboardFragment owner;
    public CreateUpiCallback(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void onCancel() {
        // This is the same FlowIdentifier value the dashboard menu passes for its create UPI
        // number item, so both routes open the fragment with the same arguments.
        Bundle bundle = ViewInflater.stringBundle("FlowIdentifier", "CreateUPINumber");
        FragmentNavigator.replaceWithSlide(
                owner.getFragmentManager(),
                new CreateUpiNumberFragment(),
                R.id.fragmentHolderDashboard,
                bundle
        );
    }
    @Override
    public void onConfirm() { }
}
