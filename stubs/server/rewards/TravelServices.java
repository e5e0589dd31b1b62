// Stand-in for the rewards API's flights, buses and hotels: search, booking and cancelling:
// each answer is worked out from the request and the member's state, seeded from the
// "travelServices" section of stubs/data/rewards.json.
//
// Flights: cabin types, airports by name or code, searches of the seeded flights (one route a
// leg of the trip, fares for the travellers), itineraries made from a search's fares with their
// travellers, passengers named on them, fare rules, and the price check that hands the itinerary
// to the payment path (OfferAndPaymentServices.payable under the search's request id). A flight
// order the payment path confirmed becomes a booking ("flightBookings"); bookings are cancelled
// passenger by passenger, their points given back.
package rewards;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TravelServices {
    static final String FLIGHT_MODULE = "ba28f740-da29-11e7-960e-00155dc90735";

    private TravelServices() {
    }

    // ---- hotels -------------------------------------------------------------------------------

    static final String HOTEL_MODULE = "e1427d3b-db3f-11e7-960e-00155dc90735";

    private static JsonObject hotels(JsonObject state) {
        return state.getAsJsonObject("hotels");
    }

    /** Searches the seeded stays of a location for the rooms asked, each room holding its guests. */
    private static void hotelSearch(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, JsonObject body) throws IOException {
        LocalDate in = date(RewardsApi.str(body, "CheckIn"));
        LocalDate out = date(RewardsApi.str(body, "CheckOut"));
        JsonArray adults = body.has("AdultsPerRoom") && body.get("AdultsPerRoom").isJsonArray() ? body.getAsJsonArray("AdultsPerRoom") : new JsonArray();
        if (in == null || out == null || !out.isAfter(in) || adults.size() == 0 || RewardsApi.str(body, "Location") == null) {
            api.reply(ex, 200, RewardsApi.failure("400", "Please check the destination, dates and rooms of the search"));
            return;
        }
        int guests = 0;
        for (int i = 0; i < adults.size(); i++) {
            JsonArray children = body.has("ChildrenDetails") && body.getAsJsonArray("ChildrenDetails").size() > i
                    ? body.getAsJsonArray("ChildrenDetails").get(i).getAsJsonObject().getAsJsonArray("ChildrenAgePerRoom") : null;
            guests = Math.max(guests, adults.get(i).getAsInt() + (children == null ? 0 : children.size()));
        }
        JsonObject search = new JsonObject();
        search.addProperty("HotelSearchId", "HTL-" + RewardsCrypto.randomId(8));
        search.add("MemberId", member.get("uniqueId"));
        search.addProperty("CheckIn", in.toString());
        search.addProperty("CheckOut", out.toString());
        search.addProperty("Rooms", adults.size());
        search.addProperty("Guests", guests);
        search.add("AdultsPerRoom", adults);
        hotels(state).getAsJsonArray("searches").add(search);
        JsonArray found = new JsonArray();
        for (JsonElement e : hotels(state).getAsJsonArray("stays")) {
            JsonObject stay = e.getAsJsonObject();
            JsonArray rates = roomRates(stay, search);
            if (stay.get("Location").getAsString().equals(RewardsApi.str(body, "Location")) && rates.size() > 0) {
                JsonObject hotel = new JsonObject();
                hotel.add("hotel_id", stay.get("hotel_id"));
                hotel.add("Basic_Info", stay.get("Basic_Info"));
                hotel.add("Room_Rates", rates);
                found.add(hotel);
            }
        }
        JsonObject data = new JsonObject();
        data.add("HotelSearchId", search.get("HotelSearchId"));
        data.addProperty("Currency", "INR");
        data.addProperty("TotalHotels", found.size());
        data.add("Hotels", found);
        api.reply(ex, 200, RewardsApi.success(data));
    }

    /** Holds the chosen room of a search as a booking, payable through the payment path under its booking id. */
    private static void hotelInitiate(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, JsonObject body) throws IOException {
        JsonObject search = find(hotels(state).getAsJsonArray("searches"), "HotelSearchId", RewardsApi.str(body, "SearchId"));
        JsonObject stay = find(hotels(state).getAsJsonArray("stays"), "hotel_id", RewardsApi.str(body, "HotelId"));
        JsonObject rate = search == null || stay == null || !mine(search, member) ? null
                : find(roomRates(stay, search), "Booking_Code", RewardsApi.str(body, "BookingCode"));
        if (rate == null) {
            api.reply(ex, 200, RewardsApi.failure("404", "This room is no longer offered for the search"));
            return;
        }
        String description = "Hotel " + stay.getAsJsonObject("Basic_Info").get("Hotel_Name").getAsString() + ", "
                + search.get("CheckIn").getAsString() + " to " + search.get("CheckOut").getAsString();
        JsonObject payable = OfferAndPaymentServices.payable(api, member, HOTEL_MODULE, rate.get("TotalAmount").getAsDouble(), description);
        JsonObject booking = new JsonObject();
        booking.add("BookingId", payable.get("RequestId"));
        booking.add("MemberId", member.get("uniqueId"));
        booking.add("HotelId", stay.get("hotel_id"));
        booking.add("HotelName", stay.getAsJsonObject("Basic_Info").get("Hotel_Name"));
        booking.add("SearchId", search.get("HotelSearchId"));
        booking.add("CheckIn", search.get("CheckIn"));
        booking.add("CheckOut", search.get("CheckOut"));
        booking.add("Rooms", search.get("Rooms"));
        booking.add("Rate", rate);
        booking.addProperty("Status", "Initiated");
        hotels(state).getAsJsonArray("bookings").add(booking);
        api.reply(ex, 200, RewardsApi.success(payable.get("RequestId")));
    }

    /** A booking is cancellable once paid (its order successful), until it is cancelled or its check-in day has come. */
    private static boolean hotelCancellable(RewardsApi api, JsonObject booking) {
        JsonObject order = find(api.section("offerAndPaymentServices").getAsJsonArray("orders"), "RequestId", booking.get("BookingId").getAsString());
        return order != null && "Successful".equals(RewardsApi.str(order, "Status")) && !"Cancelled".equals(RewardsApi.str(booking, "Status"))
                && LocalDate.parse(booking.get("CheckIn").getAsString()).isAfter(LocalDate.now());
    }

    /** The rates of a stay's rooms that hold the search's guests: the night's price for each room and night. */
    private static JsonArray roomRates(JsonObject stay, JsonObject search) {
        JsonArray rates = new JsonArray();
        long nights = Duration.between(LocalDate.parse(search.get("CheckIn").getAsString()).atStartOfDay(),
                LocalDate.parse(search.get("CheckOut").getAsString()).atStartOfDay()).toDays();
        for (JsonElement e : stay.getAsJsonArray("Rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("MaxGuests").getAsInt() < search.get("Guests").getAsInt()) {
                continue;
            }
            double base = room.get("NightRate").getAsDouble() * nights * search.get("Rooms").getAsInt();
            JsonObject rate = new JsonObject();
            rate.add("Booking_Code", room.get("Booking_Code"));
            rate.add("Rate_Type", room.get("Rate_Type"));
            rate.addProperty("Currency_Code", "INR");
            rate.add("CancelPolicy", room.get("CancelPolicy"));
            rate.addProperty("BaseFare", base);
            rate.addProperty("Tax", Math.round(base * 0.12));
            rate.addProperty("Discount", 0);
            rate.addProperty("OtherCharges", 0);
            rate.addProperty("TotalAmount", base + Math.round(base * 0.12));
            rate.add("Inclusions", room.get("Inclusions"));
            rate.add("Room_Type", room.get("Room_Type"));
            rates.add(rate);
        }
        return rates;
    }

    static boolean serve(RewardsApi api, HttpExchange ex, String method, String path, Map<String, String> params,
                         JsonObject body, JsonObject member) throws IOException {
        JsonObject state = api.section("travelServices");
        Matcher m;
        if (member != null && path.matches("(?i).*/air/(Cancellation|Order)/.*")) {
            bookPaidFlights(api, state, member);
        }
        if (member == null && path.matches("(?i).*/(air|Bus|Hotel)/.*")) {
            api.reply(ex, 200, RewardsApi.failure("403", "Please log in again"));
            return true;
        }
        if ((m = Pattern.compile(".*/Hotel/Locations/([^/]*)$").matcher(path)).matches()) {
            JsonArray hits = new JsonArray();
            String q = java.net.URLDecoder.decode(m.group(1), "UTF-8").trim().toLowerCase();
            for (JsonElement e : hotels(state).getAsJsonArray("locations")) {
                if (!q.isEmpty() && e.getAsJsonObject().get("Name").getAsString().toLowerCase().contains(q)) {
                    hits.add(e);
                }
            }
            api.reply(ex, 200, RewardsApi.successArray(hits));
        } else if (path.endsWith("/Hotel/Search")) {
            hotelSearch(api, ex, state, member, body);
        } else if ((m = Pattern.compile(".*/Hotel/Details/([^/]+)/([^/]+)$").matcher(path)).matches()) {
            JsonObject search = find(hotels(state).getAsJsonArray("searches"), "HotelSearchId", m.group(1));
            JsonObject stay = find(hotels(state).getAsJsonArray("stays"), "hotel_id", m.group(2));
            if (search == null || stay == null || !mine(search, member)) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such hotel in this search"));
                return true;
            }
            JsonObject data = new JsonObject();
            data.add("Basic_Info", stay.get("Basic_Info"));
            data.add("Other_Info", stay.get("Other_Info"));
            data.add("Room_Rates", roomRates(stay, search));
            api.reply(ex, 200, RewardsApi.success(data));
        } else if (path.endsWith("/Hotel/Cancellation/Policy")) {
            JsonObject stay = find(hotels(state).getAsJsonArray("stays"), "hotel_id", RewardsApi.str(body, "ProviderHotelID"));
            JsonObject room = stay == null ? null : find(stay.getAsJsonArray("Rooms"), "Booking_Code", RewardsApi.str(body, "BookingCode"));
            if (room == null) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such room"));
                return true;
            }
            JsonObject data = new JsonObject();
            data.add("CancelPolicy", room.get("CancelPolicy"));
            api.reply(ex, 200, RewardsApi.success(data));
        } else if (path.endsWith("/Hotel/Initiate")) {
            hotelInitiate(api, ex, state, member, body);
        } else if (path.endsWith("/Hotel/Contact")) {
            JsonObject booking = find(hotels(state).getAsJsonArray("bookings"), "BookingId", RewardsApi.str(body, "BookingId"));
            JsonArray details = body.has("Details") && body.get("Details").isJsonArray() ? body.getAsJsonArray("Details") : new JsonArray();
            if (booking == null || !mine(booking, member)) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such booking"));
                return true;
            }
            for (JsonElement e : details) {
                if (blank(e.getAsJsonObject(), "FirstName") || blank(e.getAsJsonObject(), "LastName") || blank(e.getAsJsonObject(), "Email")) {
                    api.reply(ex, 200, RewardsApi.failure("400", "The guest needs a name and an email"));
                    return true;
                }
            }
            booking.add("Contacts", details);
            api.reply(ex, 200, RewardsApi.success(new JsonPrimitive(details.size() > 0)));
        } else if ((m = Pattern.compile(".*/Hotel/Cancellation/Request/([^/]+)$").matcher(path)).matches()) {
            JsonObject booking = find(hotels(state).getAsJsonArray("bookings"), "BookingId", m.group(1));
            if (booking == null || !mine(booking, member)) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such booking"));
                return true;
            }
            JsonObject data = new JsonObject();
            data.addProperty("IsCancellable", hotelCancellable(api, booking));
            api.reply(ex, 200, RewardsApi.success(data));
        } else if (path.endsWith("/Hotel/Cancellation/Initiate")) {
            JsonObject booking = find(hotels(state).getAsJsonArray("bookings"), "BookingId", RewardsApi.str(body, "BookingId"));
            if (booking == null || !mine(booking, member) || !hotelCancellable(api, booking)) {
                api.reply(ex, 200, RewardsApi.failure("400", "This booking can no longer be cancelled"));
                return true;
            }
            booking.addProperty("Status", "Cancelled");
            booking.addProperty("CancellationId", "HCN-" + RewardsCrypto.randomId(8));
            JsonObject data = new JsonObject();
            data.add("CancellationId", booking.get("CancellationId"));
            data.addProperty("Message", "Your booking at " + booking.get("HotelName").getAsString() + " is cancelled");
            api.reply(ex, 200, RewardsApi.success(data));
        } else if (path.endsWith("/air/CabinTypes")) {
            api.reply(ex, 200, RewardsApi.successArray(state.getAsJsonArray("cabinTypes")));
        } else if ((m = Pattern.compile(".*/air/Airports/([^/]*)/(\\d+)$").matcher(path)).matches()) {
            JsonArray hits = new JsonArray();
            String q = m.group(1).trim().toLowerCase();
            for (JsonElement e : state.getAsJsonArray("airports")) {
                JsonObject a = e.getAsJsonObject();
                if (hits.size() < Integer.parseInt(m.group(2)) && !q.isEmpty()
                        && (a.get("Code").getAsString().toLowerCase().startsWith(q) || a.get("Name").getAsString().toLowerCase().contains(q)
                        || a.get("AliasNames").getAsString().toLowerCase().contains(q))) {
                    hits.add(a);
                }
            }
            api.reply(ex, 200, RewardsApi.successArray(hits));
        } else if (path.endsWith("/air/PassportIssueCountry")) {
            api.reply(ex, 200, RewardsApi.successArray(state.getAsJsonArray("countries")));
        } else if (path.endsWith("/air/Search")) {
            flightSearch(api, ex, state, body);
        } else if (path.endsWith("/air/Itinerary/Create")) {
            itinerary(api, ex, state, member, body);
        } else if (path.endsWith("/air/Itinerary/Passenger")) {
            JsonObject itinerary = find(state.getAsJsonArray("itineraries"), "RequestId", RewardsApi.str(body, "RequestId"));
            JsonArray pax = body.has("PaxDetail") && body.get("PaxDetail").isJsonArray() ? body.getAsJsonArray("PaxDetail") : new JsonArray();
            if (itinerary == null || !mine(itinerary, member)) {
                api.reply(ex, 200, RewardsApi.failure("404", "No itinerary for this request"));
                return true;
            }
            if (pax.size() != itinerary.getAsJsonArray("Traveller").size()) {
                api.reply(ex, 200, RewardsApi.failure("400", "Every traveller of the itinerary needs their details"));
                return true;
            }
            for (JsonElement e : pax) {
                if (blank(e.getAsJsonObject(), "FirstName") || blank(e.getAsJsonObject(), "LastName") || blank(e.getAsJsonObject(), "Prefix")) {
                    api.reply(ex, 200, RewardsApi.failure("400", "Every traveller needs a title, first name and last name"));
                    return true;
                }
            }
            itinerary.add("Passengers", pax);
            api.reply(ex, 200, RewardsApi.success(new JsonPrimitive(true)));
        } else if ((m = Pattern.compile(".*/air/request/([^/]+)/FareRules$").matcher(path)).matches()) {
            JsonObject itinerary = find(state.getAsJsonArray("itineraries"), "RequestId", m.group(1));
            if (itinerary == null || !mine(itinerary, member)) {
                api.reply(ex, 200, RewardsApi.failureArray("404", "No itinerary for this request"));
                return true;
            }
            JsonArray rules = new JsonArray();
            for (JsonElement e : itinerary.getAsJsonArray("Routes")) {
                JsonObject route = e.getAsJsonObject();
                JsonObject flight = flight(state, route.get("FlightNumber").getAsString());
                JsonObject section = new JsonObject();
                section.add("RouteName", route.get("Name"));
                section.addProperty("Title", "Cancellation");
                section.addProperty("Text", flight.get("Refundable").getAsBoolean()
                        ? "<p>Refundable: cancelled up to 4 hours before departure, the fare is given back less Rs "
                        + flight.get("CancellationFee").getAsInt() + " a traveller.</p>"
                        : "<p>Non-refundable: only the taxes are given back on cancellation.</p>");
                JsonArray sections = new JsonArray();
                sections.add(section);
                JsonObject item = new JsonObject();
                item.add("RouteName", route.get("Name"));
                item.add("FareSections", sections);
                rules.add(item);
            }
            api.reply(ex, 200, RewardsApi.successArray(rules));
        } else if (path.endsWith("/air/Itinerary/PriceCheck")) {
            JsonObject itinerary = find(state.getAsJsonArray("itineraries"), "ItineraryId", RewardsApi.str(body, "ItineraryId"));
            if (itinerary == null || !mine(itinerary, member) || !itinerary.get("RequestId").getAsString().equals(RewardsApi.str(body, "RequestId"))) {
                api.reply(ex, 200, RewardsApi.failure("404", "No itinerary for this request"));
                return true;
            }
            if (!itinerary.has("Passengers")) {
                api.reply(ex, 200, RewardsApi.failure("400", "The travellers' details are missing"));
                return true;
            }
            double price = itinerary.get("ItineraryPrice").getAsDouble();
            JsonObject payable = OfferAndPaymentServices.payable(api, member, FLIGHT_MODULE, price, itinerary.get("Description").getAsString());
            payable.add("RequestId", itinerary.get("RequestId"));
            JsonObject data = new JsonObject();
            data.addProperty("IsBookingContinue", true);
            data.addProperty("IsPriceChanged", false);
            data.addProperty("OldPrice", price);
            data.addProperty("UpdatedPrice", price);
            data.addProperty("ProviderMessage", "");
            api.reply(ex, 200, RewardsApi.success(data));
        } else if ((m = Pattern.compile(".*/air/Cancellation/Request/([^/]+)$").matcher(path)).matches()) {
            JsonObject booking = find(state.getAsJsonArray("flightBookings"), "RequestId", m.group(1));
            if (booking == null || !mine(booking, member)) {
                api.reply(ex, 200, RewardsApi.failure("404", "No booking for this request"));
                return true;
            }
            JsonObject data = new JsonObject();
            data.addProperty("IsInternational", false);
            data.addProperty("IsCancellable", "Confirmed".equals(booking.get("Status").getAsString()));
            data.add("PaxDetails", booking.getAsJsonArray("PaxDetails"));
            api.reply(ex, 200, RewardsApi.success(data));
        } else if ((m = Pattern.compile(".*/air/Order/([^/]+)$").matcher(path)).matches()) {
            JsonObject booking = find(state.getAsJsonArray("flightBookings"), "OrderId", m.group(1));
            if (booking == null || !mine(booking, member)) {
                api.reply(ex, 200, RewardsApi.failure("404", "No booking for this order"));
                return true;
            }
            JsonObject data = new JsonObject();
            data.add("ProviderConfirmationNo", booking.get("ProviderConfirmationNo"));
            api.reply(ex, 200, RewardsApi.success(data));
        } else if ((m = Pattern.compile(".*/air/Cancellation/Reason/([^/]+)$").matcher(path)).matches()) {
            // The app names the booking by the airline's confirmation number here.
            JsonObject booking = find(state.getAsJsonArray("flightBookings"), "ProviderConfirmationNo", m.group(1));
            api.reply(ex, 200, booking == null || !mine(booking, member) ? RewardsApi.failureArray("404", "No booking for this order")
                    : RewardsApi.successArray(state.getAsJsonArray("cancellationReasons")));
        } else if (path.endsWith("/air/Cancellation/Initiate")) {
            cancelFlight(api, ex, state, member, body);
        } else if (path.endsWith("/Bus/City")) {
            api.reply(ex, 200, RewardsApi.successArray(state.getAsJsonObject("buses").getAsJsonArray("cities")));
        } else if (path.endsWith("/Bus/Search")) {
            busSearch(api, ex, state.getAsJsonObject("buses"), body);
        } else if (path.endsWith("/Bus/Chart")) {
            busChart(api, ex, state.getAsJsonObject("buses"), body);
        } else if (path.endsWith("/Bus/Checkout")) {
            busCheckout(api, ex, state.getAsJsonObject("buses"), member, body);
        } else if ((m = Pattern.compile(".*/Bus/Request/([^/]+)$").matcher(path)).matches()) {
            JsonObject request = find(state.getAsJsonObject("buses").getAsJsonArray("requests"), "RequestId", m.group(1));
            api.reply(ex, 200, request == null || !mine(request, member) ? RewardsApi.failure("404", "No bus booking for this request")
                    : RewardsApi.success(request.getAsJsonObject("Review")));
        } else {
            return false;
        }
        return true;
    }

    // ---- flights ------------------------------------------------------------------------------

    private static void flightSearch(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject body) throws IOException {
        String origin = RewardsApi.str(body, "Origin");
        String destination = RewardsApi.str(body, "Destination");
        String cabin = RewardsApi.str(body, "CabinType");
        LocalDate onward = date(RewardsApi.str(body, "OnwardDate"));
        LocalDate back = date(RewardsApi.str(body, "ReturnDate"));
        int adults = count(body, "AdultPax");
        int children = count(body, "ChildPax");
        int infants = count(body, "InfantPax");
        if (origin == null || destination == null || origin.equals(destination) || onward == null || cabin == null
                || adults < 1 || infants > adults || (back != null && back.isBefore(onward))) {
            api.reply(ex, 200, RewardsApi.failure("400", "Please check the cities, dates and travellers of the search"));
            return;
        }
        String requestId = "FLT-" + RewardsCrypto.randomId(8);
        JsonObject search = new JsonObject();
        search.addProperty("RequestId", requestId);
        search.addProperty("JourneyKey", "JK-" + requestId);
        search.addProperty("Cabin", cabin);
        search.addProperty("AdultPax", adults);
        search.addProperty("ChildPax", children);
        search.addProperty("InfantPax", infants);
        JsonObject fares = new JsonObject();
        search.add("Fares", fares);
        JsonArray routes = new JsonArray();
        routes.add(route(state, origin, destination, onward, cabin, adults, children, infants, 0, fares));
        if (back != null) {
            routes.add(route(state, destination, origin, back, cabin, adults, children, infants, 1, fares));
        }
        state.getAsJsonArray("flightSearches").add(search);
        JsonObject request = new JsonObject();
        for (String f : new String[] {"Origin", "Destination", "OnwardDate", "ReturnDate", "CabinType", "AdultPax", "ChildPax", "InfantPax"}) {
            request.add(f, body.get(f));
        }
        request.addProperty("RequestId", requestId);
        request.addProperty("RequestNo", requestId.substring(4));
        JsonObject data = new JsonObject();
        data.addProperty("IsInternational", false);
        data.addProperty("IsMulticity", false);
        data.add("Routes", routes);
        data.add("SearchRequest", request);
        data.add("JourneyKey", search.get("JourneyKey"));
        JsonArray airlines = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("flights")) {
            JsonObject airline = new JsonObject();
            airline.add("AirlineCode", e.getAsJsonObject().get("Airline"));
            airline.add("AirlineName", e.getAsJsonObject().get("AirlineName"));
            if (!airlines.contains(airline)) {
                airlines.add(airline);
            }
        }
        data.add("AirlineInScopeModel", airlines);
        api.reply(ex, 200, RewardsApi.success(data));
    }

    /** The solutions of one leg: the seeded flights between the two airports in that cabin, on that day. */
    private static JsonObject route(JsonObject state, String from, String to, LocalDate day, String cabin, int adults,
                                    int children, int infants, int routeIndex, JsonObject fares) {
        JsonArray solutions = new JsonArray();
        double min = Double.MAX_VALUE, max = 0;
        long minMinutes = Long.MAX_VALUE, maxMinutes = 0;
        int maxStops = 0;
        for (JsonElement e : state.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            JsonArray legs = f.getAsJsonArray("Legs");
            if (!legs.get(0).getAsJsonObject().get("From").getAsString().equals(from)
                    || !legs.get(legs.size() - 1).getAsJsonObject().get("To").getAsString().equals(to)
                    || !f.getAsJsonObject("Fares").has(cabin)) {
                continue;
            }
            String fareKey = f.get("FlightNumber").getAsString() + "|" + cabin + "|" + day;
            JsonArray segments = new JsonArray();
            JsonArray stops = new JsonArray();
            LocalDateTime first = null, last = null;
            for (int i = 0; i < legs.size(); i++) {
                JsonObject leg = legs.get(i).getAsJsonObject();
                LocalDateTime departs = day.atTime(LocalTime.parse(leg.get("Departs").getAsString()));
                LocalDateTime arrives = day.atTime(LocalTime.parse(leg.get("Arrives").getAsString()));
                if (arrives.isBefore(departs)) {
                    arrives = arrives.plusDays(1);
                }
                if (last != null && departs.isBefore(last)) {
                    departs = departs.plusDays(1);
                    arrives = arrives.plusDays(1);
                }
                if (last != null) {
                    JsonObject stop = new JsonObject();
                    stop.add("LayoverAirport", leg.get("From"));
                    stop.addProperty("ArrivalDateTime", last.toString() + ":00");
                    stop.addProperty("DepartureDateTime", departs.toString() + ":00");
                    stops.add(stop);
                }
                first = first == null ? departs : first;
                last = arrives;
                JsonObject s = new JsonObject();
                s.addProperty("RouteIndex", routeIndex);
                s.addProperty("Index", i);
                s.add("Airline", f.get("Airline"));
                s.add("AirlineName", f.get("AirlineName"));
                s.addProperty("FlightNumber", f.get("Airline").getAsString() + " " + f.get("FlightNumber").getAsString());
                s.add("OperatingAirline", f.get("Airline"));
                s.add("DepartureAirport", leg.get("From"));
                s.addProperty("DepartureAirportName", airport(state, leg.get("From").getAsString()));
                s.add("ArrivalAirport", leg.get("To"));
                s.addProperty("ArrivalAirportName", airport(state, leg.get("To").getAsString()));
                s.addProperty("DepartureDateTime", departs + ":00");
                s.addProperty("ArrivalDateTime", arrives + ":00");
                s.add("DepartureTermianl", leg.get("Terminal"));
                s.addProperty("ArrivalTerminal", "1");
                s.addProperty("Stops", 0);
                s.addProperty("Duration", Duration.between(departs, arrives).toMinutes());
                s.addProperty("AvailClass", cabin);
                s.addProperty("BookingClass", cabin);
                s.addProperty("ProviderCode", "STUB");
                s.addProperty("ProviderRefNo", fareKey);
                s.addProperty("IsLegReturn", routeIndex == 1);
                s.add("StopDetails", new JsonArray());
                JsonArray baggage = new JsonArray();
                JsonObject bag = new JsonObject();
                bag.addProperty("SegmentIndex", i);
                bag.addProperty("Segment", leg.get("From").getAsString() + "-" + leg.get("To").getAsString());
                bag.addProperty("CabinBaggage", "7 Kg");
                bag.addProperty("CheckInBaggage", f.get("CheckInBaggage").getAsString());
                bag.addProperty("BaggageInfo", "Per adult");
                baggage.add(bag);
                s.add("BaggageAllowance", baggage);
                segments.add(s);
            }
            long minutes = Duration.between(first, last).toMinutes();
            segments.get(0).getAsJsonObject().add("StopDetails", stops);
            segments.get(0).getAsJsonObject().addProperty("Stops", legs.size() - 1);
            segments.get(0).getAsJsonObject().addProperty("TotalDuration", minutes / 60 + "h " + minutes % 60 + "m");
            JsonObject flight = new JsonObject();
            flight.add("Name", f.get("Airline"));
            flight.add("FullName", f.get("AirlineName"));
            flight.add("Segments", segments);
            flight.addProperty("Stops", legs.size() - 1);
            flight.addProperty("FareKey", fareKey);
            flight.addProperty("FlyingClass", cabin);
            JsonObject fare = fare(f, cabin, adults, children, infants, routeIndex, fareKey);
            double total = fare.getAsJsonObject("FareSummary").get("TotalFare").getAsDouble();
            JsonObject kept = new JsonObject();
            kept.add("FlightNumber", f.get("FlightNumber"));
            kept.addProperty("Name", from + "-" + to);
            kept.addProperty("Date", day.toString());
            kept.add("Flight", flight);
            kept.add("Fare", fare);
            fares.add(fareKey, kept);
            JsonArray flightList = new JsonArray();
            flightList.add(flight);
            JsonArray fareList = new JsonArray();
            fareList.add(fare);
            JsonObject solution = new JsonObject();
            solution.add("Flights", flightList);
            solution.add("Fares", fareList);
            solutions.add(solution);
            min = Math.min(min, total);
            max = Math.max(max, total);
            minMinutes = Math.min(minMinutes, minutes);
            maxMinutes = Math.max(maxMinutes, minutes);
            maxStops = Math.max(maxStops, legs.size() - 1);
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("MinPrice", solutions.size() == 0 ? 0 : (int) Math.floor(min));
        filter.addProperty("MaxPrice", (int) Math.ceil(max));
        filter.addProperty("MinDuration", solutions.size() == 0 ? 0 : minMinutes);
        filter.addProperty("MaxDuration", maxMinutes);
        filter.addProperty("MaxStops", maxStops);
        JsonObject route = new JsonObject();
        route.addProperty("Name", from + "-" + to);
        route.add("Solutions", solutions);
        route.add("FilterInfo", filter);
        return route;
    }

    /** The fare of a flight for the travellers: the adult fare, children at 75%, infants at 10%, taxes on top. */
    private static JsonObject fare(JsonObject f, String cabin, int adults, int children, int infants, int routeIndex, String fareKey) {
        double adultFare = f.getAsJsonObject("Fares").get(cabin).getAsDouble();
        double taxRate = f.get("TaxRate").getAsDouble();
        double base = adultFare * adults + adultFare * 0.75 * children + adultFare * 0.10 * infants;
        double taxes = Math.round(base * taxRate);
        JsonObject summary = new JsonObject();
        summary.addProperty("BaseFare", base);
        summary.addProperty("Discount", 0.0);
        summary.addProperty("PelroliaConvenienceFee", 0.0);
        summary.addProperty("Markup", 0.0);
        summary.addProperty("Taxes", taxes);
        summary.addProperty("TotalFare", base + taxes);
        summary.addProperty("TotalMiles", 0.0);
        JsonArray breakUp = new JsonArray();
        String[] types = {"ADT", "CHD", "INF"};
        int[] counts = {adults, children, infants};
        for (int t = 0; t < types.length; t++) {
            if (counts[t] == 0) {
                continue;
            }
            JsonObject pricing = new JsonObject();
            pricing.addProperty("RouteIndex", routeIndex);
            pricing.addProperty("PaxInfoIndex", t);
            pricing.addProperty("PricingInfoIndex", 0);
            pricing.addProperty("FareBasisCode", cabin + f.get("Airline").getAsString() + (f.get("Refundable").getAsBoolean() ? "RF" : "NR"));
            pricing.addProperty("FareKey", fareKey);
            pricing.addProperty("FareType", "Published");
            JsonArray pricingList = new JsonArray();
            pricingList.add(pricing);
            JsonObject booking = new JsonObject();
            booking.addProperty("BookingInfoIndex", 0);
            booking.addProperty("RouteIndex", routeIndex);
            booking.addProperty("PaxInfoIndex", t);
            booking.addProperty("SegmentIndex", 0);
            booking.addProperty("BookingClass", cabin);
            booking.addProperty("BookingStatus", "Available");
            JsonArray bookingList = new JsonArray();
            bookingList.add(booking);
            JsonObject item = new JsonObject();
            item.addProperty("PaxType", types[t]);
            item.addProperty("PaxInfoIndex", t);
            item.add("PricingInfoList", pricingList);
            item.add("BookingInfoList", bookingList);
            breakUp.add(item);
        }
        JsonObject fare = new JsonObject();
        fare.addProperty("FareCategory", f.get("Refundable").getAsBoolean() ? "Refundable" : "Non-Refundable");
        fare.addProperty("ComboCode", "");
        fare.addProperty("ComboFlightNumbers", "");
        fare.add("FareSummary", summary);
        fare.add("FareBreakUp", breakUp);
        return fare;
    }

    /** An itinerary made of the chosen fares of a search, with a traveller to name for each passenger. */
    private static void itinerary(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, JsonObject body) throws IOException {
        // The app names the search by its journey key.
        JsonObject search = find(state.getAsJsonArray("flightSearches"), "JourneyKey", RewardsApi.str(body, "JourneyKey"));
        JsonArray chosen = body.has("Routes") && body.get("Routes").isJsonArray() ? body.getAsJsonArray("Routes") : new JsonArray();
        if (search == null || chosen.size() == 0) {
            api.reply(ex, 200, RewardsApi.failure("404", "This search has expired, please search again"));
            return;
        }
        JsonArray routes = new JsonArray();
        JsonArray kept = new JsonArray();
        double price = 0;
        StringBuilder description = new StringBuilder();
        for (JsonElement e : chosen) {
            JsonObject r = e.getAsJsonObject();
            String fareKey = null;
            if (r.has("Flights") && r.get("Flights").isJsonArray() && r.getAsJsonArray("Flights").size() > 0) {
                fareKey = RewardsApi.str(r.getAsJsonArray("Flights").get(0).getAsJsonObject(), "FareKey");
            }
            JsonObject fare = fareKey == null ? null : search.getAsJsonObject("Fares").getAsJsonObject(fareKey);
            if (fare == null) {
                api.reply(ex, 200, RewardsApi.failure("404", "This fare is no longer available, please search again"));
                return;
            }
            JsonObject summary = fare.getAsJsonObject("Fare").getAsJsonObject("FareSummary");
            price += summary.get("TotalFare").getAsDouble();
            JsonArray segments = fare.getAsJsonObject("Flight").getAsJsonArray("Segments");
            JsonObject route = new JsonObject();
            JsonArray flights = new JsonArray();
            flights.add(fare.getAsJsonObject("Flight"));
            route.add("Flights", flights);
            JsonObject respFare = fare.getAsJsonObject("Fare").deepCopy();
            for (JsonElement b : respFare.getAsJsonArray("FareBreakUp")) {
                JsonObject item = b.getAsJsonObject();
                JsonArray pricing = item.getAsJsonArray("PricingInfoList");
                pricing.get(0).getAsJsonObject().add("BookingInfoList", item.remove("BookingInfoList"));
                pricing.get(0).getAsJsonObject().add("PricingElements", new JsonArray());
            }
            route.add("Fare", respFare);
            JsonObject searchFare = new JsonObject();
            for (Map.Entry<String, JsonElement> s : summary.entrySet()) {
                searchFare.addProperty(s.getKey(), s.getValue().getAsString());
            }
            route.add("SearchFare", searchFare);
            route.add("DepartureDateTime", segments.get(0).getAsJsonObject().get("DepartureDateTime"));
            route.add("ArrivalDateTime", segments.get(segments.size() - 1).getAsJsonObject().get("ArrivalDateTime"));
            route.addProperty("ComboCode", "");
            route.addProperty("ComboFlightNumbers", "");
            route.add("FullName", fare.getAsJsonObject("Flight").get("FullName"));
            route.add("Name", fare.get("Name"));
            route.add("FareCategory", fare.getAsJsonObject("Fare").get("FareCategory"));
            routes.add(route);
            JsonObject k = new JsonObject();
            k.add("Name", fare.get("Name"));
            k.add("FlightNumber", fare.get("FlightNumber"));
            k.add("Date", fare.get("Date"));
            kept.add(k);
            description.append(description.length() == 0 ? "" : ", ").append(fare.get("Name").getAsString()).append(" on ")
                    .append(fare.get("Date").getAsString());
        }
        JsonArray travellers = new JsonArray();
        String[] types = {"ADT", "CHD", "INF"};
        String[] counts = {"AdultPax", "ChildPax", "InfantPax"};
        for (int t = 0; t < types.length; t++) {
            for (int i = 0; i < search.get(counts[t]).getAsInt(); i++) {
                JsonObject traveller = new JsonObject();
                traveller.addProperty("PaxType", types[t]);
                traveller.addProperty("IsPassportRequired", false);
                traveller.addProperty("IsNationalityRequired", true);
                traveller.addProperty("IsBirthCountryRequired", false);
                traveller.addProperty("IsPoiDetailListRequired", false);
                traveller.add("PoiDetailList", new JsonArray());
                travellers.add(traveller);
            }
        }
        JsonObject itinerary = new JsonObject();
        itinerary.add("RequestId", search.get("RequestId"));
        itinerary.addProperty("ItineraryId", "ITN-" + RewardsCrypto.randomId(8));
        itinerary.addProperty("MemberId", member.get("uniqueId").getAsString());
        itinerary.addProperty("ItineraryPrice", price);
        itinerary.addProperty("Description", "Flight " + description + ", " + travellers.size() + " travellers");
        itinerary.add("Routes", kept);
        itinerary.add("Traveller", travellers);
        state.getAsJsonArray("itineraries").add(itinerary);
        JsonObject data = new JsonObject();
        data.add("RequestId", itinerary.get("RequestId"));
        data.add("ItineraryId", itinerary.get("ItineraryId"));
        data.addProperty("IsRepriced", false);
        data.addProperty("ErrorMessage", "");
        data.addProperty("SearchPrice", price);
        data.addProperty("ItineraryPrice", price);
        data.add("Routes", routes);
        data.add("Traveller", travellers);
        data.addProperty("ItineraryMetaData", "{\"min_last_name_length\":2,\"max_pax_name_length\":40}");
        api.reply(ex, 200, RewardsApi.success(data));
    }

    /** Cancels the chosen passengers' journeys of a booking and gives back their share of the points. */
    private static void cancelFlight(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, JsonObject body) throws IOException {
        JsonObject booking = find(state.getAsJsonArray("flightBookings"), "RequestId", RewardsApi.str(body, "RequestId"));
        JsonArray chosen = body.has("CancellationInfoList") && body.get("CancellationInfoList").isJsonArray()
                ? body.getAsJsonArray("CancellationInfoList") : new JsonArray();
        if (booking == null || !mine(booking, member) || !"Confirmed".equals(booking.get("Status").getAsString())) {
            api.reply(ex, 200, RewardsApi.failure("404", "This booking cannot be cancelled"));
            return;
        }
        if (blank(body, "CancellationReason") || chosen.size() == 0) {
            api.reply(ex, 200, RewardsApi.failure("400", "Please choose the passengers and a reason"));
            return;
        }
        JsonArray pax = booking.getAsJsonArray("PaxDetails");
        double share = booking.get("Points").getAsDouble() / (pax.size() * pax.get(0).getAsJsonObject().getAsJsonArray("FlightDetails").size());
        double refund = 0;
        for (JsonElement e : chosen) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = find(pax, "PaxDetailId", RewardsApi.str(c, "PaxDetailId"));
            if (p == null) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such passenger on this booking"));
                return;
            }
            JsonArray legs = p.getAsJsonArray("FlightDetails");
            for (int i = 0; i < legs.size(); i++) {
                JsonObject leg = legs.get(i).getAsJsonObject();
                boolean wanted = c.has(i == 0 ? "IsOnwardJourneyCancell" : "IsReturnJourneyCancell")
                        && c.get(i == 0 ? "IsOnwardJourneyCancell" : "IsReturnJourneyCancell").getAsBoolean();
                if (wanted && !leg.get("IsCancelled").getAsBoolean()) {
                    leg.addProperty("IsCancelled", true);
                    leg.addProperty("IsCancellable", false);
                    refund += share;
                }
            }
        }
        boolean all = true;
        for (JsonElement e : pax) {
            for (JsonElement leg : e.getAsJsonObject().getAsJsonArray("FlightDetails")) {
                all &= leg.getAsJsonObject().get("IsCancelled").getAsBoolean();
            }
        }
        member.addProperty("points", member.get("points").getAsDouble() + refund);
        JsonObject redemption = find(member.getAsJsonArray("redemptions"), "OrderId", booking.get("OrderId").getAsString());
        if (all) {
            booking.addProperty("Status", "Cancelled");
            if (redemption != null) {
                redemption.addProperty("Status", "Cancelled");
            }
        }
        String id = "CAN-" + RewardsCrypto.randomId(6);
        JsonObject cancellation = new JsonObject();
        cancellation.addProperty("CancellationId", id);
        cancellation.add("Reason", body.get("CancellationReason"));
        cancellation.addProperty("RefundPoints", refund);
        booking.getAsJsonArray("Cancellations").add(cancellation);
        JsonObject data = new JsonObject();
        data.addProperty("CancellationId", id);
        data.addProperty("Message", "Your cancellation " + id + " is done: " + Math.round(refund) + " points are back in your account.");
        api.reply(ex, 200, RewardsApi.success(data));
    }

    /**
     * Each flight order the payment path confirmed becomes a booking of its itinerary: its
     * passengers, one journey a route, and the points the order charged.
     */
    private static void bookPaidFlights(RewardsApi api, JsonObject state, JsonObject member) {
        for (JsonElement e : api.section("offerAndPaymentServices").getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            String requestId = RewardsApi.str(order, "RequestId");
            JsonObject itinerary = find(state.getAsJsonArray("itineraries"), "RequestId", requestId);
            if (!FLIGHT_MODULE.equalsIgnoreCase(RewardsApi.str(order, "ModuleId")) || !"Successful".equals(RewardsApi.str(order, "Status"))
                    || itinerary == null || !mine(itinerary, member) || !itinerary.has("Passengers")
                    || find(state.getAsJsonArray("flightBookings"), "OrderId", RewardsApi.str(order, "OrderId")) != null) {
                continue;
            }
            JsonArray pax = new JsonArray();
            for (JsonElement t : itinerary.getAsJsonArray("Passengers")) {
                JsonObject traveller = t.getAsJsonObject();
                JsonArray legs = new JsonArray();
                for (JsonElement r : itinerary.getAsJsonArray("Routes")) {
                    JsonObject route = r.getAsJsonObject();
                    JsonObject leg = new JsonObject();
                    leg.addProperty("From", route.get("Name").getAsString().split("-")[0]);
                    leg.addProperty("To", route.get("Name").getAsString().split("-")[1]);
                    leg.addProperty("DateOfJourney", route.get("Date").getAsString() + "T00:00:00");
                    leg.addProperty("IsCancelled", false);
                    leg.addProperty("IsCancellable", true);
                    legs.add(leg);
                }
                JsonObject p = new JsonObject();
                p.addProperty("PaxDetailId", "PAX-" + RewardsCrypto.randomId(6));
                p.add("Prefix", traveller.get("Prefix"));
                p.add("PaxFirstName", traveller.get("FirstName"));
                p.add("PaxLastName", traveller.get("LastName"));
                p.add("PaxType", traveller.get("PaxType"));
                p.add("FlightDetails", legs);
                pax.add(p);
            }
            JsonObject booking = new JsonObject();
            booking.add("OrderId", order.get("OrderId"));
            booking.addProperty("RequestId", requestId);
            booking.add("MemberId", itinerary.get("MemberId"));
            booking.addProperty("ProviderConfirmationNo", "PNR" + RewardsCrypto.randomId(5).toUpperCase());
            booking.addProperty("Status", "Confirmed");
            booking.add("Points", order.get("Points"));
            booking.add("Cancellations", new JsonArray());
            booking.add("PaxDetails", pax);
            state.getAsJsonArray("flightBookings").add(booking);
        }
    }

    private static JsonObject flight(JsonObject state, String number) {
        return find(state.getAsJsonArray("flights"), "FlightNumber", number);
    }

    private static String airport(JsonObject state, String code) {
        JsonObject a = find(state.getAsJsonArray("airports"), "Code", code);
        return a == null ? code : a.get("AirportNameLong").getAsString();
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A date the app sends as yyyy-MM-dd'T'HH:mm:ss (or yyyy-MM-dd), null when empty. */
    static LocalDate date(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(value.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int count(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsInt() : 0;
    }

    private static boolean blank(JsonObject o, String name) {
        String v = RewardsApi.str(o, name);
        return v == null || v.trim().isEmpty();
    }

    private static boolean mine(JsonObject record, JsonObject member) {
        return member.get("uniqueId").getAsString().equals(RewardsApi.str(record, "MemberId"));
    }

    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    // ---- buses --------------------------------------------------------------------------------

    static final String BUS_MODULE = "df7691da-282f-11e8-931f-00155dc905b9";

    private static final java.time.format.DateTimeFormatter BUS_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The seeded buses between the two cities on the day asked, with their points' times that day. */
    private static void busSearch(RewardsApi api, HttpExchange ex, JsonObject buses, JsonObject body) throws IOException {
        LocalDate day = date(RewardsApi.str(body, "DepartureDate"));
        if (day == null) {
            api.reply(ex, 200, RewardsApi.failure("400", "Please choose a travel date"));
            return;
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : buses.getAsJsonArray("routes")) {
            JsonObject route = e.getAsJsonObject();
            if (route.get("FromCityId").getAsString().equals(RewardsApi.str(body, "FromCityId"))
                    && route.get("ToCityId").getAsString().equals(RewardsApi.str(body, "ToCityId"))) {
                found.add(bus(buses, route, day));
            }
        }
        JsonObject departure = new JsonObject();
        departure.add("FromCityId", body.get("FromCityId"));
        departure.add("ToCityId", body.get("ToCityId"));
        departure.addProperty("JourneyDate", day + "T00:00:00");
        departure.add("Buses", found);
        JsonObject data = new JsonObject();
        data.add("Departure", departure);
        api.reply(ex, 200, found.size() == 0 ? RewardsApi.failure("404", "No buses run on this route that day")
                : RewardsApi.success(data));
    }

    private static JsonObject bus(JsonObject buses, JsonObject route, LocalDate day) {
        LocalDateTime start = day.atTime(LocalTime.parse(route.get("Departure").getAsString()));
        int minutes = route.get("Minutes").getAsInt();
        JsonObject bus = new JsonObject();
        bus.add("BusId", route.get("BusId"));
        bus.add("CompanyName", route.get("CompanyName"));
        bus.addProperty("CompanySuffix", "");
        bus.addProperty("BusLabel", route.get("BusType").getAsJsonObject().get("Seating").getAsString());
        bus.add("FromCity", find(buses.getAsJsonArray("cities"), "Id", route.get("FromCityId").getAsString()).get("Name"));
        bus.add("ToCity", find(buses.getAsJsonArray("cities"), "Id", route.get("ToCityId").getAsString()).get("Name"));
        bus.addProperty("DepartureTime", start.format(BUS_TIME));
        bus.addProperty("ArrivalTime", start.plusMinutes(minutes).format(BUS_TIME));
        bus.addProperty("Duration", String.format("%02d:%02d", minutes / 60, minutes % 60));
        bus.addProperty("IsMTicket", true);
        bus.add("BusType", route.get("BusType"));
        bus.add("Amenities", route.get("Amenities"));
        bus.add("Pickups", points(route.getAsJsonArray("Pickups"), start));
        bus.add("Dropoffs", points(route.getAsJsonArray("Dropoffs"), start));
        bus.add("Cancellation", route.get("Cancellation"));
        JsonObject status = new JsonObject();
        JsonArray fares = new JsonArray();
        fares.add(route.get("BaseFare"));
        status.add("BaseFares", fares);
        status.add("TotalTax", route.get("Tax"));
        status.addProperty("Availability", seats(route).size() - route.getAsJsonArray("Booked").size());
        bus.add("BusStatus", status);
        return bus;
    }

    private static JsonArray points(JsonArray seeded, LocalDateTime start) {
        JsonArray points = new JsonArray();
        for (JsonElement e : seeded) {
            JsonObject point = e.getAsJsonObject().deepCopy();
            point.addProperty("Time", start.plusMinutes(point.remove("After").getAsInt()).format(BUS_TIME));
            points.add(point);
        }
        return points;
    }

    /** Every seat of a route's decks, row by row: "L1", "L2", ... on the lower deck, "U1", ... on the upper. */
    private static JsonArray seats(JsonObject route) {
        JsonArray seats = new JsonArray();
        boolean sleeper = "Sleeper".equals(route.getAsJsonObject("BusType").get("Seating").getAsString());
        for (JsonElement d : route.getAsJsonArray("Decks")) {
            JsonObject deck = d.getAsJsonObject();
            int n = 0;
            for (int row = 0; row < deck.get("Rows").getAsInt(); row++) {
                for (int col = 0; col < deck.get("Cols").getAsInt(); col++) {
                    JsonObject seat = new JsonObject();
                    seat.addProperty("SeatNo", deck.get("Id").getAsString() + (++n));
                    seat.add("Deck", deck.get("Id"));
                    seat.addProperty("SeatType", sleeper ? "SL" : "ST");
                    seat.addProperty("RowNo", row);
                    seat.addProperty("ColumnNo", col);
                    seat.addProperty("Width", 1);
                    seat.addProperty("Height", sleeper ? 2 : 1);
                    seat.add("BaseFare", route.get("BaseFare"));
                    seat.addProperty("SeatFare", route.get("BaseFare").getAsDouble() + route.get("Tax").getAsDouble());
                    seat.add("Tax", route.get("Tax"));
                    seat.addProperty("Concession", 0);
                    seat.addProperty("LSeat", false);
                    seats.add(seat);
                }
            }
        }
        return seats;
    }

    /**
     * The seat chart of a bus on the day asked: its decks, each seat free ("AA"), held by a request
     * for a male or female passenger ("BM", "BF") or else booked ("NA"), and its points.
     */
    private static void busChart(RewardsApi api, HttpExchange ex, JsonObject buses, JsonObject body) throws IOException {
        JsonObject route = find(buses.getAsJsonArray("routes"), "BusId", RewardsApi.str(body, "DepartureBusId"));
        LocalDate day = date(RewardsApi.str(body, "DepartureDate"));
        if (route == null || day == null) {
            api.reply(ex, 200, RewardsApi.failure("404", "This bus no longer runs, please search again"));
            return;
        }
        JsonObject bus = bus(buses, route, day);
        JsonArray seats = seats(route);
        JsonObject chart = new JsonObject();
        JsonArray decks = new JsonArray();
        int free = 0;
        for (JsonElement d : route.getAsJsonArray("Decks")) {
            JsonObject deck = d.getAsJsonObject();
            int deckFree = 0;
            for (JsonElement s : seats) {
                JsonObject seat = s.getAsJsonObject();
                boolean booked = route.getAsJsonArray("Booked").contains(seat.get("SeatNo"))
                        || booked(buses, route, day, seat.get("SeatNo").getAsString());
                seat.addProperty("SeatStatus", booked ? heldFor(buses, route, day, seat.get("SeatNo").getAsString()) : "AA");
                deckFree += !booked && seat.get("Deck").equals(deck.get("Id")) ? 1 : 0;
            }
            JsonObject info = new JsonObject();
            info.add("Id", deck.get("Id"));
            info.add("MaxRows", deck.get("Rows"));
            info.add("MaxCols", deck.get("Cols"));
            info.addProperty("AvailSeats", deckFree);
            decks.add(info);
            free += deckFree;
        }
        boolean sleeper = "SL".equals(seats.get(0).getAsJsonObject().get("SeatType").getAsString());
        chart.addProperty("TotalSeats", seats.size());
        chart.addProperty("TotalSleeper", sleeper ? seats.size() : 0);
        chart.addProperty("TotalSemiSleeper", 0);
        chart.addProperty("TotalSeater", sleeper ? 0 : seats.size());
        chart.addProperty("TotalDecks", decks.size());
        chart.add("DeckInfo", decks);
        JsonObject departure = new JsonObject();
        departure.add("FromCityId", route.get("FromCityId"));
        departure.add("ToCityId", route.get("ToCityId"));
        departure.addProperty("JourneyDate", day + "T00:00:00");
        departure.add("BusId", route.get("BusId"));
        departure.add("Seats", seats);
        departure.add("Pickups", bus.get("Pickups"));
        departure.add("Dropoffs", bus.get("Dropoffs"));
        departure.add("Cancellation", route.get("Cancellation"));
        departure.add("ChartInfo", chart);
        JsonObject data = new JsonObject();
        data.add("Departure", departure);
        api.reply(ex, 200, free == 0 ? RewardsApi.failure("409", "This bus is full") : RewardsApi.success(data));
    }

    /** "BM" or "BF" for a seat of the bus that day that a request holds for a male or female passenger, else "NA". */
    private static String heldFor(JsonObject buses, JsonObject route, LocalDate day, String seatNo) {
        for (JsonElement e : buses.getAsJsonArray("requests")) {
            JsonObject request = e.getAsJsonObject();
            if (request.get("BusId").equals(route.get("BusId")) && day.toString().equals(RewardsApi.str(request, "Date"))) {
                for (JsonElement p : request.getAsJsonObject("Review").getAsJsonObject("DepBookingDetails").getAsJsonArray("Passengers")) {
                    if (seatNo.equals(RewardsApi.str(p.getAsJsonObject(), "SeatNo"))) {
                        return "B" + RewardsApi.str(p.getAsJsonObject(), "Gender");
                    }
                }
            }
        }
        return "NA";
    }

    /** Whether a paid or held request already has this seat of the bus that day. */
    private static boolean booked(JsonObject buses, JsonObject route, LocalDate day, String seatNo) {
        for (JsonElement e : buses.getAsJsonArray("requests")) {
            JsonObject request = e.getAsJsonObject();
            if (request.get("BusId").equals(route.get("BusId")) && day.toString().equals(RewardsApi.str(request, "Date"))
                    && request.getAsJsonArray("Seats").contains(new JsonPrimitive(seatNo))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the chosen free seats of a bus for the named passengers and records what the booking is
     * to be paid for (OfferAndPaymentServices.payable under the returned RequestId).
     */
    private static void busCheckout(RewardsApi api, HttpExchange ex, JsonObject buses, JsonObject member, JsonObject body) throws IOException {
        JsonObject departure = body.has("Departure") && body.get("Departure").isJsonObject() ? body.getAsJsonObject("Departure") : new JsonObject();
        JsonObject contact = body.has("ContactInfo") && body.get("ContactInfo").isJsonObject() ? body.getAsJsonObject("ContactInfo") : new JsonObject();
        JsonObject route = find(buses.getAsJsonArray("routes"), "BusId", RewardsApi.str(departure, "BusId"));
        LocalDate day = date(RewardsApi.str(departure, "JourneyDate"));
        JsonArray passengers = departure.has("Passengers") && departure.get("Passengers").isJsonArray() ? departure.getAsJsonArray("Passengers") : new JsonArray();
        if (route == null || day == null || passengers.size() == 0) {
            api.reply(ex, 200, RewardsApi.failure("404", "This bus no longer runs, please search again"));
            return;
        }
        JsonObject bus = bus(buses, route, day);
        JsonObject pickup = find(bus.getAsJsonArray("Pickups"), "Code", RewardsApi.str(departure, "PickUpCode"));
        if (pickup == null || find(bus.getAsJsonArray("Dropoffs"), "Code", RewardsApi.str(departure, "DropOffCode")) == null) {
            api.reply(ex, 200, RewardsApi.failure("400", "Please choose the boarding and dropping points again"));
            return;
        }
        JsonArray seatNos = new JsonArray();
        for (JsonElement e : passengers) {
            JsonObject p = e.getAsJsonObject();
            JsonElement seat = p.get("SeatNo");
            if (blank(p, "FirstName") || blank(p, "LastName") || blank(p, "Gender") || seat == null || seat.isJsonNull()
                    || find(seats(route), "SeatNo", seat.getAsString()) == null) {
                api.reply(ex, 200, RewardsApi.failure("400", "Every passenger needs a name, a gender and a seat of this bus"));
                return;
            }
            if (route.getAsJsonArray("Booked").contains(seat) || booked(buses, route, day, seat.getAsString()) || seatNos.contains(seat)) {
                api.reply(ex, 200, RewardsApi.failure("409", "Seat " + seat.getAsString() + " is no longer free, please choose another"));
                return;
            }
            seatNos.add(seat);
        }
        double fare = route.get("BaseFare").getAsDouble() + route.get("Tax").getAsDouble();
        double total = fare * passengers.size();
        JsonObject payable = OfferAndPaymentServices.payable(api, member, BUS_MODULE, total, "Bus " + bus.get("CompanyName").getAsString()
                + " " + bus.get("FromCity").getAsString() + " to " + bus.get("ToCity").getAsString() + " on " + day + ", seats " + seatNos);
        JsonObject details = new JsonObject();
        details.addProperty("TotalFare", total);
        details.addProperty("TotalSeats", passengers.size());
        details.add("Pickup", pickup);
        details.add("Passengers", passengers);
        details.add("ContactInfo", contact);
        details.add("Cancellation", route.get("Cancellation"));
        details.add("BusType", bus.get("BusLabel"));
        details.add("DepartureDate", bus.get("DepartureTime"));
        details.add("ArrivalDate", bus.get("ArrivalTime"));
        details.addProperty("JourneyDate", day + "T00:00:00");
        details.add("FromCity", route.get("FromCityId"));
        details.add("ToCity", route.get("ToCityId"));
        details.add("FromCityName", bus.get("FromCity"));
        details.add("ToCityName", bus.get("ToCity"));
        details.add("CompanyName", bus.get("CompanyName"));
        JsonObject review = new JsonObject();
        review.add("RequestNo", payable.get("RequestId"));
        review.addProperty("IsRoundTrip", false);
        review.addProperty("TotalSeats", passengers.size());
        review.addProperty("TotalAmount", total);
        review.addProperty("Status", "Pending");
        review.add("DepBookingDetails", details);
        JsonObject request = new JsonObject();
        request.add("RequestId", payable.get("RequestId"));
        request.addProperty("MemberId", member.get("uniqueId").getAsString());
        request.add("BusId", route.get("BusId"));
        request.addProperty("Date", day.toString());
        request.add("Seats", seatNos);
        request.add("Review", review);
        buses.getAsJsonArray("requests").add(request);
        JsonObject data = new JsonObject();
        data.add("RequestId", payable.get("RequestId"));
        api.reply(ex, 200, RewardsApi.success(data));
    }
}
