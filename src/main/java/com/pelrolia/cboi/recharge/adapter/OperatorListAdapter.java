/*
 * Shows either operators or regions as single-text cards and reports taps to an
 * OperatorClickListener. operators wins: when it is non-null, regions is ignored both in the count
 * and in binding, and regions is used only when operators is null. With both null the list is
 * empty. A tapped row passes its item in one argument of onOperatorClick and null in the other.
 */
package com.pelrolia.cboi.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.recharge.interfaces.OperatorClickListener;
import com.pelrolia.cboi.recharge.model.OperatorListModel;
import com.pelrolia.cboi.recharge.model.RegionListModel;

import java.util.List;

public class OperatorListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<OperatorListModel> operators;
    public List<RegionListModel> regions;

    public OperatorClickListener clickListener;

    public OperatorListAdapter(Context context, List<OperatorListModel> operators, List<RegionListModel> regions, OperatorClickListener clickListener) {
        this.context = context;
        this.operators = operators;
        this.regions = regions;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.elite_sdk_cardview_single_text_item, parent, false);

        return new OperatorViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OperatorViewHolder operatorViewHolder = (OperatorViewHolder) holder;

        // This uses the same precedence as getItemCount, so position indexes the list whose size
        // was reported.
        if (operators != null) {
            operatorViewHolder.operatorText.setText(operators.get(position).getName());
        } else if (regions != null) {
            operatorViewHolder.operatorText.setText(regions.get(position).getDisplayName());
        }

        // position is captured when the row is bound, and the item is read from the list only when
        // the click happens.
        operatorViewHolder.operatorText.setOnClickListener(view -> {
            if (operators != null) {
                clickListener.onOperatorClick(operators.get(position),null);
            } else if (regions != null) {
                clickListener.onOperatorClick(null,regions.get(position));
            }
            else{
                clickListener.onOperatorClick(null,null);
            }
        });
    }

    @Override
    public int getItemCount() {

        // For example, 5 operators and 30 regions give 5 rows.
        if (operators != null) {
            return operators.size();
        } else if (regions != null) {
            return regions.size();
        }
        return 0;
    }

    public class OperatorViewHolder extends RecyclerView.ViewHolder {

        public TextView operatorText;

        public OperatorViewHolder(View view){
            super(view);

            // The text view is looked up once, when the holder is created, and reused on every
            // bind.
            operatorText = (TextView) view.findViewById(R.id.tvOperatorItem);

        }
    }
}
