/*
 * Shows one RecyclerView row per FlightItineraryModel, condensing a whole journey into that row.
 * onBindViewHolder takes the logo, departure airport, terminal and time from the first segment,
 * and the arrival airport and time from the last segment. Times are parsed with
 * FlightUtils.dateTimeFormat and shown with timeFormat. The total duration spans first departure
 * to last arrival. With exactly two items, the second row is titled as the return and shows the
 * return date; otherwise every row is titled as a departure.
 */
package com.pelrolia.cboi.flights.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.model.FlightItineraryModel;
import com.pelrolia.cboi.flights.model.Segment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class FlightReviewItineraryAdapter extends RecyclerView.Adapter {

    /**
     * Used for the inflater, image loading and string lookups; the constructor accepts only an
     * AppCompatActivity.
     */
    public Context context;
    public ArrayList<FlightItineraryModel> flights;

    public FlightReviewItineraryAdapter(AppCompatActivity context, ArrayList<FlightItineraryModel> flights) {
        this.flights = flights;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return flights.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.txt_departure_time)
        public CustomTextView mTxtDepartureTime;
        @BindView(R2.id.txt_departureCity)
        public CustomTextView mTxtDepartureCity;
        @BindView(R2.id.txt_total_duration)
        public CustomTextView mTxtTotalDuration;
        @BindView(R2.id.txt_class)
        public CustomTextView mTxtClass;
        @BindView(R2.id.txt_terminal)
        public CustomTextView mTxtDepartureTerminal;
        @BindView(R2.id.txt_arrival_time)
        public CustomTextView mTxtArrivalTime;
        @BindView(R2.id.txt_arrivalCity)
        public CustomTextView mTxtArrivalCity;
        @BindView(R2.id.txt_arrival_terminal)
        public CustomTextView mTxtArrivalTerminal;
        @BindView(R2.id.txt_departure_date)
        public CustomTextView mTxtDepartureDate;
        @BindView(R2.id.ivDivider)
        public CustomImageView ivDivider;
        @BindView(R2.id.img_airline)
        public CustomImageView mImgAirline;
        @BindView(R2.id.title)
        public CustomTextView mTitle;
        @BindView(R2.id.lstDiv)
        public View lstDiv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.elite_sdk_row_itinerary_flight_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each model needs at least one segment, because index 0 is read without a check and an
        // empty list throws.
        FlightItineraryModel itineraryModel = flights.get(position);
        ArrayList<Segment> segments = itineraryModel.getFlights().getSegments();
        // The logo address is built from the first segment's operating airline code, with
        // ic_elite_sdk_no_airline passed as the placeholder.
        viewHolder.mImgAirline.loadBitmapWithPlaceholder(context, "https://media.example/AirlineLogos/" + segments.get(0).getOperatingAirline() + ".gif", R.drawable.ic_elite_sdk_no_airline);
        viewHolder.mTxtDepartureCity.setText(segments.get(0).getDepartureAirport());
        // A terminal line is hidden when the value is null or empty, since TextUtils.isEmpty
        // covers both cases; a value of "2" shows as "Terminal 2".
        if (!TextUtils.isEmpty(segments.get(0).getDepartureTermianl())) {
            viewHolder.mTxtDepartureTerminal.setVisibility(View.VISIBLE);
            viewHolder.mTxtDepartureTerminal.setText("Terminal " + segments.get(0).getDepartureTermianl());
        } else {
            viewHolder.mTxtDepartureTerminal.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(segments.get(0).getArrivalTerminal())) {
            viewHolder.mTxtArrivalTerminal.setVisibility(View.VISIBLE);
            viewHolder.mTxtArrivalTerminal.setText("Terminal " + segments.get(0).getArrivalTerminal());
        } else {
            viewHolder.mTxtArrivalTerminal.setVisibility(View.GONE);
        }
        // ivDivider is hidden on every row of this list.
        viewHolder.ivDivider.setVisibility(View.GONE);
        // The separator is hidden only on the last item, so with three items, positions 0 and 1
        // show it and position 2 does not.
        if (position == flights.size() - 1) {
            viewHolder.lstDiv.setVisibility(View.GONE);
        } else {
            viewHolder.lstDiv.setVisibility(View.VISIBLE);
        }

        // If parsing fails, the departure time text is left as it was, which on a recycled holder
        // is the previous row's time.
        try {
            Date departureDate = FlightUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            viewHolder.mTxtDepartureTime.setText(FlightUtils.timeFormat.format(departureDate));
        } catch (ParseException e) {
        }

        viewHolder.mTxtClass.setText(itineraryModel.getmFlightClass());

        // Arrival values come from the last segment, so a trip A to B to C shows C here.
        viewHolder.mTxtArrivalCity.setText(segments.get(segments.size() - 1).getArrivalAirport());
        try {
            Date arrivalDate = FlightUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
            viewHolder.mTxtArrivalTime.setText(FlightUtils.timeFormat.format(arrivalDate));
        } catch (ParseException e) {

        }
        // Both dates are parsed again here, and a failure in either skips the title and date
        // settings below as well as the duration.
        try {
            Date departureDate = FlightUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            Date arrivalDate = FlightUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
            String totalDuration = FlightUtils.formatDurationBetween(departureDate, arrivalDate);
            // a negative difference falls back to the segment's own duration
            if (totalDuration.contains("-")){
                // The fallback reads only the first segment's duration, cut to an int by intValue.
                totalDuration = FlightUtils.formatSeconds(segments.get(0).getDuration().intValue());
            }
            viewHolder.mTxtTotalDuration.setText(totalDuration);
            // Two items are treated as an outbound and a return: position 0 gets the depart title
            // with getmDepartureDate, and position 1 gets the return title with getmReturnDate.
            // Any other count, such as one or three, titles every row as depart.
            if (flights != null && flights.size() == 2) {
                if (position != 0) {
                    viewHolder.mTitle.setText(context.getResources().getString(R.string.elite_sdk_txt_return));
                    viewHolder.mTxtDepartureDate.setText(itineraryModel.getmReturnDate());
                } else {
                    viewHolder.mTitle.setText(context.getResources().getString(R.string.elite_sdk_txt_depart));
                    viewHolder.mTxtDepartureDate.setText(itineraryModel.getmDepartureDate());
                }
            } else {
                viewHolder.mTitle.setText(context.getResources().getString(R.string.elite_sdk_txt_depart));
                viewHolder.mTxtDepartureDate.setText(itineraryModel.getmDepartureDate());
            }
        } catch (ParseException e) {
            // Only the duration is cleared here; the title and date keep whatever the holder
            // showed before.
            viewHolder.mTxtTotalDuration.setText("");
        }
    }
}
