/*
 * On any dialog button, pops the back stack through FragmentNavigator using the held merchant
 * registration fragment's fragment manager; the dialog and button index are ignored.
 */
package com.zaltelin.centralbankupi.UPIFragments.merchant;

import android.content.DialogInterface;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class ClickConfirmListener implements DialogInterface.OnClickListener {
	public final MerchantRegistrationFragment fragment;

	public ClickConfirmListener(MerchantRegistrationFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(DialogInterface dialog, int which) {
		FragmentNavigator.popBackStack(fragment.getFragmentManager());
	}
}
