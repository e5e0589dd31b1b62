/*
 * Lists flight solutions in a RecyclerView, one row per solution, showing the first flight's
 * airline, price, fare category, departure and arrival times, duration with stop count, and
 * optionally reward points. Binding a row overwrites the shared segments, stops and fares fields
 * with that row's data, so between calls they hold the last row bound. A tap reloads those fields
 * for the tapped row, records it as selected for highlighting, and builds a route request from its
 * first flight, first fare and segments. That request, its fare category and a booking class are
 * then stored on the click listener, which is cast to FlightDetailListFragment.
 */
package com.pelrolia.cboi.flights.adapter;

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
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.fragment.FlightDetailListFragment;
import com.pelrolia.cboi.flights.interfaces.OnItemClickListener;
import com.pelrolia.cboi.flights.model.Fare;
import com.pelrolia.cboi.flights.model.FareSummary;
import com.pelrolia.cboi.flights.model.Flight;
import com.pelrolia.cboi.flights.model.ReviewFlightRequestModel;
import com.pelrolia.cboi.flights.model.Segment;
import com.pelrolia.cboi.flights.model.Solution;

import java.text.ParseException;
import java.util.ArrayList;

public class DomesticDestOriginAdapter extends RecyclerView.Adapter {
    public AppCompatActivity activity;
    public ArrayList<Segment> segments;
    public ArrayList<Solution> solutions;
    public ArrayList<Flight> flights;
    public ArrayList<Fare> fares;
    public FareSummary fareSummary;
    /**
     * Stop count of the last bound row's first flight, kept as a double and cast to int for the
     * label.
     */
    public double stops;
    public OnItemClickListener itemClickListener;
    /**
     * -1 highlights no row; onBindViewHolder greys only the row whose position equals this value.
     */
    public int selectedPosition = -1;
    /**
     * Shared across binds and set anew for each row before it is displayed.
     */
    public String arrivalTime = "";

    /**
     * Sets the highlight to row 0 rather than clearing it, then redraws every row.
     */
    public void resetSelection(){
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.imgAirline)
        public CustomImageView mImgAirline;
        @BindView(R2.id.txt_airline_name)
        public CustomTextView mTxtAirlineName;
        @BindView(R2.id.txtprice)
        public CustomTextView mTxtPrice;
        @BindView(R2.id.txt_refundable)
        public CustomTextView mTxtRefundable;
        @BindView(R2.id.txt_time)
        public CustomTextView mTxtTime;
        @BindView(R2.id.txt_duration_stop)
        public CustomTextView mTxtDurationStop;
        @BindView(R2.id.txt_points)
        public CustomTextView mTxtPoints;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fields are reloaded for the tapped solution because binding may have
                    // left them holding another row's data.
                    segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights = solutions.get(getAdapterPosition()).getFlights();
                    fares = solutions.get(getAdapterPosition()).getFares();
                    fareSummary = fares.get(0).getFareSummary();
                    // Setting selectedPosition before notifyDataSetChanged makes the rebind grey
                    // this row and whiten the previously selected one.
                    selectedPosition = getAdapterPosition();
                    itemView.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_grey_f1));
                    notifyDataSetChanged();


                    ArrayList<Flight> aFlight = new ArrayList<>();
                    // The tapped solution's own first Flight object is changed in place with
                    // airline code and name from the first segment, plus fare key, stops and
                    // booking class, then sent alone in a list.
                    Flight flight = solutions.get(selectedPosition).getFlights().get(0);
                    flight.setName(segments.get(0).getAirline());
                    flight.setFullName(segments.get(0).getAirlineName());
                    flight.setFareKey(flights.get(0).getFareKey());
                    flight.setStops(flights.get(0).getStops());
                    flight.setFlyingClass((segments.get(0).getAvailClass()));
                    aFlight.add(flight);

                    ReviewFlightRequestModel.RoutesRequestModel routesRequestModel = new ReviewFlightRequestModel.RoutesRequestModel();
                    routesRequestModel.setFlights(aFlight);
                    routesRequestModel.setFareSummary(fareSummary);
                    // Route times span the first segment's departure to the last segment's
                    // arrival; the name joins the first departure and last arrival airports, e.g.
                    // "DEL" and "BOM" give "DEL-BOM".
                    routesRequestModel.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
                    routesRequestModel.setDepartureDateTime(segments.get(0).getDepartureDateTime());

                    routesRequestModel.setFareCategory(fares.get(0).getFareCategory());

                    routesRequestModel.setName(segments.get(0).getDepartureAirport()+"-"+segments.get(segments.size() - 1).getArrivalAirport());
                    routesRequestModel.setComboCode(fares.get(0).getComboCode());
                    routesRequestModel.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                    routesRequestModel.setFullName(segments.get(0).getAirlineName());
                    routesRequestModel.setFare(fares.get(0));

                    ((FlightDetailListFragment)itemClickListener).returnRoute = routesRequestModel;
                    ((FlightDetailListFragment)itemClickListener).setFareCategory(routesRequestModel.getFareCategory());
                    // Takes the first booking info of the first fare break-up; returnBookingClass
                    // is static, so every FlightDetailListFragment sees the same value.
                    String bookingClass = routesRequestModel.getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
                    FlightDetailListFragment.returnBookingClass = bookingClass;
                }
            });

        }
    }

    public DomesticDestOriginAdapter(AppCompatActivity activity, ArrayList<Solution> solutions, OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.solutions = solutions;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elite_sdk_row_returnway_domestic_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        MyViewHolder holder = (MyViewHolder) viewHolder;

        // These assignments replace whatever a click set; everything below reads only position i's
        // data.
        segments = solutions.get(i).getFlights().get(0).getSegments();
        stops = solutions.get(i).getFlights().get(0).getStops();
        fares = solutions.get(i).getFares();

        // Rebinding moves the highlight, since a click paints only the view that was tapped.
        if(selectedPosition == i){
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_grey_f1));
        }else{
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_white));
        }

        holder.mTxtAirlineName.setText(segments.get(0).getAirlineName());

        // The cast to int drops the fraction before formatting, e.g. 4599.75 is formatted from
        // 4599.
        double totalFare = fares.get(0).getFareSummary().getTotalFare();
        String price = activity.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int)totalFare);
        holder.mTxtPrice.setText(price);

        // With a pipe, only the text after the first pipe shows, e.g. "SAVER|Refundable" shows
        // "Refundable"; without one, the whole category shows.
        if (fares.get(0).getFareCategory().contains("|")) {
            holder.mTxtRefundable.setText(fares.get(0).getFareCategory().split("\\|")[1]);
        } else {
            holder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        }


        // Green only when the shown text equals "refundable" ignoring case; "Non-Refundable" and
        // anything else get the tertiary colour.
        if(holder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable")){
            holder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.elite_sdk_green_28c));
        }else{
            holder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));
        }



        final String depatureTime = FlightUtils.extractTime(segments.get(0).getDepartureDateTime());
        String departure = FlightUtils.trimToHourMinute(depatureTime);

        int segmentSize = solutions.get(i).getFlights().get(0).getSegments().size();
        // With several segments, arrival comes from the last segment and the image depends on
        // whether all segments share one airline.
        if (segmentSize > 1) {
            arrivalTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(solutions.get(i).getFlights().get(0).getSegments().get(segmentSize - 1).getArrivalDateTime()));

            // Set while every later segment is flown by the first segment's airline
            String prevName = segments.get(0).getAirlineName();
            boolean isMulti = false;
            // The loop stops at the first name that differs, ignoring case, leaving isMulti false;
            // names A, A, B give false and A, A give true.
            for (int ctr = 1; ctr <= segmentSize - 1; ctr++) {
                if (prevName.equalsIgnoreCase(solutions.get(i).getFlights().get(0).getSegments().get(ctr).getAirlineName())) {
                    isMulti = true;
                    continue;
                } else {
                    isMulti = false;
                    break;
                }
            }
            // isMulti false means a later segment has another airline, so the generic
            // multiple-airline image is shown instead of a logo.
            if (!isMulti) {
                holder.mImgAirline.setDrawableFromResource(this.activity,
                        R.drawable.elite_sdk_multiple_airline);

            } else {
                // The logo address is built from the first segment's airline code plus ".gif",
                // with a drawable shown as placeholder.
                holder.mImgAirline.loadBitmapWithPlaceholder(this.activity, "https://media.rewards-cdn.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif",
                        R.drawable.ic_elite_sdk_no_airline);

            }

        } else {
            // A single segment supplies both the arrival time and the logo.
            arrivalTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(segments.get(0).getArrivalDateTime()));
            holder.mImgAirline.loadBitmapWithPlaceholder(this.activity, "https://media.rewards-cdn.example/AirlineLogos/" + segments.get(0).getAirline() + ".gif",
                    R.drawable.ic_elite_sdk_no_airline);

        }
        // The row shows this solution's departure and arrival as "start - end".
        holder.mTxtTime.setText( departure + " - " + arrivalTime);

        // Duration text runs from the first segment's departure to the last segment's arrival,
        // or is the first segment's own duration when a time cannot be read, while the stop count
        // comes from the flight.
        String duration = FlightUtils.formatSeconds(segments.get(0).getDuration());
        try {
            duration = FlightUtils.formatDurationBetween(FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).
                    getSegments().get(0).getDepartureDateTime()),
                    FlightUtils.dateTimeFormat.parse(solutions.get(i).getFlights().get(0).
                    getSegments().get(solutions.get(i).getFlights().get(0).getSegments().
                            size() - 1).getArrivalDateTime()));
        } catch (ParseException e) {
        }
        // Zero gives "Non-Stop", 1 gives "1 Stop", and 2 gives "2 Stops".
        if (stops != 0) {

            if(stops == 1)
                holder.mTxtDurationStop.setText(duration + " | " + (int)stops + " Stop");
            else
                holder.mTxtDurationStop.setText(duration + " | " + (int)stops + " Stops");
        } else {
            holder.mTxtDurationStop.setText(duration + " | " + "Non-Stop");
        }

        // Points are set only when the show-points resource flag is true, converting totalFare at
        // the rate read for the program id.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {

            double ptsPerAmount = Utils.getPointRate(activity, "YOUR_PROGRAM_ID");
            double points = Utils.getPointForAmount(totalFare, ptsPerAmount);
            // Points, like the price, drop their fraction before formatting.
            String point = Utils.priceFormatter((int) (points));
            holder.mTxtPoints.setText(point + " " + activity.getString(R.string.elite_sdk_pts));
        }

    }

    @Override
    public int getItemCount() {
        // One row per solution; binding and clicks both index solutions by adapter position.
        return solutions.size();
    }

}
