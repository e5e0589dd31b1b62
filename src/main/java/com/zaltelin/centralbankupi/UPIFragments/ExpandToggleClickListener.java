/*
 * Toggles the dashboard payment options between the full list from buildPaymentOptions and the
 * compact list from buildCompactOptions. It flips owner.enabled and the icon, then rebinds through
 * bindPaymentList so the change shows.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

import com.zaltelin.CentralBank.R;

class ExpandToggleClickListener implements View.OnClickListener {
    public final UpiDashboardFragment owner;
    public ExpandToggleClickListener(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        if (!owner.enabled) {
            owner.paymentOptions = owner.buildPaymentOptions();
            owner.moreLessIcon.setImageResource(R.drawable.more_blue);
            owner.enabled = true;
        } else {
            owner.enabled = false;
            owner.moreLessIcon.setImageResource(R.drawable.less_blue);
            owner.paymentOptions = owner.buildCompactOptions();
        }
        UpiDashboardFragment.bindPaymentList(owner);
    }
}
