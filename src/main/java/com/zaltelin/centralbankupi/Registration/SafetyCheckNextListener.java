/*
 * When Next is clicked, leaves the safety screen by popping the fragment back stack through
 * FragmentNavigator.
 */
package com.zaltelin.centralbankupi.Registration;

import android.view.View;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class SafetyCheckNextListener implements View.OnClickListener {
    public final SafetyCheckFragment fragment;

    public SafetyCheckNextListener(SafetyCheckFragment safetyCheckFragment) {
        this.fragment = safetyCheckFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The manager is looked up at click time through the fragment it belongs to.
        FragmentNavigator.popBackStack(this.fragment.getFragmentManager());
    }
}
