package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Leaves the screen through the activity's Back action (the UPI PIN option screen's cancel
 * button; app.ui.ClickRouter kind 25 did the same).
 */
class BackClickListener implements View.OnClickListener {
    private final Fragment fragment;

    BackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
