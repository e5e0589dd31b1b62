/*
 * Lists departure time slots in a RecyclerView and lets the user switch each slot on or off by
 * tapping its row. Each row shows the model's heading and timings, drawn white and selected when
 * its departure flag is set and aqua otherwise. A tap flips the flag on the tapped model in items,
 * redraws every row, and then sets the static FlightFilterFragment.isDepartureFilterSelected from
 * the fragment's departureTimingList. The click listener passed in must be that fragment, because
 * the tap handler casts it.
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
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.fragment.FlightFilterFragment;
import com.pelrolia.cboi.flights.interfaces.FilterItemClickListener;
import com.pelrolia.cboi.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

public class FilterDepartureAdapter extends RecyclerView.Adapter {
    public ArrayList<FlightFilteredStopsModel> items;
    public AppCompatActivity activity;
    public FilterItemClickListener clickListener;
    /**
     * -1 until the first tap, then the adapter position of the last tapped row, whether that tap
     * selected the slot or cleared it.
     */
    public int selectedPosition = -1;

    public FilterDepartureAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> items, FilterItemClickListener clickListener) {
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
        myViewHolder.mTxtDepartTime.setText(items.get(position).getHeading());
        myViewHolder.mTxtDepartTimeValue.setText(items.get(position).getTimings());
        //Change Item color
        if (items.get(position).isDepartureSelected()) {
            // Both branches set pressed, selected and text colors explicitly because holders are
            // reused; a row recycled from a selected slot would otherwise keep its white look.
            myViewHolder.mMainDepartLayout.setPressed(true);
            myViewHolder.mMainDepartLayout.setSelected(true);
            myViewHolder.mTxtDepartTime.setTextColor(this.activity.getResources().getColor(R$color.elite_sdk_white));
            myViewHolder.mTxtDepartTimeValue.setTextColor(this.activity.getResources().getColor(R$color.elite_sdk_white));

        } else {
            myViewHolder.mMainDepartLayout.setPressed(false);
            myViewHolder.mMainDepartLayout.setSelected(false);
            myViewHolder.mTxtDepartTime.setTextColor(this.activity.getResources().getColor(R$color.elite_sdk_aqua_color));
            myViewHolder.mTxtDepartTimeValue.setTextColor(this.activity.getResources().getColor(R$color.elite_sdk_aqua_color));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.txtTime)
        public CustomTextView mTxtDepartTime;
        @BindView(R2.id.txtTimeValue)
        public CustomTextView mTxtDepartTimeValue;
        @BindView(R2.id.layout_all_flights)
        public ConstraintLayout mMainDepartLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION (-1) while the row is being removed or
                    // before a pending data change is laid out; going on would call items.get(-1)
                    // and throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The if/else flips the tapped model's flag, so a second tap on the same row
                    // undoes the first.
                    if (items.get(getAdapterPosition()).isDepartureSelected()) {
                        items.get(getAdapterPosition()).setDepartureSelected(false);
                    } else {
                        items.get(getAdapterPosition()).setDepartureSelected(true);
                    }
                    selectedPosition = getAdapterPosition();
                    // Rebinds all rows so the tapped row's new color shows, even though only one
                    // flag changed.
                    notifyDataSetChanged();

                    // Flag on the fragment whether any departure slot is still selected
                    FlightFilterFragment fragment = (FlightFilterFragment) clickListener;
                    // The flag is worked out from departureTimingList, not from items, so it
                    // reflects this tap only when both lists hold the same model objects. The loop
                    // stops at the first selected slot with the flag true; e.g. with slots 0 to 3
                    // where only slot 2 was on, tapping slot 2 clears it, the loop finds nothing
                    // and the flag becomes false. An empty list leaves the flag as it was.
                    if (fragment.departureTimingList.size() > 0) {
                        for (int i = 0; i < fragment.departureTimingList.size(); i++) {
                            if (fragment.departureTimingList.get(i).isDepartureSelected()) {
                                FlightFilterFragment.isDepartureFilterSelected = true;
                                return;
                            }
                        }
                        FlightFilterFragment.isDepartureFilterSelected = false;
                    }
                }
            });
        }
    }
}
