/*
 * Turns a tap on a flight result row into a booking request for one route. It looks up the row's
 * solution in the holder's adapter by the current adapter position and writes that solution's
 * segments, flights, fares and first fare summary back onto adapter fields. It then builds a
 * single RoutesRequestModel from those fields, mostly from segment 0 and fare 0. It copies the
 * fare category, the summary and the booking class onto the adapter's FlightResultsFragment and
 * hands it the one-item list through openBooking.
 */
package app.ui;

import android.view.View;

import com.talletor.flights.model.BookingInfoList;
import com.talletor.flights.model.FareBreakUp;
import com.talletor.flights.model.ReviewFlightRequestModel;
import com.talletor.flights.model.Segment;

import java.util.ArrayList;

public final class FlightRouteClickListener implements View.OnClickListener {

    public final ItemViewHolder8 holder;

    public FlightRouteClickListener(ItemViewHolder8 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ArrayList<ReviewFlightRequestModel.RoutesRequestModel> routesRequestModels = new ArrayList();

        routesRequestModels.clear();
        // getAdapterPosition is negative (NO_POSITION) while the row has no current adapter
        // position, for example during removal; indexing solutions with it would throw, so the tap
        // is dropped.
        if (holder.getAdapterPosition() < 0) {
            return;
        }
        // These four adapter fields are overwritten on every tap and read back through the adapter
        // below, so after a tap they describe the tapped row; only the first flight's segments and
        // the first fare feed the request.
        holder.adapter.segments = holder.adapter.solutions.get(holder.getAdapterPosition()).getFlights().get(0).getSegments();
        holder.adapter.selectedSegments = holder.adapter.solutions.get(holder.getAdapterPosition()).getFlights();
        holder.adapter.fares = holder.adapter.solutions.get(holder.getAdapterPosition()).getFares();
        holder.adapter.fareSummary = holder.adapter.fares.get(0).getFareSummary();

        ReviewFlightRequestModel.RoutesRequestModel routesRequestModel = new ReviewFlightRequestModel.RoutesRequestModel();
        routesRequestModel.setFlights(holder.adapter.selectedSegments);
        routesRequestModel.setFareSummary(holder.adapter.fareSummary);
        // The arrival time, and the arrival airport in the name below, come from the segment that
        // ListUtils.getItem returns for index 1, while the departure values come from segment 0.
        routesRequestModel.setArrivalDateTime(((Segment) ListUtils.getItem(holder.adapter.segments, 1)).getArrivalDateTime());
        routesRequestModel.setDepartureDateTime(holder.adapter.segments.get(0).getDepartureDateTime());
        routesRequestModel.setFareCategory(holder.adapter.fares.get(0).getFareCategory());
        // The route label joins the two airports with a dash, e.g. departure DEL and arrival BOM
        // give DEL-BOM.
        String name = holder.adapter.segments.get(0).getDepartureAirport() + "-" +
                ((Segment) ListUtils.getItem(holder.adapter.segments, 1)).getArrivalAirport();
        routesRequestModel.setName(name);
        routesRequestModel.setComboCode(holder.adapter.fares.get(0).getComboCode());
        routesRequestModel.setComboFlightNumbers(holder.adapter.fares.get(0).getComboFlightNumbers());
        routesRequestModel.setFare(holder.adapter.fares.get(0));
        routesRequestModel.setFullName(holder.adapter.segments.get(0).getAirlineName());

        routesRequestModels.add(routesRequestModel);
        FlightResultsFragment selectionListener = holder.adapter.selectionListener;
        // Category and summary are stored on the fragment before openBooking is called.
        selectionListener.fareCategory = routesRequestModels.get(0).getFareCategory();
        selectionListener.totalFareSummary = routesRequestModels.get(0).getFareSummary();
        // Booking class comes from the first booking entry of the first fare breakup. It is
        // static, so it is shared across all FlightResultsFragment instances.
        FlightResultsFragment.flyInBookingClass = ((BookingInfoList) ((FareBreakUp) routesRequestModels.get(0).getFare()
                .getFareBreakUp().get(0)).getBookingInfoList().get(0)).getBookingClass();
        // openBooking receives a list holding exactly this one route.
        selectionListener.openBooking(routesRequestModels);
    }
}
