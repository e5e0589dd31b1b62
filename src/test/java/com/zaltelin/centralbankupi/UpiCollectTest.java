package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import upi.UpiMiddleware;

/** Collect requests: sent from the request-money screen, and received ones answered under the bell. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiCollectTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    static JSONObject customer() {
        return UpiMiddleware.state().customers.get(UpiFlows.MOBILE);
    }

    /** The bell's list of pending requests. */
    static RecyclerView openRequests(Activity dashboard) {
        dashboard.findViewById(R.id.btnNotification).performClick();
        Phone.idleUntil(() -> dashboard.findViewById(R.id.listTransactionHistory) != null
                && (UpiFlows.shows("Accept") || UpiFlows.shows("You have no pending requests")), 10000);
        return dashboard.findViewById(R.id.listTransactionHistory);
    }

    /** Presses an action (accept, snooze, reject) of the request row that shows this text. */
    static void act(RecyclerView requests, String rowText, int action) {
        for (int i = 0; i < requests.getChildCount(); i++) {
            View row = requests.getChildAt(i);
            if (Phone.texts(row).contains(rowText)) {
                row.findViewById(action).performClick();
                Phone.settle(500);
                return;
            }
        }
        throw new AssertionError("no request " + rowText + " in " + UpiFlows.screenText());
    }

    @Test
    public void aCollectRequestIsSentToAVerifiedUpiId() throws Exception {
        Activity dashboard = UpiFlows.login();
        dashboard.findViewById(R.id.cl_Receive_money).performClick();
        UpiFlows.type(R.id.txtToAddress, "ravi@cbin");
        View to = dashboard.findViewById(R.id.txtToAddress);
        to.getOnFocusChangeListener().onFocusChange(to, false);
        Phone.idleUntil(() -> "Ravi Kumar".equals(((EditText) dashboard.findViewById(R.id.txtPayerName)).getText().toString()), 10000);
        UpiFlows.type(R.id.txtAmount, "300");
        UpiFlows.type(R.id.txtRemark, "Dinner share");
        UpiFlows.clickText("Request");
        Phone.idleUntil(() -> UpiFlows.shows("Request ₹300.00 from Ravi Kumar (ravi@cbin)?"), 5000);
        UpiFlows.clickText("Yes");
        Phone.idleUntil(() -> UpiFlows.shows("Success!"), 10000);

        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Collect Money request created Successfully."));
        JSONArray history = customer().getJSONArray("transactions");
        JSONObject request = history.getJSONObject(history.length() - 1);
        assertEquals("PENDING", request.getString("status"));
        assertEquals("300.00", request.getString("amount"));
        assertEquals("ravi@cbin", request.getString("payer"));
    }

    /** Opens Request money and has the payer's UPI ID checked (the field left): the payer's name shows. */
    static EditText requestFrom(Activity dashboard, String upiId, String name) {
        dashboard.findViewById(R.id.cl_Receive_money).performClick();
        UpiFlows.type(R.id.txtToAddress, upiId);
        EditText to = dashboard.findViewById(R.id.txtToAddress);
        to.getOnFocusChangeListener().onFocusChange(to, false);
        Phone.idleUntil(() -> name.equals(((EditText) dashboard.findViewById(R.id.txtPayerName)).getText().toString()), 10000);
        return to;
    }

    @Test
    public void anAmountLeftOnAPhoneWithADecimalCommaIsStillRequested() throws Exception {
        Activity dashboard = UpiFlows.login();
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            requestFrom(dashboard, "ravi@cbin", "Ravi Kumar");
            UpiFlows.type(R.id.txtAmount, "300");
            View amount = dashboard.findViewById(R.id.txtAmount);
            amount.getOnFocusChangeListener().onFocusChange(amount, false);
            UpiFlows.clickText("Request");
            Phone.idleUntil(() -> UpiFlows.shows("Request ₹300.00 from Ravi Kumar (ravi@cbin)?"), 5000);
            UpiFlows.clickText("Yes");
            assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("Success!"), 10000));
        } finally {
            java.util.Locale.setDefault(locale);
        }
        JSONArray history = customer().getJSONArray("transactions");
        assertEquals("300.00", history.getJSONObject(history.length() - 1).getString("amount"));
    }

    @Test
    public void aUpiIdEditedAfterItsCheckIsNotRequestedUnderTheOldName() throws Exception {
        Activity dashboard = UpiFlows.login();
        EditText to = requestFrom(dashboard, "ravi@cbin", "Ravi Kumar");
        UpiFlows.type(R.id.txtToAddress, "grocer@cbin");
        UpiFlows.type(R.id.txtAmount, "300");
        UpiFlows.clickText("Request");
        Phone.settle(500);
        assertFalse(UpiFlows.screenText(), UpiFlows.shows("Request ₹300.00 from Ravi Kumar (grocer@cbin)?"));
        assertNotNull(to.getError());

        to.getOnFocusChangeListener().onFocusChange(to, false);
        Phone.idleUntil(() -> "City Grocer".equals(((EditText) dashboard.findViewById(R.id.txtPayerName)).getText().toString()), 10000);
        UpiFlows.clickText("Request");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("Request ₹300.00 from City Grocer (grocer@cbin)?"), 5000));
    }

    @Test
    public void aReceivedRequestIsPaidWithTheUpiPinAndAnotherRejected() throws Exception {
        Activity dashboard = UpiFlows.login();
        RecyclerView requests = openRequests(dashboard);
        act(requests, "Ravi Kumar requests ₹250.00", R.id.right_view1);
        UpiFlows.clickText("Pay");
        UpiFlows.enterCredentials("MPIN", "112233");
        Phone.idleUntil(() -> UpiFlows.shows("Success!"), 10000);
        assertEquals("12400.50", customer().getJSONArray("accounts").getJSONObject(0).getString("balance"));

        requests = openRequests(dashboard);
        act(requests, "City Grocer requests ₹80.00", R.id.right_view3);
        UpiFlows.clickText("Reject");
        Phone.idleUntil(() -> UpiMiddleware.calls.contains("PSPService/RejectNotification"), 5000);
        openRequests(dashboard);
        // Only the mandate a payee asked for (UpiMandatesTest) is still pending.
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("City Grocer requests ₹500.00")
                && !UpiFlows.shows("City Grocer requests ₹80.00"), 10000));
        assertEquals("12400.50", customer().getJSONArray("accounts").getJSONObject(0).getString("balance"));
    }

    @Test
    public void aRequestToAnAccountAtTheBankItselfIsPaidOnTheAppsPinPad() throws Exception {
        Activity dashboard = UpiFlows.login(UpiFlows.OWN_BANK_NUMBER);
        act(openRequests(dashboard), "Ravi Kumar requests ₹150.00", R.id.right_view1);
        UpiFlows.clickText("Pay");
        UpiPaymentsTest.enterOnPad(dashboard, "2580");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.screenText().contains("₹150.00 paid to ravi@cbin from 9822233344@cbin"), 10000));
        assertEquals("4850.00", UpiPaymentsTest.ownBankBalance());
    }

    @Test
    public void aSenderIsBlockedAnotherReportedAsSpamAndTheBlockedOneUnblocked() throws Exception {
        Activity dashboard = UpiFlows.login();
        RecyclerView requests = openRequests(dashboard);
        act(requests, "Ravi Kumar requests ₹250.00", R.id.right_view3);
        UpiFlows.clickText("Block the sender");
        UpiFlows.clickText("For 7 days");
        UpiFlows.clickText("Block");
        Phone.idleUntil(() -> UpiMiddleware.calls.contains("PSPService/BlockNotification"), 5000);

        requests = openRequests(dashboard);
        act(requests, "City Grocer requests ₹80.00", R.id.right_view3);
        UpiFlows.clickText("Report as spam");
        UpiFlows.clickText("Report spam");
        Phone.idleUntil(() -> UpiMiddleware.calls.contains("PSPService/SpamNotification"), 5000);
        Phone.settle(500);
        assertEquals("ravi@cbin", customer().getJSONArray("blocked").getJSONObject(0).getString("paymentAddress"));

        UpiFlows.menu(dashboard, "My profile");
        UpiFlows.profileSetting(dashboard, 3);
        Phone.idleUntil(() -> UpiFlows.shows("UPI ID: ravi@cbin"), 10000);
        UpiFlows.clickText("Unblock");
        Phone.idleUntil(() -> UpiFlows.top(R.id.btnUnblock) != null, 5000);
        UpiFlows.top(R.id.btnUnblock).performClick();
        Phone.idleUntil(() -> customer().optJSONArray("blocked").length() == 0, 10000);
        assertEquals(0, customer().getJSONArray("blocked").length());
    }

    @Test
    public void aSnoozedRequestLeavesTheListUntilItsTime() throws Exception {
        Activity dashboard = UpiFlows.login();
        RecyclerView requests = openRequests(dashboard);
        act(requests, "City Grocer requests ₹80.00", R.id.right_view2);
        // Half an hour from now; when that is past midnight, the first minute of the request's
        // expiry day.
        java.util.Calendar later = java.util.Calendar.getInstance();
        later.add(java.util.Calendar.MINUTE, 30);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (later.get(java.util.Calendar.DAY_OF_YEAR) != java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)) {
            later.setTimeInMillis(date.getDatePicker().getMaxDate());
            later.set(java.util.Calendar.HOUR_OF_DAY, 0);
            later.set(java.util.Calendar.MINUTE, 0);
        }
        date.updateDate(later.get(java.util.Calendar.YEAR), later.get(java.util.Calendar.MONTH), later.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.settle(300);
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue(time instanceof TimePickerDialog);
        ((TimePickerDialog) time).updateTime(later.get(java.util.Calendar.HOUR_OF_DAY), later.get(java.util.Calendar.MINUTE));
        ((TimePickerDialog) time).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idleUntil(() -> UpiMiddleware.calls.contains("PSPService/SnoozeNotification"), 5000);

        requests = openRequests(dashboard);
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("Ravi Kumar requests ₹250.00")
                && !UpiFlows.shows("City Grocer requests ₹80.00"), 10000));

        // Tomorrow, a day before the expiry day, takes any time.
        act(requests, "Ravi Kumar requests ₹250.00", R.id.right_view2);
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.settle(300);
        time = ShadowDialog.getLatestDialog();
        ((TimePickerDialog) time).updateTime(9, 0);
        ((TimePickerDialog) time).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idleUntil(() -> UpiMiddleware.calls.stream().filter("PSPService/SnoozeNotification"::equals).count() == 2, 5000);
        openRequests(dashboard);
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> !UpiFlows.shows("Ravi Kumar requests ₹250.00"), 10000));
    }
}
