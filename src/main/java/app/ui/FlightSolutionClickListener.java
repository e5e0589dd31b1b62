/*
 * Handles a tap on a flight search result. It copies the tapped solution's first-flight segments,
 * its flights and its fares into the adapter, records the row as selected, greys its background
 * and redraws the list. It then fills an outbound route from the first flight, the first segment,
 * a segment read through ListUtils and the first fare. The route and the booking class are stored
 * on the results fragment, and no request is sent on tap.
 */
package app.ui;

import android.view.View;

import com.zaltelin.CentralBank.R;
import com.talletor.flights.model.BookingInfoList;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareBreakUp;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import java.util.ArrayList;

public final class FlightSolutionClickListener implements View.OnClickListener {
    public final OfferViewHolder4 holder;

    public FlightSolutionClickListener(OfferViewHolder4 viewHolder) {
        holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FlightSolutionAdapter flightSolutionAdapter = holder.adapter;
        // Expects the tapped solution to hold at least one flight with at least one segment, and
        // at least one fare, because each list is read with get(0).
        flightSolutionAdapter.segments = ((Flight) ((Solution) flightSolutionAdapter.solutions.get(holder.getAdapterPosition())).getFlights().get(0)).getSegments();
        FlightSolutionAdapter flightSolutionAdapter2 = holder.adapter;
        flightSolutionAdapter2.selectedFlights = ((Solution) flightSolutionAdapter2.solutions.get(holder.getAdapterPosition())).getFlights();
        FlightSolutionAdapter flightSolutionAdapter3 = holder.adapter;
        flightSolutionAdapter3.fares = ((Solution) flightSolutionAdapter3.solutions.get(holder.getAdapterPosition())).getFares();
        FlightSolutionAdapter flightSolutionAdapter4 = holder.adapter;
        flightSolutionAdapter4.fareSummary = ((Fare) flightSolutionAdapter4.fares.get(0)).getFareSummary();
        // Set before notifyDataSetChanged so the rebind sees the new selection.
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.itemView.setBackgroundColor(holder.adapter.activity.getResources().getColor(R.color.elite_sdk_grey_f1));
        holder.adapter.notifyDataSetChanged();
        ArrayList<Flight> flights = new ArrayList<>();
        // This is the same Flight object held in the adapter's selectedFlights, so the setters
        // below change it there as well.
        Flight selectedFlightData = (Flight) holder.adapter.selectedFlights.get(0);
        selectedFlightData.setName(((Segment) holder.adapter.segments.get(0)).getAirline());
        selectedFlightData.setFullName(((Segment) holder.adapter.segments.get(0)).getAirlineName());
        selectedFlightData.setFareKey(((Flight) holder.adapter.selectedFlights.get(0)).getFareKey());
        selectedFlightData.setFlyingClass(((Segment) holder.adapter.segments.get(0)).getAvailClass());
        selectedFlightData.setStops(((Flight) holder.adapter.selectedFlights.get(0)).getStops());
        flights.add(selectedFlightData);
        // Reads everything from the adapter fields set above, so those assignments must come
        // first.
        ReviewFlightRequestModel.RoutesRequestModel outboundRoute = new ReviewFlightRequestModel.RoutesRequestModel();
        outboundRoute.setFlights(flights);
        outboundRoute.setFareSummary(holder.adapter.fareSummary);
        outboundRoute.setArrivalDateTime(((Segment) ListUtils.getItem(holder.adapter.segments, 1)).getArrivalDateTime());
        outboundRoute.setDepartureDateTime(((Segment) holder.adapter.segments.get(0)).getDepartureDateTime());
        outboundRoute.setFareCategory(((Fare) holder.adapter.fares.get(0)).getFareCategory());
        // Example: a first departure airport DEL and a ListUtils arrival airport BOM give the
        // route name DEL-BOM.
        outboundRoute.setName(((Segment) holder.adapter.segments.get(0)).getDepartureAirport() + "-" + ((Segment) ListUtils.getItem(holder.adapter.segments, 1)).getArrivalAirport());
        outboundRoute.setComboCode(((Fare) holder.adapter.fares.get(0)).getComboCode());
        outboundRoute.setComboFlightNumbers(((Fare) holder.adapter.fares.get(0)).getComboFlightNumbers());
        outboundRoute.setFullName(((Segment) holder.adapter.segments.get(0)).getAirlineName());
        outboundRoute.setFare((Fare) holder.adapter.fares.get(0));
        FlightResultsFragment clickListener = holder.adapter.clickListener;
        outboundRoute.setFareCategory(outboundRoute.getFareCategory());
        // bookingClass is static, so the last tapped solution sets it for every
        // FlightResultsFragment.
        FlightResultsFragment.flyInBookingClass = ((BookingInfoList) ((FareBreakUp) outboundRoute.getFare().getFareBreakUp().get(0)).getBookingInfoList().get(0)).getBookingClass();
        // The route is only stored for the results fragment to use later.
        clickListener.outboundRoute = outboundRoute;
    }
}
