package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

/** Complaints: one raised on a payment (not without a description) and then listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiComplaintsTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void aComplaintIsLodgedOnAPaymentAndListed() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.menu(dashboard, "Complaints");
        Phone.idleUntil(() -> UpiFlows.shows("No complaint"), 10000);
        UpiFlows.clickText("OK");
        dashboard.findViewById(R.id.fabAddAddress).performClick();
        Phone.settle(500);
        Phone.idleUntil(() -> UpiFlows.shows("CBI7D00A2"), 10000);
        Spinner subject = UpiFlows.top(R.id.spn_desc);
        assertNotNull("a payment to a merchant asks for one of the merchant reasons", subject);
        subject.setSelection(1);

        UpiFlows.clickText("Raise complaint");
        EditText description = dashboard.findViewById(R.id.txtCMDescription);
        assertNotNull(description.getError());
        assertFalse(UpiMiddleware.calls.contains("Complaint/Register"));

        description.setText("The shop says the money never arrived");
        UpiFlows.clickText("Raise complaint");
        Phone.idleUntil(() -> UpiFlows.shows("Complaint no. CMP100001"), 10000);
        JSONObject lodged = UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("complaints").getJSONObject(0);
        assertEquals("CBI7D00A2", lodged.getString("transactionID"));
        assertEquals("Goods & services not provided/received", lodged.getString("subject"));

        UpiFlows.clickText("OK");
        UpiFlows.menu(dashboard, "Complaints");
        Phone.idleUntil(() -> UpiFlows.shows("CMP100001") && UpiFlows.shows("OPEN"), 10000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("The shop says the money never arrived"));

        // The complaint's Check status: the status page of its payment, with the complaint open.
        UpiFlows.clickText("Check status");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("Complaint reference") && UpiFlows.shows("OPEN"), 10000));
    }

    @Test
    public void aComplaintRaisedFromAPaymentsStatusShowsThereWithItsStatus() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.clickText(dashboard.getString(R.string.upi_history_view_all));
        Phone.idleUntil(() -> UpiFlows.shows("grocer@cbin"), 10000);
        UpiFlows.clickListItem("grocer@cbin");
        Phone.idleUntil(() -> UpiFlows.shows("To City Grocer"), 5000);
        UpiFlows.clickText("Check status");
        Phone.idleUntil(() -> UpiFlows.shows("Raise a complaint"), 10000);
        assertFalse(UpiFlows.shows("Complaint reference"));

        UpiFlows.clickText("Raise a complaint");
        Phone.idleUntil(() -> UpiFlows.top(R.id.spn_desc) != null, 5000);
        Spinner reason = UpiFlows.top(R.id.spn_desc);
        assertNotNull("a payment to a merchant asks for one of the merchant reasons", reason);
        reason.setSelection(4);
        ((EditText) UpiFlows.top(R.id.txtCMDescription)).setText("I was charged twice");
        UpiFlows.clickText("Raise complaint");
        Phone.idleUntil(() -> UpiFlows.shows("Complaint no. CMP100001"), 10000);
        UpiFlows.clickText("OK");

        // Back on the dashboard (the app leaves the lodgement for it), the payment's status again.
        Phone.idleUntil(() -> UpiFlows.shows(dashboard.getString(R.string.upi_history_view_all)), 5000);
        UpiFlows.clickText(dashboard.getString(R.string.upi_history_view_all));
        Phone.idleUntil(() -> UpiFlows.shows("grocer@cbin"), 10000);
        UpiFlows.clickListItem("grocer@cbin");
        Phone.idleUntil(() -> UpiFlows.shows("To City Grocer"), 5000);
        UpiFlows.clickText("Check status");
        Phone.idleUntil(() -> UpiFlows.shows("OPEN"), 10000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Transaction Successful") && UpiFlows.shows("CMP100001")
                && UpiFlows.shows("Duplicate/Multiple Transaction") && UpiFlows.shows("I was charged twice"));
        assertFalse(UpiFlows.shows("Raise a complaint"));
    }
}
