/*
 * Runnable that scrolls the fragment's scrollView, reached through QrImageToggleListener, to the
 * view's own bottom coordinate.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

class ScrollToBottomTask implements Runnable {
    public final QrImageToggleListener holder;

    public ScrollToBottomTask(QrImageToggleListener qrImageToggleListener) {
        this.holder = qrImageToggleListener;
    }

    @Override
    public void run() {
        holder.fragment.scrollView.scrollTo(0, holder.fragment.scrollView.getBottom());
    }
}
