/*
 * Lists airlines for filtering, each row showing a name, a formatted cost, a logo and a checkbox
 * whose state is written back into that row's FlightNamesModel. The adapter keeps the caller's
 * list by reference. A caller reading the models' selected flags after the user taps therefore
 * sees the choices without any callback.
 */
package com.pelrolia.cboi.flights.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.model.FlightNamesModel;

import java.util.ArrayList;

public class FilterAirlineAdapter extends RecyclerView.Adapter {

    public ArrayList<FlightNamesModel> flightNames;
    public Context context;

    public FilterAirlineAdapter(AppCompatActivity activity, ArrayList<FlightNamesModel> flightNames) {
        this.flightNames = flightNames;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return flightNames.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_filter_airline, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Each row reads the model at its position for the name, cost, logo code and checked
        // state.
        viewHolder.mTxtAirlineName.setText(flightNames.get(position).getmFlightName());

        Integer costPerTicket = flightNames.get(position).getmFlightCost();

        viewHolder.mTxtAirlineCost.setText(context.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter(costPerTicket));

        // The logo file is picked by the airline code, with the no-airline drawable as
        // placeholder.
        viewHolder.mImgAirline.loadBitmapWithPlaceholder(context, "https://media.travel-rewards.example/AirlineLogos/" + flightNames.get(position).getmFlightCode() + ".gif", R.drawable.ic_elite_sdk_no_airline);
        // The checked state is restored before the listener is set; because the listener handles
        // clicks rather than check changes, restoring a recycled row writes nothing back to any
        // model.
        viewHolder.mCheckAirlineName.setChecked(flightNames.get(position).isSelected());
        // The tag carries the bound model so that the click handler reaches the object shown in
        // this row.
        viewHolder.mCheckAirlineName.setTag(flightNames.get(position));
        viewHolder.mCheckAirlineName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                FlightNamesModel contact = (FlightNamesModel) cb.getTag();

                // The new checked state is stored on the tag's model and on the list item at the
                // captured position; at bind time both refer to the same object.
                contact.setSelected(cb.isChecked());
                flightNames.get(position).setSelected(cb.isChecked());
            }
        });
    }

    /**
     * Holds the four row views, which ButterKnife fills from the R2 ids in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.img_airline)
        public CustomImageView mImgAirline;

        @BindView(R2.id.txt_airline_name)
        public CustomTextView mTxtAirlineName;

        @BindView(R2.id.chck_airline_name)
        public AppCompatCheckBox mCheckAirlineName;

        @BindView(R2.id.txt_airline_cost)
        public CustomTextView mTxtAirlineCost;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
