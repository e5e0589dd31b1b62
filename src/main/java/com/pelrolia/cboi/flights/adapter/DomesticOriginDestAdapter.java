/*
 * Shows each flight search solution as a row of airline, price, fare category, times, duration,
 * stops and optional points, and turns a tapped row into an outbound route for the flight detail
 * screen. onBindViewHolder reads the first flight and first fare of the solution at a position.
 * The holder's click listener records that position as selected and rebinds every row so only that
 * row is grey. It then builds a ReviewFlightRequestModel route and stores it on the listener,
 * which must be a FlightDetailListFragment. Public fields such as segments, fares and duration are
 * scratch state rewritten by every bind and click.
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
import java.util.Date;

public class DomesticOriginDestAdapter extends RecyclerView.Adapter {

    /**
     * Only clicks set flights and fareSummary, while segments and fares are also rewritten by
     * every later bind, so they may describe a row other than the tapped one.
     */
    public ArrayList<Segment> segments;
    public ArrayList<Flight> flights;
    public ArrayList<Fare> fares;
    public FareSummary fareSummary;
    public ArrayList<Solution> solutions;
    public double stops;
    public String arrivalTime = "";
    public String duration;
    public OnItemClickListener itemClickListener;
    public AppCompatActivity activity;
    /**
     * Index of the highlighted row, where -1 highlights none; each bind compares its position
     * against this value, so it must be set before the rebind that notifyDataSetChanged triggers.
     */
    public int selectedPosition = -1;

    public DomesticOriginDestAdapter(AppCompatActivity activity, ArrayList<Solution> solutions, OnItemClickListener onItemClickListener) {
        this.activity = activity;
        this.solutions = solutions;
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Changes only the highlight of row 0; no route is built until a row is actually tapped.
     */
    public void selectFirst() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // solutions must be non-null, and an empty list simply shows no rows.
        return solutions.size();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_returnway_domestic_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        // Assumes every solution has at least one flight with at least one segment, plus at least
        // one fare; the first of each drives the whole row.
        segments = solutions.get(position).getFlights().get(0).getSegments();
        stops = solutions.get(position).getFlights().get(0).getStops();
        fares = solutions.get(position).getFares();

        if (selectedPosition == position) {
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_grey_f1));
        } else
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_white));

        viewHolder.mTxtAirlineName.setText(segments.get(0).getAirlineName());

        // The int cast below drops the fraction, so a total fare of 4599.75 is shown as 4599.
        double totalCost = fares.get(0).getFareSummary().getTotalFare();
        viewHolder.mTxtPrice.setText(activity.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) totalCost));

        // A category containing a pipe shows only the text after the first pipe, e.g.
        // "X|Refundable" shows "Refundable"; the colour check below reads the shown text, so only
        // a case-insensitive "refundable" turns green.
        if (fares.get(0).getFareCategory().contains("|"))
            viewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory().split("\\|")[1]);
        else
            viewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory());

        if (viewHolder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable"))
            viewHolder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.elite_sdk_green_28c));
        else
            viewHolder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.elite_sdk_tertiary_text_color));

        String strDepartureTime = solutions.get(position).getFlights().get(0).getSegments().get(0).getDepartureDateTime();

        strDepartureTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(strDepartureTime));

        // With more than one segment, arrival comes from the last segment so that a connecting
        // journey shows its full time span.
        int segmentsSize = solutions.get(position).getFlights().get(0).getSegments().size();
        if (segmentsSize > 1) {
            ArrayList<Segment> segments = solutions.get(position).getFlights().get(0).getSegments();
            arrivalTime = segments.get(segmentsSize - 1).getArrivalDateTime();
            arrivalTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(arrivalTime));
            String airlineName = this.segments.get(0).getAirlineName();
            // segmentsSize is over 1, so the loop runs at least once and isReturn ends true only
            // if every later segment matches the first airline name; names A, A, B set true at
            // i=1, then false at i=2 and break, which selects the multiple-airline icon.
            boolean isReturn = false;
            for (int i = 1; i <= segmentsSize - 1; i++) {
                // if all airline is same than display airline logo else display group symbol
                if (airlineName.equalsIgnoreCase(solutions.get(position).getFlights().get(0).getSegments().get(i).getAirlineName())) {
                    isReturn = true;
                } else {
                    isReturn = false;
                    break;
                }
            }

            if (isReturn == false) {
                viewHolder.mImgAirline.setDrawableFromResource(activity, R.drawable.elite_sdk_multiple_airline);
            } else {
                // The logo file is picked by the first segment's airline code, with the no-airline
                // drawable as placeholder.
                viewHolder.mImgAirline.loadBitmapWithPlaceholder(activity, "https://media.travel-rewards.example/AirlineLogos/" + this.segments.get(0).getAirline() + ".gif", R.drawable.ic_elite_sdk_no_airline);
            }
        } else {
            // A single segment supplies both the arrival time and the logo.
            arrivalTime = FlightUtils.trimToHourMinute(FlightUtils.extractTime(this.segments.get(0).getArrivalDateTime()));
            viewHolder.mImgAirline.loadBitmapWithPlaceholder(activity, "https://media.travel-rewards.example/AirlineLogos/" + this.segments.get(0).getAirline() + ".gif", R.drawable.ic_elite_sdk_no_airline);
        }
        viewHolder.mTxtTime.setText(strDepartureTime + " - " + arrivalTime);

        // Duration spans the first segment's departure to the last segment's arrival, both parsed
        // with FlightUtils.dateTimeFormat.
        try {
            Solution solution = solutions.get(position);
            Date departure = FlightUtils.dateTimeFormat.parse(solution.getFlights().get(0).getSegments().get(0).getDepartureDateTime());
            Date arrival = FlightUtils.dateTimeFormat.parse(solution.getFlights().get(0).getSegments().get(solution.getFlights().get(0).getSegments().size() - 1).getArrivalDateTime());
            duration = FlightUtils.formatDurationBetween(departure, arrival);
        } catch (ParseException e) {
            duration = ""; // fallback if parsing fails
        }
        // stops is a double cast to int for display: 0 gives "Non-Stop", 1 gives "1 Stop" and 2
        // gives "2 Stops"; after a parse failure the duration part is empty, e.g. " | Non-Stop".
        if (stops != 0) {
            if (stops == 1) {
                viewHolder.mTxtDurationStop.setText(duration + " | " + ((int) stops) + " Stop");
            } else {
                viewHolder.mTxtDurationStop.setText(duration + " | " + ((int) stops) + " Stops");
            }
        } else {
            viewHolder.mTxtDurationStop.setText(duration + " | " + "Non-Stop");
        }
        // Points are written only when this boolean resource is true; they come from totalCost and
        // the rate looked up by the fixed key, truncated to int before formatting.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            int convertPrice = (int) Utils.getPointForAmount(totalCost, (Utils.getPointRate(activity, "ba28f740-da29-11e7-960e-00155dc90735")));
            viewHolder.mTxtPoints.setText(Utils.priceFormatter(convertPrice) + " " + activity.getString(R.string.elite_sdk_pts));
        }
    }


    /**
     * Holds the seven row views, which ButterKnife.bind fills from the R2 ids, and owns the click
     * that selects a row and builds its route.
     */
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
            // Binding must finish before onBindViewHolder reads any of the view fields.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the tapped solution by its adapter position, overwriting the
                    // adapter's scratch fields.
                    segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights = solutions.get(getAdapterPosition()).getFlights();

                    fares = solutions.get(getAdapterPosition()).getFares();
                    fareSummary = fares.get(0).getFareSummary();
                    // The rebind moves the grey highlight: the previously selected row now fails
                    // the selectedPosition check and turns white.
                    outerAdapter().selectedPosition = getAdapterPosition();
                    itemView.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_grey_f1));
                    notifyDataSetChanged();

                    ArrayList<Flight> requestFlights = new ArrayList<>();
                    // requestFlight is the same object as the solution's first flight, so these
                    // setters change that flight inside the list itself.
                    Flight requestFlight = flights.get(0);
                    requestFlight.setName(segments.get(0).getAirline());
                    requestFlight.setFullName(segments.get(0).getAirlineName());
                    requestFlight.setFareKey(flights.get(0).getFareKey());
                    requestFlight.setFlyingClass(segments.get(0).getAvailClass());
                    requestFlight.setStops(flights.get(0).getStops());
                    requestFlights.add(requestFlight);

                    ReviewFlightRequestModel.RoutesRequestModel outboundRoute = new ReviewFlightRequestModel.RoutesRequestModel();
                    outboundRoute.setFlights(requestFlights);

                    outboundRoute.setFareSummary(fareSummary);

                    // Departure comes from the first segment and arrival from the last, so a
                    // connecting journey's route covers the whole trip.
                    outboundRoute.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());

                    outboundRoute.setDepartureDateTime(segments.get(0).getDepartureDateTime());

                    outboundRoute.setFareCategory(fares.get(0).getFareCategory());

                    // The route name joins the first departure airport and the last arrival
                    // airport, so segments A-B and B-C give "A-C".
                    outboundRoute.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(segments.size() - 1).getArrivalAirport());

                    outboundRoute.setComboCode(fares.get(0).getComboCode());
                    outboundRoute.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());

                    outboundRoute.setFullName(segments.get(0).getAirlineName());

                    outboundRoute.setFare(fares.get(0));

                    // Throws ClassCastException unless the listener passed to the constructor is a
                    // FlightDetailListFragment; the route reaches that screen only through the
                    // field write below.
                    FlightDetailListFragment flightDetailListFragment = (FlightDetailListFragment) itemClickListener;

                    outboundRoute.setFareCategory(outboundRoute.getFareCategory());
                    // Taken from the first booking info of the first fare break-up and kept in a
                    // static field, so the value is shared at class level rather than per
                    // fragment.
                    FlightDetailListFragment.outboundBookingClass = outboundRoute.getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
                    flightDetailListFragment.outboundRoute = outboundRoute;

                }
            });
        }

        /**
         * Lets the click listener reach the adapter instance that created this holder.
         */
        final DomesticOriginDestAdapter outerAdapter() {
            return DomesticOriginDestAdapter.this;
        }
    }
}
