/*
 * Slides a MandateHistoryFragment into the dashboard fragment holder when the view is clicked.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class MandateHistoryClickListener implements View.OnClickListener {
    private final ParentFragment fragment;

    MandateHistoryClickListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new fragment instance is built on every click, and the null bundle means it gets no
        // arguments.
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new MandateHistoryFragment(), R.id.fragmentHolderDashboard, null);
    }
}
