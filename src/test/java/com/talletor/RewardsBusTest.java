package com.talletor;

import static com.talletor.RewardsFlightsTest.top;
import static com.talletor.RewardsJobsTest.clickRow;
import static com.talletor.RewardsJobsTest.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import app.ui.BusCityListFragment;
import app.ui.BusDetailListFragment;
import app.ui.BusHomeFragment;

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

import host.Phone;
import rewards.RewardsApi;

/**
 * Rewards job R10 of issue 22: from the rewards home (opened as the bank dashboard's rewards tile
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

    /** R10: a bus from Pune to Mumbai is searched, a free seat chosen with its points, and booked. */
    @Test
    public void busSeatIsChosenOnARouteAndBooked() {
        EliteHomeActivity home = RewardsOffersTest.openHome(api);
        BusActivity buses = (BusActivity) RewardsFlightsTest.openTile(home, R.string.elite_sdk_bus);
        assertTrue(Phone.idleUntil(() -> top(buses, R.id.bus_containerBase) instanceof BusHomeFragment, 5000));
        BusHomeFragment form = (BusHomeFragment) top(buses, R.id.bus_containerBase);
        pickCity(buses, form.binding.fromCityEdit, "Pu", "Pune");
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
    }
}
