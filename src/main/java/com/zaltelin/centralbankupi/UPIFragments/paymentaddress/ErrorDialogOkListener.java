/*
 * OK-button handler for FavouriteListFragment.showMessageDialog: it pops the fragment back stack,
 * so closing an error or empty-list message also leaves the list screen.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    public final FavouriteListFragment fragment;

    public ErrorDialogOkListener(FavouriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.popBackStack(fragment.getFragmentManager());
    }
}
