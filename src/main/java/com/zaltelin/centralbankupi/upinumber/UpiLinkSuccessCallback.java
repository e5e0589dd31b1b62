/*
 * Confirmation listener for the link-success dialog of UpiNumberLinkFragment. It acts only on
 * cancel, and only when the fragment's flowIdentifier is true. It then clears AppRegistry.ready
 * and DBC.notificationHandled. Next it slides in SafetyCheckFragment on the dashboard holder when
 * the AppPrefs flag for SDF is false, and pops the back stack otherwise.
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

class UpiLinkSuccessCallback implements AppUtils.ConfirmationListener {
    public final UpiNumberLinkFragment fragment;

    public UpiLinkSuccessCallback(UpiNumberLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        if(fragment.flowIdentifier){
            AppRegistry.ready = false;
            DBC.notificationHandled = false;
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (!AppPrefs.getInstance().getFlag("SDF")) {
                FragmentNavigator.replaceWithSlide(fragmentManager, new SafetyCheckFragment()
                        , R.id.fragmentHolderDashboard, null);
            } else {
                FragmentNavigator.popBackStack(fragmentManager);
            }
        }
    }
}
