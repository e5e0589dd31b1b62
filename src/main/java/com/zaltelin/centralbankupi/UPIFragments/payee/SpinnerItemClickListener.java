/*
 * Forwards an adapter item click to the fragment's showSelectedAccount with the clicked position,
 * ignoring the view and row id it was given.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final SendMoneyFragment fragment;
    public SpinnerItemClickListener(SendMoneyFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String address = SendMoneyFragment.payerAddress;
        fragment.showSelectedAccount(position);
    }
}
