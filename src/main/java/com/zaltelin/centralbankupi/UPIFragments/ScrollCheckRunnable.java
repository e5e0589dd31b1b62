/*
 * Runnable that checks whether the owner's payment list can scroll horizontally toward its end (1)
 * or toward its start (-1).
 */
package com.zaltelin.centralbankupi.UPIFragments;

class ScrollCheckRunnable implements Runnable {
    public final UpiDashboardFragment owner;
    public ScrollCheckRunnable(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void run() {
        if (owner.paymentRecyclerView.canScrollHorizontally(1) ||
                owner.paymentRecyclerView.canScrollHorizontally(-1)) {
            owner.getClass();
            throw null;
        }
        owner.getClass();
        throw null;
    }
}
