package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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

/** UPI IDs: one created on a linked account (not without the bank's handle), known and paid as a payee, then disabled and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiAddressesTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    /** The create screen's UPI ID is created on the Northwind account 3098765432; back on the dashboard. */
    static void createOnNorthwindAccount(Activity dashboard) {
        UpiFlows.clickText("Proceed");
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, Phone.idleUntil(() -> UpiFlows.shows("Northwind Bank"), 10000));
        UpiFlows.clickListItem("Northwind Bank");
        Phone.idleUntil(() -> UpiFlows.shows("3098765432"), 10000);
        UpiFlows.clickListItem("3098765432");
        UpiFlows.clickText("Continue");
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls,
                Phone.idleUntil(() -> UpiFlows.shows("Your UPI ID was created successfully."), 10000));
        UpiFlows.clickText("OK");
        dashboard.onBackPressed();
        Phone.settle(500);
        dashboard.onBackPressed();
        Phone.idleUntil(() -> com.zaltelin.centralbankupi.session.AppRegistry.ready, 10000);
        Phone.settle(500);
    }

    @Test
    public void aUpiIdCreatedInTheAppIsVerifiedAsAPayee() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.tap(dashboard.getString(R.string.mange_upi_id));
        Phone.idleUntil(() -> UpiFlows.shows("Create UPI ID"), 10000);
        UpiFlows.clickText("Create UPI ID");
        UpiFlows.type(R.id.et_upi_id, "kiran.shop@cbin");
        createOnNorthwindAccount(dashboard);
        UpiPaymentsTest.addPayee("kiran.shop@cbin", "10");
        EditText payeeName = UpiFlows.top(R.id.txtPayeeName);
        assertEquals(UpiFlows.screenText(), "Kiran Rao", payeeName == null ? null : payeeName.getText().toString());
        // Paid, the payer's history row names the UPI ID paid, not the account's first one.
        UpiPaymentsTest.proceedToPay();
        UpiPaymentsTest.confirmAndEnterPin("112233");
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        JSONArray history = UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("transactions");
        assertEquals("kiran.shop@cbin", history.getJSONObject(history.length() - 1).getString("payee"));
    }

    @Test
    public void aUpiIdIsCreatedThenDisabledAndDeleted() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.tap(dashboard.getString(R.string.mange_upi_id));
        Phone.idleUntil(() -> UpiFlows.shows("Create UPI ID"), 10000);
        UpiFlows.clickText("Create UPI ID");
        UpiFlows.type(R.id.et_upi_id, "kiran.shop");
        UpiFlows.clickText("Proceed");
        EditText upiId = UpiFlows.top(R.id.et_upi_id);
        assertNotNull("a UPI ID without @bank is refused", upiId.getError());
        assertFalse(UpiMiddleware.calls.contains("PSPService/GetAccountProviderList"));

        upiId.setText("kiran.shop@cbin");
        createOnNorthwindAccount(dashboard);

        // Back on the dashboard, the profile's delete screen lists the new UPI ID.
        UpiFlows.menu(dashboard, dashboard.getString(R.string.upi_menu_my_profile));
        UpiFlows.profileSetting(dashboard, 4);
        assertTrue(UpiFlows.screenText() + UpiMiddleware.calls, Phone.idleUntil(() -> UpiFlows.shows("kiran.shop@cbin"), 10000));
        ListView list = dashboard.findViewById(R.id.lvPaymentAddress);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Phone.texts(row).contains("kiran.shop@cbin")) {
                row.findViewById(R.id.cbEnabled).performClick();
            }
        }
        UpiFlows.clickText(dashboard.getString(R.string.upi_delete_ticked_upi_ids));
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("The UPI ID was deleted"), 10000));
        JSONArray addresses = UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("addresses");
        assertEquals("kiran.shop@cbin", addresses.getJSONObject(2).getString("vpa"));
        assertFalse("disabled", addresses.getJSONObject(2).getBoolean("active"));
        UpiFlows.clickText("OK");
        // The list is fetched again after the delete.
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> !UpiFlows.shows("kiran.shop@cbin"), 10000));
    }
}
