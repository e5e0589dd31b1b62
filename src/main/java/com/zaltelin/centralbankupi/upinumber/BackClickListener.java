/*
 * Handles the back control of the UPI number screen. In the registration flow it clears
 * AppRegistry.ready and DBC.notificationHandled, then either opens SafetyCheckFragment in
 * fragmentHolderDashboard when the "SDF" flag is unset or pops the back stack when it is set.
 * Outside that flow it passes the press to the activity's onBackPressed.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Registration.SafetyCheckFragment;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.session.AppRegistry;

class BackClickListener implements View.OnClickListener {
    public final CreateUpiNumberFragment fragment;

    public BackClickListener(CreateUpiNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.isRegistrationFlow) {
            AppRegistry.ready = false;
            DBC.notificationHandled = false;
            if (!AppPrefs.getInstance().getFlag("SDF")) {
                FragmentManager fm = this.fragment.getFragmentManager();
                FragmentNavigator.replaceWithSlide(fm, new SafetyCheckFragment(), R.id.fragmentHolderDashboard, null);
                // Returning here stops the pop below from also running after the replace.
                return;
            }
            FragmentManager fm = this.fragment.getFragmentManager();
            FragmentNavigator.popBackStack(fm);
            return;
        }
        this.fragment.getActivity().onBackPressed();
    }
}
