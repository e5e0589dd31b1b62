/*
 * Lists return-flight time slots in a RecyclerView, with the same row layout, colors and tap
 * toggling as the outbound departure list. Selection is kept in each model's departure-selected
 * flag even for return slots. A tap flips that flag on the tapped model, redraws every row, and
 * then sets the static FlightFilterFragment.isReturnFilterSelected from the fragment's
 * returnTimingList, so the click listener must be a FlightFilterFragment.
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

public class FilterReturnDepartureAdapter extends RecyclerView.Adapter {
    public ArrayList<FlightFilteredStopsModel> items;
    public AppCompatActivity activity;
    public FilterItemClickListener clickListener;
    /**
     * -1 before any tap; afterwards the adapter position of the row tapped last, set whether the
     * tap turned the slot on or off.
     */
    public int selectedPosition = -1;

    public FilterReturnDepartureAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> items, FilterItemClickListener clickListener) {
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
            // Pressed, selected and colors are set in both branches because a reused holder keeps
            // whatever state its previous row left.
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
                    // Flips the tapped model's flag: a selected slot becomes unselected and an
                    // unselected one becomes selected.
                    if (items.get(getAdapterPosition()).isDepartureSelected()) {
                        items.get(getAdapterPosition()).setDepartureSelected(false);
                    } else {
                        items.get(getAdapterPosition()).setDepartureSelected(true);
                    }
                    selectedPosition = getAdapterPosition();
                    // Refreshes every row so the tapped one switches between white and aqua.
                    notifyDataSetChanged();

                    // Flag on the fragment whether any return departure slot is still selected
                    FlightFilterFragment fragment = (FlightFilterFragment) clickListener;
                    // returnTimingList, not items, decides the flag, so the tap counts only when
                    // both hold the same model objects. The scan returns at the first selected
                    // slot with the flag true and falls through to false only when none is
                    // selected; e.g. with slots 0 and 3 on, tapping slot 3 still leaves slot 0, so
                    // the flag stays true. An empty list leaves the flag unchanged.
                    if (fragment.returnTimingList.size() > 0) {
                        for (int i = 0; i < fragment.returnTimingList.size(); i++) {
                            if (fragment.returnTimingList.get(i).isDepartureSelected()) {
                                FlightFilterFragment.isReturnFilterSelected = true;
                                return;
                            }
                        }
                        FlightFilterFragment.isReturnFilterSelected = false;
                    }
                }
            });
        }
    }
}
