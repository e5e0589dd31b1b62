/*
 * Shows round-trip flight solutions as rows of a RecyclerView. onCreateViewHolder inflates the row
 * layout, checks that every required child view exists, packs the text and image views into a
 * FlightRowBinding and wraps it in an OfferViewHolder6. onBindViewHolder reads the solution at the
 * position, treating flight 0 as the outbound leg, flight 1 as the return leg and the first fare
 * as the price. From these it fills times, cities, durations, stops, day offsets, cost, optional
 * points, the refund label and a same-price count. The working fields below are overwritten on
 * every bind, so they only describe the row bound most recently.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import java.text.ParseException;
import java.util.ArrayList;

import unnamed.UiHelpers;

public final class FlightResultsAdapter extends RecyclerView.Adapter {

    public final AppCompatActivity activity;
    public final FlightResultsFragment listener;
    /**
     * Rows shown by the adapter; getItemCount returns its size, and each Solution must hold at
     * least two flights and one fare for onBindViewHolder to succeed.
     */
    public ArrayList<Solution> solutions;

    /**
     * Segments of flight 0 for the row being bound; index 0 supplies departure data and the last
     * index supplies arrival data.
     */
    public ArrayList<Segment> outboundSegments;
    /**
     * Stop count of the outbound flight, stored as a double and compared with 0.0 and 1.0 to
     * choose the stop label.
     */
    public double outboundStops;
    /**
     * Segments of flight 1, read the same way as the outbound ones.
     */
    public ArrayList<Segment> returnSegments;
    public double returnStops;
    /**
     * Fares of the row being bound; only the first entry is read, for price and fare category.
     */
    public ArrayList<Fare> fares;
    public FareSummary fareSummary;
    /**
     * The leg's last segment, or its only one, whose arrival airport and time fill the arrival
     * views; reassigned for the return leg.
     */
    public Segment currentSegment;
    /**
     * Whether every segment of a leg shares the first segment's airline name; recomputed for each
     * multi-segment leg and shared by both legs of a bind.
     */
    public boolean sameAirline;
    public ArrayList<Flight> segmentList;

    /**
     * Keeps the caller's list reference, so the caller must notify the adapter after changing that
     * list.
     */
    public FlightResultsAdapter(AppCompatActivity activity, ArrayList solutions,
                                FlightResultsFragment listener) {
        this.activity = activity;
        this.solutions = solutions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return solutions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView attaches row views itself.
        View view = ViewInflater.inflateLayout(parent,
                R.layout.elite_sdk_row_returnway_international_list, parent, false);
        // every view of the row layout is required; the first missing one is reported
        int id;
        // Each lookup stores its resource id in id before testing, so a break leaves id naming the
        // view that was missing; the block ends in a return, so the code after it runs only on a
        // break.
        missingView:
        {
            id = R.id.imgAirline;
            CustomImageView imgAirline = ViewBindings.findChildViewById(view, id);
            if (imgAirline == null) break missingView;
            id = R.id.imgReturnAirline;
            CustomImageView imgReturnAirline = ViewBindings.findChildViewById(view, id);
            if (imgReturnAirline == null) break missingView;
            id = R.id.layoutDuration;
            ConstraintLayout layoutDuration = ViewBindings.findChildViewById(view, id);
            if (layoutDuration == null) break missingView;
            id = R.id.ll_onward;
            LinearLayout llOnward = ViewBindings.findChildViewById(view, id);
            if (llOnward == null) break missingView;
            id = R.id.ll_onward_airport;
            LinearLayout llOnwardAirport = ViewBindings.findChildViewById(view, id);
            if (llOnwardAirport == null) break missingView;
            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(view, id);
            if (llPrice == null) break missingView;
            id = R.id.ll_return;
            LinearLayout llReturn = ViewBindings.findChildViewById(view, id);
            if (llReturn == null) break missingView;
            id = R.id.ll_return_airport;
            LinearLayout llReturnAirport = ViewBindings.findChildViewById(view, id);
            if (llReturnAirport == null) break missingView;
            id = R.id.txt_airline_name;
            CustomTextView txtAirlineName = ViewBindings.findChildViewById(view, id);
            if (txtAirlineName == null) break missingView;
            id = R.id.txt_arrivalCity;
            CustomTextView txtArrivalCity = ViewBindings.findChildViewById(view, id);
            if (txtArrivalCity == null) break missingView;
            id = R.id.txt_arrivalTime;
            CustomTextView txtArrivalTime = ViewBindings.findChildViewById(view, id);
            if (txtArrivalTime == null) break missingView;
            id = R.id.txt_cost;
            CustomTextView txtCost = ViewBindings.findChildViewById(view, id);
            if (txtCost == null) break missingView;
            id = R.id.txt_depCity;
            CustomTextView txtDepCity = ViewBindings.findChildViewById(view, id);
            if (txtDepCity == null) break missingView;
            id = R.id.txt_depTime;
            CustomTextView txtDepTime = ViewBindings.findChildViewById(view, id);
            if (txtDepTime == null) break missingView;
            id = R.id.txt_duration;
            CustomTextView txtDuration = ViewBindings.findChildViewById(view, id);
            if (txtDuration == null) break missingView;
            id = R.id.txt_MoreFlights;
            CustomTextView txtMoreFlights = ViewBindings.findChildViewById(view, id);
            if (txtMoreFlights == null) break missingView;
            id = R.id.txt_NoOfDays;
            CustomTextView txtNoOfDays = ViewBindings.findChildViewById(view, id);
            if (txtNoOfDays == null) break missingView;
            id = R.id.txt_points;
            CustomTextView txtPoints = ViewBindings.findChildViewById(view, id);
            if (txtPoints == null) break missingView;
            id = R.id.txt_refundable;
            CustomTextView txtRefundable = ViewBindings.findChildViewById(view, id);
            if (txtRefundable == null) break missingView;
            id = R.id.txt_return_airline_name;
            CustomTextView txtReturnAirlineName = ViewBindings.findChildViewById(view, id);
            if (txtReturnAirlineName == null) break missingView;
            id = R.id.txt_return_arrival_city;
            CustomTextView txtReturnArrivalCity = ViewBindings.findChildViewById(view, id);
            if (txtReturnArrivalCity == null) break missingView;
            id = R.id.txt_return_arrival_time;
            CustomTextView txtReturnArrivalTime = ViewBindings.findChildViewById(view, id);
            if (txtReturnArrivalTime == null) break missingView;
            id = R.id.txt_returnCity;
            CustomTextView txtReturnCity = ViewBindings.findChildViewById(view, id);
            if (txtReturnCity == null) break missingView;
            id = R.id.txt_return_duration;
            CustomTextView txtReturnDuration = ViewBindings.findChildViewById(view, id);
            if (txtReturnDuration == null) break missingView;
            id = R.id.txt_return_NoOfDays;
            CustomTextView txtReturnNoOfDays = ViewBindings.findChildViewById(view, id);
            if (txtReturnNoOfDays == null) break missingView;
            id = R.id.txt_return_stop;
            CustomTextView txtReturnStop = ViewBindings.findChildViewById(view, id);
            if (txtReturnStop == null) break missingView;
            id = R.id.txt_returnTime;
            CustomTextView txtReturnTime = ViewBindings.findChildViewById(view, id);
            if (txtReturnTime == null) break missingView;
            id = R.id.txt_stop;
            CustomTextView txtStop = ViewBindings.findChildViewById(view, id);
            if (txtStop == null) break missingView;
            id = R.id.viewDivider;
            // The two divider views are required to exist even though the binding is not given
            // them.
            CustomImageView viewDivider = ViewBindings.findChildViewById(view, id);
            if (viewDivider == null) break missingView;
            id = R.id.viewDivider1;
            View viewDivider1 = ViewBindings.findChildViewById(view, id);
            if (viewDivider1 == null) break missingView;

            // The layout's root must be a ConstraintLayout because of this cast.
            FlightRowBinding binding = new FlightRowBinding((ConstraintLayout) view, imgAirline,
                    imgReturnAirline, txtAirlineName, txtArrivalCity, txtArrivalTime, txtCost, txtDepCity,
                    txtDepTime, txtDuration, txtMoreFlights, txtNoOfDays, txtPoints, txtRefundable,
                    txtReturnAirlineName, txtReturnArrivalCity, txtReturnArrivalTime, txtReturnCity,
                    txtReturnDuration, txtReturnNoOfDays, txtReturnStop, txtReturnTime, txtStop);
            return new OfferViewHolder6(this, binding);
        }
        // For example, a missing txt_cost yields a message ending in the full resource name, in
        // Android's package:id/txt_cost form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because every holder this adapter hands out is created by onCreateViewHolder.
        OfferViewHolder6 hold = (OfferViewHolder6) holder;
        // Flight 0 is the outbound leg; flight 1 is read further down as the return leg.
        outboundSegments = ((Flight) ((Solution) solutions.get(position)).getFlights().get(0)).getSegments();
        outboundStops = (double) (((Flight) ((Solution) solutions.get(position)).getFlights()
                .get(0)).getStops()).intValue();
        fares = ((Solution) solutions.get(position)).getFares();
        FlightRowBinding binding = hold.binding;
        CustomImageView imgAirline = binding.imgAirline;
        // With several segments, arrival data comes from the last segment, and the logo depends on
        // whether all segments share one airline.
        if (outboundSegments.size() > 1) {
            currentSegment = (Segment) outboundSegments.get(outboundSegments.size() - 1);
            String airline = ((Segment) outboundSegments.get(0)).getAirlineName();
            // Compares segments 1 to n-1 with segment 0's airline name, ignoring case; a mismatch
            // sets sameAirline false and jumps i to size to end the loop. For names "X", "x", "Y",
            // i=1 matches (true), then i=2 mismatches (false).
            int i = 1;
            while (i <= outboundSegments.size() - 1) {
                if (airline.equalsIgnoreCase(((Segment) outboundSegments.get(i)).getAirlineName())) {
                    sameAirline = true;
                    ++i;
                } else {
                    sameAirline = false;
                    i = outboundSegments.size();
                }
            }

            if (sameAirline) {
                // Every segment matches, so the logo is loaded by the first segment's airline
                // code.
                imgAirline.loadImage(activity, "https://images.example/AirlineLogos/" + ((Segment) outboundSegments.get(0)).getAirline() + ".gif");
            } else {
                // Mixed airlines show the shared multiple-airline drawable, skipped when no
                // activity is set.
                if (activity != null) {
                    imgAirline.setImageDrawable(androidx.appcompat.content.res.AppCompatResources
                            .getDrawable(activity, R.drawable.elite_sdk_multiple_airline));
                }
            }
            binding.txtArrivalCity.setText(currentSegment.getArrivalAirport());
            String arrivalTime = currentSegment.getArrivalDateTime();
            // Keeps the part after "T" of the ISO date-time, e.g. a value ending in "T14:30:00"
            // gives "14:30:00" before normalizeTime; a value without "T" throws
            // ArrayIndexOutOfBoundsException.
            arrivalTime = arrivalTime.split("T")[1];
            arrivalTime = FlightUtils.normalizeTime(arrivalTime);
            binding.txtArrivalTime.setText(arrivalTime);
        } else {
            // A single segment supplies both ends of the leg, and its airline code always picks
            // the logo.
            currentSegment = (Segment) outboundSegments.get(0);
            binding.txtArrivalCity.setText(currentSegment.getArrivalAirport());
            String arrivalTime = currentSegment.getArrivalDateTime();
            arrivalTime = arrivalTime.split("T")[1];
            arrivalTime = FlightUtils.normalizeTime(arrivalTime);
            binding.txtArrivalTime.setText(arrivalTime);
            imgAirline.loadImage(activity, "https://images.example/AirlineLogos/" + ((Segment) outboundSegments.get(0)).getAirline() + ".gif");
        }

        // Departure city, airline name and departure time always come from the leg's first
        // segment.
        binding.txtDepCity.setText(((Segment) outboundSegments.get(0)).getDepartureAirport());
        String departureAiline = ((Segment) outboundSegments.get(0)).getAirlineName();
        binding.txtAirlineName.setText(departureAiline);
        String departureTime = ((Segment) outboundSegments.get(0)).getDepartureDateTime();
        departureTime = departureTime.split("T")[1];
        departureTime = FlightUtils.normalizeTime(departureTime);
        binding.txtDepTime.setText(departureTime);
        // The leg's duration runs from the first segment's departure to the last segment's
        // arrival, so layovers count; the first segment's own duration, in minutes, stays when a
        // time cannot be read.
        int minutes = ((Segment) outboundSegments.get(0)).getDuration();
        // Fallback text built from the first segment's duration in minutes, shown when either time
        // fails to parse.
        String duration = FlightUtils.formatHoursMinutes(minutes);
        try {
            // Parse failures are swallowed on purpose so the fallback above is kept.
            duration = FlightUtils.formatElapsed(FlightUtils.isoDateTimeFormat.parse(((Segment) outboundSegments.get(0)).getDepartureDateTime()),
                    FlightUtils.isoDateTimeFormat.parse(((Segment) outboundSegments.get(outboundSegments.size() - 1)).getArrivalDateTime()));
        } catch (ParseException e) {
        }
        binding.txtDuration.setText(duration);
        // Zero stops show "Non-Stop"; otherwise the count is appended with " Stop" when it is
        // exactly one and " Stops" for any other count.
        if (outboundStops != 0.0) {
            if (outboundStops == 1.0)
                TextAppendHelper.appendAndSetText(new StringBuilder(), (int) outboundStops, " Stop",
                        binding.txtStop);
            else
                TextAppendHelper.appendAndSetText(new StringBuilder(), (int) outboundStops, " Stops",
                        binding.txtStop);
        } else
            binding.txtStop.setText("Non-Stop");

        // Day offset between the first segment's departure and the last segment's arrival,
        // prefixed with "+"; a result of 1 shows "+1".
        String days = "+" + FlightUtils.daysBetween(
                ((Segment) outboundSegments.get(0)).getDepartureDateTime(),
                ((Segment) outboundSegments.get(outboundSegments.size() - 1)).getArrivalDateTime());
        binding.txtNoOfDays.setText(days);

        // The return leg repeats the outbound steps against the return views, overwriting
        // currentSegment and sameAirline.
        returnSegments = ((Solution) solutions.get(position)).getFlights().get(1).getSegments();
        returnStops = (double) (((Flight) ((Solution) solutions.get(position)).getFlights()
                .get(1)).getStops()).intValue();

        CustomImageView imgReturnAirline = binding.imgReturnAirline;
        // Same arrival and logo rules as the outbound branch, applied to the return segments.
        if (returnSegments.size() > 1) {
            currentSegment = (Segment) returnSegments.get(returnSegments.size() - 1);
            String airline = ((Segment) returnSegments.get(0)).getAirlineName();
            int i = 1;
            while (i <= returnSegments.size() - 1) {
                if (airline.equalsIgnoreCase(((Segment) returnSegments.get(i)).getAirlineName())) {
                    sameAirline = true;
                    ++i;
                } else {
                    sameAirline = false;
                    i = returnSegments.size();
                }
            }

            if (sameAirline) {
                imgReturnAirline.loadImage(activity, "https://images.example/AirlineLogos/" + ((Segment) returnSegments.get(0)).getAirline() + ".gif");
            } else {
                if (activity != null) {
                    imgReturnAirline.setImageDrawable(androidx.appcompat.content.res.AppCompatResources
                            .getDrawable(activity, R.drawable.elite_sdk_multiple_airline));
                }
            }
            binding.txtReturnArrivalCity.setText(currentSegment.getArrivalAirport());
            String arrivalTime = currentSegment.getArrivalDateTime();
            arrivalTime = arrivalTime.split("T")[1];
            arrivalTime = FlightUtils.normalizeTime(arrivalTime);
            binding.txtReturnArrivalTime.setText(arrivalTime);
        } else {
            // A single return segment supplies both ends, and its airline code picks the logo.
            currentSegment = (Segment) returnSegments.get(0);
            binding.txtReturnArrivalCity.setText(currentSegment.getArrivalAirport());
            String arrivalTime = currentSegment.getArrivalDateTime();
            arrivalTime = arrivalTime.split("T")[1];
            arrivalTime = FlightUtils.normalizeTime(arrivalTime);
            binding.txtReturnArrivalTime.setText(arrivalTime);
            imgReturnAirline.loadImage(activity, "https://images.example/AirlineLogos/" + ((Segment) returnSegments.get(0)).getAirline() + ".gif");
        }

        // Return departure city, airline name and time come from the return leg's first segment.
        String retDepartureCity = ((Segment) returnSegments.get(0)).getDepartureAirport();
        binding.txtReturnCity.setText(retDepartureCity);
        String retDepartureAiline = ((Segment) returnSegments.get(0)).getAirlineName();
        binding.txtReturnAirlineName.setText(retDepartureAiline);
        String retDepartureTime = ((Segment) returnSegments.get(0)).getDepartureDateTime();
        retDepartureTime = retDepartureTime.split("T")[1];
        retDepartureTime = FlightUtils.normalizeTime(retDepartureTime);
        binding.txtReturnTime.setText(retDepartureTime);
        int revturnMinutes = ((Segment) returnSegments.get(0)).getDuration();
        // Fallback duration for the return leg, kept if either date-time fails to parse below.
        String returnDuration = FlightUtils.formatHoursMinutes(revturnMinutes);
        try {
            returnDuration = FlightUtils.formatElapsed(FlightUtils.isoDateTimeFormat.parse(((Segment) returnSegments.get(0)).getDepartureDateTime()),
                    FlightUtils.isoDateTimeFormat.parse(((Segment) returnSegments.get(returnSegments.size() - 1)).getArrivalDateTime()));
        } catch (ParseException e) {
        }
        binding.txtReturnDuration.setText(returnDuration);
        // Same stop wording as the outbound leg: "Non-Stop", singular for one, plural otherwise.
        if (returnStops != 0.0) {
            if (returnStops == 1.0) {
                TextAppendHelper.appendAndSetText(new StringBuilder(), (int) returnStops, " Stop",
                        binding.txtReturnStop);
            } else {
                TextAppendHelper.appendAndSetText(new StringBuilder(), (int) returnStops, " Stops",
                        binding.txtReturnStop);
            }
        } else
            binding.txtReturnStop.setText("Non-Stop");

        // Day offset for the return leg, in the same "+n" form as the outbound one.
        String retMins = "+" + FlightUtils.daysBetween(
                ((Segment) returnSegments.get(0)).getDepartureDateTime(),
                ((Segment) returnSegments.get(returnSegments.size() - 1)).getArrivalDateTime());
        binding.txtReturnNoOfDays.setText(retMins);

        // Price is the first fare's total fare; every later step that needs an amount uses this
        // value.
        double payableAmount = ((Fare) fares.get(0)).getFareSummary().getTotalFare();
        // The cast to int drops the fraction before formatting, e.g. 12345.75 is formatted as
        // 12345; the currency label and a space go in front.
        String costString = activity.getString(R.string.elite_sdk_rs)
                + " " + Utils.priceFormatter((int) payableAmount).trim();
        binding.txtCost.setText(costString);

        // Points are shown only when the resource flag is true; they use the untruncated amount
        // and a rate looked up by a fixed identifier.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            double reedeemPoints = Utils.getPointForAmount(payableAmount,
                    Utils.getPointRate(activity, "ba28f740-da29-11e7-960e-00155dc90735"));
            String strPoints = Utils.formatDecimalAndRounded(
                    activity, reedeemPoints, "#.##") + " " + activity.getString(R.string.elite_sdk_pts);
            binding.txtPoints.setText(strPoints);
        }

        // A category containing "|" shows the piece after the first "|", e.g. "A|Refundable" shows
        // "Refundable"; the pipe is escaped because split takes a regular expression.
        String fareCategory = ((Fare) fares.get(0)).getFareCategory();
        boolean contains = fareCategory.contains("|");
        if (contains) {
            fareCategory = fareCategory.split("\\|")[1];
            binding.txtRefundable.setText(fareCategory);
        } else
            binding.txtRefundable.setText(((Fare) fares.get(0)).getFareCategory());

        // The label is read back from the view, so either branch above is tested; only
        // "refundable", in any letter case, turns green, anything else gray.
        if (binding.txtRefundable.getText().toString().equalsIgnoreCase("refundable")) {
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_green_28c, binding.txtRefundable);
        } else
            UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_gray_400, binding.txtRefundable);

        // A null or empty same-price list hides the link; one entry shows "+1 more flight at same
        // price" and three show "+3 more flights at same price".
        ArrayList<Solution> samePriceSolutions = ((Solution) solutions.get(position)).getSamePriceAirlineList();
        if (samePriceSolutions != null && ((Solution) solutions.get(position)).getSamePriceAirlineList().size() > 0) {
            binding.txtMoreFlights.setVisibility(View.VISIBLE);

            if (((Solution) solutions.get(position)).getSamePriceAirlineList().size() == 1) {
                String txtMoreFlights = "+" + ((Solution) solutions.get(position)).getSamePriceAirlineList().size()
                        + " more flight" + " at same price";
                binding.txtMoreFlights.setText(txtMoreFlights);
            } else {
                String txtMoreFlights = "+" + ((Solution) solutions.get(position)).getSamePriceAirlineList().size()
                        + " more flights" + " at same price";
                binding.txtMoreFlights.setText(txtMoreFlights);
            }
        } else {
            binding.txtMoreFlights.setVisibility(View.GONE);
        }
        // A new listener carrying this position is set on every bind, replacing the one left on a
        // recycled row, whether or not the link is visible.
        binding.txtMoreFlights.setOnClickListener(new SamePriceExpandListener(this, position));
    }
}
