package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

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

/** Setting a UPI PIN on a linked account (debit card or Aadhaar OTP) and changing it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiPinTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    private static JSONObject account() throws Exception {
        return UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("accounts").getJSONObject(0);
    }

    /** From the overflow menu to the set-PIN options of this account. */
    private static Activity setPinOptions(Activity dashboard, String account) throws Exception {
        UpiFlows.menu(dashboard, "Set UPI PIN");
        Phone.idleUntil(() -> UpiFlows.shows(account), 10000);
        UpiFlows.clickListItem(account);
        UpiFlows.clickText("Continue");
        Phone.idleUntil(() -> dashboard.findViewById(R.id.rbDebitCard) != null, 5000);
        assertNotNull(UpiFlows.screenText(), dashboard.findViewById(R.id.rbDebitCard));
        return dashboard;
    }

    @Test
    public void upiPinIsSetWithTheDebitCard() throws Exception {
        Activity dashboard = setPinOptions(UpiFlows.login(), "3098765432");
        dashboard.findViewById(R.id.rbDebitCard).performClick();

        UpiFlows.enterCredentials("SMS", UpiFlows.smsOtp(), "MPIN", "654321", "CARDDETAILS", "4567890829");
        Phone.idleUntil(() -> UpiFlows.shows("Your UPI PIN was set successfully."), 10000);
        assertTrue(UpiMiddleware.calls.contains("PSPService/RegMobile"));
        assertEquals("654321", account().getString("upiPin"));
    }

    @Test
    public void upiPinIsSetWithAnAadhaarOtp() throws Exception {
        Activity dashboard = setPinOptions(UpiFlows.login(), "3098765432");
        dashboard.findViewById(R.id.rbAadhaarOTP).performClick();
        UpiFlows.clickText("Continue");
        Phone.idleUntil(() -> dashboard.findViewById(R.id.etAadhaar) != null, 5000);
        ((EditText) dashboard.findViewById(R.id.etAadhaar)).setText("417523");
        UpiFlows.clickText("Verify Aadhaar");

        String bankOtp = UpiFlows.smsOtp();
        String aadhaarOtp = UpiFlows.smsOtp();
        UpiFlows.enterCredentials("SMS", bankOtp, "MPIN", "864200", "AADHAAR", aadhaarOtp);
        Phone.idleUntil(() -> UpiFlows.shows("Your UPI PIN was set successfully."), 10000);
        assertEquals("864200", account().getString("upiPin"));
    }

    /** The overflow menu's Change UPI PIN, this account, old and new PIN in the PIN page. */
    private static void changePin(Activity dashboard, String account, String oldPin, String newPin) {
        UpiFlows.menu(dashboard, "Change UPI PIN");
        Phone.idleUntil(() -> UpiFlows.shows(account), 10000);
        UpiFlows.clickListItem(account);
        UpiFlows.clickText("Continue");
        // The page asks for a new PIN as long as the account's PIN is.
        Phone.idleUntil(() -> UpiFlows.shows("Submit"), 15000);
        assertTrue(UpiFlows.screenText(), UpiFlows.screenText().contains("NMPIN (" + oldPin.length() + " digits)"));
        UpiFlows.enterCredentials("MPIN", oldPin, "NMPIN", newPin);
    }

    @Test
    public void upiPinIsChangedWithTheOldOneAndAWrongOldOneIsRefused() throws Exception {
        Activity dashboard = UpiFlows.login();
        changePin(dashboard, "3098765432", "999999", "135790");
        Phone.idleUntil(() -> UpiFlows.shows("Incorrect UPI PIN"), 10000);
        assertEquals("112233", account().getString("upiPin"));
        UpiFlows.clickText("OK");

        changePin(dashboard, "3098765432", "112233", "135790");
        Phone.idleUntil(() -> UpiFlows.shows("Your UPI PIN was changed successfully."), 10000);
        assertEquals("135790", account().getString("upiPin"));
    }

    @Test
    public void anAccountAtTheBankItselfChangesItsPinToFourDigitsAndPaysWithThemOnThePad() throws Exception {
        Activity dashboard = UpiFlows.login(UpiFlows.OWN_BANK_NUMBER);
        // The account has no debit card: its details are wrong whatever they are.
        setPinOptions(dashboard, "3022233344").findViewById(R.id.rbDebitCard).performClick();
        UpiFlows.enterCredentials("SMS", UpiFlows.smsOtp("91" + UpiFlows.OWN_BANK_NUMBER), "MPIN", "1593", "CARDDETAILS", "4567890829");
        Phone.idleUntil(() -> UpiFlows.shows("Incorrect debit card details"), 10000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Incorrect debit card details"));
        UpiFlows.clickText("OK");

        changePin(dashboard, "3022233344", "2580", "135790");
        Phone.idleUntil(() -> UpiFlows.shows("The UPI PIN must have 4 digits"), 10000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("The UPI PIN must have 4 digits"));
        UpiFlows.clickText("OK");
        changePin(dashboard, "3022233344", "2580", "1593");
        Phone.idleUntil(() -> UpiFlows.shows("Your UPI PIN was changed successfully."), 10000);
        UpiFlows.clickText("OK");

        UpiPaymentsTest.payOnPad(dashboard, "1593");
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Success!"));
        assertEquals("4880.00", UpiPaymentsTest.ownBankBalance());
    }
}
