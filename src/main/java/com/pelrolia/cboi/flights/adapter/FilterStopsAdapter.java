/*
 * Lists flight stop options in a RecyclerView, each row labelled with its stop count and a price,
 * and lets the user toggle options by tapping. It reuses the departure filter row layout but keeps
 * selection in each model's general selected flag rather than the departure flag. A tap flips that
 * flag on the tapped model, records the position and redraws every row; unlike the timing adapters
 * it sets no static flag on FlightFilterFragment. The click listener is cast to
 * FlightFilterFragment on every tap, so it must be one.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R$color;
import com.pelrolia.cboi.R$layout;
import com.pelrolia.cboi.R$string;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.fragment.FlightFilterFragment;
import com.pelrolia.cboi.flights.interfaces.FilterItemClickListener;
import com.pelrolia.cboi.flights.model.FlightFilteredStopsModel;
import com.pelrolia.cboi.flights.model.Solution;

import java.util.ArrayList;

public class FilterStopsAdapter extends RecyclerView.Adapter {
    public ArrayList<FlightFilteredStopsModel> items;
    public AppCompatActivity activity;
    public FilterItemClickListener clickListener;
    /**
     * -1 until a row is tapped, then the adapter position of the last tapped row.
     */
    public int selectedPosition = -1;

    public FilterStopsAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> items, FilterItemClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R$layout.elite_sdk_row_filter_stop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        String heading = items.get(position).getHeading();
        // The heading carries the stop count as text: "0" shows Non-Stop, "1" shows "1 Stop", and
        // anything else takes the plural, so "2" shows "2 Stops".
        if(heading.equalsIgnoreCase("0")){
            myViewHolder.mTxtTime.setText("Non-Stop");
        }else if(heading.equalsIgnoreCase("1")){
            myViewHolder.mTxtTime.setText(heading + " Stop");
        }else {
            myViewHolder.mTxtTime.setText(heading + " Stops");
        }

        // The cost is cut to an int before formatting, dropping any fraction: 4599.75 is passed on
        // as 4599, then shown after the elite_sdk_rs string resource and a space.
        final double cost = items.get(position).getCost();
        myViewHolder.mTxtTimeValue.setText(this.activity.getString(R$string.elite_sdk_rs) + " " + Utils.priceFormatter((int) cost));
        //Change Item color
        if (items.get(position).isSelected()) {
            // Both branches reset pressed, selected and colors so a recycled holder never keeps
            // the look of the row it showed before.
            myViewHolder.mMainStopLayout.setPressed(true);
            myViewHolder.mMainStopLayout.setSelected(true);
            myViewHolder.mTxtTime.setTextColor(this.activity.getResources().getColor(R$color.elite_sdk_white));
            myViewHolder.mTxtTimeValue.setTextColor(this.activity.getResources().getColor(R$color.elite_sdk_white));
        } else {
            myViewHolder.mMainStopLayout.setPressed(false);
            myViewHolder.mMainStopLayout.setSelected(false);
            myViewHolder.mTxtTime.setTextColor(this.activity.getResources().getColor(R$color.elite_sdk_aqua_color));
            myViewHolder.mTxtTimeValue.setTextColor(this.activity.getResources().getColor(R$color.elite_sdk_aqua_color));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.txtTime)
        public CustomTextView mTxtTime;
        @BindView(R2.id.txtTimeValue)
        public CustomTextView mTxtTimeValue;
        @BindView(R2.id.layout_all_flights)
        public ConstraintLayout mMainStopLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) means the row is leaving or a data change is not yet laid
                    // out; returning here keeps items.get from being called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Flips the selected flag of the tapped option, so tapping it again turns it
                    // back off.
                    if (items.get(getAdapterPosition()).isSelected()) {
                        items.get(getAdapterPosition()).setSelected(false);
                    } else {
                        items.get(getAdapterPosition()).setSelected(true);
                    }
                    selectedPosition = getAdapterPosition();
                    FlightFilterFragment fragment = (FlightFilterFragment) clickListener;
                    if (selectedPosition != -1) {
                        ArrayList<Solution> solutions = fragment.solutionList;
                        if (solutions != null) {
                            solutions.size();
                        }
                    }
                    // Rebinds all rows so the tapped option's white or aqua look matches its new
                    // flag.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
