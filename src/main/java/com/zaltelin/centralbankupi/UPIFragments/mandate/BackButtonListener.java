/*
 * Pops the top entry off the owning fragment's back stack when the view is clicked, reading the
 * fragment manager at click time.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class BackButtonListener implements View.OnClickListener {
    private final ParentFragment fragment;

    BackButtonListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());
    }
}
