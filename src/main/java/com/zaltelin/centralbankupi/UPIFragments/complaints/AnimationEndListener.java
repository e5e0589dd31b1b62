/*
 * Animation listener that asks the complaint list fragment to fetch its complaints again when an
 * animation ends, but only if it was built with refreshOnEnd true. Start and repeat events do
 * nothing.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	public final ComplaintListFragment fragment;
	public final boolean refreshOnEnd;

	public AnimationEndListener(ComplaintListFragment fragment, boolean refreshOnEnd) {
		this.fragment = fragment;
		this.refreshOnEnd = refreshOnEnd;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (refreshOnEnd)
			fragment.fetchComplaints();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
