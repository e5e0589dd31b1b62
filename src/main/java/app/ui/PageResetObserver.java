/*
 * Observer that, on any emitted value, empties the redeem history fragment's items, sets its page
 * number back to 1 and refetches history for its stored start and end times.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PageResetObserver implements Observer {
    public final RedeemHistoryFragment owner;

    @Override
    public final void onChanged(Object changed) {
        Boolean value = (Boolean) changed;
        RedeemHistoryFragment owner = this.owner;
        owner.items.clear();
        owner.pageNumber = 1;
        owner.fetchRedeemHistory(owner.startEpochMillis, owner.endEpochMillis);
    }

    public PageResetObserver(RedeemHistoryFragment owner) {
        this.owner = owner;
    }
}
