/*
 * Slides a new CreateMandateFragment into the dashboard fragment holder, passing the flow
 * identifier Request in its arguments.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import app.ui.ViewInflater;
import android.os.Bundle;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;


class RequestMandateClickListener implements View.OnClickListener {
    private final ParentFragment fragment;

    RequestMandateClickListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // CreateMandateClickListener opens the same fragment class with Create, so this string
        // bundle entry is the only difference between the two.
        Bundle bundle = ViewInflater.stringBundle("flowIdentifier", "Request");
        CreateMandateFragment requestMandateFragment = new CreateMandateFragment();
        FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), requestMandateFragment, R.id.fragmentHolderDashboard, bundle);
    }
}
