/*
 * Shows a list of Solution results as rows, one per solution, using only the first flight of each
 * and the first fare. onBindViewHolder fills departure and arrival airports and times, total
 * duration, stop count, airline logo, price, optional points, refund category and a "more flights"
 * link. A row tap builds one RoutesRequestModel from the same first flight and fare and hands it
 * to the listener, which must be a FlightDetailListFragment. Tapping "more flights" inserts that
 * solution's same-price alternatives into the shared solutions list right after it and redraws
 * everything. The public segment, fare and stop fields are scratch state overwritten by every bind
 * and every tap.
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class SingleWayAdapter extends RecyclerView.Adapter {
    public AppCompatActivity activity;
    /**
     * segments, flights, fares, fareSummary and stops are reassigned on each bind or tap, so they
     * describe whichever row was touched last, not any fixed row.
     */
    public ArrayList<Segment> segments;
    public ArrayList<Flight> flights;
    public ArrayList<Fare> fares;
    public Segment arrivalSegment;
    public ArrayList<Solution> solutions;
    public double stops;
    public OnItemClickListener itemClickListener;
    /**
     * Written and read only when a flight has two or more segments; in that case the loop below
     * always assigns it before use, so a value left over from an earlier row never leaks in.
     */
    public boolean allSameAirline;
    public FareSummary fareSummary;


    /**
     * The solutions list is stored by reference, so the "more flights" insertions change the
     * caller's list as well.
     */
    public SingleWayAdapter(AppCompatActivity activity, ArrayList<Solution> solutions,OnItemClickListener itemClickListener) {
        this.activity = activity;
        this.solutions=solutions;
        this.itemClickListener=itemClickListener;
    }

    /**
     * Non-static inner class so the click handler can reach the adapter's solutions list, scratch
     * fields and listener.
     */
    public class MyViewHolder extends  RecyclerView.ViewHolder{

        @BindView(R2.id.imgAirline)
        public CustomImageView mImgAirline;

        @BindView(R2.id.txt_airline_name)
        public CustomTextView mTxtAirlineName;

        @BindView(R2.id.txt_depCity)
        public CustomTextView mTxtDepartureCity;

        @BindView(R2.id.txt_depTime)
        public CustomTextView mTxtDepartureTime;

        @BindView(R2.id.txt_duration)
        public CustomTextView mTxtDuration;

        @BindView(R2.id.txt_stop)
        public CustomTextView mTxtStop;

        @BindView(R2.id.txt_MoreFlights)
        public CustomTextView mTxtMoreFlights;

        @BindView(R2.id.txt_arrivalCity)
        public CustomTextView mTxtArrivalCity;

        @BindView(R2.id.txt_arrivalTime)
        public CustomTextView mTxtArrivalTime;

        @BindView(R2.id.txt_NoOfDays)
        public CustomTextView mTxtNoOfDays;

        @BindView(R2.id.txt_cost)
        public CustomTextView mTxtCost;

        @BindView(R2.id.txt_points)
        public CustomTextView mTxtPoints;

        @BindView(R2.id.txt_refundable)
        public CustomTextView mTxtRefundable;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding; it must run before any
            // field is used.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<ReviewFlightRequestModel.RoutesRequestModel> arrayList=new ArrayList<ReviewFlightRequestModel.RoutesRequestModel>();
                    arrayList.clear();
                    // getAdapterPosition is read at tap time, so the current row is used even
                    // after insertions shifted it; it returns -1 when the holder has no position,
                    // which would make get throw.
                    segments=solutions.get(getAdapterPosition()).getFlights().get(0).getSegments();
                    flights  =solutions.get(getAdapterPosition()).getFlights();
                    fares=solutions.get(getAdapterPosition()).getFares();
                    fareSummary=fares.get(0).getFareSummary();
                    ReviewFlightRequestModel.RoutesRequestModel routesRequestModel=new ReviewFlightRequestModel.RoutesRequestModel();
                    routesRequestModel.setFlights(flights);
                    routesRequestModel.setFareSummary(fareSummary);
                    // Route ends come from the first and last segments, e.g. segments AAA→BBB then
                    // BBB→CCC give departure at AAA, arrival at CCC and the name "AAA-CCC".
                    routesRequestModel.setArrivalDateTime(segments.get(segments.size() - 1).getArrivalDateTime());
                    routesRequestModel.setDepartureDateTime(segments.get(0).getDepartureDateTime());
                    routesRequestModel.setFareCategory(fares.get(0).getFareCategory());
                    routesRequestModel.setName(segments.get(0).getDepartureAirport() + "-" + segments.get(segments.size() - 1).getArrivalAirport());
                    routesRequestModel.setComboCode(fares.get(0).getComboCode());
                    routesRequestModel.setComboFlightNumbers(fares.get(0).getComboFlightNumbers());
                    routesRequestModel.setFare(fares.get(0));
                    routesRequestModel.setFullName(segments.get(0).getAirlineName());
                    // The listener is cast to FlightDetailListFragment in the next step, so
                    // passing any other OnItemClickListener throws ClassCastException on tap.
                    arrayList.add(routesRequestModel);
                    ((FlightDetailListFragment)itemClickListener).proceedToReview(arrayList);
                }
            });
        }

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_singleway_domestic_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Only the first flight of the solution is shown; its segments drive every field below.
        segments=solutions.get(position).getFlights().get(0).getSegments();
        stops=solutions.get(position).getFlights().get(0).getStops();
        fares=solutions.get(position).getFares();
        myViewHolder.mTxtDepartureCity.setText(segments.get(0).getDepartureAirport());
        myViewHolder.mTxtAirlineName.setText(segments.get(0).getAirlineName());
        // The logo URL is built from the first segment's airline code, with a fallback drawable;
        // the segment-count branch below loads the logo again or replaces it.
        myViewHolder.mImgAirline.loadBitmapWithPlaceholder(activity, "https://media.airline-logos.example/AirlineLogos/"+segments.get(0).getAirline()+".gif", R.drawable.ic_elite_sdk_no_airline);
        myViewHolder.mTxtDepartureTime.setText(FlightUtils.trimToHourMinute(FlightUtils.extractTime(segments.get(0).getDepartureDateTime())));
        try {
            // Duration spans first departure to last arrival, so layovers are included.
            Date startDate = FlightUtils.dateTimeFormat.parse(segments.get(0).getDepartureDateTime());
            Date endDate = FlightUtils.dateTimeFormat.parse(segments.get(segments.size() - 1).getArrivalDateTime());
            String duration = FlightUtils.formatDurationBetween(startDate, endDate);
            myViewHolder.mTxtDuration.setText(duration);
        }
        catch (ParseException p)
        {
            // Cleared on a parse failure so a recycled row does not keep the previous row's
            // duration.
            myViewHolder.mTxtDuration.setText(""); }
        // stops is a double compared exactly and cast to int for display, e.g. 2.0 gives "2 Stops"
        // and 1.0 gives "1 Stop".
        if(stops==0){
            myViewHolder.mTxtStop.setText("Non-Stop");
        }
        else if(stops==1){
            myViewHolder.mTxtStop.setText((int)stops+" Stop");
        }
        else
            myViewHolder.mTxtStop.setText((int)stops+" Stops");
        ArrayList<Segment> segmentsList = segments;
        CustomImageView imAirLine  =  myViewHolder.mImgAirline;
        TextView arrivalCity=  myViewHolder.mTxtArrivalCity;
        TextView arrivalTime= myViewHolder.mTxtArrivalTime;
        // With several segments the arrival comes from the last one, and the logo depends on
        // whether every segment shares the first segment's airline.
        if (segmentsList.size() > 1) {
                arrivalSegment = segmentsList.get(segmentsList.size() - 1);
            String firstAirline = segmentsList.get(0).getAirlineName();
            // Stops at the first segment flown by a different airline
            for (int i = 1; i <= segmentsList.size() - 1; i++) {


                if (firstAirline.equalsIgnoreCase(segmentsList.get(i).getAirlineName())) {
                    allSameAirline = true;
                } else {
                    allSameAirline = false;
                    // Pushing i to the size ends the loop at the first mismatch, e.g. airline
                    // names A, A, B set true at i=1, then false at i=2 and stop, so the flag stays
                    // false.
                    i = segmentsList.size();
                }
            }

            if (allSameAirline) {
                imAirLine.loadBitmapWithPlaceholder(activity, "https://media.airline-logos.example/AirlineLogos/"+segmentsList.get(0).getAirline()+".gif", R.drawable.ic_elite_sdk_no_airline);

            } else {
                // Mixed-airline itineraries show one generic multi-airline image instead of any
                // single logo.
                imAirLine.setDrawableFromResource(activity, R.drawable.elite_sdk_multiple_airline);
            }
            arrivalCity.setText(arrivalSegment.getArrivalAirport());
            arrivalTime.setText(FlightUtils.trimToHourMinute(FlightUtils.extractTime(arrivalSegment.getArrivalDateTime())));
        }

     else {
        // A single segment supplies its own arrival airport and time.
        arrivalSegment = segmentsList.get(0);
        arrivalCity.setText(arrivalSegment.getArrivalAirport());
         arrivalTime.setText(FlightUtils.trimToHourMinute(FlightUtils.extractTime(arrivalSegment.getArrivalDateTime())));
         imAirLine.loadBitmapWithPlaceholder(activity, "https://media.airline-logos.example/AirlineLogos/"+segmentsList.get(0).getAirline()+".gif", R.drawable.ic_elite_sdk_no_airline);
    }
        // The day difference between first departure and last arrival gets a leading "+" whatever
        // daysBetween returns.
        myViewHolder.mTxtNoOfDays.setText("+"+ FlightUtils.daysBetween(segments.get(0).getDepartureDateTime(),segments.get(segments.size() - 1).getArrivalDateTime()));
        // The total fare is cut to int before formatting, e.g. 4599.75 is shown as 4599.
        String price = activity.getString(R.string.elite_sdk_rs) + " " +Utils.priceFormatter((int) fares.get(0).getFareSummary().getTotalFare()).trim();
        myViewHolder.mTxtCost.setText(price);

        // Points appear only when the boolean resource is true; they are computed from the same
        // total fare at the rate for the fixed card id.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            String cardID = "ba28f740-da29-11e7-960e-00155dc90735";
            int points = (int) Utils.getPointForAmount(fares.get(0).getFareSummary().getTotalFare(), Utils.getPointRate(activity, cardID));
            String finalPoints = Utils.priceFormatter(points) + " " + activity.getString(R.string.elite_sdk_pts);
            myViewHolder.mTxtPoints.setText(finalPoints);
        }


        //Setting Refunded or Non Refundable
        if(fares.get(0).getFareCategory().contains("|"))
        myViewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory().split("\\|")[1]);
        else
            myViewHolder.mTxtRefundable.setText(fares.get(0).getFareCategory());
        // The label shown is the category text after the first "|" (e.g. "Saver|Refundable" gives
        // "Refundable") or the whole category, and only a case-insensitive "refundable" turns it
        // green.
        if(myViewHolder.mTxtRefundable.getText().toString().equalsIgnoreCase("refundable"))
        {
            myViewHolder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.elite_sdk_green_28c));
        }
        else
        {
            myViewHolder.mTxtRefundable.setTextColor(activity.getResources().getColor(R.color.elite_sdk_gray_400));
        }

        //Setting More Flights Text
        if(solutions.get(position).getSamePriceAirlineList()!=null&&solutions.get(position).getSamePriceAirlineList().size()>0){
            // The link shows only for a non-null, non-empty same-price list; a count of 1 uses the
            // singular wording.
            myViewHolder.mTxtMoreFlights.setVisibility(View.VISIBLE);
            if(solutions.get(position).getSamePriceAirlineList().size()==1)
            myViewHolder.mTxtMoreFlights.setText("+"+solutions.get(position).getSamePriceAirlineList().size()+" more flight at same price");
            else
                myViewHolder.mTxtMoreFlights.setText("+"+solutions.get(position).getSamePriceAirlineList().size()+" more flights at same price");
        }
        else
            myViewHolder.mTxtMoreFlights.setVisibility(View.GONE);

        // The listener is set on every bind, even when the link is hidden, and captures the
        // bind-time position.
        myViewHolder.mTxtMoreFlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Solution> solutionsList2=solutions.get(position).getSamePriceAirlineList();
                // Inserts the alternatives directly after this row, e.g. row 2 with three
                // alternatives puts them at rows 3 to 5 and shifts later rows down by three.
                solutions.addAll(position+1,solutionsList2);
                // Emptying this row's list hides the link on the next bind and stops the same
                // alternatives from being inserted twice.
                solutions.get(position).setSamePriceAirlineList(new ArrayList<Solution>());
                // A full refresh rebinds every row, so the positions captured by the click
                // listeners match the grown list again.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count grows whenever "more flights" insertions are made.
        return solutions.size();
    }

}
