/*
 * RecyclerView scroll listener that writes an empty debug log under tag R when the user starts
 * dragging; other states and scroll offsets do nothing beyond the base class.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

class ScrollStateListener extends RecyclerView.OnScrollListener {
    public ScrollStateListener() { }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            try {
                Log.d("R", "");
            } catch (Exception e) {}
        }
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
