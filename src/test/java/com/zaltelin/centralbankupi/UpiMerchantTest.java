package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.widget.Spinner;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

/** I am a merchant: the form, its summary, and the registration the middleware keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiMerchantTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void aMerchantIsRegisteredOnTheirUpiId() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.menu(dashboard, "I am a merchant");
        Phone.idleUntil(() -> dashboard.findViewById(R.id.spState) != null
                && ((Spinner) dashboard.findViewById(R.id.spState)).getCount() > 1, 10000);
        UpiFlows.type(R.id.txtBusinessName, "Kiran Stores");
        UpiFlows.type(R.id.txtBusinessAddress, "12 Market Road Pune");
        UpiFlows.type(R.id.txtPinCode, "411001");
        ((Spinner) dashboard.findViewById(R.id.spBusinessCategory)).setSelection(1);
        ((Spinner) dashboard.findViewById(R.id.spState)).setSelection(1);
        Phone.settle(300);
        UpiFlows.clickText("Submit");
        Phone.idleUntil(() -> UpiFlows.shows("Confirm"), 5000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Grocery stores") && UpiFlows.shows("12 Market Road Pune Maharashtra 411001"));
        UpiFlows.clickText("Confirm");
        Phone.idleUntil(() -> UpiFlows.shows("You are now registered as a merchant"), 10000);

        JSONObject merchant = UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONObject("merchant");
        assertEquals("Kiran Stores", merchant.getString("businessName"));
        assertEquals("9876543210@cbin", merchant.getString("vpa"));
        assertEquals("Maharashtra", merchant.getString("stateName"));
    }

    @Test
    public void leavingTheFormAsThePhoneLosesItsConnectionKeepsTheDashboard() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.idleUntilRequestsEnd(10000);
        // The middleware answers one call at a time: while the test holds it, the form's request waits.
        synchronized (UpiMiddleware.class) {
            UpiFlows.menu(dashboard, "I am a merchant");
            assertTrue(UpiFlows.screenText(), dashboard.findViewById(R.id.txtBusinessName) != null);
            dashboard.onBackPressed();
            Phone.settle(500);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        UpiFlows.idleUntilRequestsEnd(10000);
        Phone.settle(500);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows(Phone.MOBILE_NUMBER + "@cbin"));
    }
}
