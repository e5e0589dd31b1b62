/*
 * Shows flight itineraries as RecyclerView rows: onCreateViewHolder inflates and checks the row
 * layout and wraps it in a holder, and onBindViewHolder fills that row from the
 * FlightItineraryModel at its position. Each row summarises a whole journey: airline logo,
 * departure airport, terminal and time come from the first segment, while arrival airport and time
 * come from the last, with the elapsed time between them shown as the duration. The list size also
 * drives labelling: with exactly two itineraries the second row is titled as the return, and the
 * last row hides its divider.
 */
package app.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.flights.model.FlightItineraryModel;
import com.talletor.flights.model.Segment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class ItineraryAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast to FlightItineraryModel on bind; the adapter keeps the
     * caller's list itself, so later changes to it show on the next bind.
     */
    public final ArrayList itineraries;
    public final AppCompatActivity activity;
    public ItineraryAdapter(AppCompatActivity activity, ArrayList itineraries) {
        this.itineraries = itineraries;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return itineraries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns BindingViewHolder3.
        BindingViewHolder3 bindingViewHolder = (BindingViewHolder3) holder;
        FlightItineraryModel model = (FlightItineraryModel) itineraries.get(position);
        // The segment list must hold at least one entry; for a single segment, get(0) and get(size
        // - 1) are the same segment.
        ArrayList<Segment> segment = model.getFlights().getSegments();

        // The logo URL ends with the first segment's operating airline code plus .gif.
        bindingViewHolder.binding.imgAirline.loadImage(activity, "https://media.cdn.example/AirlineLogos/" + segment.get(0).getOperatingAirline() + ".gif");
        bindingViewHolder.binding.layoutRoute.departureCity.setText(segment.get(0).getDepartureAirport());
        // Each terminal label is hidden when its value is empty, so a recycled row cannot keep a
        // terminal shown for an earlier item.
        if (!TextUtils.isEmpty(segment.get(0).getDepartureTermianl())) {
            bindingViewHolder.binding.layoutRoute.terminal.setVisibility(View.VISIBLE);
            bindingViewHolder.binding.layoutRoute.terminal.setText("Terminal " + segment.get(0).getDepartureTermianl());
        } else {
            bindingViewHolder.binding.layoutRoute.terminal.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(segment.get(0).getArrivalTerminal())) {
            bindingViewHolder.binding.layoutRoute.arrivalTerminal.setVisibility(View.VISIBLE);
            bindingViewHolder.binding.layoutRoute.arrivalTerminal.setText("Terminal " + segment.get(0).getArrivalTerminal());
        } else {
            bindingViewHolder.binding.layoutRoute.arrivalTerminal.setVisibility(View.GONE);
        }
        bindingViewHolder.binding.layoutRoute.divider.setVisibility(View.GONE);

        // Example: with three itineraries, position 2 hides the divider and positions 0 and 1 show
        // it.
        if (position==itineraries.size()-1) {
            bindingViewHolder.binding.lstDiv.setVisibility(View.GONE);
        } else {
            bindingViewHolder.binding.lstDiv.setVisibility(View.VISIBLE);
        }

        // If the departure datetime fails to parse, the time view is left as it was.
        try {
            Date dt = FlightUtils.isoDateTimeFormat.parse(segment.get(0).getDepartureDateTime());
            bindingViewHolder.binding.layoutRoute.departureTime.setText(FlightUtils.timeFormat.format(dt));
        } catch (ParseException e) {

        }

        bindingViewHolder.binding.layoutRoute.classText.setText(model.getmFlightClass());
        // The arrival side comes from the last segment, so a multi-stop journey shows its final
        // destination.
        bindingViewHolder.binding.layoutRoute.arrivalCity.setText(segment.get(segment.size() - 1).getArrivalAirport());
        try {
            Date dt = FlightUtils.isoDateTimeFormat.parse(segment.get(segment.size() - 1).getArrivalDateTime());
            bindingViewHolder.binding.layoutRoute.arrivalTime.setText(FlightUtils.timeFormat.format(dt));
        } catch (ParseException e) {

        }

        try {
            // If the formatted difference contains a minus sign, the first segment's stored
            // duration is formatted as hours and minutes instead.
            String timeDifference = FlightUtils.formatElapsed(
                    FlightUtils.isoDateTimeFormat.parse(segment.get(0).getDepartureDateTime()),
                    FlightUtils.isoDateTimeFormat.parse(segment.get(segment.size() - 1).getArrivalDateTime()));
            if (timeDifference.contains("-")) {
                timeDifference = FlightUtils.formatHoursMinutes(segment.get(0).getDuration().intValue());
            }
            bindingViewHolder.binding.layoutRoute.totalDuration.setText(timeDifference);
            // Example: with two itineraries, position 0 gets the depart title and departure date,
            // position 1 the return title and return date; any other count labels every row as
            // depart.
            if (itineraries.size()==2) {
                if(position==0) {
                    bindingViewHolder.binding.title.setText(activity.getResources().getString(R.string.elite_sdk_txt_depart));
                    bindingViewHolder.binding.txtDepartureDate.setText(model.getmDepartureDate());
                }else{
                    bindingViewHolder.binding.title.setText(activity.getResources().getString(R.string.elite_sdk_txt_return));
                    bindingViewHolder.binding.txtDepartureDate.setText(model.getmReturnDate());
                }
            }else{
                bindingViewHolder.binding.title.setText(activity.getResources().getString(R.string.elite_sdk_txt_depart));
                bindingViewHolder.binding.txtDepartureDate.setText(model.getmDepartureDate());
            }
        } catch (ParseException e) {
            bindingViewHolder.binding.layoutRoute.totalDuration.setText("");
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.elite_sdk_row_itinerary_flight_list, parent, false);
        // Resolve every required child view; a missing one is reported by its resource name
        int id;
        // Same labelled-block scheme as in the fragment: a failed lookup breaks out with id still
        // naming the missing view.
        missingId: {
            id = R.id.img_airline;
            CustomImageView imgAirline = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (imgAirline == null) {
                break missingId;
            }
            id = R.id.layout_route;
            View layoutRouteView = ViewBindings.findChildViewById(view, id);
            if (layoutRouteView == null) {
                break missingId;
            }
            // The included route layout is bound through LayoutRouteBinding.bind, which looks up
            // its own child views.
            LayoutRouteBinding layoutRoute = LayoutRouteBinding.bind(layoutRouteView);
            id = R.id.lstDiv;
            View lstDiv = ViewBindings.findChildViewById(view, id);
            if (lstDiv == null) {
                break missingId;
            }
            // main_route_layout and view are checked only for presence; the holder's binding is
            // built from the other views.
            id = R.id.main_route_layout;
            ConstraintLayout mainRouteLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (mainRouteLayout == null) {
                break missingId;
            }
            id = R.id.title;
            CustomTextView title = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.txt_departure_date;
            CustomTextView txtDepartureDate = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (txtDepartureDate == null) {
                break missingId;
            }
            id = R.id.view;
            CustomImageView viewImage = (CustomImageView) ViewBindings.findChildViewById(view, id);
            if (viewImage == null) {
                break missingId;
            }
            return new BindingViewHolder3(new EliteSdkRowItineraryFlightListBinding((ConstraintLayout) view,
                    imgAirline, layoutRoute, lstDiv, title, txtDepartureDate));
        }
        // Reached only through a break; the message names the missing view by its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
