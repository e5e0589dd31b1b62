package com.zaltelin.centralbankupi;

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

/** Manage UPI ID (U11): a linked account's balance after the UPI PIN; an account added to the UPI ID and made default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class, qualifiers = "w360dp-h640dp")
public class UpiAccountsTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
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
}
