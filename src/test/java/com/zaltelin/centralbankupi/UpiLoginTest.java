package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.UPIFragments.DBC;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiLoginTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void registeredUserLogsInWithThePasscode() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        Activity login = UpiFlows.relaunch();

        UpiFlows.typePasscode(login, UpiFlows.PASSCODE);
        Activity dashboard = UpiFlows.next(15000);

        assertTrue(dashboard instanceof DBC);
        assertTrue(UpiMiddleware.calls.contains("MobileService/verifyMpin"));
        Phone.idleUntil(() -> UpiFlows.shows("9876543210@cbin"), 10000);
        assertTrue(UpiFlows.shows("3098765432"));
    }

    @Test
    public void shortPasscodeIsCaughtByTheAppAndAWrongOneRefusedByTheBank() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        Activity login = UpiFlows.relaunch();
        int calls = UpiMiddleware.calls.size();

        UpiFlows.typePasscode(login, "246");
        assertTrue(UpiFlows.shows(login.getString(R.string.msg_enter_apppass)));
        assertFalse(UpiMiddleware.calls.subList(calls, UpiMiddleware.calls.size()).contains("MobileService/verifyMpin"));

        login.findViewById(R.id.clearMpinBtn).performClick();
        UpiFlows.typePasscode(login, "1357");
        Phone.idleUntil(() -> UpiFlows.shows("Incorrect passcode. Please try again."), 10000);
        assertTrue(UpiMiddleware.calls.subList(calls, UpiMiddleware.calls.size()).contains("MobileService/verifyMpin"));
        Phone.settle(1000);
        assertTrue(Phone.followNext() == null);
    }

    @Test
    public void passcodeScreenRunsWithPlayServicesAndSubmitsOnlyATypedPasscode() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        int calls = UpiMiddleware.calls.size();
        Activity login = UpiFlows.relaunch();
        Phone.settle(1000);
        assertFalse(UpiFlows.screenText().contains("Google Play services"));

        UpiFlows.typePasscode(login, "1357");
        Phone.idleUntil(() -> UpiFlows.shows("Incorrect passcode. Please try again."), 10000);
        assertEquals(1, UpiMiddleware.calls.subList(calls, UpiMiddleware.calls.size()).stream().filter("MobileService/verifyMpin"::equals).count());
        assertFalse(UpiFlows.screenText().contains("Google Play services"));

        UpiFlows.typePasscode(login, UpiFlows.PASSCODE);
        assertTrue(UpiFlows.next(15000) instanceof DBC);
    }

    @Test
    public void expiredPasscodeIsReplacedAtLogin() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        UpiMiddleware.state().customers.get(UpiFlows.MOBILE).put("passcodeExpired", true);
        Activity login = UpiFlows.relaunch();

        UpiFlows.typePasscode(login, UpiFlows.PASSCODE);
        Phone.idleUntil(() -> UpiFlows.shows(login.getString(R.string.msg_reset_password)), 10000);
        assertTrue(UpiFlows.clickText(login.getString(R.string.btn_ok)));
        UpiFlows.typePasscode(login, "8642");
        UpiFlows.typePasscode(login, "8642");
        Phone.idleUntil(() -> UpiMiddleware.calls.contains("MobileService/ChangeExpiredAccessCode"), 10000);
        Phone.idleUntil(() -> UpiFlows.shows("Passcode changed successfully. Please log in with the new passcode."), 10000);
        assertTrue(UpiFlows.clickText(login.getString(R.string.btn_ok)));

        UpiFlows.typePasscode(login, "8642");
        Activity dashboard = UpiFlows.next(15000);
        assertTrue(dashboard instanceof DBC);
    }
}
