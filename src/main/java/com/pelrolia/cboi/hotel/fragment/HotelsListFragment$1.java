/*
 * Sorts the hotel list when a tab in the fragment's tab bar is selected or reselected: position 0
 * refills the adapter's hotels from its hotelsCopy list, position 1 sorts by price and position 2
 * sorts by star rating. Both callbacks run the same branches, so tapping the active sort tab again
 * reverses its direction. That direction is held in the fragment's shared priceAscending and
 * ratingAscending flags. Choosing one sort tab resets the other tab's label to its plain text, so
 * only the active one shows a direction. Nothing happens while the fragment's adapter is null,
 * which it is until a search response has built it.
 */
package com.pelrolia.cboi.hotel.fragment;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.hotel.adapter.HotelListAdapter;
import com.pelrolia.cboi.hotel.model.Hotels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HotelsListFragment$1 implements TabLayout.OnTabSelectedListener {
    public final HotelsListFragment fragment;

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        Comparator<Hotels> comparator;
        ArrayList<Hotels> arrayList;
        // Positions other than 0, 1 and 2 fall through every branch and leave the list unchanged.
        int position = tab.getPosition();
        if (position != 0) {
            if (position != 1) {
                if (position == 2 && this.fragment.adapter != null) {
                    this.fragment.HotelListTabLayout.getTabAt(1).setText(this.fragment.getString(R.string.elite_sdk_text_price));
                    // The label is picked from the flag before it is flipped: with ratingAscending
                    // true (its start value) the tab shows the descending text, which matches the
                    // descending comparator chosen below.
                    tab.setText(!this.fragment.ratingAscending ? this.fragment.getString(R.string.elite_sdk_text_rating_ascending) : this.fragment.getString(R.string.elite_sdk_text_rating_descending));
                    HotelListAdapter hotelListAdapter = this.fragment.adapter;
                    if (this.fragment.ratingAscending) {
                        arrayList = hotelListAdapter.hotels;
                        comparator = HotelListAdapter.compareStarRatingDescending;
                    } else {
                        arrayList = hotelListAdapter.hotels;
                        comparator = HotelListAdapter.compareStarRatingAscending;
                    }
                    // Collections.sort reorders the adapter's own list in place, so
                    // notifyDataSetChanged is needed for the RecyclerView to redraw its rows in
                    // the new order.
                    Collections.sort(arrayList, comparator);
                    hotelListAdapter.notifyDataSetChanged();
                    HotelsListFragment hotelsListFragment = this.fragment;
                    // The rating flag is flipped after sorting, unlike the price flag, so taps
                    // alternate: true sorts descending and becomes false; false sorts ascending
                    // and becomes true.
                    hotelsListFragment.ratingAscending = !hotelsListFragment.ratingAscending;
                }
            } else if (this.fragment.adapter != null) {
                Comparator<Hotels> comparator2 = HotelListAdapter.comparePriceDescending;
                // The price flag is flipped before the label and comparator are chosen. Starting
                // from true, the first tap sets it false, shows the descending price text and
                // sorts with comparePriceDescending; a second tap sets it true and sorts
                // ascending.
                this.fragment.priceAscending = !this.fragment.priceAscending;
                this.fragment.HotelListTabLayout.getTabAt(2).setText(this.fragment.getString(R.string.elite_sdk_text_rating));
                tab.setText(this.fragment.priceAscending ? this.fragment.getString(R.string.elite_sdk_text_price_ascending) : this.fragment.getString(R.string.elite_sdk_text_price_descending));
                HotelListAdapter hotelListAdapter2 = this.fragment.adapter;
                if (this.fragment.priceAscending) {
                    arrayList = hotelListAdapter2.hotels;
                    comparator = HotelListAdapter.comparePriceAscending;
                } else {
                    arrayList = hotelListAdapter2.hotels;
                    comparator = comparator2;
                }
                Collections.sort(arrayList, comparator);
                hotelListAdapter2.notifyDataSetChanged();
            }
        } else if (this.fragment.adapter != null) {
            // Both sort tabs go back to plain labels, but neither flag is reset, so the next tap
            // on a sort tab continues its alternation from where it stopped.
            this.fragment.HotelListTabLayout.getTabAt(1).setText(this.fragment.getString(R.string.elite_sdk_text_price));
            this.fragment.HotelListTabLayout.getTabAt(2).setText(this.fragment.getString(R.string.elite_sdk_text_rating));
            HotelListAdapter hotelListAdapter3 = this.fragment.adapter;
            // Clearing and refilling from hotelsCopy undoes the in-place sorts while keeping the
            // same list object that the adapter reads.
            hotelListAdapter3.hotels.clear();
            hotelListAdapter3.hotels.addAll(hotelListAdapter3.hotelsCopy);
            hotelListAdapter3.notifyDataSetChanged();
        }
    }

    public HotelsListFragment$1(HotelsListFragment hotelsListFragment) {
        this.fragment = hotelsListFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener, com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener, com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
        Comparator<Hotels> comparator;
        ArrayList<Hotels> arrayList;
        // This runs when the already selected tab is tapped again, which onTabSelected does not
        // report. Its branches match onTabSelected, and that is what lets repeated taps on the
        // price or rating tab alternate the direction.
        int position = tab.getPosition();
        if (position != 0) {
            if (position != 1) {
                if (position == 2 && this.fragment.adapter != null) {
                    this.fragment.HotelListTabLayout.getTabAt(1).setText(this.fragment.getString(R.string.elite_sdk_text_price));
                    tab.setText(!this.fragment.ratingAscending ? this.fragment.getString(R.string.elite_sdk_text_rating_ascending) : this.fragment.getString(R.string.elite_sdk_text_rating_descending));
                    HotelListAdapter hotelListAdapter = this.fragment.adapter;
                    if (this.fragment.ratingAscending) {
                        arrayList = hotelListAdapter.hotels;
                        comparator = HotelListAdapter.compareStarRatingDescending;
                    } else {
                        arrayList = hotelListAdapter.hotels;
                        comparator = HotelListAdapter.compareStarRatingAscending;
                    }
                    Collections.sort(arrayList, comparator);
                    hotelListAdapter.notifyDataSetChanged();
                    HotelsListFragment hotelsListFragment = this.fragment;
                    hotelsListFragment.ratingAscending = !hotelsListFragment.ratingAscending;
                }
            } else if (this.fragment.adapter != null) {
                Comparator<Hotels> comparator2 = HotelListAdapter.comparePriceDescending;
                this.fragment.priceAscending = !this.fragment.priceAscending;
                this.fragment.HotelListTabLayout.getTabAt(2).setText(this.fragment.getString(R.string.elite_sdk_text_rating));
                tab.setText(this.fragment.priceAscending ? this.fragment.getString(R.string.elite_sdk_text_price_ascending) : this.fragment.getString(R.string.elite_sdk_text_price_descending));
                HotelListAdapter hotelListAdapter2 = this.fragment.adapter;
                if (this.fragment.priceAscending) {
                    arrayList = hotelListAdapter2.hotels;
                    comparator = HotelListAdapter.comparePriceAscending;
                } else {
                    arrayList = hotelListAdapter2.hotels;
                    comparator = comparator2;
                }
                Collections.sort(arrayList, comparator);
                hotelListAdapter2.notifyDataSetChanged();
            }
        } else if (this.fragment.adapter != null) {
            // Here the list is restored before the labels are reset, the reverse of onTabSelected;
            // the end state is the same.
            HotelListAdapter hotelListAdapter3 = this.fragment.adapter;
            hotelListAdapter3.hotels.clear();
            hotelListAdapter3.hotels.addAll(hotelListAdapter3.hotelsCopy);
            hotelListAdapter3.notifyDataSetChanged();
            this.fragment.HotelListTabLayout.getTabAt(1).setText(this.fragment.getString(R.string.elite_sdk_text_price));
            this.fragment.HotelListTabLayout.getTabAt(2).setText(this.fragment.getString(R.string.elite_sdk_text_rating));
        }
    }
}
