package com.zaltelin.centralbankupi.UPIFragments.merchant;

class ScrollToTopDelayedRunnable implements Runnable {
	public final MerchantRegistrationFragment fragment;

	public ScrollToTopDelayedRunnable(MerchantRegistrationFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		// 33 is View.FOCUS_UP, so the scroll view jumps to its top.
		this.fragment.scrollView.fullScroll(33);
	}
}
