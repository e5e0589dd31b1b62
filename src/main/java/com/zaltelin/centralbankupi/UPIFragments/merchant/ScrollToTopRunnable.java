package com.zaltelin.centralbankupi.UPIFragments.merchant;

class ScrollToTopRunnable implements Runnable {
	public final MerchantRegistrationFragment fragment;

	public ScrollToTopRunnable(MerchantRegistrationFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		// 33 is View.FOCUS_UP, so the scroll view jumps to its top.
		this.fragment.scrollView.fullScroll(33);
	}
}
