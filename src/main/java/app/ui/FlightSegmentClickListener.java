/*
 * Handles a tap on a flight search result. It copies the tapped solution's segments, flights and
 * fares into the adapter's selection fields, highlights the row and redraws the list. It then
 * builds a route request from the first flight, the first fare and the first and last segments,
 * and stores it as the results fragment's return route. Each step reads the first element of the
 * segments, flights and fares lists, so each must hold at least one entry.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.zaltelin.CentralBank.R;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.ReviewFlightRequestModel;

import java.util.ArrayList;

public class FlightSegmentClickListener implements View.OnClickListener
{
    public final ItemViewHolder4 holder;

    public FlightSegmentClickListener(ItemViewHolder4 holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        // A holder whose row was removed or not yet laid out reports NO_POSITION (-1), and the tap
        // is then ignored instead of indexing the list with -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        holder.adapter.segments = holder.adapter.solutions.get(holder.getAdapterPosition()).getFlights().get(0).getSegments();
        holder.adapter.pendingFares = holder.adapter.solutions.get(holder.getAdapterPosition()).getFlights();
        holder.adapter.fares = holder.adapter.solutions.get(holder.getAdapterPosition()).getFares();
        holder.adapter.fareSummary = holder.adapter.fares.get(0).getFareSummary();
        // The flight lookup below reads the solution back through selectedPosition, which equals
        // the tapped position at this point.
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.itemView.setBackgroundColor(holder.adapter.activity.getResources().getColor(R.color.elite_sdk_grey_f1));
        holder.adapter.notifyDataSetChanged();

        ArrayList<Flight> flights = new ArrayList<>();

        // This flight object is taken straight from the solution and changed in place, so the
        // adapter's list holds the new name, fare key, stops and class too.
        Flight flight = holder.adapter.solutions.get(holder.adapter.selectedPosition).getFlights().get(0);
        flight.setName(holder.adapter.segments.get(0).getAirline());
        flight.setFullName(holder.adapter.segments.get(0).getAirlineName());
        flight.setFareKey(holder.adapter.pendingFares.get(0).getFareKey());
        flight.setStops(holder.adapter.pendingFares.get(0).getStops());
        flight.setFlyingClass(holder.adapter.segments.get(0).getAvailClass());
        flights.add(flight);

        ReviewFlightRequestModel.RoutesRequestModel route = new ReviewFlightRequestModel.RoutesRequestModel();
        route.setFlights(flights);
        route.setFareSummary(holder.adapter.fareSummary);
        // Arrival comes from the last segment and departure from the first. For example, a two-leg
        // DEL-BOM-BLR trip spans the DEL departure to the BLR arrival.
        route.setArrivalDateTime(holder.adapter.segments.get(holder.adapter.segments.size() - 1).getArrivalDateTime());
        route.setDepartureDateTime(holder.adapter.segments.get(0).getDepartureDateTime());
        route.setFareCategory(holder.adapter.fares.get(0).getFareCategory());
        // Joins the first departure and the last arrival airports with "-". For example, "DEL" and
        // "BOM" give "DEL-BOM".
        route.setName(holder.adapter.segments.get(0).getDepartureAirport() + "-" + holder.adapter.segments.get(holder.adapter.segments.size() - 1).getArrivalAirport());
        route.setComboCode(holder.adapter.fares.get(0).getComboCode());
        route.setComboFlightNumbers(holder.adapter.fares.get(0).getComboFlightNumbers());
        route.setFullName(holder.adapter.segments.get(0).getAirlineName());

        route.setFare(holder.adapter.fares.get(0));

        FlightResultsFragment flightDetailsFragment = holder.adapter.clickListener;
        route.setFareCategory(route.getFareCategory());
        // The return booking class is static, so the latest tap overwrites it for every FlightResultsFragment.
        // It comes from the first fare break-up's first booking info.
        FlightResultsFragment.flyOutBookingClass = route.getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
        flightDetailsFragment.returnRoute = route;
    }
}
