/*
 * Dialog button handler for the complaint-registered dialog. On click, it asks FragmentNavigator
 * to pop the back stack of the form's fragment manager.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class PopBackStackListener implements DialogInterface.OnClickListener {
    public final ComplaintLodgementFragment fragment;

    public PopBackStackListener(ComplaintLodgementFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) { FragmentNavigator.popBackStack(fragment.getFragmentManager()); }
}
