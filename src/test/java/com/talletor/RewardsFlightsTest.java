package com.talletor;

import static com.talletor.RewardsJobsTest.clickRow;
import static com.talletor.RewardsJobsTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.webkit.WebView;

import app.ui.CancelOrderFragment;
import app.ui.CashConfirmDialog;
import app.ui.PaymentFragment;
import app.ui.PaymentStatusFragment;
import com.talletor.payment.activity.PaymentActivity;
import org.robolectric.RuntimeEnvironment;
import rewards.OfferAndPaymentServices;
import app.ui.FlightCityListFragment;
import app.ui.FlightDetailsFragment;
import app.ui.FlightReviewFragment;
import app.ui.ItineraryFragment;
import app.ui.PaymentOptionsFragment;
import app.ui.FlightHomeFragment;
import app.ui.FlightResultsFragment;
import app.ui.FlightSearchFragment;

import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.flights.activity.FlightActivity;
import com.zaltelin.centralbank.BankChequesTest;
import com.zaltelin.CentralBank.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import host.Phone;
import rewards.RewardsApi;

/**
 * Rewards jobs: from the rewards home (opened as the bank dashboard's
 * rewards tile opens it), a flight is searched, filtered, booked and paid, and cancelled from its
 * receipt, against the rewards API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsFlightsTest {
    private static final DateTimeFormatter PICKED = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private RewardsApi api;

    @Before
    public void setUp() throws Exception {
        RewardsJobsTest.endProcess();
        Phone.setUp();
        api = RewardsApi.start();
    }

    @After
    public void tearDown() {
        RewardsApi.stop();
    }

    static Fragment top(FragmentActivity activity, int container) {
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** The home's tile of a travel module opens its screen. */
    static FragmentActivity openTile(EliteHomeActivity home, int name) {
        assertTrue(Phone.idleUntil(() -> findByText(home, home.getString(name)) != null, 20000));
        clickRow(findByText(home, home.getString(name)));
        return (FragmentActivity) Phone.followNext();
    }

    private boolean called(String suffix) {
        return api.calls.stream().anyMatch(c -> c.contains(suffix));
    }

    /** Picks a city in the airport list opened from a search field, by what the user types. */
    private void pickCity(FlightActivity flights, View field, String typed, String city) {
        field.performClick();
        assertTrue(Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof FlightCityListFragment, 5000));
        EditText search = flights.findViewById(R.id.etSearchCity);
        // The toolbar's search field is on screen with room to type in.
        assertTrue(Phone.idleUntil(() -> search.isShown() && search.getWidth() > 0, 5000));
        search.setText(typed);
        View list = top(flights, R.id.flight_containerBase).getView();
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> findByText(list, city) != null, 20000));
        clickRow(findByText(list, city));
        assertTrue(Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof FlightHomeFragment, 5000));
    }

    /** The one-way search form with both cities, the date and two adults in Economy. */
    private FlightSearchFragment fillOneWaySearch(FlightActivity flights, LocalDate departure) {
        assertTrue(Phone.idleUntil(() -> FlightHomeFragment.instance != null && !FlightHomeFragment.instance.cabinList.isEmpty(), 20000));
        FlightSearchFragment oneWay = (FlightSearchFragment) flights.getSupportFragmentManager().findFragmentByTag("f0");
        pickCity(flights, oneWay.binding.etCityFrom, "Del", "Delhi (DEL)");
        pickCity(flights, oneWay.binding.etCityTo, "Mum", "Mumbai (BOM)");
        oneWay.binding.etTraveller.performClick();
        FlightHomeFragment home = FlightHomeFragment.instance;
        View adults = home.passengerDialog.findViewById(R.id.imageAdd);
        // An adult added and cancelled is not counted: the sheet reopens at the confirmed count.
        adults.performClick();
        home.passengerDialog.findViewById(R.id.txtCancel).performClick();
        oneWay.binding.etTraveller.performClick();
        adults.performClick();
        home.passengerDialog.findViewById(R.id.txtDone).performClick();
        Phone.settle(200);
        oneWay.binding.etDeparture.performClick();
        Phone.settle(200);
        // The date picker hands the picked day to the form as dd-MM-yyyy.
        oneWay.onDateSelected(R.id.etDeparture, departure.format(PICKED));
        return oneWay;
    }

    /** The round-trip tab of the search form, with both cities picked. */
    private FlightSearchFragment fillRoundTripCities(FlightActivity flights) {
        assertTrue(Phone.idleUntil(() -> FlightHomeFragment.instance != null && !FlightHomeFragment.instance.cabinList.isEmpty(), 20000));
        ((com.google.android.material.tabs.TabLayout) flights.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(Phone.idleUntil(() -> flights.getSupportFragmentManager().findFragmentByTag("f1") != null, 5000));
        FlightSearchFragment roundTrip = (FlightSearchFragment) flights.getSupportFragmentManager().findFragmentByTag("f1");
        pickCity(flights, roundTrip.binding.etCityFrom, "Del", "Delhi (DEL)");
        pickCity(flights, roundTrip.binding.etCityTo, "Mum", "Mumbai (BOM)");
        return roundTrip;
    }

    /** Search is tapped; the results screen opens with the stand-in's answer. */
    private static FlightResultsFragment search(FlightActivity flights) {
        flights.findViewById(R.id.btnSearchFlight).performClick();
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof FlightResultsFragment
                && ((FlightResultsFragment) top(flights, R.id.flight_containerBase)).detailsResponse != null, 20000));
        return (FlightResultsFragment) top(flights, R.id.flight_containerBase);
    }

    /** The filter screen opens over the results, listing the airlines. */
    private static View openFilter(FlightActivity flights) {
        flights.findViewById(R.id.txtFilter).performClick();
        assertTrue(Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof FlightDetailsFragment, 5000));
        View filter = top(flights, R.id.flight_containerBase).getView();
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> findByText(filter, "IndiGo") != null, 5000));
        return filter;
    }

    /** Only IndiGo is ticked on the filter screen and applied: the results keep its one flight. */
    private static void filterToIndiGo(FlightActivity flights, FlightResultsFragment results) {
        View filter = openFilter(flights);
        ((View) findByText(filter, "IndiGo").getParent()).findViewById(R.id.chck_airline_name).performClick();
        filter.findViewById(R.id.btnApplyFilter).performClick();
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) == results
                && results.singleRouteAdapter.getItemCount() == 1, 5000));
    }

    /**
     * A one-way flight for two travellers, searched between two cities, filtered by airline, booked and paid with points (the
     * rest by card); then the paid booking is cancelled from its receipt, its points given back once.
     */
    @Test
    public void oneWayFlightForTwoIsSearchedFilteredPaidWithPointsAndCancelled() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        FlightActivity flights = (FlightActivity) openTile(home, R.string.elite_sdk_Flight);
        fillOneWaySearch(flights, LocalDate.now().plusDays(30));
        FlightResultsFragment results = search(flights);
        com.google.gson.JsonArray searches = api.section("travelServices").getAsJsonArray("flightSearches");
        assertEquals(2, searches.get(searches.size() - 1).getAsJsonObject().get("AdultPax").getAsInt());
        // The three seeded flights from Delhi to Mumbai, one of them through Ahmedabad.
        assertEquals(3, results.singleRouteAdapter.getItemCount());

        filterToIndiGo(flights, results);
        assertEquals("IndiGo", results.singleRouteAdapter.solutions.get(0).getFlights().get(0).getSegments().get(0).getAirlineName());

        clickRow(findByText(results.getView(), "IndiGo"));
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof FlightReviewFragment, 5000));
        flights.findViewById(R.id.btn_add_traveller).performClick();
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof ItineraryFragment, 20000));
        assertTrue(called("/air/Itinerary/Create"));

        ItineraryFragment itinerary = (ItineraryFragment) top(flights, R.id.flight_containerBase);
        // A traveller without a name is caught by the SDK before the passengers are sent.
        ((android.widget.CheckBox) itinerary.getView().findViewById(R.id.check_terms_cond)).setChecked(true);
        itinerary.getView().findViewById(R.id.btnProceedPayment).performClick();
        Phone.settle(200);
        assertEquals(flights.getString(R.string.elite_sdk_error_please_fill_traveller_details),
                ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString());
        assertFalse(called("/air/Itinerary/Passenger"));
        nameTraveller(flights, itinerary, 0, "Asha", "Verma");
        nameTraveller(flights, itinerary, 1, "Ravi", "Verma");
        itinerary.getView().findViewById(R.id.btnProceedPayment).performClick();
        // The contact details of the booking, asked once the passengers are on the itinerary.
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> itinerary.emailInput != null && itinerary.emailInput.isShown(), 20000));
        assertTrue(called("/air/Itinerary/Passenger"));
        itinerary.spinnerTitle.setSelection(2);
        itinerary.lastNameInput.setText("Verma");
        itinerary.emailInput.setText("asha@mail.example");
        itinerary.mobileInput.setText("9876543210");
        itinerary.emailInput.getRootView().findViewById(R.id.btn_save).performClick();
        // The price check hands the itinerary's fare on to the payment path: all the member's
        // points (12500 at 0.25 a point) and the rest by card through the gateway.
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> called("/Order")
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
        assertTrue(called("/air/Itinerary/PriceCheck"));
        PaymentActivity pay = payPointsAndCard(api, 8176);
        boolean done = Phone.idleUntil(() -> RewardsJobsTest.shows(pay, "Your flight booking was successful"), 5000);
        assertTrue(Phone.screen(pay) + api.calls, done);
        assertEquals(0, api.member("M100001").get("points").getAsDouble(), 0.001);

        // The paid booking's receipt offers its cancellation, which lists the named passengers.
        clickRow(findByText(pay, pay.getString(R.string.elite_sdk_view_receipt)));
        assertTrue(Phone.screen(pay), Phone.idleUntil(() -> shown(R.id.btnCancelBooking) != null, 5000));
        shown(R.id.btnCancelBooking).performClick();
        boolean listed = Phone.idleUntil(() -> RewardsOffersTest.top(pay) instanceof CancelOrderFragment
                && findByText(RewardsOffersTest.top(pay).getView(), "Mr Ravi Verma") != null, 20000);
        assertTrue(Phone.screen(pay) + api.calls, listed);
        View order = RewardsOffersTest.top(pay).getView();
        for (String name : new String[] {"Mr Asha Verma", "Mr Ravi Verma"}) {
            findByText(order, name).performClick();
        }
        order.findViewById(R.id.btnCancel).performClick();
        assertTrue(Phone.screen(pay), Phone.idleUntil(() -> findByText(pay, "Change of plans") != null, 20000));
        findByText(pay, "Change of plans").performClick();
        clickRow(findByText(pay, "Cancel booking"));
        assertTrue(Phone.idleUntil(() -> findByText(pay, pay.getString(R.string.elite_sdk_yes_btn_txt)) != null, 5000));
        clickRow(findByText(pay, pay.getString(R.string.elite_sdk_yes_btn_txt)));
        // The airline's cancellation, then the order's: the 12500 points the order charged come back once.
        assertTrue(Phone.screen(pay) + api.calls, Phone.idleUntil(() -> called("/Cancel")
                && findByText(pay, pay.getString(R.string.elite_sdk_booking_cancelled_successfully)) != null, 20000));
        assertTrue(called("/air/Cancellation/Initiate"));
        assertEquals(12500, api.member("M100001").get("points").getAsDouble(), 0.001);
    }

    /** In a locale with a decimal comma, a fare with a fraction (a child's 75% of 3650) reaches the review. */
    @Test
    public void fareWithAFractionIsReviewedInADecimalCommaLocale() {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            EliteHomeActivity home = RewardsOffersTest.openHome(api);
            FlightActivity flights = (FlightActivity) openTile(home, R.string.elite_sdk_Flight);
            FlightSearchFragment oneWay = fillOneWaySearch(flights, LocalDate.now().plusDays(30));
            oneWay.binding.etTraveller.performClick();
            FlightHomeFragment.instance.passengerDialog.findViewById(R.id.imageAddChild).performClick();
            FlightHomeFragment.instance.passengerDialog.findViewById(R.id.txtDone).performClick();
            FlightResultsFragment results = search(flights);
            filterToIndiGo(flights, results);
            clickRow(findByText(results.getView(), "IndiGo"));
            assertTrue(Phone.screen(flights), Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof FlightReviewFragment, 5000));
            flights.findViewById(R.id.btn_add_traveller).performClick();
            assertTrue(Phone.screen(flights), Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof ItineraryFragment
                    && ((ItineraryFragment) top(flights, R.id.flight_containerBase)).binding.fareLayout.baseFareText.length() > 0, 20000));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /**
     * The phone turns while the review screen shows: the review is re-created with its flight; then
     * it turns while the itinerary shows, and while a traveller's form shows: each is re-created
     * with what it showed.
     */
    @Test
    public void reviewItineraryAndTravellerFormAreRecreatedWhenThePhoneTurns() {
        FlightActivity flights = (FlightActivity) openTile(RewardsOffersTest.openHome(api), R.string.elite_sdk_Flight);
        fillOneWaySearch(flights, LocalDate.now().plusDays(30));
        FlightResultsFragment results = search(flights);
        filterToIndiGo(flights, results);
        clickRow(findByText(results.getView(), "IndiGo"));
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof FlightReviewFragment, 5000));
        flights.recreate();
        assertTrue(Phone.idleUntil(() -> FlightHomeFragment.instance != null && FlightHomeFragment.instance.getActivity() != flights, 20000));
        FragmentActivity turned = FlightHomeFragment.instance.getActivity();
        assertTrue(Phone.screen(turned), Phone.idleUntil(() -> turned.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FlightReviewFragment && ((FlightReviewFragment) f).binding.recFlights.getAdapter().getItemCount() > 0), 5000));
        turned.findViewById(R.id.btn_add_traveller).performClick();
        assertTrue(Phone.screen(turned), Phone.idleUntil(() -> top(turned, R.id.flight_containerBase) instanceof ItineraryFragment, 20000));
        FragmentActivity again = (FragmentActivity) BankChequesTest.turn(turned);
        assertTrue(Phone.screen(again), Phone.idleUntil(() -> again.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ItineraryFragment && ((ItineraryFragment) f).travellers.size() == 2), 5000));
        ItineraryFragment itinerary = (ItineraryFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ItineraryFragment).findFirst().get();
        ((RecyclerView) itinerary.getView().findViewById(R.id.rec_traveller)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Phone.idleUntil(() -> top(again, R.id.flight_containerBase) instanceof PaymentOptionsFragment, 5000));
        FragmentActivity third = (FragmentActivity) BankChequesTest.turn(again);
        assertTrue(Phone.screen(third), Phone.idleUntil(() -> third.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PaymentOptionsFragment && ((PaymentOptionsFragment) f).traveller != null), 5000));
    }

    /** A round trip whose return date is before its departure date is caught by the search form's check. */
    @Test
    public void returnBeforeDepartureIsCaughtBeforeTheSearch() {
        FlightActivity flights = (FlightActivity) openTile(RewardsOffersTest.openHome(api), R.string.elite_sdk_Flight);
        FlightSearchFragment roundTrip = fillRoundTripCities(flights);
        LocalDate departure = LocalDate.now().plusDays(30);
        roundTrip.onDateRangeSelected(departure.format(PICKED), departure.minusDays(3).format(PICKED));
        flights.findViewById(R.id.btnSearchFlight).performClick();
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> findByText(flights, flights.getString(R.string.elite_sdk_error_date)) != null, 5000));
        assertFalse(called("/air/Search"));
    }

    /**
     * A round trip is searched: the results list both ways, the return way with its one flight, and
     * the filter screen opens over them.
     */
    @Test
    public void roundTripIsListedBothWaysAndFiltered() {
        FlightActivity flights = (FlightActivity) openTile(RewardsOffersTest.openHome(api), R.string.elite_sdk_Flight);
        FlightSearchFragment roundTrip = fillRoundTripCities(flights);
        LocalDate departure = LocalDate.now().plusDays(30);
        roundTrip.onDateRangeSelected(departure.format(PICKED), departure.plusDays(3).format(PICKED));
        FlightResultsFragment results = search(flights);
        Phone.settle(500);
        assertEquals(3, results.outboundAdapter.getItemCount());
        assertEquals(1, results.returnAdapter.getItemCount());
        assertTrue(Phone.screen(flights), findByText(flights, "Mumbai - Delhi") != null);
        openFilter(flights);
    }

    /**
     * Pays a booking handed on to the payment path with all the member's points (12500 at 0.25 a
     * point) and the rest of the fare by card through the gateway, up to the payment's status.
     */
    static PaymentActivity payPointsAndCard(RewardsApi api, double fare) {
        PaymentActivity pay = (PaymentActivity) Phone.followNext();
        assertTrue(Phone.idleUntil(() -> RewardsOffersTest.top(pay) instanceof PaymentFragment, 20000));
        PaymentFragment payment = (PaymentFragment) RewardsOffersTest.top(pay);
        assertEquals(3125, payment.pointAmount, 0.001);
        assertEquals(fare - 3125, payment.cardAmount, 0.001);
        payment.binding.emailInput.setText("4111111111111111");
        payment.binding.nameInput.setText("Asha Verma");
        payment.binding.departureInput.setText("12");
        payment.binding.arrivalInput.setText("2030");
        payment.binding.phoneInput.setText("123");
        payment.binding.searchButton.performClick();
        assertTrue(Phone.idleUntil(() -> payment.callbackHandler != null && payment.callbackHandler.isResumed(), 20000));
        payment.callbackHandler.binding.etOtp.setText(OfferAndPaymentServices.takeOtp(api, Phone.MOBILE_NUMBER));
        payment.callbackHandler.binding.buttonSubmit.performClick();
        assertTrue(Phone.idleUntil(() -> pay.getSupportFragmentManager().findFragmentByTag("") instanceof CashConfirmDialog, 20000));
        WebView web = ((CashConfirmDialog) pay.getSupportFragmentManager().findFragmentByTag("")).binding.webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://gateway.payment.example/cash/success");
        assertTrue(Phone.screen(pay), Phone.idleUntil(() -> RewardsOffersTest.top(pay) instanceof PaymentStatusFragment, 20000));
        return pay;
    }

    static View shown(int id) {
        for (View root : Phone.windows()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** Names one traveller of the itinerary in the traveller form, the SDK's checks passing. */
    private void nameTraveller(FlightActivity flights, ItineraryFragment itinerary, int index, String first, String last) {
        RecyclerView rows = itinerary.getView().findViewById(R.id.rec_traveller);
        rows.findViewHolderForAdapterPosition(index).itemView.performClick();
        assertTrue(Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) instanceof PaymentOptionsFragment, 5000));
        PaymentOptionsFragment traveller = (PaymentOptionsFragment) top(flights, R.id.flight_containerBase);
        assertTrue(Phone.idleUntil(() -> !traveller.countries.isEmpty(), 20000));
        View form = traveller.getView();
        form.findViewById(R.id.radioButton1).performClick();
        ((EditText) form.findViewById(R.id.userFirstName)).setText(first);
        ((EditText) form.findViewById(R.id.userLastName)).setText(last);
        ((EditText) form.findViewById(R.id.userDob)).setText("12-05-1990");
        ((EditText) form.findViewById(R.id.txt_Nationality)).setText("India (IN)");
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(Phone.screen(flights), Phone.idleUntil(() -> top(flights, R.id.flight_containerBase) == itinerary, 5000));
    }
}
