/*
 * Opens the details screen for any tapped row, whatever the tab. It passes that row's
 * MandateRecord with the flow name "Details" to MandateDetailsFragment through a slide replace of
 * the dashboard holder.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import app.ui.ViewInflater;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;


// List item click — navigate to MandateDetailsFragment with "Details" flow
class MandateItemClickListener implements AdapterView.OnItemClickListener {
    public final MandateHistoryFragment2 f;
    public MandateItemClickListener(MandateHistoryFragment2 f) { this.f = f; }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String positionMessage = ViewInflater.concatInt("position ", position);
        try {
            Log.d("NPCI", positionMessage);
        } catch (Exception e) {}
        try {
            Log.d("NPCI", "strTabName " + f.tabName);
        } catch (Exception e) {}

        f.adapter.notifyDataSetChanged();

        try {
            Log.d("NPCI", "Click");
        } catch (Exception e) {}

        Bundle bundle = new Bundle();
        // position indexes f.mandates directly, so that list must be the one the adapter is
        // showing. The cast is needed because the list is raw and the Bundle takes a Parcelable.
        bundle.putParcelable("mandateHistory", (Parcelable) f.mandates.get(position));
        bundle.putString("flowIdentifier", "Details");

        FragmentNavigator.replaceWithSlide(
                f.getActivity().getSupportFragmentManager(),
                new MandateDetailsFragment(),
                R.id.fragmentHolderDashboard,
                bundle
        );
    }
}
