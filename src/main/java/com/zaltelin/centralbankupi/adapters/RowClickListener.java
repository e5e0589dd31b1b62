package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.mandate.MandateHistoryFragment2;

/**
 * Opens the mandate options for a row when it is tapped, by casting the adapter's fragment to
 * MandateHistoryFragment2 and passing the position captured at construction.
 */
class RowClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, not re-read at tap time.
     */
    public final int position;
    public final MandateHistoryAdapter adapter;

    public RowClickListener(MandateHistoryAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        ((MandateHistoryFragment2)adapter.fragment).showMandateOptions(position);
    }
}
