/*
 * Reorders the hotel list in HotelListFragment when a tab is selected or reselected; both handlers
 * do the same work. Tab 0 restores the unsorted order from displayedHotels. Tab 1 flips
 * priceAscending and then sorts by price. Tab 2 sorts by rating in the direction given by
 * ratingDescending and then flips it. Each sort resets the other sort tab's label and writes the
 * direction on the tapped tab. Nothing happens while the fragment has no hotelAdapter. The
 * direction flags live on the fragment, so their state carries across taps and between the two
 * handlers.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final HotelListFragment host;

    public TabSelectionListener(HotelListFragment hotelListFragment) {
        this.host = hotelListFragment;
    }

    /**
     * TabLayout calls this when the user taps the tab that is already selected, so repeated taps
     * on the price or rating tab keep toggling through here.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Assigned only in the rating branch.
        ArrayList arrayList;
        Comparator comparator;
        int position = tab.getPosition();
        HotelListFragment hotelListFragment = this.host;
        // Positions above 2 fall through with no effect.
        if (position != 0) {
            if (position != 1) {
                // getTabAt results are used without a null check, so the layout must have at least
                // three tabs.
                if (position == 2 && hotelListFragment.hotelAdapter != null) {
                    // Resetting the price label leaves a direction shown only on the tab in use.
                    hotelListFragment.binding.tabLayout.getTabAt(1).setText(hotelListFragment.getString(R.string.elite_sdk_text_price));
                    // The label shows the direction about to be used, matching the sort just
                    // below.
                    if (hotelListFragment.ratingDescending) {
                        tab.setText(hotelListFragment.getString(R.string.elite_sdk_text_rating_descending));
                    } else {
                        tab.setText(hotelListFragment.getString(R.string.elite_sdk_text_rating_ascending));
                    }
                    HotelListAdapter hotelListAdapter = hotelListFragment.hotelAdapter;
                    if (hotelListFragment.ratingDescending) {
                        arrayList = hotelListAdapter.hotels;
                        comparator = HotelListAdapter.RATING_DESCENDING;
                    } else {
                        arrayList = hotelListAdapter.hotels;
                        comparator = HotelListAdapter.RATING_ASCENDING;
                    }
                    // Sorts hotels in place; notifyDataSetChanged then redraws every row.
                    Collections.sort(arrayList, comparator);
                    hotelListAdapter.notifyDataSetChanged();
                    // The flag flips after sorting. If ratingDescending is false, this tap sorts
                    // ascending and the next tap sorts descending.
                    hotelListFragment.ratingDescending = !hotelListFragment.ratingDescending;
                }
            } else if (hotelListFragment.hotelAdapter != null) {
                // The flag flips before sorting. If priceAscending was false, it becomes true and
                // this tap sorts by price ascending.
                hotelListFragment.priceAscending = !hotelListFragment.priceAscending;
                hotelListFragment.binding.tabLayout.getTabAt(2).setText(hotelListFragment.getString(R.string.elite_sdk_text_rating));
                // Example from false: three taps give ascending, descending, then ascending again.
                if (hotelListFragment.priceAscending) {
                    tab.setText(hotelListFragment.getString(R.string.elite_sdk_text_price_ascending));
                } else {
                    tab.setText(hotelListFragment.getString(R.string.elite_sdk_text_price_descending));
                }
                HotelListAdapter hotelListAdapter = hotelListFragment.hotelAdapter;
                if (hotelListFragment.priceAscending) {
                    Collections.sort(hotelListAdapter.hotels, HotelListAdapter.PRICE_ASCENDING);
                } else {
                    Collections.sort(hotelListAdapter.hotels, HotelListAdapter.PRICE_DESCENDING);
                }
                hotelListAdapter.notifyDataSetChanged();
            }
        } else if (hotelListFragment.hotelAdapter != null) {
            HotelListAdapter hotelListAdapter = hotelListFragment.hotelAdapter;
            // Clearing before addAll leaves hotels holding exactly displayedHotels' entries, in
            // their order. For example, five displayed hotels give five rows, whatever hotels held
            // before.
            hotelListAdapter.hotels.clear();
            hotelListAdapter.hotels.addAll(hotelListAdapter.displayedHotels);
            hotelListAdapter.notifyDataSetChanged();
            hotelListFragment.binding.tabLayout.getTabAt(1).setText(hotelListFragment.getString(R.string.elite_sdk_text_price));
            hotelListFragment.binding.tabLayout.getTabAt(2).setText(hotelListFragment.getString(R.string.elite_sdk_text_rating));
        }
    }

    /**
     * Called when the user moves to a different tab. Tapping the price tab from tab 0 flips
     * priceAscending here, and tapping it again flips it once more through onTabReselected.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ArrayList arrayList;
        Comparator comparator;
        int position = tab.getPosition();
        HotelListFragment hotelListFragment = this.host;
        if (position != 0) {
            if (position != 1) {
                // Same rating logic as on reselect: the label and the sort follow the current
                // flag.
                if (position == 2 && hotelListFragment.hotelAdapter != null) {
                    hotelListFragment.binding.tabLayout.getTabAt(1).setText(hotelListFragment.getString(R.string.elite_sdk_text_price));
                    if (hotelListFragment.ratingDescending) {
                        tab.setText(hotelListFragment.getString(R.string.elite_sdk_text_rating_descending));
                    } else {
                        tab.setText(hotelListFragment.getString(R.string.elite_sdk_text_rating_ascending));
                    }
                    HotelListAdapter hotelListAdapter = hotelListFragment.hotelAdapter;
                    if (hotelListFragment.ratingDescending) {
                        arrayList = hotelListAdapter.hotels;
                        comparator = HotelListAdapter.RATING_DESCENDING;
                    } else {
                        arrayList = hotelListAdapter.hotels;
                        comparator = HotelListAdapter.RATING_ASCENDING;
                    }
                    Collections.sort(arrayList, comparator);
                    hotelListAdapter.notifyDataSetChanged();
                    // Same post-sort flip as on reselect, so after this tap the flag names the
                    // direction the next tap will use.
                    hotelListFragment.ratingDescending = !hotelListFragment.ratingDescending;
                }
            } else if (hotelListFragment.hotelAdapter != null) {
                // Flipped before sorting, just as in the reselect handler.
                hotelListFragment.priceAscending = !hotelListFragment.priceAscending;
                hotelListFragment.binding.tabLayout.getTabAt(2).setText(hotelListFragment.getString(R.string.elite_sdk_text_rating));
                if (hotelListFragment.priceAscending) {
                    tab.setText(hotelListFragment.getString(R.string.elite_sdk_text_price_ascending));
                } else {
                    tab.setText(hotelListFragment.getString(R.string.elite_sdk_text_price_descending));
                }
                HotelListAdapter hotelListAdapter = hotelListFragment.hotelAdapter;
                if (hotelListFragment.priceAscending) {
                    Collections.sort(hotelListAdapter.hotels, HotelListAdapter.PRICE_ASCENDING);
                } else {
                    Collections.sort(hotelListAdapter.hotels, HotelListAdapter.PRICE_DESCENDING);
                }
                hotelListAdapter.notifyDataSetChanged();
            }
        } else if (hotelListFragment.hotelAdapter != null) {
            // Here the labels are reset before the list is restored; the result is the same as in
            // the other order.
            hotelListFragment.binding.tabLayout.getTabAt(1).setText(hotelListFragment.getString(R.string.elite_sdk_text_price));
            hotelListFragment.binding.tabLayout.getTabAt(2).setText(hotelListFragment.getString(R.string.elite_sdk_text_rating));
            HotelListAdapter hotelListAdapter = hotelListFragment.hotelAdapter;
            hotelListAdapter.hotels.clear();
            ArrayList displayedHotels = hotelListAdapter.displayedHotels;
            hotelListAdapter.hotels.addAll(displayedHotels);
            hotelListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing is undone when a tab loses selection; the list keeps its last order until another
     * tab handler changes it.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
