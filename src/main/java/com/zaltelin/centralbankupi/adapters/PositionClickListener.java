/*
 * Forwards a tap on a mandate row's revoke button to confirmRevoke with the row position captured
 * when the listener was built; the adapter's fragment must be a MandateHistoryFragment2, or the
 * cast throws.
 */
package com.zaltelin.centralbankupi.adapters;

import android.view.View;

import com.zaltelin.centralbankupi.UPIFragments.mandate.MandateHistoryFragment2;

class PositionClickListener implements View.OnClickListener {

    public final MandateHistoryAdapter adapterObj;
    public final int position;

    public PositionClickListener(MandateHistoryAdapter adapter, int pos){
        this.adapterObj = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        ((MandateHistoryFragment2) adapterObj.fragment).confirmRevoke(position);
    }
}
