/*
 * Switches the bus seat map between decks when a tab is selected: tab 0 rebuilds and shows the
 * lower deck, tab 1 asks the fragment to load the upper deck, and any other tab does nothing.
 * Exceptions on either path are swallowed, so a failed switch ends the handler quietly instead of
 * crashing it.
 */
package app.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener {

    public final BusSeatSelectionFragment fragment;

    public TabSelectionListener2(BusSeatSelectionFragment busSeatSelectionFragment) {
        this.fragment = busSeatSelectionFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        BusSeatSelectionFragment busSeatSelectionFragment = this.fragment;
        busSeatSelectionFragment.getClass();
        if (position == 0) {
            ArrayList arrayList = busSeatSelectionFragment.lowerRowList;
            try {
                if (arrayList.size() > 0) {
                    arrayList.clear();
                }
                View view = busSeatSelectionFragment.seatBinding.deckLayout.seatContainer;
                // Type 2 is RELATIVE_TO_PARENT, so the container slides in from one parent width
                // to the left to its resting place over 300 ms, speeding up as it goes.
                Animation translateAnimation = new TranslateAnimation(2, -1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
                translateAnimation.setDuration(300L);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                view.startAnimation(translateAnimation);
                // For example, 12 available seats give "12 Seat(s) Available | " followed by the
                // departure time in 12-hour form.
                busSeatSelectionFragment.seatBinding.deckLayout.seatInfoText.setText(busSeatSelectionFragment.availableSeats + " Seat(s) Available | " + DateTimeUtils.formatTime12h(busSeatSelectionFragment.busData.getDepartureTime()));
                BusSeatAdapter busSeatAdapter = busSeatSelectionFragment.lowerAdapter;
                // Rows are rebuilt from the lower seat list and row count before the notify, so
                // the adapter redraws with fresh data.
                busSeatAdapter.rows = BusSeatSelectionFragment.toLowerDeckRows(busSeatSelectionFragment.lowerSeatList, busSeatSelectionFragment.lowerRowCount);
                busSeatAdapter.notifyDataSetChanged();
                busSeatSelectionFragment.seatBinding.deckLayout.seatRecyclerView.setAdapter(busSeatSelectionFragment.lowerAdapter);
                busSeatSelectionFragment.seatBinding.deckLayout.seatRecyclerView.getAdapter().notifyDataSetChanged();
                return;
            } catch (Exception e) {
                return;
            }
        }
        try {
            if (position == 1) {
                busSeatSelectionFragment.loadUpperDeck();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
