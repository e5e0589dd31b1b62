package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.Utils.AutoCompleteDropDown;

import host.Phone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import upi.UpiMiddleware;

/** UPI number: the mobile number made the UPI number, shared as a QR code, linked to another UPI ID and deactivated; a custom number already taken is refused, a free one created. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiNumberTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    private static JSONObject mapping(String upiNumber) throws Exception {
        JSONArray numbers = UpiMiddleware.state().upiNumbers.numbers;
        for (int i = 0; i < numbers.length(); i++) {
            if (numbers.getJSONObject(i).getString("upiNumber").equals(upiNumber)) {
                return numbers.getJSONObject(i);
            }
        }
        return null;
    }

    /** From a receipt: home, Manage UPI ID, and the UPI ID picked from its drop-down, until its UPI numbers are listed. */
    private static void showUpiNumbersOf(Activity dashboard, String upiId) {
        UpiFlows.home(dashboard);
        UpiFlows.tap("Manage UPI ID");
        Phone.idleUntil(() -> UpiFlows.top(R.id.spPaymentAddress) != null, 5000);
        Phone.settle(1000);
        ((AutoCompleteDropDown) UpiFlows.top(R.id.spPaymentAddress)).showDropDown();
        Phone.settle(300);
        UpiFlows.clickListItem(upiId);
        Phone.idleUntil(() -> UpiFlows.top(R.id.img_upi_number_more_Icon) != null, 10000);
    }

    /** Creates the offered UPI number, the mobile number 9876543210, from the menu. */
    private static void createTheMobileNumberAsUpiNumber(Activity dashboard) {
        UpiFlows.menu(dashboard, "Create UPI number");
        Phone.idleUntil(() -> UpiFlows.top(R.id.edt_upi_number) != null
                && "9876543210".equals(((EditText) UpiFlows.top(R.id.edt_upi_number)).getText().toString()), 10000);
        UpiFlows.top(R.id.cb_tnc).performClick();
        UpiFlows.clickText("Proceed");
        Phone.idleUntil(() -> UpiFlows.shows("Do you want to make 9876543210 your UPI number?"), 10000);
        UpiFlows.clickText("Yes");
        Phone.idleUntil(() -> UpiFlows.shows("UPI Number Created Successfully"), 10000);
    }

    @Test
    public void aUpiNumberIsCreatedSharedAsQrLinkedAndDeactivated() throws Exception {
        Activity dashboard = UpiFlows.login();
        createTheMobileNumberAsUpiNumber(dashboard);
        assertEquals("9876543210@cbin", mapping("9876543210").getString("upiId"));

        showUpiNumbersOf(dashboard, "9876543210@cbin");
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("9876543210") && UpiFlows.shows("ACTIVE"));

        UpiFlows.top(R.id.img_upi_number_more_Icon).performClick();
        UpiFlows.tap("Share QR code");
        String text = UpiFlows.signedQrText();
        assertTrue(text, text.startsWith("upi://pay?") && text.contains("&pa=9876543210&") && text.contains("sign="));
        UpiFlows.top(R.id.btnShare).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("UPI number 9876543210"));
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);

        dashboard.onBackPressed();
        Phone.idleUntil(() -> UpiFlows.top(R.id.img_upi_number_more_Icon) != null, 10000);
        UpiFlows.top(R.id.img_upi_number_more_Icon).performClick();
        UpiFlows.tap("Link to another UPI ID");
        Phone.idleUntil(() -> UpiFlows.shows("Are you sure you want to link this UPI number to another UPI ID?"), 5000);
        UpiFlows.top(R.id.cb_tnc).performClick();
        UpiFlows.clickText("Yes");
        // The UPI IDs come from the registry, or from the PSP when the registry is being fetched again.
        Phone.idleUntil(() -> UpiFlows.top(R.id.spPaymentAddress) != null && ((Spinner) UpiFlows.top(R.id.spPaymentAddress)).getCount() > 1, 10000);
        ((Spinner) UpiFlows.top(R.id.spPaymentAddress)).setSelection(1);
        Phone.settle(300);
        UpiFlows.clickText("Proceed");
        Phone.idleUntil(() -> UpiFlows.shows("UPI Number linked Successfully"), 10000);
        assertEquals("kiran.current@cbin", mapping("9876543210").getString("upiId"));

        showUpiNumbersOf(dashboard, "kiran.current@cbin");
        UpiFlows.top(R.id.img_upi_number_more_Icon).performClick();
        UpiFlows.tap("Deactivate");
        Phone.idleUntil(() -> UpiFlows.shows("Are you sure you want to deactivate UPI number 9876543210?"), 5000);
        UpiFlows.top(R.id.cb_tnc).performClick();
        UpiFlows.clickText("Yes");
        Phone.idleUntil(() -> UpiFlows.shows("UPI number deactivated successfully"), 10000);
        assertEquals("INACTIVE", mapping("9876543210").getString("status"));
    }

    /** Logs in and opens Create UPI number with a number of the user's choice. */
    private static void openCustomNumber() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.menu(dashboard, "Create UPI number");
        Phone.idleUntil(() -> UpiFlows.top(R.id.rbCustomUPINumber) != null, 10000);
        UpiFlows.clickText("A number of my choice");
    }

    @Test
    public void aCustomNumberOfTheWrongLengthOrTakenIsRefused() throws Exception {
        openCustomNumber();
        UpiFlows.type(R.id.edt_upi_number, "2468135");
        UpiFlows.clickText("Proceed");
        assertEquals("Please enter Valid UPI number", ShadowToast.getTextOfLatestToast());

        UpiFlows.type(R.id.edt_upi_number, "24681357");
        String taken = "UPI number 24681357 is already taken. Please choose another number.";
        Phone.idleUntil(() -> taken.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(taken, ShadowToast.getTextOfLatestToast());
        assertFalse(UpiMiddleware.calls.contains("PSPService/ReqRegMapper"));
    }

    @Test
    public void aFreeCustomNumberIsCreated() throws Exception {
        openCustomNumber();
        UpiFlows.type(R.id.edt_upi_number, "24681359");
        Phone.idleUntil(() -> "UPI number 24681359 is available".equals(ShadowToast.getTextOfLatestToast()), 10000);
        UpiFlows.top(R.id.cb_tnc).performClick();
        UpiFlows.clickText("Proceed");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("Do you want to make 24681359 your UPI number?"), 10000));
        UpiFlows.clickText("Yes");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("UPI Number Created Successfully"), 10000));
        assertEquals("9876543210@cbin", mapping("24681359").getString("upiId"));
    }

    @Test
    public void aDynamicQrRefusesABarePointAsAmountAndIsGeneratedForAValidOne() throws Exception {
        Activity dashboard = UpiFlows.login();
        createTheMobileNumberAsUpiNumber(dashboard);
        showUpiNumbersOf(dashboard, "9876543210@cbin");
        UpiFlows.top(R.id.img_upi_number_more_Icon).performClick();
        UpiFlows.tap("Share QR code");
        ((ViewPager) UpiFlows.top(R.id.viewpager)).setCurrentItem(1);
        Phone.settle(300);
        View page = UpiFlows.top(R.id.btn_generateQRCode);
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        EditText amount = page.findViewById(R.id.edt_amount);
        amount.setText(".");
        ((EditText) page.findViewById(R.id.edt_remarks)).setText("Rent");
        page.findViewById(R.id.btn_generateQRCode).performClick();
        assertEquals("Enter valid Amount", String.valueOf(amount.getError()));

        amount.setText("250");
        page.findViewById(R.id.btn_generateQRCode).performClick();
        View generated = page.findViewById(R.id.cl_code_generated);
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(generated::isShown, 10000));
    }
}
