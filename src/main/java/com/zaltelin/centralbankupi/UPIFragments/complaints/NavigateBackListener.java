/*
 * Dialog button handler that sends a back press to the activity hosting the complaint list
 * fragment.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.content.DialogInterface;

class NavigateBackListener implements DialogInterface.OnClickListener {
	public final ComplaintListFragment fragment;

	public NavigateBackListener(ComplaintListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.getActivity().onBackPressed();
	}
}
