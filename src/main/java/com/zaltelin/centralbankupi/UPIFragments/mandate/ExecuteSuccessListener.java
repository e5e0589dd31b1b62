/*
 * Handles OK on the execute-success dialog by opening MandateDetailsFragment in the dashboard
 * holder with a slide. It passes the given record under "mandateHistory" and the flow name
 * "execute".
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.model.MandateRecord;

// Execute success — OK: navigate to MandateDetailsFragment with "execute" flow
class ExecuteSuccessListener implements DialogInterface.OnClickListener {
    public final MandateHistoryFragment2 f;
    public final MandateRecord mandate;

    public ExecuteSuccessListener(MandateHistoryFragment2 f, MandateRecord mandate) {
        this.f = f;
        this.mandate = mandate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Log.d("NPCI", "Details Click");
        } catch (Exception e) {}

        // The record is the one built from the execute reply, not a list row, so it carries only
        // the fields onResponse copied into it, such as rrn, UMN and amount.
        Bundle bundle = new Bundle();
        bundle.putParcelable("mandateHistory", mandate);
        bundle.putString("flowIdentifier", "execute");

        FragmentNavigator.replaceWithSlide(
                f.getActivity().getSupportFragmentManager(),
                new MandateDetailsFragment(),
                R.id.fragmentHolderDashboard,
                bundle
        );
    }
}
