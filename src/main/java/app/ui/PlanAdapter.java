/*
 * Shows recharge plans in a RecyclerView, one card per list entry. Creating a holder inflates the
 * card and checks that its required child views exist before wrapping them in a binding. Binding a
 * row fills the title, validity and rupee amount from the plan at that position and attaches a
 * click listener that carries the adapter and the position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.model.Plans;

import java.util.ArrayList;

public final class PlanAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final ArrayList<Plans> plans;
    public final ActivityBackHandler onPlanClickListener;

    public PlanAdapter(FragmentActivity activity, final ArrayList<Plans> plans, final ActivityBackHandler onPlanClickListener) {
        this.activity = activity;
        this.plans = plans;
        this.onPlanClickListener = onPlanClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_cardview_recharge_plan_item, parent, false);
        // The cast assumes the inflated root is a RelativeLayout; that root fills two argument
        // slots of the binding.
        RelativeLayout root = (RelativeLayout) view;
        // id of the child view checked last, reported if it is missing
        int missingId = R.id.layout;
        // missingId moves ahead before each lookup, so when a lookup returns null it already names
        // that view; e.g. a missing tvAmount ends the chain before tvDescription is looked up.
        if (ViewBindings.findChildViewById(view, R.id.layout) != null) {
            missingId = R.id.tvAmount;
            CustomTextView amount = ViewBindings.findChildViewById(view, R.id.tvAmount);
            if (amount != null) {
                missingId = R.id.tvDescription;
                CustomTextView description = ViewBindings.findChildViewById(view, R.id.tvDescription);
                if (description != null) {
                    missingId = R.id.tvTitle;
                    CustomTextView title = ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (title != null) {
                        missingId = R.id.viewDivider;
                        // The divider is only checked for; it is not kept in the binding.
                        if (ViewBindings.findChildViewById(view, R.id.viewDivider) != null) {
                            ViewBinding2 binding = new ViewBinding2(root, root, amount, description, title);
                            return new ViewBindingHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout that lacks any required view fails here instead of returning a holder.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder.
        ViewBindingHolder planHolder = (ViewBindingHolder) holder;
        TextView titleView;
        titleView = planHolder.binding.title;
        titleView.setText(plans.get(position).getFullDescription());
        planHolder.binding.description.setText("Validity  " + plans.get(position).getValidity());
        String amountText = "" + plans.get(position).getAmount();
        if (amountText != null) {
            // The pattern strips a trailing dot and the zeros after it: "199.0" becomes "199",
            // while "199.50" is kept as it is, because its dot is followed by a 5.
            amountText = activity.getResources().getString(R.string.elite_sdk_rupee_item) + " " + amountText.replaceAll("\\.0*$", "");
        } else amountText = amountText.replaceAll("\\.0*$", "");
        planHolder.binding.amount.setText(amountText);
        // A new listener is made on each bind and captures the current position, so a recycled
        // holder reports the row it now shows.
        planHolder.binding.layout.setOnClickListener(new PlanClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
}
