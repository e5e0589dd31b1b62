package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.Registration.SMSR;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.SimStateChecker;

import host.Phone;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @Test
    public void anOtpReadJustBeforeTheResendTimerEndsStillLeadsToTheUserDetails() throws Exception {
        UpiFlows.launch();
        UpiFlows.next(10000).findViewById(R.id.btnSendSms).performClick();
        UpiMiddleware.receiveSms(UpiFlows.MOBILE, Phone.lastSentSms()[1]);
        Activity rha = UpiFlows.next(15000);
        String otp = UpiFlows.waitForSms();
        // The middleware answers the verification only after the 30-second resend timer has run out.
        synchronized (UpiMiddleware.class) {
            Phone.receiveSms(rha, "CBIUPI", otp);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        }

        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> rha.findViewById(R.id.edtfirstname) != null, 10000));
    }

    @Test
    public void registeringAgainWhenTheRegisteredSimIsMissingOpensSmsBinding() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        UpiFlows.relaunch();
        // The SIM is moved to slot 2 and the app is started anew.
        TelephonyManager phone = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimState(0, TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(phone).setSimState(1, TelephonyManager.SIM_STATE_READY);
        SimStateChecker.instance = null;
        Activity splash = Robolectric.buildActivity(SSA.class).setup().get();
        String again = splash.getString(R.string.btn_new_registration);
        Phone.idleUntil(() -> UpiFlows.shows(again), 10000);
        UpiFlows.clickText(again);

        assertTrue(UpiFlows.next(10000) instanceof SMSR);
    }
}
