/*
 * Raw Comparator whose meaning depends on sortType: some codes order flight Solutions by first
 * departure time or by the first fare's total, one orders stop-filter models by heading, and the
 * rest order flight-name models by name. Each case casts both arguments, so the list being sorted
 * must hold the type its code expects, or ClassCastException follows.
 */
package app.ui;

import com.talletor.flights.model.Fare;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.FlightFilteredStopsModel;
import com.talletor.flights.model.FlightNamesModel;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;

import java.util.Comparator;

public final class SolutionComparator implements Comparator {
    /**
     * Codes 0 to 10, 12 and 13 have their own cases; 11 and any other value reach the name
     * ordering.
     */
    public final int sortType;

    public SolutionComparator(int i) {
        this.sortType = i;
    }

    @Override
    public int compare(final Object object, final Object object1) {
        switch (sortType) {
            case 0: {
                // latest departure first
                final Solution solutionA = (Solution) object;
                final Solution solutionB = (Solution) object1;
                boolean outboundAscending = FlightResultsFragment.outboundAscending;
                // Comparing B to A reverses the order: departures at 08:00 and 10:00 sort as 10:00
                // first. Each solution needs at least one flight with one segment.
                return ((Segment) ((Flight) solutionB.getFlights().get(0)).getSegments().get(0)).getDepartureDateTime()
                        .compareTo(((Segment) ((Flight) solutionA.getFlights().get(0)).getSegments().get(0)).getDepartureDateTime());
            }
            case 1:
            case 2:
            case 5:
            case 6: {
                // highest total fare first
                final Solution solution4 = (Solution) object;
                final Solution solution5 = (Solution) object1;
                boolean outboundAscending = FlightResultsFragment.outboundAscending;
                // B's total is compared with A's, so totals 100 and 200 give compare(200, 100) =
                // 1, placing 200 first; each solution needs at least one fare.
                return Double.compare(((Fare) solution5.getFares().get(0)).getFareSummary().getTotalFare(),
                        ((Fare) solution4.getFares().get(0)).getFareSummary().getTotalFare());
            }
            case 3:
            case 4:
            case 7:
            case 8:
            case 9: {
                // lowest total fare first
                final Solution solution6 = (Solution) object;
                final Solution solution7 = (Solution) object1;
                boolean outboundAscending = FlightResultsFragment.outboundAscending;
                // A against B: totals 100 and 200 give -1, so 100 comes first.
                return Double.compare(((Fare) solution6.getFares().get(0)).getFareSummary().getTotalFare(),
                        ((Fare) solution7.getFares().get(0)).getFareSummary().getTotalFare());
            }
            case 10: {
                final FlightFilteredStopsModel model = (FlightFilteredStopsModel) object;
                final FlightFilteredStopsModel model1 = (FlightFilteredStopsModel) object1;
                boolean departureFilterApplied = FlightDetailsFragment.departureFilterApplied;
                // Ascending by heading, via the headings' own compareTo.
                return model.getHeading().compareTo(model1.getHeading());
            }
            case 12:
            case 13: {
                // lowest total fare first
                final Solution solution12 = (Solution) object;
                final Solution solution13 = (Solution) object1;
                boolean departureFilterApplied = FlightDetailsFragment.departureFilterApplied;
                return Double.compare(((Fare) solution12.getFares().get(0)).getFareSummary().getTotalFare(),
                        ((Fare) solution13.getFares().get(0)).getFareSummary().getTotalFare());
            }
            default: {
                final FlightNamesModel flightName1 = (FlightNamesModel) object;
                final FlightNamesModel flightName2 = (FlightNamesModel) object1;
                boolean departureFilterApplied = FlightDetailsFragment.departureFilterApplied;
                // Ascending by flight name; unlike the fare cases, no list index is read here.
                return flightName1.getmFlightName().compareTo(flightName2.getmFlightName());
            }
        }
    }
}
