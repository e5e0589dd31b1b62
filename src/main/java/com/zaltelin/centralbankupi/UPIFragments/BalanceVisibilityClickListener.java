/*
 * Toggles the dashboard balance between a fixed masked string and the real amount, swapping the
 * eye icon and flipping owner.balanceVisible on each click.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.view.View;

import com.zaltelin.CentralBank.R;

class BalanceVisibilityClickListener implements View.OnClickListener {
    public final UpiDashboardFragment owner;
    public BalanceVisibilityClickListener(UpiDashboardFragment owner) { this.owner = owner; }
    @Override
    public void onClick(View view) {
        if (owner.balanceVisible) {
            owner.eyeIcon.setImageResource(R.drawable.ic_eye_off);
            owner.balanceText.setText("₹******");
            owner.balanceText.setTextSize(16);
            owner.balanceVisible = false;
        } else {
            owner.eyeIcon.setImageResource(R.drawable.ic_eye_on);
            owner.balanceText.setText("₹ " + owner.balance);
            // For example, balance "12345.67" (8 chars) shrinks to size 12, while "500.00" (6
            // chars) keeps its current size.
            if (owner.balance.length() > 6) owner.balanceText.setTextSize(12);
            owner.balanceVisible = true;
        }
    }
}
