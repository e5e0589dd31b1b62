/*
 * Handles a tap on a round-trip flight solution row. It reads the tapped solution into the
 * adapter's shared fields (outbound segments, flight list, fares, fare summary, return segments),
 * so those fields always describe the last row tapped. From these it labels both legs with their
 * first segment's airline and class. It builds one route request covering both legs and hands it,
 * along with the fare category, fare summary and a static booking class, to the results fragment's
 * openBooking.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.talletor.flights.model.BookingInfoList;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.FareBreakUp;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import java.util.ArrayList;

public final class SolutionClickListener implements View.OnClickListener {

    public final OfferViewHolder6 viewHolder;

    public SolutionClickListener(OfferViewHolder6 offerViewHolder6) {
        this.viewHolder = offerViewHolder6;
    }

    @Override
    public final void onClick(View view) {
        // A holder whose item was removed or is not yet bound reports NO_POSITION. Going on would
        // index the solutions list with -1.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        ArrayList routes = new ArrayList();
        ArrayList<Flight> flights = new ArrayList<>();
        routes.clear();
        flights.clear();
        // The solution must hold at least two flights, outbound first and return second, each with
        // at least one segment, plus at least one fare. Anything fewer throws
        // IndexOutOfBoundsException in the lines below.
        viewHolder.adapter.outboundSegments = ((Solution) viewHolder.adapter.solutions.get(viewHolder.getAdapterPosition())).getFlights().get(0).getSegments();
        viewHolder.adapter.segmentList = ((Solution) viewHolder.adapter.solutions.get(viewHolder.getAdapterPosition())).getFlights();
        viewHolder.adapter.fares = ((Solution) viewHolder.adapter.solutions.get(viewHolder.getAdapterPosition())).getFares();
        viewHolder.adapter.fareSummary = viewHolder.adapter.fares.get(0).getFareSummary();
        viewHolder.adapter.returnSegments = ((Solution) viewHolder.adapter.solutions.get(viewHolder.getAdapterPosition())).getFlights().get(1).getSegments();

        // Each leg takes its name, full name and flying class from its own first segment. The fare
        // key is written back with its current value, so it stays unchanged.
        Flight flight0 = viewHolder.adapter.segmentList.get(0);
        flight0.setName(viewHolder.adapter.outboundSegments.get(0).getAirline());
        flight0.setFullName(viewHolder.adapter.outboundSegments.get(0).getAirlineName());
        flight0.setFlyingClass(viewHolder.adapter.outboundSegments.get(0).getAvailClass());
        flight0.setFareKey(flight0.getFareKey());

        Flight flight1 = viewHolder.adapter.segmentList.get(1);
        flight1.setName(viewHolder.adapter.returnSegments.get(0).getAirline());
        flight1.setFullName(viewHolder.adapter.returnSegments.get(0).getAirlineName());
        flight1.setFlyingClass(viewHolder.adapter.returnSegments.get(0).getAvailClass());
        flight1.setFareKey(viewHolder.adapter.segmentList.get(1).getFareKey());

        flights.add(flight0);
        flights.add(flight1);

        // A single route carries both legs. Its fare, category, combo code and combo flight
        // numbers all come from the solution's first fare.
        ReviewFlightRequestModel.RoutesRequestModel model = new ReviewFlightRequestModel.RoutesRequestModel();
        model.setFlights(flights);
        model.setFareSummary(viewHolder.adapter.fareSummary);
        // Arrival time is taken from the return leg's last segment, not the outbound leg.
        model.setArrivalDateTime(viewHolder.adapter.returnSegments.get(viewHolder.adapter.returnSegments.size() - 1).getArrivalDateTime());
        model.setDepartureDateTime(viewHolder.adapter.outboundSegments.get(0).getDepartureDateTime());
        model.setFareCategory(viewHolder.adapter.fares.get(0).getFareCategory());
        // The outbound leg's first departure and last arrival name the route, e.g. airports DEL and
        // BOM give "DEL-BOM".
        model.setName(viewHolder.adapter.outboundSegments.get(0).getDepartureAirport() + "-" + viewHolder.adapter.outboundSegments.get(viewHolder.adapter.outboundSegments.size() - 1).getArrivalAirport());
        model.setComboCode(viewHolder.adapter.fares.get(0).getComboCode());
        model.setComboFlightNumbers(viewHolder.adapter.fares.get(0).getComboFlightNumbers());
        // The route's full name uses only the outbound leg's first airline, even when the return
        // leg flies a different airline.
        model.setFullName(viewHolder.adapter.outboundSegments.get(0).getAirlineName());
        model.setFare(viewHolder.adapter.fares.get(0));
        routes.add(model);

        FlightResultsFragment flightDetailsFragment = viewHolder.adapter.listener;
        // The category and summary are set on this fragment instance. The booking class goes into
        // a static field shared across instances, read from the first booking info of the first
        // fare break-up of the first fare, so both of those lists must be non-empty.
        flightDetailsFragment.fareCategory = ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(0)).getFareCategory();
        flightDetailsFragment.totalFareSummary = ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(0)).getFareSummary();
        FlightResultsFragment.flyInBookingClass = ((ReviewFlightRequestModel.RoutesRequestModel) routes.get(0)).getFare().getFareBreakUp().get(0).getBookingInfoList().get(0).getBookingClass();
        // openBooking is called only after the three fields above are set.
        flightDetailsFragment.openBooking(routes);
    }
}
