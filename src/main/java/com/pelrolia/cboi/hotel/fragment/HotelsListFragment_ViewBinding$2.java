/*
 * Cancel button handler that passes the click on to the host activity's onBackPressed, with
 * repeated taps debounced by the DebouncingOnClickListener base class.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class HotelsListFragment_ViewBinding$2 extends DebouncingOnClickListener {
    public final HotelsListFragment fragment;

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View p0) {
        this.fragment.getActivity().onBackPressed();
    }

    public HotelsListFragment_ViewBinding$2(HotelsListFragment fragment) {
        this.fragment = fragment;
    }
}
