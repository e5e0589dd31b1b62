/*
 * Confirmation callback reached through MBankingCallback, which holds a SetUpiPinOptionFragment.
 * Confirming resets the static AppRegistry.ready and DBC.notificationHandled flags and then reads
 * the stored "SDF" flag. When that flag is false, SafetyCheckFragment slides into the dashboard
 * holder; otherwise the back stack is popped. Cancelling instead slides in CreateUpiNumberFragment
 * with FlowIdentifier set to "Registration".
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Registration.SafetyCheckFragment;
import com.zaltelin.centralbankupi.upinumber.CreateUpiNumberFragment;

import app.ui.ViewInflater;

class FlowCallback implements AppUtils.ConfirmationListener {
    public final MBankingCallback h;
    public FlowCallback(MBankingCallback h1) { h = h1; }

    @Override public final void onConfirm() {
        AppRegistry.ready = false; DBC.notificationHandled = false;
        SetUpiPinOptionFragment f = h.f;
        boolean flag = AppPrefs.getInstance().getFlag("SDF");
        if (!flag) FragmentNavigator.replaceWithSlide(f.getFragmentManager(), new SafetyCheckFragment(), R.id.fragmentHolderDashboard, null);
        else FragmentNavigator.popBackStack(f.getFragmentManager());
    }
    @Override public final void onCancel() { FragmentNavigator.replaceWithSlide(h.f.getFragmentManager(), new CreateUpiNumberFragment(), R.id.fragmentHolderDashboard, ViewInflater.stringBundle("FlowIdentifier", "Registration")); }
}
