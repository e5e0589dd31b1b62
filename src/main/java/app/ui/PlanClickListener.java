/*
 * Plan row click that passes the plan's amount, minus any all-zero decimal part, to the adapter's
 * listener when one is set.
 */
package app.ui;

import android.view.View;

import com.talletor.recharge.model.Plans;

public final class PlanClickListener implements View.OnClickListener {
    public final PlanAdapter adapter;
    public final int position;

    public PlanClickListener(PlanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Example: "499.00" becomes "499" and "100." becomes "100", while "499.50" stays as is.
        String amount = ((Plans) adapter.plans.get(position)).getAmount().replaceAll("\\.0*$", "");
        if (adapter.onPlanClickListener != null) adapter.onPlanClickListener.onResult(amount);
    }
}
