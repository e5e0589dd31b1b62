/*
 * Shows departure-time filter rows, each a heading and its timings, that the user toggles on and
 * off independently. Each tap flips the model's departure-selected flag, records the position and
 * redraws the list. It also updates the static BusFilterFragment.departureFilterSelected, so that
 * the flag is true while any row is selected. onBindViewHolder draws a selected row as a pressed,
 * selected layout with white text, and an unselected one with aqua text. The click handler casts
 * the listener to BusFilterFragment, so the listener passed in must be that fragment.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.bus.fragment.BusFilterFragment;
import com.pelrolia.cboi.bus.interfaces.BusFilterItemClickListener;
import com.pelrolia.cboi.bus.model.FlightFilteredStopsModel;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import java.util.ArrayList;

public class FilterBusDepartureAdapter extends RecyclerView.Adapter {

    /**
     * Used only to look up colour resources while binding.
     */
    public AppCompatActivity activity;
    public ArrayList<FlightFilteredStopsModel> stops;
    /**
     * Starts at -1 and then holds the last toggled position, which may now be deselected.
     */
    public int selectedPosition = -1;
    /**
     * Reached only by casting it to BusFilterFragment in the click handler, so other listener
     * types fail with ClassCastException.
     */
    public BusFilterItemClickListener itemClickListener;

    public FilterBusDepartureAdapter(AppCompatActivity activity, ArrayList<FlightFilteredStopsModel> departure, BusFilterItemClickListener itemClickListener){
        this.activity = activity;
        this.stops = departure;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_filter_stop, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder)holder;


        myViewHolder.mTxtDepartTime.setText(stops.get(position).getHeading());
        myViewHolder.mTxtDepartTimeValue.setText(stops.get(position).getTimings());


        // Both branches set pressed, selected and both text colours, so a recycled holder never
        // keeps the previous row's look.
        if(stops.get(position).isDepartureSelected()){

            myViewHolder.mMainDepartLayout.setPressed(true);
            myViewHolder.mMainDepartLayout.setSelected(true);
            myViewHolder.mTxtDepartTime.setTextColor(activity.getResources().getColor(R.color.elite_sdk_white));
            myViewHolder.mTxtDepartTimeValue.setTextColor(activity.getResources().getColor(R.color.elite_sdk_white));
        }else{
            myViewHolder.mMainDepartLayout.setPressed(false);
            myViewHolder.mMainDepartLayout.setSelected(false);
            myViewHolder.mTxtDepartTime.setTextColor(activity.getResources().getColor(R.color.elite_sdk_aqua_color));
            myViewHolder.mTxtDepartTimeValue.setTextColor(activity.getResources().getColor(R.color.elite_sdk_aqua_color));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared stops list, which the click handler edits in place.
        return stops.size();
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

                    // Returns early while the row has no adapter position, because -1 would break
                    // the list lookups below.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    /*Below line cheks if this item is already selected or not*/
                    /*If it is selected, remove the selection*/

                    if(stops.get(getAdapterPosition()).isDepartureSelected()){ // is item already selected or not??
                        stops.get(getAdapterPosition()).setDepartureSelected(false); // if selected, de select the item
                    }else{ // is it not selected??
                        stops.get(getAdapterPosition()).setDepartureSelected(true); // if not selected, select the item
                    }


                    /*this is position of the item that was just toggled*/
                    selectedPosition = getAdapterPosition();

                    // The whole list is refreshed, although only the tapped row changed.
                    notifyDataSetChanged(); // notify UI changes to recyclerview

                    /*below lines tell the fragment whether the toggled departure filter is now selected*/
                    BusFilterFragment fragment = (BusFilterFragment) itemClickListener;
                    fragment.departureList.get(selectedPosition).getHeading();
                    // A selected row always makes the flag true; only a deselection needs the scan
                    // below.
                    if (fragment.departureList.get(selectedPosition).isDepartureSelected()) {
                        // The static flag stays true while any row is still selected. Turning one
                        // row off sets it false only when no other row is selected.
                        BusFilterFragment.departureFilterSelected = true;
                    } else {
                        // Example: rows A and B are on and A is tapped off, so the scan finds B
                        // and the flag stays true; tapping B off then finds none and sets it
                        // false.
                        boolean anySelected = false;
                        for (FlightFilteredStopsModel item : stops) {
                            if (item.isDepartureSelected()) {
                                anySelected = true;
                                break;
                            }
                        }
                        BusFilterFragment.departureFilterSelected = anySelected;
                    }
                }
            });
        }
    }
}
