package com.talletor;

import static com.talletor.RewardsFlightsTest.top;
import static com.talletor.RewardsJobsTest.clickRow;
import static com.talletor.RewardsJobsTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;

import app.ui.BusCityListFragment;
import app.ui.BusDetailListFragment;
import app.ui.BusFilterFragment;
import app.ui.BusHomeFragment;
import app.ui.BusPointDialogs;
import app.ui.PaymentFragment;
import app.ui.PaymentStatusFragment;
import com.talletor.payment.activity.PaymentActivity;
import com.zaltelin.centralbank.BankChequesTest;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import rewards.OfferAndPaymentServices;
import app.ui.BusReviewFragment;
import app.ui.BusSeatSelectionFragment;
import app.ui.PassengerDetailsFragment;

import com.talletor.bus.activity.BusActivity;
import com.talletor.common.activity.EliteHomeActivity;
import com.zaltelin.CentralBank.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import host.Phone;
import rewards.RewardsApi;

/**
 * Rewards job: from the rewards home (opened as the bank dashboard's rewards tile
 * opens it), a bus between two cities is searched, a seat chosen and booked, against the rewards
 * API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsBusTest {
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

    /** Picks a city in the city list opened from a field of the search form, by what the user types. */
    private void pickCity(BusActivity buses, View field, String typed, String city) {
        field.performClick();
        assertTrue(Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusCityListFragment, 5000));
        View list = top(buses, R.id.bus_containerBase).getView();
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> findByText(list, city) != null, 20000));
        ((EditText) buses.findViewById(R.id.etSearchCity)).setText(typed);
        Phone.settle(200);
        clickRow(findByText(list, city));
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusHomeFragment, 5000));
    }

    /** The first shown view under root with the tag, in layout order, or null. */
    private static View findByTag(View root, String tag) {
        List<View> found = allByTag(root, tag, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every shown view under root with the tag, added to found in layout order. */
    private static List<View> allByTag(View root, String tag, List<View> found) {
        if (root.isShown() && tag.equals(root.getTag())) {
            found.add(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                allByTag(((android.view.ViewGroup) root).getChildAt(i), tag, found);
            }
        }
        return found;
    }

    /** From the bus search form, buses from Pune to Mumbai are searched; returns the list of the two found. */
    private BusDetailListFragment searchBuses(BusActivity buses) {
        assertTrue(Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusHomeFragment, 5000));
        BusHomeFragment form = (BusHomeFragment) top(buses, R.id.bus_containerBase);
        pickCity(buses, form.binding.fromCityEdit, "Pun", "Pune");
        pickCity(buses, form.binding.toCityEdit, "Mum", "Mumbai");
        form.binding.travelDateEdit.performClick();
        Phone.settle(200);
        // The date picker hands the picked day to the form as dd-MM-yyyy.
        LocalDate day = LocalDate.now().plusDays(20);
        new app.ui.DateTextCallback(form).onDateSelected(R.id.etTravelDate, day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        form.binding.searchButton.performClick();
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusDetailListFragment
                && ((BusDetailListFragment) top(buses, R.id.bus_containerBase)).busListResponse != null, 20000));
        BusDetailListFragment results = (BusDetailListFragment) top(buses, R.id.bus_containerBase);
        // The two seeded buses from Pune to Mumbai.
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> results.adapter != null && results.adapter.getItemCount() == 2, 5000));
        assertTrue(Phone.screen(buses), findByText(results.getView(), "Sahyadri Travels") != null);
        return results;
    }

    /** The seat chart of Sahyadri Travels opened from the buses found from Pune to Mumbai. */
    private BusSeatSelectionFragment openSeatMap(BusActivity buses) {
        BusDetailListFragment results = searchBuses(buses);

        // The bus's seat chart: seat L2 of its lower deck is sold, L1 is free.
        clickRow(findByText(results.getView(), "Sahyadri Travels"));
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusSeatSelectionFragment
                && ((BusSeatSelectionFragment) top(buses, R.id.bus_containerBase)).seatsAvailDeparture != null, 20000));
        return (BusSeatSelectionFragment) top(buses, R.id.bus_containerBase);
    }

    /** On the seat chart of Sahyadri Travels, seat L1 is chosen with Swargate and Dadar, and its passenger and contact filled in; returns the review of the booking. */
    private BusReviewFragment openReview(BusActivity buses) {
        BusSeatSelectionFragment chart = openSeatMap(buses);
        assertTrue(api.calls.stream().anyMatch(c -> c.contains("/Bus/Chart")));
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> findByTag(chart.getView(), "AA SL") != null, 5000));
        assertTrue(findByTag(chart.getView(), "NA SL") != null);
        findByTag(chart.getView(), "AA SL").performClick();
        Phone.settle(200);
        chart.seatBinding.btnContinue.performClick();
        assertTrue(Phone.idleUntil(() -> BusPointDialogs.dialog != null && BusPointDialogs.dialog.isShowing(), 5000));
        clickRow(findByText(BusPointDialogs.dialog.findViewById(R.id.rec_points), "Swargate"));
        Phone.settle(200);
        clickRow(findByText(BusPointDialogs.dialog.findViewById(R.id.rec_points), "Dadar"));
        BusPointDialogs.dialog.findViewById(R.id.btnChange).performClick();
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof PassengerDetailsFragment, 5000));
        assertEquals("L1", chart.busData.getSeatList());

        // The passenger of the seat and the booking's contact, held by Bus/Checkout and reviewed.
        PassengerDetailsFragment details = (PassengerDetailsFragment) top(buses, R.id.bus_containerBase);
        assertTrue(Phone.idleUntil(() -> details.binding.passengerDetails.findViewById(R.id.userFirstName) != null, 5000));
        View row = details.binding.passengerDetails.getChildAt(0);
        row.findViewById(R.id.rbFemale).performClick();
        ((EditText) row.findViewById(R.id.userFirstName)).setText("Asha");
        ((EditText) row.findViewById(R.id.userLastName)).setText("Verma");
        ((EditText) row.findViewById(R.id.userAge)).setText("34");
        details.binding.userFullName.setText("Asha Verma");
        details.binding.userEmail.setText("asha@mail.example");
        details.binding.userMobile.setText("9876543210");
        details.binding.btnContinue.performClick();
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusReviewFragment
                && ((BusReviewFragment) top(buses, R.id.bus_containerBase)).totalFare > 0, 20000));
        return (BusReviewFragment) top(buses, R.id.bus_containerBase);
    }

    /** A bus from Pune to Mumbai is searched, a free seat chosen with its points, and booked. */
    @Test
    public void busSeatIsChosenOnARouteAndBooked() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        BusActivity buses = (BusActivity) RewardsFlightsTest.openTile(home, R.string.elite_sdk_bus);
        BusReviewFragment review = openReview(buses);
        assertEquals(840, review.totalFare, 0.001);
        assertTrue(api.calls.stream().anyMatch(c -> c.contains("/Bus/Checkout")));

        // Paid with points (840 at 0.25 a point) on the payment path, after the OTP sent to the member.
        review.binding.checkTermsCond.setChecked(true);
        review.binding.btnProceedPayment.performClick();
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
        PaymentActivity pay = (PaymentActivity) Phone.followNext();
        assertTrue(Phone.idleUntil(() -> RewardsOffersTest.top(pay) instanceof PaymentFragment, 20000));
        PaymentFragment payment = (PaymentFragment) RewardsOffersTest.top(pay);
        assertEquals(840, payment.pointAmount, 0.001);
        assertEquals(0, payment.cardAmount, 0.001);
        payment.binding.searchButton.performClick();
        assertTrue(Phone.idleUntil(() -> payment.callbackHandler != null && payment.callbackHandler.isResumed(), 20000));
        payment.callbackHandler.binding.etOtp.setText(OfferAndPaymentServices.takeOtp(api, Phone.MOBILE_NUMBER));
        payment.callbackHandler.binding.buttonSubmit.performClick();
        assertTrue(Phone.screen(pay), Phone.idleUntil(() -> RewardsOffersTest.top(pay) instanceof PaymentStatusFragment, 20000));
        assertTrue(Phone.screen(pay), Phone.idleUntil(() -> RewardsJobsTest.shows(pay, "Your bus booking is"), 5000));
        assertEquals(12500 - 840 * 4, api.member("M100001").get("points").getAsDouble(), 0.001);
    }

    /** Six upper-deck seats chosen, the lower deck shown and the upper one again: a chosen upper seat can still be given up, and the other five stay booked. */
    @Test
    public void chosenUpperSeatIsGivenUpAfterTheDecksAreSwitched() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        BusActivity buses = (BusActivity) RewardsFlightsTest.openTile(home, R.string.elite_sdk_bus);
        BusSeatSelectionFragment chart = openSeatMap(buses);
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> findByTag(chart.getView(), "AA SL") != null, 5000));
        chart.seatBinding.deckTabs.getTabAt(1).select();
        Phone.settle(500);
        for (View seat : allByTag(chart.getView(), "AA SL", new ArrayList<>())) {
            seat.performClick();
        }
        assertEquals(6, BusSeatSelectionFragment.filterHolder.upperseatCount);
        chart.seatBinding.deckTabs.getTabAt(0).select();
        Phone.settle(500);
        chart.seatBinding.deckTabs.getTabAt(1).select();
        Phone.settle(500);
        findByTag(chart.getView(), "AA SL").performClick();
        assertEquals(5, BusSeatSelectionFragment.filterHolder.upperseatCount);
        // The five seats still chosen are the ones the booking takes.
        assertEquals(5, chart.dropPoint.split(", ").length);
    }

    /** Another booking holds L3 for a woman and U1 for a man: both show as sold on their decks, and a tap chooses neither. */
    @Test
    public void seatsBookedByAManOrAWomanAreNotChosen() {
        api.section("travelServices").getAsJsonObject("buses").getAsJsonArray("requests").add(JsonParser.parseString("{\"BusId\": \"BUS-PM-1\", \"Date\": \""
                + LocalDate.now().plusDays(20) + "\", \"Seats\": [\"L3\", \"U1\"], \"Review\": {\"DepBookingDetails\": {\"Passengers\": ["
                + "{\"SeatNo\": \"L3\", \"Gender\": \"F\"}, {\"SeatNo\": \"U1\", \"Gender\": \"M\"}]}}}"));
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        BusActivity buses = (BusActivity) RewardsFlightsTest.openTile(home, R.string.elite_sdk_bus);
        BusSeatSelectionFragment chart = openSeatMap(buses);
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> findByTag(chart.getView(), "AA SL") != null, 5000));
        assertTrue(Phone.screen(buses), findByTag(chart.getView(), "BF SL") != null);
        findByTag(chart.getView(), "BF SL").performClick();
        assertEquals(0, BusSeatSelectionFragment.filterHolder.lowerseatCount);
        chart.seatBinding.deckTabs.getTabAt(1).select();
        Phone.settle(500);
        findByTag(chart.getView(), "BM SL").performClick();
        assertEquals(0, BusSeatSelectionFragment.filterHolder.upperseatCount);
        assertEquals("", chart.dropPoint);
    }

    /** The morning filter leaves one bus; the next day's tab then lists that day's two buses. */
    @Test
    public void nextDayListsItsBusesAfterAFilter() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        BusActivity buses = (BusActivity) RewardsFlightsTest.openTile(home, R.string.elite_sdk_bus);
        BusDetailListFragment results = searchBuses(buses);
        results.filterText.performClick();
        assertTrue(Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusFilterFragment, 5000));
        BusFilterFragment filter = (BusFilterFragment) top(buses, R.id.bus_containerBase);
        clickRow(findByText(filter.getView(), "Morning"));
        filter.binding.btnApplyFilter.performClick();
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) == results
                && results.binding.recBusList.getAdapter().getItemCount() == 1, 5000));
        results.binding.date2.performClick();
        assertTrue(Phone.screen(buses), Phone.idleUntil(() -> api.calls.stream().filter(c -> c.endsWith("/Bus/Search")).count() == 2
                && results.binding.recBusList.getAdapter().getItemCount() == 2, 20000));
    }

    /** The phone turns while the seat chart is shown: the bus screens are re-created with the bus and its chart. */
    @Test
    public void seatChartIsRecreatedWithItsBusWhenThePhoneTurns() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        assertTrue(Phone.idleUntil(() -> findByText(home, home.getString(R.string.elite_sdk_bus)) != null, 20000));
        clickRow(findByText(home, home.getString(R.string.elite_sdk_bus)));
        ActivityController<BusActivity> controller = Robolectric.buildActivity(BusActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        openSeatMap(controller.get());

        controller.recreate();
        BusActivity turned = controller.get();
        assertTrue(Phone.screen(turned), Phone.idleUntil(() -> turned.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BusSeatSelectionFragment && ((BusSeatSelectionFragment) f).seatsAvailDeparture != null
                        && "Sahyadri Travels".equals(((BusSeatSelectionFragment) f).busData.getBusName())), 20000));
    }

    /** The phone turns on the review screen: it is re-created with the booking it reviews and its fare. */
    @Test
    public void reviewIsRecreatedWithItsBookingWhenThePhoneTurns() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        BusActivity buses = (BusActivity) RewardsFlightsTest.openTile(home, R.string.elite_sdk_bus);
        openReview(buses);
        BusActivity turned = (BusActivity) BankChequesTest.turn(buses);
        assertTrue(Phone.screen(turned), Phone.idleUntil(() -> turned.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BusReviewFragment && ((BusReviewFragment) f).totalFare == 840
                        && "L1".equals(((BusReviewFragment) f).busData.getSeatList())), 20000));
    }

    /** The phone turns on the filter of the buses found: it is re-created with those buses to filter. */
    @Test
    public void filterIsRecreatedWithItsBusesWhenThePhoneTurns() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        BusActivity buses = (BusActivity) RewardsFlightsTest.openTile(home, R.string.elite_sdk_bus);
        searchBuses(buses).filterText.performClick();
        assertTrue(Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusFilterFragment, 5000));
        BusActivity turned = (BusActivity) BankChequesTest.turn(buses);
        assertTrue(Phone.screen(turned), Phone.idleUntil(() -> turned.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BusFilterFragment && ((BusFilterFragment) f).busList != null && ((BusFilterFragment) f).busList.size() == 2), 20000));
    }
}
