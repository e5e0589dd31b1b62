/*
 * Handles a tap on one plan row. It reads the plan at its fixed position in the adapter's list,
 * trims the amount, and passes it to the adapter's clickListener when one is set.
 */
package com.pelrolia.cboi.recharge.adapter;

import android.view.View;

import androidx.annotation.NonNull;

public class ViewPlanItemClickListener implements View.OnClickListener {
    public final ViewPlanListAdapter adapter;
    public final int position;

    public ViewPlanItemClickListener(ViewPlanListAdapter adapter, int position) {
        this.adapter =adapter;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull View view) {
        String planAmount = adapter.plans.get(position).getAmount();
        // Removes a trailing dot and any zeros after it: "199.00" becomes "199" and "199." becomes
        // "199", while "199.50" stays as it is.
        planAmount = planAmount.replaceAll("\\.0*$", "");
        if (adapter.clickListener != null)
            adapter.clickListener.onPlanClick(planAmount);
    }
}
