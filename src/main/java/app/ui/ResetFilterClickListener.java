/*
 * Reset button handler for BusFilterFragment. It restores the full bus list and rebuilds the
 * departure, bus type and operator filter lists from busList, notifying each adapter. It then
 * collapses the filter content, unchecks the checkbox and reapplies the price range with a fresh
 * seek bar listener.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class ResetFilterClickListener implements View.OnClickListener {
    public final BusFilterFragment owner;

    public ResetFilterClickListener(BusFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BusFilterFragment owner = this.owner;
        int size = owner.sortedBusList.size();
        ArrayList sortedBuses = owner.sortedBusList;
        if (size > 0) {
            // Clearing before addAll makes sortedBusList an exact refill from busList rather than
            // an append with duplicates; the other filter lists are cleared the same way.
            sortedBuses.clear();
        }
        sortedBuses.addAll(owner.busList);
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        owner.addDepartureStops(arrayList);
        if (owner.mDepartureList.size() > 0) {
            owner.mDepartureList.clear();
        }
        // This is a static flag, so the cleared departure filter state is shared by every
        // BusFilterFragment.
        BusFilterFragment.isDepartureFilterApplied = false;
        owner.mDepartureList.addAll(arrayList);
        owner.departureAdapter.notifyDataSetChanged();
        if (owner.mBusTypeList.size() > 0) {
            owner.mBusTypeList.clear();
        }
        owner.mBusTypeList.addAll(owner.buildBusTypeFilters(owner.busList, false));
        owner.busTypeAdapter.notifyDataSetChanged();
        if (owner.mOperatorList.size() > 0) {
            owner.mOperatorList.clear();
        }
        owner.mOperatorList.addAll(BusFilterFragment.buildOperatorList(owner.busList));
        // Any visibility other than GONE, including INVISIBLE, counts as shown.
        boolean wasShown = owner.binding.contentLayout.getVisibility() != View.GONE;
        owner.binding.contentLayout.setVisibility(View.GONE);
        // If the content was shown, adding 180 degrees flips the arrow
        // to match the hidden content.
        if (wasShown) {
            owner.binding.arrowIcon.setRotation(owner.binding.arrowIcon.getRotation() + 180.0f);
        }
        owner.operatorAdapter.notifyDataSetChanged();
        owner.binding.checkBox.setChecked(false);
        owner.setupPriceRange(owner.filterMinPrice, 0.0d);
        owner.binding.priceSeekBar.setOnSeekBarChangeListener(new PriceSeekBarListener(owner));
    }
}
