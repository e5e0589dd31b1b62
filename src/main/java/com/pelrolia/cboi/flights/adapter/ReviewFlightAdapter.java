/*
 * Shows a flight review screen as a RecyclerView list of rows, where each FlightReviewModel's view
 * type picks one of seven layouts: route summary, segment times, airline and baggage, layover,
 * fare breakdown, return date and departure date. getItemViewType reads the type from the model,
 * onCreateViewHolder inflates the matching layout, and the ViewHolder constructor looks up only
 * that layout's views, leaving the other fields null. onBindViewHolder then fills those views from
 * the model's segment, baggage allowance and fare summary. The congratsShown flag lives across
 * binds, so the round-trip discount toast is shown at most once per adapter instance.
 */
package com.pelrolia.cboi.flights.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.flights.model.BaggageAllowance;
import com.pelrolia.cboi.flights.model.FareSummary;
import com.pelrolia.cboi.flights.model.FlightReviewModel;
import com.pelrolia.cboi.flights.model.Segment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder and
 * onBindViewHolder casts them to the inner ViewHolder.
 */
public class ReviewFlightAdapter extends RecyclerView.Adapter {
    public AppCompatActivity activity;
    public ArrayList<FlightReviewModel> flightModels;
    /**
     * Starts true and is set false on the first route-info bind whose fare category contains a
     * pipe, whether or not a discount exists; it is never reset, so rebinding that row while
     * scrolling does not toast again.
     */
    public boolean congratsShown = true;

    /**
     * The raw ArrayList is stored as an unchecked assignment and kept by reference, so later edits
     * to the caller's list show up once the adapter is notified.
     */
    public ReviewFlightAdapter(AppCompatActivity activity,ArrayList flightModels) {
        this.activity = activity;
        this.flightModels = flightModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ViewHolder holder = null;

        // Each number pairs a view type with its row layout; the same number must select the
        // matching view lookups in the ViewHolder constructor and the matching branch in
        // onBindViewHolder.
        switch (viewType) {
            case 0:
                holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_view_route_info, parent, false), viewType);
                break;
            case 1:
                holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_view_travel_information, parent, false), viewType);
                break;
            case 2:
                holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_view_checkin, parent, false), viewType);
                break;
            case 3:
                holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_view_overlay, parent, false), viewType);
                break;
            case 4:
                holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_view_fares, parent, false), viewType);
                break;
            case 7:
                holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_departureview_flight, parent, false), viewType);
                break;
            case 6:
                holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_reviewflight_return_view, parent, false), viewType);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The view type is read again from the model rather than from the holder; it equals what
        // getItemViewType returned for this position, so the fields this branch touches are the
        // ones the holder looked up.
        FlightReviewModel model = flightModels.get(position);
        Segment segment = model.getmSegments();
        BaggageAllowance baggageAllowance = model.getmBaggageAllowance();
        int viewType = model.getmViewType();

        switch (viewType) {
            case 0:
                mHolder.originCity.setText(model.getmOriginCity() + " (" + model.getmToCityCode() + ")");
                mHolder.destinationCity.setText(model.getmDestinationCity() + " (" + model.getmFromCityCode() + ")");
                // A category holding a pipe is treated as two parts, and only the text after the
                // first pipe is shown, e.g. "X|Refundable" displays "Refundable"; the pipe is
                // escaped because split takes a regex where a bare pipe means alternation.
                if (model.getmFareCategory().contains("|")){
                    mHolder.fareCategory.setText(model.getmFareCategory().split("\\|")[1]);
                    if (congratsShown){
                        congratsShown = false;
                        //Send message if contains discount.
                        if (model.getmFareSummary().getDiscount() != 0.0){
                            // The discount is formatted to two decimals and any minus sign is
                            // stripped, so a stored -250.0 reads "₹ 250.00" in the toast.
                            Utils.getToastMsg(activity, "Congrats! You have received round trip discount of ₹ "+
                                    String.valueOf(String.format("%.2f", model.getmFareSummary().getDiscount())).replace("-", ""), Toast.LENGTH_SHORT);
                        }


                    }
                }else {
                    mHolder.fareCategory.setText(model.getmFareCategory());
                }

                // The colour follows the text actually displayed, compared ignoring case, so
                // "REFUNDABLE" turns green while "Non-Refundable" does not match and stays gray.
                if (mHolder.fareCategory.getText().toString().equalsIgnoreCase("refundable"))
                    mHolder.fareCategory.setTextColor(activity.getResources().getColor(R.color.elite_sdk_green_28c));
                else
                    mHolder.fareCategory.setTextColor(activity.getResources().getColor(R.color.elite_sdk_gray_400));
                // Both city labels are coloured on every bind, so a recycled row never keeps the
                // colour from an outbound or return leg it showed before.
                if (model.isReturnFlight()) {
                    mHolder.destinationCity.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black));
                    mHolder.originCity.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black));
                } else {
                    mHolder.destinationCity.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black_alpha90));
                    mHolder.originCity.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black_alpha90));
                }

                mHolder.travellers.setText(model.getmTotalTravellers());
                // show the stop here..
                String stop = model.getmTotalStops();
                // The stop count is compared as a string: "0" gives "Non-Stop", "1" gives "1
                // Stop", and anything else is suffixed with "Stops", e.g. "2 Stops".
                if (stop.equalsIgnoreCase("0")) {
                    mHolder.stops.setText("Non-Stop");
                } else if (stop.equalsIgnoreCase("1")) {
                    mHolder.stops.setText(stop + " Stop");
                } else {
                    mHolder.stops.setText(stop + " Stops");
                }
                break;
            case 1:
                mHolder.departureCity.setText(segment.getDepartureAirport());
                mHolder.arrivalCity.setText(segment.getArrivalAirport());
                mHolder.flightClass.setText(model.getmFlightClass());
                // TextUtils.isEmpty treats null and "" alike, and both branches set visibility, so
                // a row reused from a segment that had a terminal hides the label when this
                // segment has none.
                if (!TextUtils.isEmpty(segment.getDepartureTermianl())) {
                    mHolder.departureTerminal.setVisibility(View.VISIBLE);
                    mHolder.departureTerminal.setText("Terminal " + segment.getDepartureTermianl());
                } else {
                    mHolder.departureTerminal.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(segment.getArrivalTerminal())) {
                    mHolder.arrivalTerminal.setVisibility(View.VISIBLE);
                    mHolder.arrivalTerminal.setText("Terminal " + segment.getArrivalTerminal());
                } else {
                    mHolder.arrivalTerminal.setVisibility(View.GONE);
                }

                // A departure time that fails to parse is ignored and the time view is left as it
                // was; the arrival time below is handled the same way.
                try {
                    Date date = FlightUtils.dateTimeFormat.parse(segment.getDepartureDateTime());
                    mHolder.departureTime.setText(FlightUtils.timeFormat.format(date));
                } catch (ParseException e) {
                }

                try {
                    Date date = FlightUtils.dateTimeFormat.parse(segment.getArrivalDateTime());
                    mHolder.arrivalTime.setText(FlightUtils.timeFormat.format(date));
                } catch (ParseException e) {
                }

                try {
                    // Both timestamps are parsed again here; if either fails, the duration is set
                    // to an empty string instead of keeping an earlier value.
                    String tripDuration = FlightUtils.formatDurationBetween(FlightUtils.dateTimeFormat.parse(segment.getDepartureDateTime()), FlightUtils.dateTimeFormat.parse(segment.getArrivalDateTime()));
                    // Fall back to the segment's own duration when the computed one is negative
                    if (tripDuration.contains("-")) {
                        tripDuration = FlightUtils.formatSeconds(segment.getDuration());
                    }
                    mHolder.totalDuration.setText(tripDuration);
                } catch (ParseException e) {
                    mHolder.totalDuration.setText("");
                }
                break;
            case 2:
                // Check-in and cabin text are set only together, and only when a check-in value
                // exists; otherwise just the bag icon is hidden and the two text views are not
                // changed.
                if (baggageAllowance != null && baggageAllowance.getCheckInBaggage() != null) {
                    mHolder.checkInBaggage.setText(baggageAllowance.getCheckInBaggage() + " Pc check-In");
                    mHolder.cabinWeight.setText(baggageAllowance.getCabinBaggage() + " Kg Cabin");
                    mHolder.baggageIcon.setVisibility(View.VISIBLE);
                } else {
                    mHolder.baggageIcon.setVisibility(View.GONE);

                }
                // The logo is fetched by airline code, with the no-airline drawable as the
                // placeholder.
                mHolder.airlineLogo.loadBitmapWithPlaceholder(activity, "https://media.example/AirlineLogos/" + segment.getAirline() + ".gif", R.drawable.ic_elite_sdk_no_airline);
                // Codes are compared ignoring case; when the marketing and operating airline
                // match, the label reads "Name (AA-123)", otherwise "Name Operated by BB,
                // (AA-123)", with the marketing code and flight number in the brackets.
                if (segment.getAirline().equalsIgnoreCase(segment.getOperatingAirline()))
                    mHolder.flightName.setText(segment.getAirlineName() + " (" + segment.getAirline() + "-" + segment.getFlightNumber() + ")");
                else
                    mHolder.flightName.setText(segment.getAirlineName() + " Operated by " + segment.getOperatingAirline() + ", (" + segment.getAirline() + "-" + segment.getFlightNumber() + ")");
                break;
            case 3:
                // Builds "<duration> layover in <airport>" from the model's layover fields as
                // given, with no formatting.
                mHolder.overlayTime.setText(model.getmLayoverDuration() + " layover in " + model.getmLayoverAirport());
                break;
            case 4:
                FareSummary fareSummary = model.getmFareSummary();

                // Every fare amount is shown as "₹ " plus the value to two decimals, e.g. 4500.0
                // becomes "₹ 4500.00".
                mHolder.baseFare.setText("₹ " + String.valueOf(String.format("%.2f", fareSummary.getBaseFare())));
                mHolder.taxes.setText("₹ " + String.valueOf(String.format("%.2f", fareSummary.getTaxes())));
                // The discount title, value and divider are shown or hidden together; unlike the
                // toast, the value here keeps its sign as stored.
                if (fareSummary.getDiscount() != 0.0) {
                    mHolder.discountTitle.setVisibility(View.VISIBLE);
                    mHolder.discountValue.setVisibility(View.VISIBLE);
                    mHolder.discountDivider.setVisibility(View.VISIBLE);
                    mHolder.discountValue.setText("₹ " + String.valueOf(String.format("%.2f", fareSummary.getDiscount())));
                } else {
                    mHolder.discountTitle.setVisibility(View.GONE);
                    mHolder.discountValue.setVisibility(View.GONE);
                    mHolder.discountDivider.setVisibility(View.GONE);
                }
                // The fare summary's markup is the figure shown as other charges.
                mHolder.otherCharges.setText("₹ " + String.valueOf(String.format("%.2f", fareSummary.getMarkup())));
                mHolder.totalFare.setText("₹ " + String.valueOf(String.format("%.2f", fareSummary.getTotalFare())));
                break;
            case 6:
                // The return-date row shows the segment's arrival date/time in dayDateFormat; if
                // it fails to parse, the view keeps its earlier text.
                String date = segment.getArrivalDateTime();
                try {
                    Date parseDate = FlightUtils.dateTimeFormat.parse(date);
                    mHolder.returnDate.setText(FlightUtils.dayDateFormat.format(parseDate));
                } catch (ParseException e) {

                }
                break;
            case 7:
                // The departure-date row uses the segment's departure date/time in dayDateFormat,
                // and parse failures likewise leave the view unchanged.
                String departureData = segment.getDepartureDateTime();
                try {
                    Date departureDate = FlightUtils.dateTimeFormat.parse(departureData);
                    mHolder.departureDate.setText(FlightUtils.dayDateFormat.format(departureDate));

                } catch (ParseException e) {

                }

        }

    }

    @Override
    public int getItemCount() {
        // Each list entry is exactly one row, so the list order alone decides the order of the
        // review sections.
        return flightModels.size();

    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView uses this value both to choose the layout in onCreateViewHolder and to
        // reuse only holders of the same type for this position.
        return flightModels.get(position).getmViewType();

    }

    //ViewType : route info = 0, information = 1, check-in = 2, layover = 3, fares = 4, return date = 6, departure date = 7
    public class ViewHolder extends RecyclerView.ViewHolder {
        //View type 0
        public CustomTextView originCity, destinationCity, travellers, stops, fareCategory;
        //View type 1
        public CustomTextView departureTime, departureCity, departureTerminal, totalDuration, flightClass, arrivalTime, arrivalCity, arrivalTerminal;
        //View type 2

        public CustomImageView airlineLogo, baggageIcon;
        public CustomTextView flightName, cabinWeight, checkInBaggage;
        //View type 3

        public CustomTextView overlayTime;
        //View type 4
        public CustomTextView baseFare, discountTitle, discountValue, otherCharges, taxes, totalFare;
        /**
         * A plain View rather than a text view, since it only separates the discount line and is
         * toggled with it.
         */
        public View discountDivider;

        //ViewType 6
        public CustomTextView returnDate;

        //ViewType 7
        public CustomTextView departureDate;

        /**
         * Only the views of the given type are looked up, so a holder is usable only for models of
         * that same type; fields for every other type remain null.
         */
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            switch (viewType) {
                case 0:
                    originCity = itemView.findViewById(R.id.txt_departure_city);
                    destinationCity = itemView.findViewById(R.id.txt_arrival_city);
                    travellers = itemView.findViewById(R.id.txt_adults);
                    stops = itemView.findViewById(R.id.txt_stop);
                    fareCategory = itemView.findViewById(R.id.txt_refundable);
                    break;
                case 1:
                    departureTime = itemView.findViewById(R.id.txt_departure_time);
                    departureCity = itemView.findViewById(R.id.txt_departureCity);
                    departureTerminal = itemView.findViewById(R.id.txt_terminal);
                    totalDuration = itemView.findViewById(R.id.txt_total_duration);
                    flightClass = itemView.findViewById(R.id.txt_class);
                    arrivalTime = itemView.findViewById(R.id.txt_arrival_time);
                    arrivalCity = itemView.findViewById(R.id.txt_arrivalCity);
                    arrivalTerminal = itemView.findViewById(R.id.txt_arrival_terminal);
                    break;
                case 2:
                    airlineLogo = itemView.findViewById(R.id.img_airline);
                    flightName = itemView.findViewById(R.id.txt_flight_name);
                    cabinWeight = itemView.findViewById(R.id.txt_cabin_weight);
                    checkInBaggage = itemView.findViewById(R.id.txt_cabin_checkin);
                    baggageIcon = itemView.findViewById(R.id.imgBag);
                    break;
                case 3:
                    overlayTime = itemView.findViewById(R.id.txt_overlaytime);
                    break;
                case 4:
                    baseFare = itemView.findViewById(R.id.txt_value_base_fare);
                    discountValue = itemView.findViewById(R.id.txt_value_discount);
                    discountTitle = itemView.findViewById(R.id.txt_title_discount);
                    // The divider has a generic id in the fares layout and is hidden or shown
                    // alongside the discount title and value.
                    discountDivider = itemView.findViewById(R.id.view3);
                    otherCharges = itemView.findViewById(R.id.txt_value_other_charges);
                    taxes = itemView.findViewById(R.id.txt_value_taxes);
                    totalFare = itemView.findViewById(R.id.txt_value_total_fare);
                    break;
                case 6:
                    returnDate = itemView.findViewById(R.id.txt_return_date);
                    break;
                case 7:
                    departureDate = itemView.findViewById(R.id.txt_departure_date);
                    break;

            }


        }
    }
}
