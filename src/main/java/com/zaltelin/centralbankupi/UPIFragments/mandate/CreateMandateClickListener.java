/*
 * Slides a new CreateMandateFragment into the dashboard fragment holder, passing the flow
 * identifier Create in its arguments.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import app.ui.ViewInflater;
import android.os.Bundle;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;


class CreateMandateClickListener implements View.OnClickListener {
    private final ParentFragment fragment;

    CreateMandateClickListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // RequestMandateClickListener opens the same fragment class with Request here, so this
        // bundle value is the only difference between the two.
        Bundle bundle = ViewInflater.stringBundle("flowIdentifier", "Create");
        CreateMandateFragment mandateFragment = new CreateMandateFragment();
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), mandateFragment, R.id.fragmentHolderDashboard, bundle);
    }
}
