/*
 * Dialog button handler that calls onBackPressed on the activity hosting the complaint list
 * fragment.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.content.DialogInterface;

class NavigateBackOnCloseListener implements DialogInterface.OnClickListener {
	public final ComplaintListFragment fragment;

	public NavigateBackOnCloseListener(ComplaintListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.getActivity().onBackPressed();
	}
}
