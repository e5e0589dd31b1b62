/*
 * Click handler that does one thing: it asks the owning request fragment to stop its QR scan
 * through stopQrScan.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.view.View;

class RefreshClickListener implements View.OnClickListener { public final RequestMoneyFragment fragment;
    public RefreshClickListener(RequestMoneyFragment f) { fragment = f; }
    @Override public final void onClick(View v) {
        final boolean fav = RequestMoneyFragment.addFavouriteRequested;
        fragment.stopQrScan();
    }
}
