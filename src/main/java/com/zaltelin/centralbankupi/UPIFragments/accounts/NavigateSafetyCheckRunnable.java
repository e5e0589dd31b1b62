/*
 * When run, replaces the content of the dashboard holder with a new SafetyCheckFragment, using the
 * fragment manager of the fragment held by its SafetyCheckDialogListener.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Registration.SafetyCheckFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class NavigateSafetyCheckRunnable implements Runnable {
    public final SafetyCheckDialogListener holder;

    public NavigateSafetyCheckRunnable(SafetyCheckDialogListener holder) {
        this.holder=holder;
    }

    @Override
    public final void run() {
        // A null bundle means SafetyCheckFragment starts without arguments.
        FragmentNavigator.replaceWithSlide(holder.fragment.getFragmentManager(), new SafetyCheckFragment(), R.id.fragmentHolderDashboard, null);
    }
}
