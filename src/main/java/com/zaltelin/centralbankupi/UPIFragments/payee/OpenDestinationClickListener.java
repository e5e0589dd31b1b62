/*
 * Click handler that replaces the content of fragmentHolderDashboard with a new QrScanFragment
 * through the slide navigation helper, passing a null argument bundle and ignoring the clicked
 * view.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.QrScanFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class OpenDestinationClickListener implements View.OnClickListener {
    public final SendMoneyFragment fragment;
    public OpenDestinationClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(View v) {
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new QrScanFragment(), R.id.fragmentHolderDashboard, null);
    }
}
