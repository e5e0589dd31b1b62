package com.talletor;

import static com.talletor.RewardsFlightsTest.openTile;
import static com.talletor.RewardsFlightsTest.top;
import static com.talletor.RewardsJobsTest.clickRow;
import static com.talletor.RewardsJobsTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import app.ui.GuestDetailsFragment;
import app.ui.HotelDetailFragment;
import app.ui.HotelListFragment;
import com.talletor.payment.activity.PaymentActivity;
import org.robolectric.RuntimeEnvironment;
import app.ui.HotelSearchFragment;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.model.Hotels;
import com.zaltelin.CentralBank.R;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import host.Phone;
import rewards.RewardsApi;

/**
 * Rewards jobs: from the rewards home (opened as the bank dashboard's
 * rewards tile opens it), a hotel room for two guests is searched, booked and cancelled, against
 * the rewards API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsHotelTest {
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

    /** A room for two guests in Goa is searched, booked and paid, then cancelled, the phone turned on the way. */
    @Test
    public void roomForTwoIsSearchedBookedAndCancelled() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        HotelActivity hotels = (HotelActivity) openTile(home, R.string.elite_sdk_hotel);
        assertTrue(Phone.idleUntil(() -> top(hotels, R.id.hotel_containerBase) instanceof HotelSearchFragment, 5000));
        HotelSearchFragment search = (HotelSearchFragment) top(hotels, R.id.hotel_containerBase);
        pickGoa(hotels, search);
        LocalDate checkIn = LocalDate.now().plusDays(20);
        search.onDateRangeSelected(checkIn.format(PICKED), checkIn.plusDays(2).format(PICKED));
        // The rooms sheet: one room, a second adult added to its first.
        search.binding.etHotelRooms.performClick();
        Phone.settle(200);
        search.bottomSheetBinding.recyclerViewAddRooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAddAdult).performClick();
        search.bottomSheetBinding.txtDone.performClick();
        Phone.settle(200);
        assertEquals(2, search.adultCount);
        search.binding.btnHotelSearch.performClick();
        assertTrue(Phone.screen(hotels) + api.calls, Phone.idleUntil(() -> top(hotels, R.id.hotel_containerBase) instanceof HotelListFragment
                && ((HotelListFragment) top(hotels, R.id.hotel_containerBase)).hotelAdapter != null, 20000));
        HotelListFragment list = (HotelListFragment) top(hotels, R.id.hotel_containerBase);
        // Both Goa stays hold two guests in a room.
        assertEquals(2, list.hotelAdapter.getItemCount());
        assertTrue(Phone.screen(hotels), Phone.idleUntil(() -> findByText(list.getView(), "Sea Breeze Resort") != null, 5000));

        // The hotel's details list its rooms for the search; the deluxe room is chosen.
        clickRow(findByText(list.getView(), "Sea Breeze Resort"));
        assertTrue(Phone.screen(hotels) + api.calls, Phone.idleUntil(() -> top(hotels, R.id.hotel_containerBase) instanceof HotelDetailFragment
                && ((HotelDetailFragment) top(hotels, R.id.hotel_containerBase)).binding.roomRatesLayout.recyclerView.getChildCount() > 0, 20000));
        HotelDetailFragment detail = (HotelDetailFragment) top(hotels, R.id.hotel_containerBase);
        detail.binding.roomRatesLayout.recyclerView.getChildAt(0).findViewById(R.id.roomTypeRadioButton).performClick();
        detail.binding.continueButton.performClick();
        assertTrue(Phone.screen(hotels), Phone.idleUntil(() -> top(hotels, R.id.hotel_containerBase) instanceof GuestDetailsFragment, 5000));
        GuestDetailsFragment guest = (GuestDetailsFragment) top(hotels, R.id.hotel_containerBase);
        // Two nights of the deluxe room at 3000 a night, with 12% taxes.
        assertEquals("6720", guest.binding.totalAmountText.getText().toString());
        assertTrue(Phone.idleUntil(() -> "Free cancellation up to 2 days before check-in".equals(guest.placeholderValue), 20000));
        guest.binding.spinnerTitle.setSelection(1);
        guest.binding.etGuestFirstName.setText("Asha");
        guest.binding.etGuestLastName.setText("Verma");
        guest.binding.etGuestEmail.setText("asha@mail.example");
        guest.binding.etGuestMobileNumber.setText("9876543210");
        guest.binding.cbTnC.setChecked(true);
        guest.binding.btnGuestContinue.performClick();
        // The booking is held with the guest's contact and handed on to the payment path.
        assertTrue(Phone.screen(hotels) + api.calls, Phone.idleUntil(() -> called("/Hotel/Contact")
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
        assertTrue(called("/Hotel/Initiate"));
        PaymentActivity pay = RewardsFlightsTest.payPointsAndCard(api, 6720);
        assertTrue(Phone.screen(pay) + api.calls, Phone.idleUntil(() -> RewardsJobsTest.shows(pay, "Your hotel booking was\nsuccessful"), 5000));
        assertEquals(0, api.member("M100001").get("points").getAsDouble(), 0.001);

        // The paid booking's receipt cancels it; its points come back.
        clickRow(findByText(pay, pay.getString(R.string.elite_sdk_view_receipt)));
        assertTrue(Phone.screen(pay), Phone.idleUntil(() -> RewardsFlightsTest.shown(R.id.btnCancelBooking) != null, 5000));
        RewardsFlightsTest.shown(R.id.btnCancelBooking).performClick();
        assertTrue(Phone.screen(pay), Phone.idleUntil(() -> RewardsFlightsTest.shown(R.id.btnYes) != null, 5000));
        // The phone is turned while the sheet asks: the sheet comes back for the same booking.
        pay.recreate();
        Phone.settle(500);
        assertTrue(Phone.screen(pay), Phone.idleUntil(() -> RewardsFlightsTest.shown(R.id.btnYes) != null, 5000));
        RewardsFlightsTest.shown(R.id.btnYes).performClick();
        assertTrue(Phone.screen(pay) + api.calls, Phone.idleUntil(() -> called("/Hotel/Cancellation/Initiate")
                && findByText(pay, pay.getString(R.string.elite_sdk_booking_cancelled_successfully)) != null, 20000));
        assertTrue(called("/Hotel/Cancellation/Request/"));
        assertEquals(12500, api.member("M100001").get("points").getAsDouble(), 0.001);
    }

    /** Picks Goa in the destination sheet opened from the search form, by what the user types. */
    private void pickGoa(HotelActivity hotels, HotelSearchFragment search) {
        search.binding.etHotelDestination.performClick();
        assertTrue(Phone.idleUntil(() -> search.destinationSheet.isResumed(), 5000));
        ((EditText) search.destinationSheet.getView().findViewById(R.id.editTextSearch)).setText("Goa");
        View sheet = search.destinationSheet.getView();
        assertTrue(Phone.screen(hotels) + api.calls, Phone.idleUntil(() -> findByText(sheet, "Goa, India") != null, 20000));
        findByText(sheet, "Goa, India").performClick();
        assertTrue(Phone.idleUntil(() -> "Goa, India".equals(search.binding.etHotelDestination.getText().toString()), 5000));
    }

    /** A check-out before the check-in is caught by the search form's own check, before any search. */
    @Test
    public void checkOutBeforeCheckInIsCaughtBeforeTheSearch() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        HotelActivity hotels = (HotelActivity) openTile(home, R.string.elite_sdk_hotel);
        assertTrue(Phone.idleUntil(() -> top(hotels, R.id.hotel_containerBase) instanceof HotelSearchFragment, 5000));
        HotelSearchFragment search = (HotelSearchFragment) top(hotels, R.id.hotel_containerBase);
        pickGoa(hotels, search);
        LocalDate checkIn = LocalDate.now().plusDays(20);
        search.onDateRangeSelected(checkIn.format(PICKED), checkIn.minusDays(2).format(PICKED));
        search.binding.btnHotelSearch.performClick();
        Phone.settle(200);
        assertEquals(hotels.getString(R.string.elite_sdk_error_invalid_date), String.valueOf(search.binding.tilHotelCheckout.getError()));
        assertTrue(top(hotels, R.id.hotel_containerBase) == search);
        assertFalse(called("/Hotel/Search"));
    }

    /** A place with no hotels shows its message, which goes once a place typed next is found. */
    @Test
    public void aPlaceWithNoHotelsThenGoaShowsGoaWithoutTheMessage() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        HotelActivity hotels = (HotelActivity) openTile(home, R.string.elite_sdk_hotel);
        assertTrue(Phone.idleUntil(() -> top(hotels, R.id.hotel_containerBase) instanceof HotelSearchFragment, 5000));
        HotelSearchFragment search = (HotelSearchFragment) top(hotels, R.id.hotel_containerBase);
        search.binding.etHotelDestination.performClick();
        assertTrue(Phone.idleUntil(() -> search.destinationSheet.isResumed(), 5000));
        View sheet = search.destinationSheet.getView();
        View message = search.destinationSheet.binding.layoutEmptyView.rootView;
        ((EditText) sheet.findViewById(R.id.editTextSearch)).setText("Xyz");
        assertTrue(Phone.screen(hotels) + api.calls, Phone.idleUntil(() -> message.getVisibility() == View.VISIBLE
                && findByText(sheet, hotels.getString(R.string.elite_sdk_no_hotel_location_found)) != null, 20000));
        ((EditText) sheet.findViewById(R.id.editTextSearch)).setText("Goa");
        assertTrue(Phone.screen(hotels) + api.calls, Phone.idleUntil(() -> findByText(sheet, "Goa, India") != null, 20000));
        assertEquals(View.GONE, message.getVisibility());
    }

    /** A hotel that comes without a room rate, bound to a row that showed another hotel, shows none of that hotel's price and takes no tap. */
    @Test
    public void aHotelWithoutARoomRateShowsNoOtherHotelsPrice() {
        HotelActivity hotels = (HotelActivity) openTile(RewardsOffersTest.openHome(api), R.string.elite_sdk_hotel);
        assertTrue(Phone.idleUntil(() -> top(hotels, R.id.hotel_containerBase) instanceof HotelSearchFragment, 5000));
        HotelSearchFragment search = (HotelSearchFragment) top(hotels, R.id.hotel_containerBase);
        pickGoa(hotels, search);
        search.onDateRangeSelected(LocalDate.now().plusDays(20).format(PICKED), LocalDate.now().plusDays(22).format(PICKED));
        search.binding.btnHotelSearch.performClick();
        assertTrue(Phone.screen(hotels) + api.calls, Phone.idleUntil(() -> top(hotels, R.id.hotel_containerBase) instanceof HotelListFragment
                && findByText(top(hotels, R.id.hotel_containerBase).getView(), "Sea Breeze Resort") != null, 20000));
        HotelListFragment list = (HotelListFragment) top(hotels, R.id.hotel_containerBase);
        list.hotelAdapter.hotels.add(0, new Gson().fromJson("{\"hotel_id\":\"H109\",\"Basic_Info\":{\"Hotel_Name\":\"Palm Court\"},\"Room_Rates\":[]}", Hotels.class));
        list.hotelAdapter.notifyDataSetChanged();
        assertTrue(Phone.idleUntil(() -> findByText(list.getView(), "Palm Court") != null, 5000));
        View row = findByText(list.getView(), "Palm Court");
        while (row.findViewById(R.id.tvHotelPrice) == null) row = (View) row.getParent();
        assertEquals("", ((TextView) row.findViewById(R.id.tvHotelPrice)).getText().toString());
        clickRow(findByText(list.getView(), "Palm Court"));
        Phone.settle(300);
        assertTrue(top(hotels, R.id.hotel_containerBase) == list);
    }

    private boolean called(String suffix) {
        return api.calls.stream().anyMatch(c -> c.contains(suffix));
    }
}
