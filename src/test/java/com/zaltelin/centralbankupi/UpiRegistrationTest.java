package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.UPIFragments.DBC;

import host.Phone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiRegistrationTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void newMobileNumberRegistersBySmsBindingAndLandsOnTheDashboard() throws Exception {
        Activity dashboard = UpiFlows.register(UpiFlows.PASSCODE);

        assertTrue(dashboard instanceof DBC);
        JSONObject customer = UpiMiddleware.state().customers.get(UpiFlows.MOBILE);
        assertEquals(Phone.ANDROID_ID, customer.getString("deviceId"));
        assertEquals("Kiran", customer.getString("firstName"));
        assertTrue(UpiMiddleware.calls.contains("MobileService/verifyOtpForSendSMS"));
    }
}
