/*
 * Runs the same registration-flow exit as the back button, but from a confirmation dialog's
 * onCancel callback. It resets AppRegistry.ready and DBC.notificationHandled, then picks
 * SafetyCheckFragment or a back-stack pop by the "SDF" flag. Outside the registration flow it does
 * nothing, and onConfirm always does nothing.
 */
package com.zaltelin.centralbankupi.upinumber;

import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Registration.SafetyCheckFragment;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.session.AppRegistry;

class HomeNavCallback implements AppUtils.ConfirmationListener {
    public final CreateUpiNumberFragment fragment;

    public HomeNavCallback(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        if (fragment.isRegistrationFlow) {
            AppRegistry.ready = false;
            DBC.notificationHandled = false;
            // An unset "SDF" flag replaces the screen, while a set flag returns to the previous
            // back-stack entry.
            if (!AppPrefs.getInstance().getFlag("SDF")) {
                FragmentManager fm = fragment.getFragmentManager();
                FragmentNavigator.replaceWithSlide(fm, new SafetyCheckFragment(), R.id.fragmentHolderDashboard, null);
            } else {
                FragmentManager fm = fragment.getFragmentManager();
                FragmentNavigator.popBackStack(fm);
            }
        }
    }
}
