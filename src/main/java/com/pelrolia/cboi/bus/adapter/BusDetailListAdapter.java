/*
 * Fills bus search result rows and opens a bus's details on tap. Each bind reads one BusModel: the
 * first pickup and the first dropoff give the cities, times are shown in 12-hour form, and
 * setFeatures builds the feature line. The price is the first base fare plus the total tax, and
 * reward points are derived from it. A tap copies the bus's fields into public fields of the
 * listener, which must be a BusDetailListFragment, and then calls its openBusDetails.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.BusUtils;
import com.pelrolia.cboi.bus.fragment.BusDetailListFragment;
import com.pelrolia.cboi.bus.model.BusModel;
import com.pelrolia.cboi.bus.model.DropoffModel;
import com.pelrolia.cboi.bus.model.PickupModel;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import java.text.ParseException;
import java.util.ArrayList;

public class BusDetailListAdapter extends RecyclerView.Adapter {

    public AppCompatActivity activity;
    public OnItemClickListener itemClickListener;
    public ArrayList<BusModel> buses;

    public interface OnItemClickListener {
    }

    public BusDetailListAdapter(AppCompatActivity activity, ArrayList<BusModel> buses, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.buses = buses;
        this.itemClickListener = itemClickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.elite_sdk_row_bus_detail_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Needs at least one pickup here and, below, one dropoff; an empty list throws during
        // bind.
        holder.mDepartureCity.setText(((PickupModel) buses.get(i).getPickups().get(0)).getName());
        try {
            String departureTime = buses.get(i).getDepartureTime();
            holder.mTxtDepartureTime.setText(BusUtils.formatTo12Hour(departureTime));
        } catch (ParseException e) {
            // time is cleared when it can't be parsed
            holder.mTxtDepartureTime.setText("");
        }
        holder.mTotalDuration.setText(BusUtils.formatHourMinute(buses.get(i).getDuration()));
        holder.mArrivalCity.setText(((DropoffModel) buses.get(i).getDropoffs().get(0)).getName());
        try {
            String arrivalTime = buses.get(i).getArrivalTime();
            holder.mTxtArrivalTime.setText(BusUtils.formatTo12Hour(arrivalTime));
        } catch (ParseException e) {
            // time is cleared when it can't be parsed
            holder.mTxtArrivalTime.setText("");
        }

        holder.mTxtBusName.setText(buses.get(i).getCompanyName());
        holder.mTxtBusFeature.setText(setFeatures(i));

        // Only the first base fare is used. Example: fare 850.0 and tax 42.5 give 892.5, shown as
        // 892 because the int cast drops the fraction.
        double fair = (double) buses.get(i).getBusStatus().getBaseFares().get(0);
        double tax = buses.get(i).getBusStatus().getTotalTax();
        double busPrice = fair + tax;
        holder.mTxtBusPrice.setText(activity.getString(R.string.elite_sdk_Rs) + " " + String.valueOf((int) busPrice));

        // Points come from the same price before truncation, using the rate looked up for a fixed
        // key, and are again cut to a whole number before formatting.
        int pts = (int) Utils.getPointForAmount(busPrice, Utils.getPointRate(activity, "df7691da-282f-11e8-931f-00155dc905b9"));
        holder.mTxtBusPoint.setText(Utils.priceFormatter(pts) + " " + activity.getString(R.string.elite_sdk_pts));

    }

    /**
     * These fields hold the parts from the last setFeatures call only; each call overwrites all
     * four, so they carry nothing between rows.
     */
    public String acLabel = "", seating = "", make = "", axle = "";

    private String setFeatures(int i) {

        acLabel = buses.get(i).getBusType().isAc() == true ? "A/C," : "";

        seating = buses.get(i).getBusType().getSeating();
        // A missing value can come back as the text "null", which is blanked here; an actual null
        // reference would throw instead.
        if (seating.equalsIgnoreCase("null")) {
            seating = "";
        }

        make = buses.get(i).getBusType().getMake();
        if (make.equalsIgnoreCase("null")) {
            make = "";
        }

        buses.get(i).getBusType().getAxel().equalsIgnoreCase("null");
        axle = buses.get(i).getBusType().getAxel();
        if (axle.equalsIgnoreCase("null")) {
            axle = "";
        }

        // Example: A/C, seating "Sleeper", make "null" and axle "2" give "A/C, Sleeper,  ,  2";
        // without A/C the line starts with a space.
        return acLabel + " " + seating + ",  " + make + ",  " + axle;
    }

    @Override
    public int getItemCount() {
        return buses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(3725)
        public CustomTextView mDepartureCity;
        @BindView(3728)
        public CustomTextView mTxtDepartureTime;
        @BindView(3815)
        public CustomTextView mTotalDuration;
        @BindView(3689)
        public CustomTextView mArrivalCity;
        @BindView(3693)
        public CustomTextView mTxtArrivalTime;
        @BindView(3701)
        public CustomTextView mTxtBusName;
        @BindView(3700)
        public CustomTextView mTxtBusFeature;
        @BindView(3703)
        public CustomTextView mTxtBusPrice;
        @BindView(3702)
        public CustomTextView mTxtBusPoint;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnItemClickListener listener = getAdapter().itemClickListener;
                    BusModel model = getAdapter().buses.get(getAdapterPosition());
                    BusDetailListFragment fragment = (BusDetailListFragment) listener;
                    // All fields are set before openBusDetails is called, so they hold this bus
                    // when it runs. Any exception in this block, including one from
                    // openBusDetails, is swallowed, and the tap does nothing further.
                    try {
                        fragment.busId = model.getBusId();
                        fragment.companyName = model.getCompanyName();
                        fragment.departureTime = model.getDepartureTime();
                        fragment.pickups = model.getPickups();
                        fragment.dropoffs = model.getDropoffs();
                        // Duration is stored already formatted, the same text the row shows.
                        fragment.duration = BusUtils.formatHourMinute(model.getDuration());
                        fragment.openBusDetails();
                    } catch (Exception e) {
                        // selection is ignored when the bus data can't be read
                    }
                }
            });
        }

        final BusDetailListAdapter getAdapter() {
            return BusDetailListAdapter.this;
        }
    }
}
