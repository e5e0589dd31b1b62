/*
 * Binds each flight search solution to a one-way result row. A row shows departure and arrival
 * airports and times, elapsed time, stop count, airline name and logo, day offset, the first fare
 * with optional points, the fare category and a same-price link. Only the first flight of each
 * solution is read: its first segment gives the departure, and a segment picked near its end gives
 * the arrival. onCreateViewHolder inflates the row and checks every required child before building
 * the binding. onBindViewHolder fills the row, using adapter fields as scratch state for the row
 * being bound.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;

import unnamed.UiHelpers;

public final class FlightResultAdapter extends RecyclerView.Adapter {
    public final AppCompatActivity activity;
    /**
     * fares, segments, stopCount, selectedSegment and allSameAirline hold the values of the row
     * bound most recently. Each bind overwrites them before reading them.
     */
    public ArrayList<Fare> fares;
    public FareSummary fareSummary;
    public boolean allSameAirline;
    /**
     * Stop count kept as a double. It is compared with 0.0 and 1.0 and cast back to int for
     * display.
     */
    public double stopCount;
    public ArrayList<Segment> segments;
    /**
     * Segment whose arrival is shown: the one returned by getFromEnd(segments, 1) when there are
     * several segments, otherwise the only segment.
     */
    public Segment selectedSegment;
    public ArrayList<Flight> selectedSegments;
    public final FlightResultsFragment selectionListener;
    public ArrayList<Solution> solutions;

    /**
     * The solutions list is stored by reference, so getItemCount follows later changes to it.
     */
    public FlightResultAdapter(AppCompatActivity activity, ArrayList solutions, FlightResultsFragment flightDetailsFragment) {
        this.activity = activity;
        this.solutions = solutions;
        this.selectionListener = flightDetailsFragment;
    }

    @Override
    public int getItemCount() {
        return this.solutions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast needs holders that came from onCreateViewHolder.
        ItemViewHolder8 itemHolder = (ItemViewHolder8) viewHolder;
        // Each solution must hold at least one flight with a non-empty segment list, and at least
        // one fare, because index 0 is read without checks.
        this.segments = ((Flight) ((Solution) this.solutions.get(position)).getFlights().get(0)).getSegments();
        // getStops() is cut to int, then widened to double for the field.
        this.stopCount = ((Flight) ((Solution) this.solutions.get(position)).getFlights().get(0)).getStops().intValue();
        this.fares = ((Solution) this.solutions.get(position)).getFares();
        itemHolder.binding.depCity.setText(((Segment) this.segments.get(0)).getDepartureAirport());
        TextView airlineName = itemHolder.binding.airlineName;
        TextView duration = itemHolder.binding.duration;
        airlineName.setText(((Segment) this.segments.get(0)).getAirlineName());
        CustomImageView logo = itemHolder.binding.airlineLogo;
        // The logo address is a fixed path plus the first segment's airline code plus ".gif".
        java.lang.String url = "https://media.sdk-assets.example/AirlineLogos/" + ((Segment) this.segments.get(0)).getAirline() + ".gif";

        logo.loadImage(this.activity, url);

        // The departure date-time must contain a "T". The text after the first "T" is the time
        // part passed to normalizeTime.
        java.lang.String removeT = FlightUtils.normalizeTime(((Segment) this.segments.get(0)).getDepartureDateTime().split("T")[1]);
        itemHolder.binding.depTime.setText(removeT);
        // Elapsed time runs from the first segment's departure to the last segment's arrival, so
        // layovers count. A date-time that fails to parse leaves the field empty.
        try {
            // java.text.DateFormat is not thread-safe, and this format is reached through the
            // class, so parsing with it must stay on one thread at a time.
            DateFormat df = FlightUtils.isoDateTimeFormat;
            java.lang.String departuretime = ((Segment) this.segments.get(0)).getDepartureDateTime();
            java.util.Date startDate = df.parse(departuretime);
            ArrayList segmentsta = this.segments;
            java.util.Date endDate = df.parse(((Segment) segmentsta.get(segmentsta.size() - 1)).getArrivalDateTime());
            java.lang.String difference = FlightUtils.formatElapsed(startDate, endDate);
            duration.setText(difference);
        } catch (ParseException e) {
            duration.setText("");
        }
        CustomTextView stop = itemHolder.binding.stop;
        // Zero stops shows "Non-Stop". Exactly one stop passes the suffix " Stop" to
        // TextAppendHelper with a fresh builder, and two or more pass " Stops", so for 2 stops the
        // suffix is " Stops".
        if (this.stopCount != 0.0d) {
            if (this.stopCount == 1.0d) {
                TextAppendHelper.appendAndSetText(new StringBuilder(), (int) this.stopCount, " Stop", stop);
            } else {
                TextAppendHelper.appendAndSetText(new StringBuilder(), (int) this.stopCount, " Stops", stop);
            }
        } else {
            stop.setText("Non-Stop");
        }
        // With several segments, the arrival comes from the segment picked by getFromEnd. The logo
        // then depends on whether every segment shares the first segment's airline name.
        if (this.segments.size() > 1) {
            this.selectedSegment = (Segment) FormHelpersKt.getFromEnd(this.segments, 1);
            String firstAirline = ((Segment) this.segments.get(0)).getAirlineName();
            int i = 1;
            // Segments 1 through size-1 are compared with the first airline name, ignoring case.
            // The first mismatch sets the flag false and jumps i to size, which ends the loop.
            // Example: names "A", "a", "B" set true at index 1, then false at index 2, and the
            // loop stops.
            while (i <= this.segments.size() - 1) {
                if (firstAirline.equalsIgnoreCase(((Segment) this.segments.get(i)).getAirlineName())) {
                    this.allSameAirline = true;
                    i++;
                } else {
                    this.allSameAirline = false;
                    i = this.segments.size();
                }
            }
            // Matching airlines request the first segment's logo again. Mixed airlines switch to
            // the multiple-airline drawable, but only when the activity is non-null.
            if (this.allSameAirline) {
                CustomImageView image1 = itemHolder.binding.airlineLogo;
                java.lang.String url2 = "https://media.sdk-assets.example/AirlineLogos/" + ((Segment) this.segments.get(0)).getAirline() + ".gif";

                image1.loadImage(this.activity, url2);
            } else if (this.activity != null) {
                itemHolder.binding.airlineLogo.setImageDrawable(AppCompatResources.getDrawable(this.activity, R.drawable.elite_sdk_multiple_airline));
            }
            itemHolder.binding.arrivalCity.setText(this.selectedSegment.getArrivalAirport());
            java.lang.String removeT2 = FlightUtils.normalizeTime(this.selectedSegment.getArrivalDateTime().split("T")[1]);
            itemHolder.binding.arrivalTime.setText(removeT2);
        } else {
            this.selectedSegment = (Segment) this.segments.get(0);
            itemHolder.binding.arrivalCity.setText(this.selectedSegment.getArrivalAirport());
            java.lang.String removeT3 = FlightUtils.normalizeTime(this.selectedSegment.getArrivalDateTime().split("T")[1]);
            itemHolder.binding.arrivalTime.setText(removeT3);
            itemHolder.binding.airlineLogo.loadImage(this.activity, "https://media.sdk-assets.example/AirlineLogos/" + ((Segment) this.segments.get(0)).getAirline() + ".gif");
        }
        // The day offset runs from the first segment's departure to the shown arrival leg, and is
        // shown with a leading "+", for example "+1".
        int days = FlightUtils.daysBetween(((Segment) this.segments.get(0)).getDepartureDateTime(), this.selectedSegment.getArrivalDateTime());
        // daysBetween's result is printed as it is, so a same-day trip shows "+0". No case here
        // hides this view.
        itemHolder.binding.noOfDays.setText("+" + days);
        // Only the first fare is priced. The total is cut to int for display, so 1234.99 reaches
        // priceFormatter as 1234, and the result is trimmed and placed after the currency string
        // and a space.
        double totalFare = ((Fare) this.fares.get(0)).getFareSummary().getTotalFare();
        CustomTextView cost = itemHolder.binding.cost;
        cost.setText(this.activity.getString(R.string.elite_sdk_rs) + " " + Utils.priceFormatter((int) totalFare).trim());
        if (this.activity.getResources().getBoolean(R.bool.elite_sdk_show_points)) {
            // The point rate is looked up for a fixed identifier and applied to the full double
            // total, not the truncated one. The result is formatted with the pattern "#.##" and
            // followed by the points label.
            double pointRate = Utils.getPointRate(this.activity, "ba28f740-da29-11e7-960e-00155dc90735");
            double pointsFetched = Utils.getPointForAmount(totalFare, pointRate);
            itemHolder.binding.points.setText(Utils.formatDecimalAndRounded(this.activity, pointsFetched, "#.##") + " " + this.activity.getString(R.string.elite_sdk_pts));
        }
        // A category containing "|" shows element 1 of the split, the text between the first and
        // second "|". For example, "A|Refundable|X" shows "Refundable". Without "|" the whole
        // category shows.
        if (((Fare) this.fares.get(0)).getFareCategory().contains("|")) {
            itemHolder.binding.refundable.setText(String.valueOf(((Fare) this.fares.get(0)).getFareCategory().split("\\|")[1]));
        } else {
            itemHolder.binding.refundable.setText(String.valueOf(((Fare) this.fares.get(0)).getFareCategory()));
        }
        // Green only when the shown text equals "refundable", ignoring case, so wording such as
        // "Non-Refundable" is gray.
        if (itemHolder.binding.refundable.getText().toString().equalsIgnoreCase("refundable")) {
            UiHelpers.setTextColorFromResource(this.activity, R.color.elite_sdk_green_28c, itemHolder.binding.refundable);
        } else {
            UiHelpers.setTextColorFromResource(this.activity, R.color.elite_sdk_gray_400, itemHolder.binding.refundable);
        }
        // A null or empty same-price list hides the link. Otherwise it is shown, with singular
        // wording only for exactly one flight.
        if (((Solution) this.solutions.get(position)).getSamePriceAirlineList() != null && ((Solution) this.solutions.get(position)).getSamePriceAirlineList().size() > 0) {
            itemHolder.binding.moreFlights.setVisibility(View.VISIBLE);
            if (((Solution) this.solutions.get(position)).getSamePriceAirlineList().size() == 1) {
                itemHolder.binding.moreFlights.setText("+" + ((Solution) this.solutions.get(position)).getSamePriceAirlineList().size() + " more flight at same price");
            } else {
                itemHolder.binding.moreFlights.setText("+" + ((Solution) this.solutions.get(position)).getSamePriceAirlineList().size() + " more flights at same price");
            }
        } else {
            itemHolder.binding.moreFlights.setVisibility(View.GONE);
        }
        // Set even when the link is hidden. The listener receives the adapter and the position
        // this row was bound at.
        itemHolder.binding.moreFlights.setOnClickListener(new SamePriceExpandListener2(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent. The row root must be a ConstraintLayout
        // because the binding casts it.
        View rowView = ViewInflater.inflateLayout(viewGroup, R.layout.elite_sdk_row_singleway_domestic_list, viewGroup, false);
        // missingId tracks each lookup, so the exception names the first absent child. All 22
        // children must exist, yet only the image and the 12 text views reach the binding; the
        // eight containers and the divider are only checked.
        int missingId = R.id.airportLayout;
        ConstraintLayout airportLayout = (ConstraintLayout) ViewBindings.findChildViewById(rowView, R.id.airportLayout);
        if (airportLayout != null) {
            missingId = R.id.imgAirline;
            CustomImageView imgAirline = (CustomImageView) ViewBindings.findChildViewById(rowView, R.id.imgAirline);
            if (imgAirline != null) {
                missingId = R.id.layout;
                ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rowView, R.id.layout);
                if (layout != null) {
                    missingId = R.id.layout1;
                    ConstraintLayout layout1 = (ConstraintLayout) ViewBindings.findChildViewById(rowView, R.id.layout1);
                    if (layout1 != null) {
                        missingId = R.id.layout2;
                        ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(rowView, R.id.layout2);
                        if (layout2 != null) {
                            missingId = R.id.layoutArrival;
                            ConstraintLayout layoutArrival = (ConstraintLayout) ViewBindings.findChildViewById(rowView, R.id.layoutArrival);
                            if (layoutArrival != null) {
                                missingId = R.id.layoutDuration;
                                ConstraintLayout layoutDuration = (ConstraintLayout) ViewBindings.findChildViewById(rowView, R.id.layoutDuration);
                                if (layoutDuration != null) {
                                    missingId = R.id.layout_refundable;
                                    ConstraintLayout layoutRefundable = (ConstraintLayout) ViewBindings.findChildViewById(rowView, R.id.layout_refundable);
                                    if (layoutRefundable != null) {
                                        missingId = R.id.srcLayout;
                                        ConstraintLayout srcLayout = (ConstraintLayout) ViewBindings.findChildViewById(rowView, R.id.srcLayout);
                                        if (srcLayout != null) {
                                            missingId = R.id.txt_airline_name;
                                            CustomTextView txtAirlineName = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_airline_name);
                                            if (txtAirlineName != null) {
                                                missingId = R.id.txt_arrivalCity;
                                                CustomTextView txtArrivalCity = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_arrivalCity);
                                                if (txtArrivalCity != null) {
                                                    missingId = R.id.txt_arrivalTime;
                                                    CustomTextView txtArrivalTime = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_arrivalTime);
                                                    if (txtArrivalTime != null) {
                                                        missingId = R.id.txt_cost;
                                                        CustomTextView txtCost = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_cost);
                                                        if (txtCost != null) {
                                                            missingId = R.id.txt_depCity;
                                                            CustomTextView txtDepCity = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_depCity);
                                                            if (txtDepCity != null) {
                                                                missingId = R.id.txt_depTime;
                                                                CustomTextView txtDepTime = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_depTime);
                                                                if (txtDepTime != null) {
                                                                    missingId = R.id.txt_duration;
                                                                    CustomTextView txtDuration = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_duration);
                                                                    if (txtDuration != null) {
                                                                        missingId = R.id.txt_MoreFlights;
                                                                        CustomTextView txtMoreFlights = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_MoreFlights);
                                                                        if (txtMoreFlights != null) {
                                                                            missingId = R.id.txt_NoOfDays;
                                                                            CustomTextView txtNoOfDays = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_NoOfDays);
                                                                            if (txtNoOfDays != null) {
                                                                                missingId = R.id.txt_points;
                                                                                CustomTextView txtPoints = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_points);
                                                                                if (txtPoints != null) {
                                                                                    missingId = R.id.txt_refundable;
                                                                                    CustomTextView txtRefundable = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_refundable);
                                                                                    if (txtRefundable != null) {
                                                                                        missingId = R.id.txt_stop;
                                                                                        CustomTextView txtStop = (CustomTextView) ViewBindings.findChildViewById(rowView, R.id.txt_stop);
                                                                                        if (txtStop != null) {
                                                                                            missingId = R.id.viewDivider;
                                                                                            View viewDivider = ViewBindings.findChildViewById(rowView, R.id.viewDivider);
                                                                                            if (viewDivider != null) {
                                                                                                // The twelve text views share one type, so a swapped
                                                                                                // argument would still compile. The order must match
                                                                                                // FlightRowBinding2's constructor exactly.
                                                                                                FlightRowBinding2 binding = new FlightRowBinding2((ConstraintLayout) rowView, imgAirline, txtAirlineName, txtArrivalCity, txtArrivalTime, txtCost, txtDepCity, txtDepTime, txtDuration, txtMoreFlights, txtNoOfDays, txtPoints, txtRefundable, txtStop);
                                                                                                return new ItemViewHolder8(this, binding);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId)));
    }
}
