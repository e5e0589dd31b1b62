/*
 * Renders one RecyclerView row for each flight solution, showing airline, price, fare type,
 * departure and arrival times, duration with stop count and, optionally, points. Each row reads
 * only the first flight of its solution and that solution's first fare. Rows are highlighted by
 * selectedPosition, which callers set. onBindViewHolder writes segments, stops, fares, arrivalTime
 * and durationText into adapter fields before using them, so those fields hold the most recently
 * bound row, not the selected one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;

public final class FlightSolutionAdapter extends RecyclerView.Adapter {


    public final AppCompatActivity activity;
    public final FlightResultsFragment clickListener;
    /**
     * Scratch state for the row being bound; each call to onBindViewHolder overwrites it.
     */
    public ArrayList<Segment> segments;
    public ArrayList<Solution> solutions;
    public ArrayList<Fare> fares;
    public double stops;
    public String arrivalTime = "";
    /**
     * -1 matches no row position, so no row is highlighted until a caller sets a real position.
     */
    public int selectedPosition = -1;
    public ArrayList selectedFlights;
    public FareSummary fareSummary;
    public String durationText;

    public FlightSolutionAdapter(AppCompatActivity activity, ArrayList<Solution> solutions,
                                 FlightResultsFragment clickListener) {
        this.activity = activity;
        this.solutions = solutions;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return solutions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReturnWayRowBinding view = ReturnWayRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new OfferViewHolder4(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder4 viewHolder = (OfferViewHolder4) holder;
        // Index 0 is read without a check, so a solution with an empty flight list throws here.
        segments = ((Flight) solutions.get(position).getFlights().get(0)).getSegments();
        // Stops is kept as a double from an integer value, so the exact comparisons with 0.0 and
        // 1.0 below are reliable.
        stops = ((Flight) solutions.get(position).getFlights().get(0)).getStops().intValue();
        fares = solutions.get(position).getFares();
        if (selectedPosition == position) {
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_grey_f1));
        } else {
            viewHolder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.elite_sdk_white));
        }
        viewHolder.binding.tvAirlineName.setText(segments.get(0).getAirlineName());
        double totalFare = fares.get(0).getFareSummary().getTotalFare();
        ReturnWayRowBinding rowBinding = viewHolder.binding;
        // The cast to int truncates before formatting: a total of 4999.75 shows as 4999.
        rowBinding.tvPrice.setText(activity.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) totalFare));
        // With a '|' present, the second '|'-separated part is shown: "SME|Refundable" gives
        // "Refundable"; otherwise the whole category is shown.
        boolean hasFareType = fares.get(0).getFareCategory().contains("|");
        CustomTextView tvFareType = rowBinding.tvFareType;
        if (hasFareType) {
            tvFareType.setText(fares.get(0).getFareCategory().split("\\|")[1]);
        } else {
            tvFareType.setText(fares.get(0).getFareCategory());
        }
        // The colour is chosen from the text actually displayed, compared without case, so
        // "Refundable" and "REFUNDABLE" both turn green.
        if (tvFareType.getText().toString().equalsIgnoreCase("refundable")) {
            unnamed.UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_green_28c, tvFareType);
        } else {
            unnamed.UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_tertiary_text_color, tvFareType);
        }
        String departureDateTime = segments.get(0).getDepartureDateTime();
        // Only the time part after 'T' of the ISO date-time, such as "06:45:00" from
        // "...T06:45:00", is passed to normalizeTime.
        String departureTime = FlightUtils.normalizeTime(departureDateTime.split("T")[1]);
        int size = ((Flight) solutions.get(position).getFlights().get(0)).getSegments().size();
        CustomImageView ivAirlineLogo = rowBinding.ivAirlineLogo;
        // With connections, the arrival comes from the last segment, so the row spans the whole
        // journey.
        if (size > 1) {
            ArrayList<Segment> flightSegments = ((Flight) solutions.get(position).getFlights().get(0)).getSegments();
            int lastIndex = size - 1;
            arrivalTime = FlightUtils.normalizeTime(flightSegments.get(lastIndex).getArrivalDateTime().split("T")[1]);
            boolean sameAirline = false;
            String airlineName = segments.get(0).getAirlineName();
            // all segments must be operated by the first segment's airline to show its logo
            for (int index = 1; index <= lastIndex; index++) {
                // Example: airlines A, A, B give true at index 1, then false and a break at index
                // 2, so the multiple-airline icon is shown.
                if (airlineName.equalsIgnoreCase(((Flight) solutions.get(position).getFlights().get(0))
                        .getSegments().get(index).getAirlineName())) {
                    sameAirline = true;
                } else {
                    sameAirline = false;
                    break;
                }
            }
            if (sameAirline) {
                // The logo image is addressed by the first segment's airline code, with ".gif"
                // appended.
                ivAirlineLogo.loadImage(activity, "https://media.airline-cdn.example/AirlineLogos/"
                        + segments.get(0).getAirline() + ".gif");
            } else {
                ivAirlineLogo.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.elite_sdk_multiple_airline));
            }
        } else {
            // A single segment gives both times and the logo.
            arrivalTime = FlightUtils.normalizeTime(segments.get(0).getArrivalDateTime().split("T")[1]);
            ivAirlineLogo.loadImage(activity, "https://media.airline-cdn.example/AirlineLogos/"
                    + segments.get(0).getAirline() + ".gif");
        }
        String timings = ViewInflater.newConcat(departureTime, " - ").append(arrivalTime).toString();
        rowBinding.tvTimings.setText(timings);
        try {
            // Duration runs from the first segment's departure to the last segment's arrival; a
            // parse failure leaves it empty, so the row still shows the stop label after " | ".
            DateFormat dateTimeFormat = FlightUtils.isoDateTimeFormat;
            ArrayList<Segment> flightSegments = ((Flight) solutions.get(position).getFlights().get(0)).getSegments();
            durationText = FlightUtils.formatElapsed(
                    dateTimeFormat.parse(flightSegments.get(0).getDepartureDateTime()),
                    dateTimeFormat.parse(flightSegments.get(flightSegments.size() - 1).getArrivalDateTime()));
        } catch (ParseException e) {
            durationText = "";
        }
        CustomTextView tvDuration = rowBinding.tvDuration;
        // 0 stops shows "Non-Stop"; 1 passes the count with " Stop"; 2 or more pass the count with
        // " Stops" to appendAndSetText.
        if (stops != 0.0) {
            if (stops == 1.0) {
                TextAppendHelper.appendAndSetText(new StringBuilder().append(durationText).append(" | "), (int) stops,
                        " Stop", tvDuration);
            } else {
                TextAppendHelper.appendAndSetText(new StringBuilder().append(durationText).append(" | "), (int) stops,
                        " Stops", tvDuration);
            }
        } else {
            tvDuration.setText(durationText + " | Non-Stop");
        }
        // Points are shown only when the resource flag is true. They use the untruncated totalFare
        // and the point rate looked up for a fixed id.
        if (activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            String points = Utils.formatDecimalAndRounded(activity,
                    Utils.getPointForAmount(totalFare, Utils.getPointRate(activity, "ba28f740-da29-11e7-960e-00155dc90735")),
                    "#.##") + " " + activity.getString(R.string.elite_sdk_pts);
            rowBinding.tvPoints.setText(points);
        }
    }
}
