package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.UPIFragments.DBC;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiPasscodeTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void changedPasscodeFromTheProfileIsTheOneThatLogsIn() throws Exception {
        Activity dashboard = UpiFlows.register(UpiFlows.PASSCODE);
        UpiFlows.notNow(dashboard);
        UpiFlows.menu(dashboard, dashboard.getString(R.string.upi_menu_my_profile));
        UpiFlows.profileSetting(dashboard, 0);

        UpiFlows.typeOnPad(dashboard, UpiFlows.PASSCODE);
        UpiFlows.typeOnPad(dashboard, "1357");
        UpiFlows.typeOnPad(dashboard, "1357");
        String done = dashboard.getString(R.string.msg_application_password_set_successfully);
        Phone.idleUntil(() -> UpiFlows.shows(done), 10000);
        assertTrue(UpiMiddleware.calls.contains("MobileService/ChangeAccessCode"));
        UpiFlows.clickText(dashboard.getString(R.string.btn_ok));

        Activity login = UpiFlows.relaunch();
        UpiFlows.typePasscode(login, "1357");
        assertTrue(UpiFlows.next(15000) instanceof DBC);
    }

    @Test
    public void forgottenPasscodeIsResetWithTheAccountNumberAndAnOtp() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        Activity login = UpiFlows.relaunch();
        login.findViewById(R.id.textViewForgotAccessCode).performClick();
        Phone.idleUntil(() -> UpiFlows.shows("Northwind Bank XX5432"), 10000);

        ((EditText) login.findViewById(R.id.edtAccountNo)).setText("3098765432");
        login.findViewById(R.id.btnProceed).performClick();
        String otp = UpiFlows.waitForSms();
        Phone.receiveSms(login, "CBIUPI", otp);
        Phone.idleUntil(() -> login.findViewById(R.id.edtOtp).isShown()
                && ((EditText) login.findViewById(R.id.edtOtp)).getText().length() == 6, 10000);
        login.findViewById(R.id.btnProceed).performClick();

        Phone.idleUntil(() -> login.findViewById(R.id.button1) != null, 10000);
        UpiFlows.typeOnPad(login, "9753");
        UpiFlows.typeOnPad(login, "9753");
        Phone.idleUntil(() -> UpiMiddleware.calls.contains("MobileService/UpdateAccessCode"), 10000);
        Phone.idleUntil(() -> UpiFlows.shows(login.getString(R.string.btn_ok)), 10000);
        assertTrue(UpiFlows.screenText(), UpiFlows.clickText(login.getString(R.string.btn_ok)));

        Activity again = UpiFlows.relaunch();
        UpiFlows.typePasscode(again, "9753");
        assertTrue(UpiFlows.next(15000) instanceof DBC);
    }
}
