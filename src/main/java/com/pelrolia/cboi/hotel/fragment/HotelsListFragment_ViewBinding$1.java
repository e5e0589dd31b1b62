/*
 * Retry button handler: shows the shimmer placeholder again, hides the empty view and resends the
 * fragment's stored request through searchHotels, which refills the request's context, URL and
 * headers before sending it.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class HotelsListFragment_ViewBinding$1 extends DebouncingOnClickListener {
    public final HotelsListFragment fragment;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        HotelsListFragment hotelsListFragment = this.fragment;
        hotelsListFragment.shimmerHotelListView.setVisibility(View.VISIBLE);
        hotelsListFragment.layoutEmptyView.setVisibility(View.GONE);
        hotelsListFragment.searchHotels(hotelsListFragment.request);
    }

    public HotelsListFragment_ViewBinding$1(HotelsListFragment hotelsListFragment) {
        this.fragment = hotelsListFragment;
    }
}
