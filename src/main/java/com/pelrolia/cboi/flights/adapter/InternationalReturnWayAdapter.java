/*
 * Shows round-trip flight options, one row per Solution with an outbound and a return leg, and
 * turns a tapped row into a review request. onCreateViewHolder inflates the row and MyViewHolder
 * binds its views through ButterKnife. onBindViewHolder reads flight 0 as the outbound leg and
 * flight 1 as the return leg, then fills logos, airports, times, duration, stops, day offset,
 * price, optional points and fare category. The public fields such as segments, returnSegments,
 * fares, currentSegment and sameAirline are scratch state that every bind and every row click
 * overwrites, so they describe whichever row was handled last. A row tap sends one
 * RoutesRequestModel built from both legs to the listener, and a tap on the more-flights label
 * inserts same-price alternatives after that row.
 */
package com.pelrolia.cboi.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import unnamed.UiHelpers;
import java.text.ParseException;
import java.util.ArrayList;

public class InternationalReturnWayAdapter extends RecyclerView.Adapter {

    public AppCompatActivity activity;
    /**
     * Backing list, held by reference. The more-flights click inserts into this same list, so the
     * object passed to the constructor grows too.
     */
    public ArrayList<Solution> solutions;
    public ArrayList<Segment> segments;
    public ArrayList<Segment> returnSegments;
    public OnItemClickListener listener;
    /**
     * Segment whose arrival is displayed. For a leg with several segments it is the last one,
     * otherwise the only one.
     */
    public Segment currentSegment;
    /**
     * Only read when a leg has more than one segment, and in that case the comparison loop always
     * sets it first.
     */
    public boolean sameAirline;
    /**
     * Stop count as read from the flight model. It is compared with 0 and 1 and cast to int for
     * display.
     */
    public double outboundStops;
    public double returnStops;
    public ArrayList<Fare> fares;
    public ArrayList<Flight> flights;
    public FareSummary fareSummary;

    public InternationalReturnWayAdapter(AppCompatActivity activity, ArrayList<Solution> solutions, OnItemClickListener listener) {
        this.activity=activity;
        this.solutions=solutions;
        this.listener=listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new MyViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_returnway_international_list, parent, false ) );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Flight 0 is always treated as the outbound leg and flight 1 as the return leg, so each
        // solution needs at least two flights, each with at least one segment.
        segments = solutions.get(position).getFlights().get(0).getSegments();
        outboundStops = solutions.get(position).getFlights().get(0).getStops();

        fares = solutions.get(position).getFares();

        ArrayList<Segment> segments = this.segments;
        CustomImageView mImgDeparture = viewHolder.mImgDeparture;
        TextView mTxtArrivalCity = viewHolder.mTxtArrivalCity;
        TextView mTxtArrivalTime = viewHolder.mTxtArrivalTime;
        // With several segments, the arrival shown is the last segment's, and the logo is either
        // the shared airline's or a multiple-airline icon.
        if (segments.size() > 1) {
            Segment segment = segments.get(segments.size() - 1);
            currentSegment = segment;

            // Check whether every segment is flown by the first segment's airline
            String airlinename = segments.get(0).getAirlineName();
            String currentFlightAirlineName = "";
            // Setting i to the size ends the loop at the first mismatch, so sameAirline stays true
            // only if every later segment matches segment 0, ignoring case. For example, names A,
            // a, A give true, and A, A, B give false.
            for (int i = 1; i <= segments.size() - 1; i++) {
                currentFlightAirlineName = segments.get(i).getAirlineName();
                if (airlinename.equalsIgnoreCase(currentFlightAirlineName)) {
                    sameAirline = true;
                } else {
                    sameAirline = false;
                    i = segments.size();
                }
            }

            if (sameAirline) {
                String airlinecode = segments.get(0).getAirline();
                // The logo is requested by a URL built from the airline code with a .gif suffix,
                // and a local no-airline drawable is passed as the placeholder.
                mImgDeparture.loadBitmapWithPlaceholder(activity,UiHelpers.newBuilderWith("https://media.cdn.example/AirlineLogos/").append(airlinecode).append(".gif").toString(), R.drawable.ic_elite_sdk_no_airline);

            } else {
                mImgDeparture.setDrawableFromResource(activity,R.drawable.elite_sdk_multiple_airline);
            }
            mTxtArrivalCity.setText(currentSegment.getArrivalAirport());
            String arrivalTime = FlightUtils.extractTime(currentSegment.getArrivalDateTime());
            mTxtArrivalTime.setText(FlightUtils.trimToHourMinute(arrivalTime));
        } else {

            // A single-segment leg always gets its airline's logo, because there is nothing to
            // compare.
            Segment segment = segments.get(0);
            currentSegment = segment;
            mTxtArrivalCity.setText(currentSegment.getArrivalAirport());
            String arrivalTime = FlightUtils.extractTime(currentSegment.getArrivalDateTime());
            mTxtArrivalTime.setText(FlightUtils.trimToHourMinute(arrivalTime));

            String airlinecode = segments.get(0).getAirline();
            mImgDeparture.loadBitmapWithPlaceholder(activity,UiHelpers.newBuilderWith("https://media.cdn.example/AirlineLogos/").append(airlinecode).append(".gif").toString(), R.drawable.ic_elite_sdk_no_airline);
        }
        // City, airline name and departure time come from the first segment, even when the leg
        // has several segments. The duration runs from the first segment's departure to the last
        // segment's arrival, so layovers count; the first segment's own duration stays when a
        // time cannot be read.
        viewHolder.mDepartureCity.setText(this.segments.get(0).getDepartureAirport());
        viewHolder.mDepartureAirlineName.setText(this.segments.get(0).getAirlineName());
        String time = FlightUtils.extractTime(this.segments.get(0).getDepartureDateTime());
        viewHolder.mDepartureTime.setText(FlightUtils.trimToHourMinute(time));
        int durationAtIndex = this.segments.get(0).getDuration();
        String formattedDurationAtIndex = FlightUtils.formatSeconds(durationAtIndex);
        try {
            formattedDurationAtIndex = FlightUtils.formatDurationBetween(FlightUtils.dateTimeFormat.parse(this.segments.get(0).getDepartureDateTime()),
                    FlightUtils.dateTimeFormat.parse(this.segments.get(this.segments.size() - 1).getArrivalDateTime()));
        } catch (ParseException e) {
        }
        viewHolder.mTxtDuration.setText(formattedDurationAtIndex);

        // Stops come from the flight value, not from the number of segments: 0 shows Non-Stop, 1
        // shows "1 Stop", and 2 shows "2 Stops".
        if (outboundStops != 0) {
            if (outboundStops == 1) {
                viewHolder.mTxtStop.setText((int) outboundStops + " Stop");
            } else {
                viewHolder.mTxtStop.setText((int) outboundStops + " Stops");
            }
        } else {
            viewHolder.mTxtStop.setText("Non-Stop");
        }

        String arrivalDateTime = this.segments.get(this.segments.size() - 1).getArrivalDateTime();
        String departureDateTime = this.segments.get(0).getDepartureDateTime();
        // The day offset between the first segment's departure and the last segment's arrival is
        // always prefixed with a plus sign: 1 gives "+1", and 0 still gives "+0".
        int diff = FlightUtils.daysBetween(departureDateTime, arrivalDateTime);
        viewHolder.mTxtNoOfDays.setText(UiHelpers.newBuilderWith("+").append(diff).toString());

        // The return leg repeats the outbound steps on the return views. It also overwrites
        // currentSegment and sameAirline, so after a bind they hold the return leg's values.
        returnSegments = solutions.get(position).getFlights().get(1).getSegments();
        returnStops = solutions.get(position).getFlights().get(1).getStops();


        ArrayList<Segment> returnSegments = this.returnSegments;
        CustomImageView mImgReturn = viewHolder.mImgReturn;
        TextView mTxtReturnArrivalCity = viewHolder.mTxtReturnArrivalCity;

        TextView mTxtReturnArrivalTime = viewHolder.mTxtReturnArrivalTime;

        if (returnSegments.size() > 1) {
            Segment segment = returnSegments.get(returnSegments.size() - 1);
            currentSegment = segment;

            String airlinename = returnSegments.get(0).getAirlineName();
            String currentFlightAirlineName = "";
            // Same early-exit comparison as the outbound loop, run against the return leg's first
            // airline name.
            for (int i = 1; i <= returnSegments.size() - 1; i++) {
                currentFlightAirlineName = returnSegments.get(i).getAirlineName();
                if (airlinename.equalsIgnoreCase(currentFlightAirlineName)) {
                    sameAirline = true;
                } else {
                    sameAirline = false;
                    i = returnSegments.size();
                }
            }

            if (sameAirline) {
                String airlinecode = returnSegments.get(0).getAirline();
                mImgReturn.loadBitmapWithPlaceholder(activity,UiHelpers.newBuilderWith("https://media.cdn.example/AirlineLogos/").append(airlinecode).append(".gif").toString(), R.drawable.ic_elite_sdk_no_airline);

            } else {
                mImgReturn.setDrawableFromResource(activity,R.drawable.elite_sdk_multiple_airline);
            }
            mTxtReturnArrivalCity.setText(currentSegment.getArrivalAirport());
            String arrivalTime = FlightUtils.extractTime(currentSegment.getArrivalDateTime());
            mTxtReturnArrivalTime.setText(FlightUtils.trimToHourMinute(arrivalTime));
        } else {
            Segment segment = returnSegments.get(0);
            currentSegment = segment;
            mTxtReturnArrivalCity.setText(currentSegment.getArrivalAirport());
            String arrivalTime = FlightUtils.extractTime(currentSegment.getArrivalDateTime());
            mTxtReturnArrivalTime.setText(FlightUtils.trimToHourMinute(arrivalTime));
            String airlinecode = returnSegments.get(0).getAirline();
            mImgReturn.loadBitmapWithPlaceholder(activity,UiHelpers.newBuilderWith("https://media.cdn.example/AirlineLogos/").append(airlinecode).append(".gif").toString(), R.drawable.ic_elite_sdk_no_airline);
        }
        viewHolder.mReturnCity.setText(this.returnSegments.get(0).getDepartureAirport());
        viewHolder.mReturnAirlineName.setText(this.returnSegments.get(0).getAirlineName());
        String time1 = FlightUtils.extractTime(this.returnSegments.get(0).getDepartureDateTime());
        viewHolder.mReturnTime.setText(FlightUtils.trimToHourMinute(time1));
        // As with the outbound leg, the first return segment's duration stays only if either date
        // fails to parse. Otherwise the span from the first departure to the last arrival replaces
        // it.
        int durationAtIndex1 = this.returnSegments.get(0).getDuration();
        String formattedDurationAtIndex1 = FlightUtils.formatSeconds(durationAtIndex1);
        try {
            formattedDurationAtIndex1 = FlightUtils.formatDurationBetween(FlightUtils.dateTimeFormat.parse(this.returnSegments.get(0).getDepartureDateTime()),
                    FlightUtils.dateTimeFormat.parse(this.returnSegments.get(this.returnSegments.size() - 1).getArrivalDateTime()));
        } catch (ParseException e) {
        }
        viewHolder.mTxtReturnDuration.setText(formattedDurationAtIndex1);

        if (returnStops != 0) {
            if (returnStops == 1) {
                viewHolder.mTxtReturnStop.setText((int) returnStops + " Stop");
            } else {
                viewHolder.mTxtReturnStop.setText((int) returnStops + " Stops");
            }
        } else {
            viewHolder.mTxtReturnStop.setText("Non-Stop");
        }

        String returnArrivalDateTime = this.returnSegments.get(this.returnSegments.size() - 1).getArrivalDateTime();
        String returnDepartureDateTime = this.returnSegments.get(0).getDepartureDateTime();
        int returnDiff = FlightUtils.daysBetween(returnDepartureDateTime, returnArrivalDateTime);
        viewHolder.mTxtReturnNoOfDays.setText(UiHelpers.newBuilderWith("+").append(returnDiff).toString());

        // Only the first Fare of the solution is priced. Its total is truncated to int before
        // formatting, so 1234.99 is formatted as 1234.
        double fare = fares.get(0).getFareSummary().getTotalFare();
        viewHolder.mTxtCost.setText(activity.getString(R.string.elite_sdk_rs)+" "+Utils.priceFormatter((int) fare).trim());
        // Points are shown only when the boolean resource enables them. Otherwise this method
        // leaves mTxtPoints untouched.
        if(activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            double rate = Utils.getPointRate(activity, "YOUR_PROGRAM_ID");
            // The fare is converted at the rate returned for the given program id, and the result
            // is truncated to int.
            int pts = (int) Utils.getPointForAmount(fare, rate);
            viewHolder.mTxtPoints.setText(Utils.priceFormatter(pts) + " "+activity.getString(R.string.elite_sdk_pts));
        }
        // When the category contains a bar, only the text after the first bar is shown, so
        // "X|Refundable" shows "Refundable". split takes a regex, which is why the bar is escaped.
        if (fares.get(0).getFareCategory().contains("|")) {
            viewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory().split("\\|")[1]);
        } else {
            viewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        }

        // Only the exact word refundable, in any letter case, turns green. Every other text,
        // including "Non Refundable", is gray.
        if (viewHolder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable")) {
            viewHolder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.elite_sdk_green_28c));
        } else {
            viewHolder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.elite_sdk_gray_400));
        }

        // Null and empty lists both hide the label. A count of 1 reads "+1 more flight at same
        // price", and 3 reads "+3 more flights at same price". Setting GONE in the else branch
        // matters because recycled rows may have been made visible by an earlier bind.
        if (solutions.get(position).getSamePriceAirlineList() != null && solutions.get(position).getSamePriceAirlineList().size() > 0) {
            viewHolder.mTxtMoreFlights.setVisibility(View.VISIBLE);
            if (solutions.get(position).getSamePriceAirlineList().size() == 1) {
                viewHolder.mTxtMoreFlights.setText(UiHelpers.newBuilderWith("+").append(solutions.get(position).getSamePriceAirlineList().size()).append(" more flight at same price").toString());

            } else
                viewHolder.mTxtMoreFlights.setText(UiHelpers.newBuilderWith("+").append(solutions.get(position).getSamePriceAirlineList().size()).append(" more flights at same price").toString());
        } else {
            viewHolder.mTxtMoreFlights.setVisibility(View.GONE);
        }
        // Expands the same-price alternatives into the list right below this item
        viewHolder.mTxtMoreFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The alternatives go in right after the tapped row. That row's list is then
                // replaced by an empty one, so the label hides on rebind and the same alternatives
                // cannot be inserted twice. notifyDataSetChanged rebinds every row because all
                // later positions shift.
                ArrayList arrayList = solutions.get(position).getSamePriceAirlineList();
                solutions.addAll(position + 1,arrayList);
                solutions.get(position).setSamePriceAirlineList(new ArrayList());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the solutions list, so it grows after a more-flights insertion.
        return solutions.size();
    }

    /**
     * Holds one row's views, bound in the constructor, and owns the row click that sends the
     * tapped solution to review.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.imgAirline)
        public CustomImageView mImgDeparture;
        @BindView(R2.id.txt_airline_name)
        public CustomTextView mDepartureAirlineName;
        @BindView(R2.id.imgReturnAirline)
        public CustomImageView mImgReturn;
        @BindView(R2.id.txt_return_airline_name)
        public CustomTextView mReturnAirlineName;
        @BindView(R2.id.txt_depCity)
        public CustomTextView mDepartureCity;
        @BindView(R2.id.txt_depTime)
        public CustomTextView mDepartureTime;
        @BindView(R2.id.txt_returnCity)
        public CustomTextView mReturnCity;
        @BindView(R2.id.txt_returnTime)
        public CustomTextView mReturnTime;
        @BindView(R2.id.txt_duration)
        public CustomTextView mTxtDuration;
        @BindView(R2.id.txt_stop)
        public CustomTextView mTxtStop;
        @BindView(R2.id.txt_return_duration)
        public CustomTextView mTxtReturnDuration;
        @BindView(R2.id.txt_return_stop)
        public CustomTextView mTxtReturnStop;
        @BindView(R2.id.txt_arrivalCity)
        public CustomTextView mTxtArrivalCity;
        @BindView(R2.id.txt_arrivalTime)
        public CustomTextView mTxtArrivalTime;
        @BindView(R2.id.txt_NoOfDays)
        public CustomTextView mTxtNoOfDays;
        @BindView(R2.id.txt_return_arrival_city)
        public CustomTextView mTxtReturnArrivalCity;
        @BindView(R2.id.txt_return_arrival_time)
        public CustomTextView mTxtReturnArrivalTime;
        @BindView(R2.id.txt_return_NoOfDays)
        public CustomTextView mTxtReturnNoOfDays;
        @BindView(R2.id.txt_cost)
        public CustomTextView mTxtCost;
        @BindView(R2.id.txt_points)
        public CustomTextView mTxtPoints;
        @BindView(R2.id.txt_refundable)
        public CustomTextView mTxtRefundable;
        @BindView(R2.id.txt_MoreFlights)
        public CustomTextView mTxtMoreFlights;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind must run before any field is used, since it is what fills the annotated fields
            // from itemView.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ArrayList routesRequestModels = new ArrayList();
                    ArrayList flightList = new ArrayList();
                    routesRequestModels.clear();
                    flightList.clear();
                    ReviewFlightRequestModel.RoutesRequestModel routesRequestModel = new ReviewFlightRequestModel.RoutesRequestModel();
                    // A click while the holder has no adapter position, for example during a
                    // pending update, is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Reloads the adapter's scratch fields from the clicked row, because they may
                    // still hold whichever row was bound last.
                    segments = solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights = solutions.get(getAdapterPosition()).getFlights();
                    fares = solutions.get(getAdapterPosition()).getFares();
                    fareSummary = fares.get(0).getFareSummary();
                    returnSegments = solutions.get(getAdapterPosition()).getFlights().get(1).getSegments();
                    Flight flight = flights.get(0);

                    // The solution's own Flight objects are changed in place: name, full name and
                    // class are copied from each leg's first segment, and setFareKey writes back
                    // the key the flight already holds.
                    flight.setName(segments.get(0).getAirline());
                    flight.setFullName(segments.get(0).getAirlineName());
                    flight.setFlyingClass(segments.get(0).getAvailClass());
                    flight.setFareKey(flight.getFareKey());


                    Flight flight1 = flights.get(1);
                    flight1.setName(returnSegments.get(0).getAirline());
                    flight1.setFullName(returnSegments.get(0).getAirlineName());
                    flight1.setFlyingClass(returnSegments.get(0).getAvailClass());
                    flight1.setFareKey(flights.get(1).getFareKey());

                    // The request's flight list is always ordered outbound first, then return.
                    flightList.add(flight);
                    flightList.add(flight1);

                    routesRequestModel.setFlights(flightList);
                    routesRequestModel.setFareSummary(fareSummary);
                    // Departure is taken from the outbound first segment and arrival from the
                    // return last segment.
                    routesRequestModel.setArrivalDateTime(returnSegments.get(returnSegments.size() - 1).getArrivalDateTime());
                    routesRequestModel.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                    routesRequestModel.setFareCategory(fares.get(0).getFareCategory());
                    // The route name uses the outbound first departure and last arrival airports,
                    // for example "AAA-BBB".
                    routesRequestModel.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(segments.size() - 1).getArrivalAirport());
                    routesRequestModel.setComboCode(fares.get(0).getComboCode());
                    routesRequestModel.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                    routesRequestModel.setFullName(segments.get(0).getAirlineName());
                    routesRequestModel.setFare(fares.get(0));
                    routesRequestModels.add(routesRequestModel);

                    ((FlightDetailListFragment) listener).proceedToReview(routesRequestModels);



                }
            });

        }
    }
}
