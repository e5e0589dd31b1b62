/*
 * A single Comparator whose ordering is chosen by the int type given at construction. Each branch
 * casts both arguments to one model class and compares one field. The classes are Double, File,
 * BusModel, banners, Hotels, BusNameModel and flight Solution, so a caller must pair a type with a
 * list of the matching class. Objects of any other class throw ClassCastException. Several
 * branches read the first element of a nested list, and for those an empty list throws
 * IndexOutOfBoundsException.
 */
package app.ui;

import com.talletor.bus.model.BusModel;
import com.talletor.bus.model.BusNameModel;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.flights.model.Fare;
import com.talletor.flights.model.Flight;
import com.talletor.flights.model.Segment;
import com.talletor.flights.model.Solution;
import com.talletor.hotel.model.Hotels;
import com.talletor.hotel.model.RoomRates;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator is used raw, so a list of any element type compiles with any type value; the mismatch
 * shows only when compare runs.
 */
public final class SortComparator implements Comparator {
    // Selects which ordering this comparator applies.
    public final int type;

    /**
     * The value is not checked here. Type 3, every negative value and anything above 28 fall to
     * the default branch.
     */
    public SortComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (type) {
            case 0:
                // Ascending, and Double.compareTo puts NaN after every other value and -0.0 before
                // 0.0; 2.5 versus 10.0 gives a negative result.
                return ((Double) o1).compareTo((Double) o2);
            case 1: {
                File file1 = (File) o1;
                File file2 = (File) o2;
                String name = file1.getName();
                // Only the first prefixLength characters of each file name are compared. Names
                // shorter than that throw StringIndexOutOfBoundsException. Files with equal
                // prefixes compare as equal.
                // The library's event-file prefix: "event" and a ten-digit counter.
                int prefixLength = "event".length() + 10;
                // With prefixLength 5 + 10 = 15, the names event0000000042_a and event0000000007_b
                // compare on event0000000042 versus event0000000007. The fixed-width counter then
                // orders them numerically, with 7 first.
                return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
            }
            case 2: {
                File file1 = (File) o1;
                File file2 = (File) o2;
                // Arguments are swapped, so names sort descending: "b.txt" comes before "a.txt".
                return file2.getName().compareTo(file1.getName());
            }
            case 4: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                // Reverse of type 5: the result is getDuration's natural order, inverted by
                // comparing bus2 with bus1.
                return bus2.getDuration().compareTo(bus1.getDuration());
            }
            case 5: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                // Ascending by getDuration's natural order.
                return bus1.getDuration().compareTo(bus2.getDuration());
            }
            case 6: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                // Types 6 and 9 sort by the first base fare, highest first: fares 450.0 and 300.0
                // put 450.0 ahead. The element must be a Double; a null element throws
                // NullPointerException when unboxed.
                return Double.compare((Double) bus2.getBusStatus().getBaseFares().get(0),
                        (Double) bus1.getBusStatus().getBaseFares().get(0));
            }
            case 7: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                // Types 7, 19 and 20 share this ascending order on the first base fare, so 300.0
                // comes before 450.0.
                return Double.compare((Double) bus1.getBusStatus().getBaseFares().get(0),
                        (Double) bus2.getBusStatus().getBaseFares().get(0));
            }
            case 8: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                // Types 8 and 10 sort by departure time, latest first, since bus2 is compared with
                // bus1.
                return bus2.getDepartureTime().compareTo(bus1.getDepartureTime());
            }
            case 9: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                return Double.compare((Double) bus2.getBusStatus().getBaseFares().get(0),
                        (Double) bus1.getBusStatus().getBaseFares().get(0));
            }
            case 10: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                return bus2.getDepartureTime().compareTo(bus1.getDepartureTime());
            }
            case 11: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                // Ascending departure time, earliest first.
                return bus1.getDepartureTime().compareTo(bus2.getDepartureTime());
            }
            case 12: {
                StaticContentResponseModel.Banners banner1 = (StaticContentResponseModel.Banners) o1;
                StaticContentResponseModel.Banners banner2 = (StaticContentResponseModel.Banners) o2;
                // Types 12, 13 and 14 all order banners by ascending weight. Weights 3 and 7 give
                // 3 - 7 = -4, so weight 3 comes first.
                return banner1.getWeight() - banner2.getWeight();
            }
            case 13: {
                StaticContentResponseModel.Banners banner1 = (StaticContentResponseModel.Banners) o1;
                StaticContentResponseModel.Banners banner2 = (StaticContentResponseModel.Banners) o2;
                return banner1.getWeight() - banner2.getWeight();
            }
            case 14: {
                StaticContentResponseModel.Banners banner1 = (StaticContentResponseModel.Banners) o1;
                StaticContentResponseModel.Banners banner2 = (StaticContentResponseModel.Banners) o2;
                return banner1.getWeight() - banner2.getWeight();
            }
            case 15: {
                Hotels hotel1 = (Hotels) o1;
                Hotels hotel2 = (Hotels) o2;
                // Cheapest first, by the total amount of each hotel's first room rate: 3200.0
                // sorts before 4500.0. The list element must be a RoomRates.
                return Double.compare(((RoomRates) hotel1.getRoom_Rates().get(0)).getTotalAmount(),
                        ((RoomRates) hotel2.getRoom_Rates().get(0)).getTotalAmount());
            }
            case 16: {
                Hotels hotel1 = (Hotels) o1;
                // The reverse of type 15: the hotel2 amount comes first in the call, so the most
                // expensive hotel leads.
                return Double.compare(((RoomRates) ((Hotels) o2).getRoom_Rates().get(0)).getTotalAmount(),
                        ((RoomRates) hotel1.getRoom_Rates().get(0)).getTotalAmount());
            }
            case 17: {
                Hotels hotel1 = (Hotels) o1;
                // Highest star rating first, because hotel2 is passed first: 5 stars come before
                // 3.
                return Double.compare(((Hotels) o2).getBasic_Info().getStar_Rating(),
                        hotel1.getBasic_Info().getStar_Rating());
            }
            case 18: {
                Hotels hotel1 = (Hotels) o1;
                Hotels hotel2 = (Hotels) o2;
                // Lowest star rating first.
                return Double.compare(hotel1.getBasic_Info().getStar_Rating(),
                        hotel2.getBasic_Info().getStar_Rating());
            }
            case 19: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                return Double.compare((Double) bus1.getBusStatus().getBaseFares().get(0),
                        (Double) bus2.getBusStatus().getBaseFares().get(0));
            }
            case 20: {
                BusModel bus1 = (BusModel) o1;
                BusModel bus2 = (BusModel) o2;
                return Double.compare((Double) bus1.getBusStatus().getBaseFares().get(0),
                        (Double) bus2.getBusStatus().getBaseFares().get(0));
            }
            case 21: {
                BusNameModel name1 = (BusNameModel) o1;
                BusNameModel name2 = (BusNameModel) o2;
                // Ascending by the natural order of getmCompanyName's value; a null name on the
                // left throws NullPointerException.
                return name1.getmCompanyName().compareTo(name2.getmCompanyName());
            }
            case 22: {
                Solution solution1 = (Solution) o1;
                Solution solution2 = (Solution) o2;
                // Cheapest first, by the total fare in the fare summary of each solution's first
                // Fare.
                return Double.compare(((Fare) solution1.getFares().get(0)).getFareSummary().getTotalFare(),
                        ((Fare) solution2.getFares().get(0)).getFareSummary().getTotalFare());
            }
            case 23: {
                Solution solution1 = (Solution) o1;
                Solution solution2 = (Solution) o2;
                // Types 23, 24, 25, 27 and 28 and the default all use this key: the departure time
                // of the first segment of the first flight, earliest first.
                return ((Segment) ((Flight) solution1.getFlights().get(0)).getSegments().get(0))
                        .getDepartureDateTime()
                        .compareTo(((Segment) ((Flight) solution2.getFlights().get(0)).getSegments().get(0))
                                .getDepartureDateTime());
            }
            case 24: {
                Solution solution1 = (Solution) o1;
                Solution solution2 = (Solution) o2;
                return ((Segment) ((Flight) solution1.getFlights().get(0)).getSegments().get(0))
                        .getDepartureDateTime()
                        .compareTo(((Segment) ((Flight) solution2.getFlights().get(0)).getSegments().get(0))
                                .getDepartureDateTime());
            }
            case 25: {
                Solution solution1 = (Solution) o1;
                Solution solution2 = (Solution) o2;
                return ((Segment) ((Flight) solution1.getFlights().get(0)).getSegments().get(0))
                        .getDepartureDateTime()
                        .compareTo(((Segment) ((Flight) solution2.getFlights().get(0)).getSegments().get(0))
                                .getDepartureDateTime());
            }
            case 26: {
                Solution solution1 = (Solution) o1;
                Solution solution2 = (Solution) o2;
                // Only type 26 swaps the solutions, so it gives the same key latest first.
                return ((Segment) ((Flight) solution2.getFlights().get(0)).getSegments().get(0))
                        .getDepartureDateTime()
                        .compareTo(((Segment) ((Flight) solution1.getFlights().get(0)).getSegments().get(0))
                                .getDepartureDateTime());
            }
            case 27: {
                Solution solution1 = (Solution) o1;
                Solution solution2 = (Solution) o2;
                return ((Segment) ((Flight) solution1.getFlights().get(0)).getSegments().get(0))
                        .getDepartureDateTime()
                        .compareTo(((Segment) ((Flight) solution2.getFlights().get(0)).getSegments().get(0))
                                .getDepartureDateTime());
            }
            case 28: {
                Solution solution1 = (Solution) o1;
                Solution solution2 = (Solution) o2;
                return ((Segment) ((Flight) solution1.getFlights().get(0)).getSegments().get(0))
                        .getDepartureDateTime()
                        .compareTo(((Segment) ((Flight) solution2.getFlights().get(0)).getSegments().get(0))
                                .getDepartureDateTime());
            }
            // Any type without its own case uses the earliest-departure order; this includes type
            // 3, so it expects Solution objects.
            default: {
                Solution solution1 = (Solution) o1;
                Solution solution2 = (Solution) o2;
                return ((Segment) ((Flight) solution1.getFlights().get(0)).getSegments().get(0))
                        .getDepartureDateTime()
                        .compareTo(((Segment) ((Flight) solution2.getFlights().get(0)).getSegments().get(0))
                                .getDepartureDateTime());
            }
        }
    }
}
