/*
 * Click handler that puts a new complaint form into the dashboard fragment holder. The form gets
 * no arguments, so it fetches the transaction list itself.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

class OpenComplaintListener implements View.OnClickListener {
	public final ComplaintListFragment fragment;

	public OpenComplaintListener(ComplaintListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new ComplaintLodgementFragment(), R.id.fragmentHolderDashboard, null);
	}
}
