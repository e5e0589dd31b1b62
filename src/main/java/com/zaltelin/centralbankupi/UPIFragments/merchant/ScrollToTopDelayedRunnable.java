/*
 * When run, scrolls the merchant registration fragment's scroll view up; the view is read from the
 * fragment at run time.
 */
package com.zaltelin.centralbankupi.UPIFragments.merchant;

import android.view.View;

class ScrollToTopDelayedRunnable implements Runnable {
	public final MerchantRegistrationFragment fragment;

	public ScrollToTopDelayedRunnable(MerchantRegistrationFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		// The scroll view jumps to its top.
		this.fragment.scrollView.fullScroll(View.FOCUS_UP);
	}
}
