/*
 * Runnable that scrolls the held registration fragment's scroll view up, reading that view from
 * the fragment each time it runs.
 */
package com.zaltelin.centralbankupi.UPIFragments.merchant;

import android.view.View;

class ScrollToTopRunnable implements Runnable {
	public final MerchantRegistrationFragment fragment;

	public ScrollToTopRunnable(MerchantRegistrationFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		// The scroll view jumps to its top.
		this.fragment.scrollView.fullScroll(View.FOCUS_UP);
	}
}
