package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiDashboardTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
    }

    @Test
    public void dashboardShowsTheRecentTransactionsAndTheBalanceAfterTheUpiPin() throws Exception {
        Activity dashboard = UpiFlows.register(UpiFlows.PASSCODE);
        RecyclerView recent = dashboard.findViewById(R.id.recentTransactionsRV);
        Phone.idleUntil(() -> recent.getChildCount() == 2, 10000);
        assertEquals(2, recent.getAdapter().getItemCount());
        assertTrue(UpiFlows.shows("City"));
        assertTrue(UpiFlows.shows("Acme"));
        assertTrue(UpiFlows.shows("₹ 2349.50"));

        UpiFlows.clickText(dashboard.getString(R.string.btn_not_now));
        dashboard.findViewById(R.id.refresh).performClick();
        Phone.idleUntil(() -> UpiFlows.shows("Submit"), 10000);
        UpiFlows.enterUpiPin("112233");

        TextView balance = dashboard.findViewById(R.id.balance);
        Phone.idleUntil(() -> balance.getText().toString().equals("₹ 12650.50"), 10000);
        assertEquals("₹ 12650.50", balance.getText().toString());
        assertTrue(UpiMiddleware.calls.contains("PSPService/BalanceEnquiry"));
    }
}
