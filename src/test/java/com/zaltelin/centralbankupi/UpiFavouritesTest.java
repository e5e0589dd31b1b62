package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

/** Favourite payees: added by UPI ID from the favourites screen and removed again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiFavouritesTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void aFavouriteIsAddedAndRemoved() throws Exception {
        Activity dashboard = UpiFlows.login();
        JSONArray favourites = UpiMiddleware.state().customers.get(UpiFlows.MOBILE).optJSONArray("favourites");
        int before = favourites == null ? 0 : favourites.length();
        UpiFlows.tap("Favourites");
        Phone.idleUntil(() -> UpiFlows.top(R.id.addFav) != null, 5000);
        UpiFlows.clickText("Add favourite");
        UpiFlows.type(R.id.txtPayeeAddress, "ravi@cbin");
        UpiFlows.top(R.id.btnAddPayeeSubmit).performClick();
        Phone.idleUntil(() -> UpiFlows.shows("Ravi Kumar"), 10000);
        UpiFlows.top(R.id.btnAddPayeeSubmit).performClick();
        Phone.idleUntil(() -> UpiFlows.shows("ravi@cbin") && UpiFlows.top(R.id.btnAddPayeeSubmit) == null, 10000);
        JSONArray added = UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("favourites");
        assertEquals(before + 1, added.length());
        assertEquals("ravi@cbin", added.getJSONObject(added.length() - 1).getString("paymentAddress"));

        UpiFlows.scrollTo("ravi@cbin");
        UpiCollectTest.act(UpiFlows.top(R.id.lvBankList), "ravi@cbin", R.id.left_view);
        Phone.idleUntil(() -> UpiFlows.top(R.id.btnRemove) != null, 5000);
        UpiFlows.top(R.id.btnRemove).performClick();
        Phone.idleUntil(() -> added.length() == before, 10000);
        assertEquals(before, added.length());
    }
}
