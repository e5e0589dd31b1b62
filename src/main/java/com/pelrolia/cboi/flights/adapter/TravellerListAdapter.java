/*
 * Shows one row per TravellerModel: a dimmed passenger-type label until a first name exists, then
 * the full name in a darker colour. A divider separates rows except after the last. Tapping a row
 * reads the tapped traveller from the FlightItineraryFragment given as listener and opens a
 * TravellerEditFragment with it in a bundle.
 */
package com.pelrolia.cboi.flights.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.fragment.FlightItineraryFragment;
import com.pelrolia.cboi.flights.fragment.TravellerEditFragment;
import com.pelrolia.cboi.flights.model.TravellerModel;

import java.util.ArrayList;

/**
 * Adapter for Itinerary Traveller list
 */
public class TravellerListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; the click handler reads the fragment's travellerList rather than this
     * list, so both must list the same travellers in the same order.
     */
    public ArrayList<TravellerModel> travellers;
    public AppCompatActivity activity;
    /**
     * Must be a FlightItineraryFragment, since the click handler casts it to one.
     */
    public OnTravellerClickListener clickListener;

    public TravellerListAdapter(AppCompatActivity activity, ArrayList<TravellerModel> travellers,
                                OnTravellerClickListener listener) {
        this.travellers = travellers;
        this.activity = activity;
        this.clickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.txt_name)
        public CustomTextView mTxtName;
        @BindView(R2.id.viewDivider)
        public CustomImageView mViewDivider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_itinerary_traveller, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // The dim colour is reset on every bind because a recycled row may still carry the darker
        // named colour.
        viewHolder.mTxtName.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black_alpha50));
        // "ADT" shows Adult and "CHD" shows Child; any other code shows Infant.
        switch (travellers.get(position).getPaxType()) {
            case "ADT": viewHolder.mTxtName.setText("Adult");  break;
            case "CHD": viewHolder.mTxtName.setText("Child");  break;
            default: viewHolder.mTxtName.setText("Infant");
        }
        // A non-null first name replaces the type label and switches to the darker colour.
        if (travellers.get(position).getFirstName() != null) {
            viewHolder.mTxtName.setText(travellers.get(position).getFirstName() + " " + travellers.get(position).getLastName());
            viewHolder.mTxtName.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black_alpha90));
        }

        // Only the last row hides its divider, e.g. three travellers show dividers under rows 0
        // and 1.
        if (position != travellers.size() - 1) {
            viewHolder.mViewDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mViewDivider.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen for the tapped traveller
                FlightItineraryFragment fragment = (FlightItineraryFragment) clickListener;
                Bundle bundle = new Bundle();
                // The bundle carries the traveller, its type, its bind-time position and both trip
                // dates from the fragment.
                bundle.putParcelable("traveller", fragment.travellerList.get(position));
                bundle.putString("traveller_type", fragment.travellerList.get(position).getPaxType());
                bundle.putInt("position", position);
                bundle.putString("returnDate", fragment.returnDate);
                bundle.putString("departureDate", fragment.departureDate);
                ((BaseActivity) fragment.getActivity())
                        .loadFragment(new TravellerEditFragment(bundle), R.id.flight_containerBase, Boolean.TRUE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the adapter's own list, not the fragment's.
        return travellers.size();
    }

    /**
     * Has no methods; it only types the listener, which the click handler casts to
     * FlightItineraryFragment.
     */
    public interface OnTravellerClickListener {
    }
}
