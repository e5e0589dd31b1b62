/*
 * Opens MandateHistoryDetailsFragment with a slide transition when any mandate history row is
 * tapped. The position and id are ignored, and a null bundle is passed, so the details screen gets
 * nothing about the tapped row.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    public final MandateHistoryFragment fragment;

    public HistoryItemClickListener(MandateHistoryFragment mandateHistoryFragment) {
        this.fragment = mandateHistoryFragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        MandateHistoryDetailsFragment detailsFragment=new MandateHistoryDetailsFragment();
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), detailsFragment, R.id.fragmentHolderDashboard,null);

    }

}
