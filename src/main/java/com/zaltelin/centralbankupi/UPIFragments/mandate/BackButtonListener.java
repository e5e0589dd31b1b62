package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.view.View;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class BackButtonListener implements View.OnClickListener {
    private final AddressAdapter fragment;

    BackButtonListener(AddressAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());
    }
}
