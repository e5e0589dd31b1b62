/*
 * When a payment address is picked in the dashboard spinner, shows it in accountNumberText, masked
 * through AppUtils.maskPrefix with 4 and "*".
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;
import android.widget.AdapterView;

import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.session.AppRegistry;

import java.util.ArrayList;

class MaskedItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final UpiDashboardFragment owner;
    public MaskedItemSelectedListener(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // position indexes the AppRegistry entries directly, so the spinner items must match that
        // list in order and count, and each entry must be a PaymentAddress.
        ArrayList entries = AppRegistry.getInstance().entries;
        String address = ((PaymentAddress) entries.get(position)).address;
        owner.accountNumberText.setText(
                AppUtils.maskPrefix(4, address, "*"));
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
