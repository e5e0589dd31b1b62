/*
 * Renders recharge plans as cards. Each row shows the plan's full description, "Validity  "
 * followed by its validity, and the amount after a rupee label, with trailing decimal zeros
 * removed. A tap on a card goes through a ViewPlanItemClickListener built for that row's position,
 * which reads the same plans list and forwards the trimmed amount to clickListener. plans must be
 * non-null, since getItemCount reads its size.
 */
package com.pelrolia.cboi.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.recharge.interfaces.RechargePlanClickListener;
import com.pelrolia.cboi.recharge.model.Plans;

import unnamed.UiHelpers;
import java.util.List;

public class ViewPlanListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Plans> plans;
    public RechargePlanClickListener clickListener;
    public ViewPlanListAdapter(Context context, List<Plans> plans, RechargePlanClickListener clickListener) {
        this.context = context;
        this.plans = plans;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.elite_sdk_cardview_recharge_plan_item, parent, false);

        return new ViewPlanHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewPlanHolder viewPlanHolder = (ViewPlanHolder) holder;
        viewPlanHolder.tvTitle.setText(plans.get(position).getFullDescription());
        viewPlanHolder.tvDescription.setText(UiHelpers.newBuilderWith("Validity  ").append(plans.get(position).getValidity()).toString());
        // Concatenating with "" turns the amount into a String, and a null amount becomes the text
        // "null".
        String amount = plans.get(position).getAmount() + "";
        if (amount != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // The text is built from the rupee resource through UiHelpers followed by the amount
            // with "\.0*$" removed, so an amount of 249.0 is shown as "249" after the rupee part.
            UiHelpers.appendResourceString(this.context.getResources(), R.string.elite_sdk_rupee_item, stringBuilder, " ");
            amount = stringBuilder.append(amount.replaceAll("\\.0*$", "")).toString();
        } else {
            amount= amount.replaceAll("\\.0*$", "");
        }
        viewPlanHolder.tvAmount.setText(amount);

        // A new listener is made on each bind, so a tap reports the position from that bind.
        viewPlanHolder.cardViewRechargePlan.setOnClickListener(new ViewPlanItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class ViewPlanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        public CustomTextView tvTitle;
        @BindView(R.id.tvDescription)
        public CustomTextView tvDescription;
        @BindView(R.id.tvAmount)
        public CustomTextView tvAmount;
        @BindView(R.id.cardview_recharge_plan)
        public RelativeLayout cardViewRechargePlan;

        public ViewPlanHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the four annotated fields through
            // ViewPlanListAdapter$ViewPlanHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
