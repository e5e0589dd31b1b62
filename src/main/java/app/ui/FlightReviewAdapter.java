/*
 * Shows a flight review as a RecyclerView list of mixed rows, one FlightReviewModel per row, whose
 * view type picks the layout and binding. Type 0 is a travel header, 1 a route segment with times
 * and duration, 2 airline and baggage, 3 a layover line, 4 the fare breakdown, 6 a return date and
 * 7 a departure date. onCreateViewHolder inflates the layout for a type and wraps its binding in a
 * MultiBindingViewHolder. onBindViewHolder then fills that binding from the model, its Segment,
 * BaggageAllowance and FareSummary. One flag shared across binds lets the round-trip discount
 * toast appear at most once per adapter.
 */
package app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.BaggageAllowance;
import com.talletor.flights.model.FareSummary;
import com.talletor.flights.model.FlightReviewModel;
import com.talletor.flights.model.Segment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import unnamed.UiHelpers;

/**
 * Items must be FlightReviewModel objects; the list is kept as passed, so later changes to it need
 * the usual notify calls.
 */
public final class FlightReviewAdapter extends RecyclerView.Adapter {

    public final AppCompatActivity activity;
    public final ArrayList items;
    /**
     * Cleared the first time a type-0 row with a '|' fare category binds, even when the discount
     * is zero, so rebinding or scrolling never repeats the toast.
     */
    public boolean roundTripToastPending = true;

    public FlightReviewAdapter(AppCompatActivity activity, ArrayList flightReviewModels) {
        this.activity = activity;
        this.items = flightReviewModels;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the model and must be one that onCreateViewHolder handles:
        // 0, 1, 2, 3, 4, 6 or 7.
        FlightReviewModel model = (FlightReviewModel) items.get(position);
        return model.getmViewType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MultiBindingViewHolder viewHolder = (MultiBindingViewHolder) holder;
        FlightReviewModel model = (FlightReviewModel) items.get(position);
        // The segment is used only by types 1, 2, 6 and 7, and the baggage allowance only by type
        // 2.
        Segment segment = model.getmSegments();
        BaggageAllowance bagAllowance = model.getmBaggageAllowance();
        switch (model.getmViewType()) {
            case 0:
                viewHolder.travelInfoBinding.departureCityText.setText(model.getmOriginCity() + " (" + model.getmToCityCode() + ")");
                viewHolder.travelInfoBinding.arrivalCityText.setText(model.getmDestinationCity() + " (" + model.getmFromCityCode() + ")");
                String fareCategory = model.getmFareCategory();

                // A category split on '|' shows its second part, e.g. 'RT|Refundable' shows
                // 'Refundable'; only this form can trigger the one-time discount toast.
                if (fareCategory.contains("|")) {
                    viewHolder.travelInfoBinding.refundableText.setText(fareCategory.split("\\|")[1]);
                    if (roundTripToastPending) {
                        roundTripToastPending = false;
                        if (model.getmFareSummary().getDiscount() != 0) {
                            // Formatted to two decimals with any minus sign removed afterwards, so
                            // a stored -150.5 shows as '150.50'.
                            String discount = String.format("%.2f", model.getmFareSummary().getDiscount());
                            Utils.getToastMsg(activity, "Congrats! You have received round trip discount of ₹ " + discount.replace("-", ""), Toast.LENGTH_SHORT);
                        }
                    }
                } else
                    viewHolder.travelInfoBinding.refundableText.setText(fareCategory);
                // Colour follows the text actually shown, so only an exact case-insensitive
                // 'refundable' turns green; 'Non-Refundable' or anything else is grey.
                if (viewHolder.travelInfoBinding.refundableText.getText().toString().equalsIgnoreCase("refundable"))
                    UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_green_28c, viewHolder.travelInfoBinding.refundableText);
                else
                    UiHelpers.setTextColorFromResource(activity, R.color.elite_sdk_gray_400, viewHolder.travelInfoBinding.refundableText);
                // Both city labels are always recoloured, so a recycled row never keeps the other
                // flight direction's colour.
                if (model.isReturnFlight()) {
                    viewHolder.travelInfoBinding.arrivalCityText.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black));
                    viewHolder.travelInfoBinding.departureCityText.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black));
                } else {
                    viewHolder.travelInfoBinding.arrivalCityText.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black_alpha90));
                    viewHolder.travelInfoBinding.departureCityText.setTextColor(activity.getResources().getColor(R.color.elite_sdk_black_alpha90));
                }
                viewHolder.travelInfoBinding.adultsText.setText((model.getmTotalTravellers()));
                String noOfStops = model.getmTotalStops();
                // The stop count is a string: '0' gives 'Non-Stop', '1' gives '1 Stop', and any
                // other value such as '2' gives '2 Stops'.
                if (!noOfStops.equalsIgnoreCase("0")) {
                    if (noOfStops.equalsIgnoreCase("1"))
                        viewHolder.travelInfoBinding.stopText.setText(noOfStops.concat(" Stop"));
                    else
                        viewHolder.travelInfoBinding.stopText.setText(noOfStops.concat(" Stops"));
                } else {
                    viewHolder.travelInfoBinding.stopText.setText("Non-Stop");
                }
                break;
            case 1:
                viewHolder.routeInfoBinding.departureCity.setText(segment.getDepartureAirport());
                viewHolder.routeInfoBinding.arrivalCity.setText(segment.getArrivalAirport());
                viewHolder.routeInfoBinding.classText.setText(model.getmFlightClass());
                // Each terminal label is hidden when the segment has no value for it, so a
                // recycled row does not show an earlier row's terminal.
                if (!TextUtils.isEmpty(segment.getDepartureTermianl())) {
                    viewHolder.routeInfoBinding.terminal.setVisibility(View.VISIBLE);
                    viewHolder.routeInfoBinding.terminal.setText("Terminal " + segment.getDepartureTermianl());
                } else {
                    viewHolder.routeInfoBinding.terminal.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(segment.getArrivalTerminal())) {
                    viewHolder.routeInfoBinding.arrivalTerminal.setVisibility(View.VISIBLE);
                    viewHolder.routeInfoBinding.arrivalTerminal.setText("Terminal " + segment.getArrivalTerminal());
                } else {
                    viewHolder.routeInfoBinding.arrivalTerminal.setVisibility(View.GONE);
                }
                try {
                    // A parse failure here leaves whatever time text the recycled view already
                    // held.
                    Date date1 = FlightUtils.isoDateTimeFormat.parse(segment.getDepartureDateTime());
                    viewHolder.routeInfoBinding.departureTime.setText(FlightUtils.timeFormat.format(date1));
                } catch (ParseException ignored) {

                }
                try {
                    Date date2 = FlightUtils.isoDateTimeFormat.parse(segment.getArrivalDateTime());
                    viewHolder.routeInfoBinding.arrivalTime.setText(FlightUtils.timeFormat.format(date2));
                } catch (ParseException ignored) {

                }
                // Duration comes from the two parsed times; if the elapsed text contains '-', the
                // segment's own duration number is formatted with formatHoursMinutes instead, and
                // a parse failure clears the field.
                try {
                    Date depTime = FlightUtils.isoDateTimeFormat.parse(segment.getDepartureDateTime());
                    Date arrTime = FlightUtils.isoDateTimeFormat.parse(segment.getArrivalDateTime());
                    String duration = FlightUtils.formatElapsed(depTime, arrTime);
                    if (duration.contains("-")) {
                        duration = FlightUtils.formatHoursMinutes(segment.getDuration().intValue());
                    }
                    viewHolder.routeInfoBinding.totalDuration.setText(duration);
                } catch (ParseException ignored) {
                    viewHolder.routeInfoBinding.totalDuration.setText("");
                }
                break;
            case 2:
                // Baggage text is written only when a check-in value exists; otherwise just the
                // icon is hidden and the two text views keep their earlier content.
                if (bagAllowance != null && bagAllowance.getCheckInBaggage() != null) {
                    viewHolder.checkInBinding.checkInText.setText(bagAllowance.getCheckInBaggage() + " Pc check-In");
                    viewHolder.checkInBinding.cabinWeightText.setText(bagAllowance.getCabinBaggage() + " Kg Cabin");
                    viewHolder.checkInBinding.baggageIcon.setVisibility(View.VISIBLE);
                } else
                    viewHolder.checkInBinding.baggageIcon.setVisibility(View.GONE);
                // The logo file name is the airline code plus '.gif', so code 'XY' loads XY.gif
                // from the logo folder.
                viewHolder.checkInBinding.airlineLogo.loadImage(activity, "https://media.cdn.example/AirlineLogos/" + segment.getAirline() + ".gif");

                // Codes compared ignoring case: a match reads 'Name (XY-123)', a mismatch 'Name
                // Operated by AB, (XY-123)'.
                if (segment.getAirline().equalsIgnoreCase(segment.getOperatingAirline())) {
                    //same
                    viewHolder.checkInBinding.flightNameText.setText(segment.getAirlineName() + " (" + segment.getAirline() + "-" + segment.getFlightNumber() + ")");
                } else {
                    //different
                    viewHolder.checkInBinding.flightNameText.setText(segment.getAirlineName() + " Operated by " + segment.getOperatingAirline() + ", " + "(" + segment.getAirline() + "-" + segment.getFlightNumber() + ")");
                }
                break;
            case 3:
                String layoverAirport = model.getmLayoverAirport();
                String Layoverduration = model.getmLayoverDuration();
                // Builds '<duration> layover in <airport>' from the two model strings exactly as
                // given.
                viewHolder.layoverBinding.titleView.setText(Layoverduration + " layover in " + layoverAirport);
                break;
            case 4:
                FareSummary fareSummary = model.getmFareSummary();
                // Every amount goes through RoundTo2Decimals, then formatDecimalAndRounded with
                // pattern '#.##', and gets a rupee-sign prefix.
                viewHolder.fareBinding.baseFareValue.setText("₹ " + Utils.formatDecimalAndRounded(activity, Utils.RoundTo2Decimals(fareSummary.getBaseFare()), "#.##"));
                viewHolder.fareBinding.taxesValue.setText("₹ " + Utils.formatDecimalAndRounded(activity, Utils.RoundTo2Decimals(fareSummary.getTaxes()), "#.##"));

                // The title, value and divider are shown for a non-zero discount and explicitly
                // hidden otherwise, so recycled rows do not keep them.
                if (fareSummary.getDiscount() != 0.0) {
                    viewHolder.fareBinding.discountTitle.setVisibility(View.VISIBLE);
                    viewHolder.fareBinding.discountValue.setVisibility(View.VISIBLE);
                    viewHolder.fareBinding.divider.setVisibility(View.VISIBLE);
                    viewHolder.fareBinding.discountValue.setText("₹ " + Utils.formatDecimalAndRounded(activity, Utils.RoundTo2Decimals(fareSummary.getDiscount()), "#.##"));
                } else {
                    viewHolder.fareBinding.discountTitle.setVisibility(View.GONE);
                    viewHolder.fareBinding.discountValue.setVisibility(View.GONE);
                    viewHolder.fareBinding.divider.setVisibility(View.GONE);
                }
                // The markup amount is what fills the other-charges field.
                String markup = "₹ " + Utils.formatDecimalAndRounded(activity, Utils.RoundTo2Decimals(fareSummary.getMarkup()), "#.##");
                viewHolder.fareBinding.otherChargesValue.setText(markup);
                String total = "₹ " + Utils.formatDecimalAndRounded(activity, Utils.RoundTo2Decimals(fareSummary.getTotalFare()), "#.##");
                viewHolder.fareBinding.totalFareValue.setText(total);
                break;
            case 6:
                // The return-date row shows the segment's arrival date and the departure-date row
                // its departure date; both use monthDayFormat and leave the text untouched if
                // parsing fails.
                String isoDate1 = segment.getArrivalDateTime();
                try {
                    Date sss = FlightUtils.isoDateTimeFormat.parse(isoDate1);
                    viewHolder.returnDateBinding.titleText.setText(FlightUtils.monthDayFormat.format(sss));
                } catch (ParseException ignored) {

                }
                break;
            case 7:
                String isoDate11 = segment.getDepartureDateTime();
                try {
                    Date sss = FlightUtils.isoDateTimeFormat.parse(isoDate11);
                    viewHolder.departureDateBinding.textView.setText(FlightUtils.monthDayFormat.format(sss));
                } catch (ParseException ignored) {

                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, because RecyclerView attaches each row
        // itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Stays null unless type 1 or 4 is built below; types 0, 2, 3, 6 and 7 either return
        // directly or throw.
        MultiBindingViewHolder viewHolder = null;
        switch (viewType) {
            case 0: {
                View headerview = inflater.inflate(R.layout.elite_sdk_row_view_travel_information, parent, false);
                // required children are looked up in turn; the first missing one is reported
                int missingId = R.id.imgforward;
                // imgforward, view1 and view2 must exist but are not kept; only the root and five
                // text views go into the binding.
                if ((CustomImageView) ViewBindings.findChildViewById(headerview, R.id.imgforward) != null) {
                    missingId = R.id.txt_adults;
                    CustomTextView adultsText = ViewBindings.findChildViewById(headerview, R.id.txt_adults);
                    if (adultsText != null) {
                        missingId = R.id.txt_arrival_city;
                        CustomTextView arrivalCityText = ViewBindings.findChildViewById(headerview, R.id.txt_arrival_city);
                        if (arrivalCityText != null) {
                            missingId = R.id.txt_departure_city;
                            CustomTextView departureCityText = ViewBindings.findChildViewById(headerview, R.id.txt_departure_city);
                            if (departureCityText != null) {
                                missingId = R.id.txt_refundable;
                                CustomTextView refundableText = ViewBindings.findChildViewById(headerview, R.id.txt_refundable);
                                if (refundableText != null) {
                                    missingId = R.id.txt_stop;
                                    CustomTextView stopText = ViewBindings.findChildViewById(headerview, R.id.txt_stop);
                                    if (stopText != null) {
                                        missingId = R.id.view1;
                                        if (ViewBindings.findChildViewById(headerview, R.id.view1) != null) {
                                            missingId = R.id.view2;
                                            if (ViewBindings.findChildViewById(headerview, R.id.view2) != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's top element must be one.
                                                TravelInfoViewBinding headerviewbinding = new TravelInfoViewBinding((ConstraintLayout) headerview, adultsText, arrivalCityText, departureCityText, refundableText, stopText);
                                                return new MultiBindingViewHolder(headerviewbinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a check fails; missingId then holds the id just looked up, and
                // its resource name goes into the exception message.
                String resourceName = headerview.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1:
                View flightview = inflater.inflate(R.layout.elite_sdk_row_view_route_info, parent, false);
                // Types 1 and 4 leave the child checks to their binding classes' bind methods.
                FlightTripItemBinding flightviewbinding = FlightTripItemBinding.bind(flightview);
                viewHolder = new MultiBindingViewHolder(flightviewbinding);
                break;
            case 2: {
                View allview7 = inflater.inflate(R.layout.elite_sdk_row_view_checkin, parent, false);
                // Same check-in-turn scheme as type 0; all five children are required and all are
                // kept.
                int missingId = R.id.img_airline;
                CustomImageView airlineLogo = ViewBindings.findChildViewById(allview7, R.id.img_airline);
                if (airlineLogo != null) {
                    missingId = R.id.imgBag;
                    CustomImageView baggageIcon = ViewBindings.findChildViewById(allview7, R.id.imgBag);
                    if (baggageIcon != null) {
                        missingId = R.id.txt_cabin_checkin;
                        CustomTextView checkInText = ViewBindings.findChildViewById(allview7, R.id.txt_cabin_checkin);
                        if (checkInText != null) {
                            missingId = R.id.txt_cabin_weight;
                            CustomTextView cabinWeightText = ViewBindings.findChildViewById(allview7, R.id.txt_cabin_weight);
                            if (cabinWeightText != null) {
                                missingId = R.id.txt_flight_name;
                                CustomTextView flightNameText = ViewBindings.findChildViewById(allview7, R.id.txt_flight_name);
                                if (flightNameText != null) {
                                    CheckInViewBinding checkInViewBinding = new CheckInViewBinding((ConstraintLayout) allview7, airlineLogo, baggageIcon, checkInText, cabinWeightText, flightNameText);
                                    return new MultiBindingViewHolder(checkInViewBinding);
                                }
                            }
                        }
                    }
                }
                String resourceName = allview7.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                View allviews5 = inflater.inflate(R.layout.elite_sdk_row_view_overlay, parent, false);
                int missingId = R.id.mImgTime;
                // The clock image is required but only the time text is kept.
                if ((CustomImageView) ViewBindings.findChildViewById(allviews5, R.id.mImgTime) != null) {
                    missingId = R.id.txt_overlaytime;
                    CustomTextView overlayTimeText = ViewBindings.findChildViewById(allviews5, R.id.txt_overlaytime);
                    if (overlayTimeText != null) {
                        ConstraintTextBinding constraintTextBinding = new ConstraintTextBinding((ConstraintLayout) allviews5, overlayTimeText);
                        return new MultiBindingViewHolder(constraintTextBinding);
                    }
                }
                String resourceName = allviews5.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4:
                View ssss = inflater.inflate(R.layout.elite_sdk_row_view_fares, parent, false);
                FareDetailBinding fairViewBinding = FareDetailBinding.bind(ssss);
                viewHolder = new MultiBindingViewHolder(fairViewBinding);
                break;
            // Type 6 uses the return layout and type 7 the departure one; both require
            // imgDeparture and keep only the date text.
            case 6: {
                View departure = inflater.inflate(R.layout.elite_sdk_row_reviewflight_return_view, parent, false);
                int missingId = R.id.imgDeparture;
                if ((CustomImageView) ViewBindings.findChildViewById(departure, R.id.imgDeparture) != null) {
                    missingId = R.id.txt_return_date;
                    CustomTextView returnDateText = ViewBindings.findChildViewById(departure, R.id.txt_return_date);
                    if (returnDateText != null) {
                        ConstraintBinding constraintBinding = new ConstraintBinding((ConstraintLayout) departure, returnDateText);
                        return new MultiBindingViewHolder(constraintBinding);
                    }
                }
                String resourceName = departure.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 7: {
                View departureview = inflater.inflate(R.layout.elite_sdk_row_departureview_flight, parent, false);
                int missingId = R.id.imgDeparture;
                if ((CustomImageView) ViewBindings.findChildViewById(departureview, R.id.imgDeparture) != null) {
                    missingId = R.id.txt_departure_date;
                    CustomTextView departureDateText = ViewBindings.findChildViewById(departureview, R.id.txt_departure_date);
                    if (departureDateText != null) {
                        ItemCustomTextBinding itemCustomTextBinding = new ItemCustomTextBinding((ConstraintLayout) departureview, departureDateText);
                        return new MultiBindingViewHolder(itemCustomTextBinding);
                    }
                }
                String resourceName = departureview.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Non-null only for types 1 and 4; any type not listed above leaves it null.
        return viewHolder;
    }
}
