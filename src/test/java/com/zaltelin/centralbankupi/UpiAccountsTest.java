package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

/** Manage UPI ID: a linked account's balance after the UPI PIN; an account added to the UPI ID, made default, and the other removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class, qualifiers = "w360dp-h640dp")
public class UpiAccountsTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void aLinkedAccountShowsItsBalanceAfterTheUpiPin() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.tap(dashboard.getString(R.string.mange_upi_id));
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, Phone.idleUntil(() -> UpiFlows.shows("********5432"), 10000));
        ListView accounts = UpiFlows.top(R.id.list);
        accounts.getChildAt(0).findViewById(R.id.btnRefreshBalance).performClick();
        Phone.idleUntil(() -> UpiFlows.shows("Submit"), 10000);
        UpiFlows.enterUpiPin("112233");
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, Phone.idleUntil(() -> UpiFlows.shows("12650.50"), 10000));
    }

    @Test
    public void anAccountIsAddedToTheUpiIdAndMadeItsDefault() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.tap(dashboard.getString(R.string.mange_upi_id));
        Phone.idleUntil(() -> UpiFlows.shows("********5432"), 10000);
        UpiFlows.clickText("Add account");
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, Phone.idleUntil(() -> UpiFlows.shows("Northwind Bank"), 10000));
        UpiFlows.clickListItem("Northwind Bank");
        Phone.idleUntil(() -> UpiFlows.shows("3098765499"), 10000);
        UpiFlows.clickListItem("3098765499");
        UpiFlows.clickText("Continue");
        Phone.idleUntil(() -> UpiFlows.shows("Make this account the default for 9876543210@cbin?"), 5000);
        UpiFlows.clickText("No");
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, Phone.idleUntil(() -> UpiFlows.shows("Your UPI ID was created successfully."), 10000));
        UpiFlows.clickText("OK");

        // Back on Manage UPI ID, the UPI ID lists both accounts.
        dashboard.onBackPressed();
        // ... and no progress is left open over them.
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, Phone.idleUntil(() -> UpiFlows.shows("********5499")
                && !UpiFlows.shows(dashboard.getString(R.string.msg_getting_payment_address_details)), 10000));
        UpiFlows.clickText("Make default");
        UpiFlows.clickText("Yes");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("The account is now the default account of 9876543210@cbin"), 10000));
        assertEquals("3098765499", UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("addresses")
                .getJSONObject(0).getJSONArray("accounts").getString(0));
        UpiFlows.clickText("OK");
        Phone.idleUntil(() -> UpiFlows.shows("Make default"), 10000);
        ListView accounts = UpiFlows.top(R.id.list);
        assertTrue(Phone.texts(accounts.getChildAt(0)), Phone.texts(accounts.getChildAt(0)).contains("5499"));
        assertTrue(Phone.texts(accounts.getChildAt(0)), Phone.texts(accounts.getChildAt(0)).contains("Default"));

        // The former default account is removed from the UPI ID.
        accounts.getChildAt(1).findViewById(R.id.btnRemoveAccount).performClick();
        UpiFlows.clickText("Yes");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("The account was removed from 9876543210@cbin"), 10000));
        UpiFlows.clickText("OK");
        Phone.idleUntil(() -> !UpiFlows.shows("********5432"), 10000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("********5499"));
    }
}
