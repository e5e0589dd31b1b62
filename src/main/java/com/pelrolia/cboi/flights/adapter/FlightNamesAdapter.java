/*
 * Fills a RecyclerView with flight names and prices and reports taps. onCreateViewHolder inflates
 * a row and MyViewHolder binds its three views. onBindViewHolder writes the name and price, then
 * colours the row by comparing its position with selectedPosition. A tap stores that position in
 * selectedPosition and passes the name view to the listener. Colours are set only while binding,
 * so a new selectedPosition shows on a row once that row is bound again.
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

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.interfaces.OnItemClickListener;
import com.pelrolia.cboi.flights.model.FlightNamesModel;

import java.util.ArrayList;

public class FlightNamesAdapter extends RecyclerView.Adapter {

    public AppCompatActivity context;
    /**
     * Kept by reference, so its size drives getItemCount and any change the caller makes to it
     * affects rows bound later.
     */
    public ArrayList<FlightNamesModel> flights;
    public OnItemClickListener listener;
    /**
     * -1 means no row is selected, since no adapter position is negative; until a tap, every row
     * gets the tertiary colour.
     */
    public int selectedPosition = -1;


    public FlightNamesAdapter(AppCompatActivity context, ArrayList<FlightNamesModel> flights, OnItemClickListener listener) {
        this.context = context;
        this.flights = flights;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return flights.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.txtAirlineName)
        public CustomTextView mTxtAirlineName;
        @BindView(R2.id.txtAirlinePrice)
        public CustomTextView mTxtAirlinePrice;
        @BindView(R2.id.layout_all_flights)
        public ConstraintLayout mLayoutAllFlights;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_all_flights, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The cost is cut to an int before formatting, so 4599.75 becomes 4599; getmFlightCost
        // must not return null or intValue throws.
        final int cost = flights.get(position).getmFlightCost().intValue();
        viewHolder.mTxtAirlineName.setText(flights.get(position).getmFlightName());
        // The price text is the elite_sdk_rs string, a space, then the formatted whole number.
        viewHolder.mTxtAirlinePrice.setText(context.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter(cost));
        // Both branches set the colour because a recycled holder keeps the colour from the row it
        // showed last.
        if (selectedPosition == position) {
            viewHolder.mTxtAirlineName.setTextColor(context.getResources().getColor(R.color.elite_sdk_app_color));
            viewHolder.mTxtAirlinePrice.setTextColor(context.getResources().getColor(R.color.elite_sdk_app_color));
        }
        else
        {
            viewHolder.mTxtAirlineName.setTextColor(context.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
            viewHolder.mTxtAirlinePrice.setTextColor(context.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
        }
        // The background is reset to white on every bind, whether or not the row is selected.
        viewHolder.mLayoutAllFlights.setBackgroundColor(context.getResources().getColor(R.color.elite_sdk_white));
        viewHolder.mLayoutAllFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, so a tap records the index the row had when
                // it was last bound.
                selectedPosition = position;
                viewHolder.mTxtAirlineName.getText().toString();
                // The listener receives the name TextView, not the position or the model, so it
                // must read the airline name from that view.
                listener.onItemClicked(viewHolder.mTxtAirlineName);
            }
        });
    }


}
