package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankAccountsTest.dashboard;
import static com.zaltelin.centralbank.BankAccountsTest.drawer;
import static com.zaltelin.centralbank.BankAccountsTest.screens;
import static com.zaltelin.centralbank.BankAccountsTest.tap;
import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.awaitReply;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aa.AaServer;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bank.BankMiddleware;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.insuranceAndinvestment.models.CommonExpandableListModel;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.utils.HalfGauge;
import com.zaltelin.centralbank.utils.UserInfoData;
import host.Phone;
import io.zalnero.anubhav.OpenZalneroAnubhavExampleTest;
import io.zalnero.internal.Anubhav;
import io.zalnero.internal.webview.WebAppInterface;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's profile jobs after MPIN login: photo, re-KYC, credit score, complaints, account-aggregator consent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankProfileTest {

    @Before
    public void setUp() throws Exception {
        Phone.setUp("9876543210");
        BankMiddleware.start();
    }

    @After
    public void tearDown() throws Exception {
        BankMiddleware.stop();
        BankLoginTest.endProcess();
    }

    /** The OTP of the bank's last SMS to the customer. */
    private static String otp() {
        assertTrue(Phone.idleUntil(() -> calls("OtpGenerationService") > 0, 10000));
        awaitReply();
        String sms = BankMiddleware.takeSms("9876543210");
        assertNotNull(sms);
        Matcher digits = Pattern.compile("\\d{6}").matcher(sms);
        assertTrue(sms, digits.find());
        return digits.group();
    }

    /** The customer's own part of the profile services' state. */
    private static JSONObject mine() throws Exception {
        java.lang.reflect.Method section = BankMiddleware.class.getDeclaredMethod("section", String.class);
        section.setAccessible(true);
        return ((JSONObject) section.invoke(null, "profileServices")).getJSONObject("customers").getJSONObject(CIF);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void profilePhotoIsTakenWithTheCamera() {
        DashBoardNavigationActivity dashboard = dashboard();
        dashboard.findViewById(R.id.iv_profile).performClick();
        Phone.settle(200);
        tap(dashboard.getString(R.string.prof_photo_camera));

        Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Phone.settle(200);
        assertSame(photo, dashboard.getProfilePhoto());
        assertNotNull(UserInfoData.getInstance().readDecryptedString("XWE"));
    }

    @Test
    public void kycDetailsAreShownAndChangedDetailsAreTakenAfterTheOtp() throws Exception {
        Activity requests = drawer(dashboard(), R.id.nav_service_requests);
        ExpandableListView menu = requests.findViewById(R.id.elv_card_option);
        int group = 0;
        while (!requests.getString(R.string.rekyc_conf).equals(((CommonExpandableListModel) menu.getExpandableListAdapter().getGroup(group)).getGroupName())) {
            group++;
        }
        menu.performItemClick(null, group, group);
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your KYC is expiring on 31-03-2026.Complete Re-KYC immediately"), 10000));
        tap("OK");
        Phone.settle(300);
        assertTrue(screens(), Phone.idleUntil(() -> shows("ABCPV1234K") && shows("PAN"), 5000));
        for (int step = 0; step < 2; step++) {
            requests.findViewById(R.id.btn_proceed).performClick();
            Phone.settle(200);
        }
        assertTrue(screens(), Phone.idleUntil(() -> shows("302, Lake Residency Hiranandani Gardens Powai Mumbai"), 5000));
        requests.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(200);
        ((RadioButton) requests.findViewById(R.id.rbChange)).setChecked(true);
        requests.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);

        ((Spinner) requests.findViewById(R.id.spn_occupation)).setSelection(5);
        ((Spinner) requests.findViewById(R.id.spn_income)).setSelection(3);
        ((Spinner) requests.findViewById(R.id.spn_expected_credit)).setSelection(2);
        ((Spinner) requests.findViewById(R.id.spn_qualification)).setSelection(4);
        ((Spinner) requests.findViewById(R.id.spn_religion)).setSelection(1);
        type(requests, R.id.et_transactionpin, "24681357");
        Phone.settle(300);
        requests.findViewById(R.id.btn_proceed).performClick();
        String otp = otp();
        assertTrue(screens(), Phone.idleUntil(() -> shows(requests.getString(R.string.prof_verify_otp)), 10000));
        ((EditText) Phone.windows().get(Phone.windows().size() - 1).findViewById(R.id.et_tpin)).setText(otp);
        tap(requests.getString(R.string.submit));

        assertTrue(screens(), Phone.idleUntil(() -> shows("Your Re-KYC details have been submitted successfully."), 10000));
        JSONObject kyc = mine().getJSONObject("kyc");
        assertEquals("0003", kyc.getString("Occupation"));
        assertEquals("03", kyc.getString("Annual_Income"));
        assertEquals("N", kyc.getString("rekycflag"));
    }

    @Test
    public void creditScoreIsShownOnTheGaugeAfterConsentAndOtp() {
        Activity credit = drawer(dashboard(), R.id.nav_credit_score);
        Phone.settle(300);
        credit.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(200);
        assertTrue(screens(), Phone.idleUntil(() -> shows(credit.getString(R.string.str_please_accept_tnc)), 5000));
        ((CheckBox) credit.findViewById(R.id.cb_agree)).setChecked(true);
        credit.findViewById(R.id.btn_proceed).performClick();
        type(credit, R.id.et_valdation_otp, otp());
        credit.findViewById(R.id.btn_accept).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> credit.findViewById(R.id.etPanNo) != null, 10000));

        type(credit, R.id.etFirstName, "Asha");
        type(credit, R.id.etLastName, "Verma");
        type(credit, R.id.etEmailId, "asha.verma@example.com");
        type(credit, R.id.etPanNo, "ABCPV1234K");
        credit.findViewById(R.id.btn_proceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> credit.findViewById(R.id.halfGauge) != null, 10000));
        HalfGauge gauge = credit.findViewById(R.id.halfGauge);
        assertEquals(762.0, gauge.getValue(), 0.0);
        assertEquals(900, gauge.getMaxValue());
        assertTrue(screens(), shows("245000") && shows("45000"));
        assertEquals(1, calls("CICToken"));
    }

    @Test
    public void complaintIsRaisedForATransactionAndTrackedWithItsStatus() {
        DashBoardNavigationActivity dashboard = dashboard();
        Activity history = drawer(dashboard, R.id.nav_transaction_history);
        Phone.settle(300);
        ((ViewPager) history.findViewById(R.id.viewpager)).setCurrentItem(1);
        Phone.settle(300);
        ((RadioButton) history.findViewById(R.id.rb_transactionid)).setChecked(true);
        type(history, R.id.et_txnId, "512345678902");
        history.findViewById(R.id.btn_search_id).performClick();
        RecyclerView found = history.findViewById(R.id.recyc1);
        assertTrue(screens(), Phone.idleUntil(() -> found.getChildCount() == 1, 10000));
        found.getChildAt(0).findViewById(R.id.raise_complaint_btn).performClick();
        Phone.settle(300);

        assertTrue(screens(), Phone.idleUntil(() -> shows("Meera Nair"), 5000));
        type(history, R.id.et_email_id, "asha.verma@example.com");
        ((Spinner) history.findViewById(R.id.spn_complainttype)).setSelection(1);
        Phone.settle(200);
        history.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(200);
        assertTrue(screens(), Phone.idleUntil(() -> shows(history.getString(R.string.error_select_complaint_desc)), 5000));
        type(history, R.id.et_description, "The payee has not received the money.");
        history.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        history.findViewById(R.id.confirmBTN).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Complaint Raised Successfully") && shows("CMP1042"), 10000));
        assertEquals(1, calls("ComplaintService"));

        // The recent tab's Raise complaint fills the form with its row's transaction too.
        Activity recent = drawer(dashboard, R.id.nav_transaction_history);
        RecyclerView rows = recent.findViewById(R.id.recyc);
        assertTrue(screens(), Phone.idleUntil(() -> BankAccountsTest.row(rows, "CBI5F0A13") != null, 10000));
        BankAccountsTest.row(rows, "CBI5F0A13").findViewById(R.id.raise_complaint_btn).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> recent.findViewById(R.id.tvTxnIdValue) != null, 5000));
        assertEquals("512345678903 Ravi Kumar ₹ 750.00", ((TextView) recent.findViewById(R.id.tvTxnIdValue)).getText() + " "
                + ((TextView) recent.findViewById(R.id.tvBeneNameValue)).getText() + " " + ((TextView) recent.findViewById(R.id.tvAmtValue)).getText());
        type(recent, R.id.et_email_id, "asha.verma@example.com");
        ((Spinner) recent.findViewById(R.id.spn_complainttype)).setSelection(1);
        type(recent, R.id.et_description, "The tickets were not booked.");
        recent.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        recent.findViewById(R.id.confirmBTN).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("CMP1043"), 10000));

        Activity track = drawer(dashboard, R.id.nav_track_complaint);
        RecyclerView complaints = track.findViewById(R.id.rvComplaint);
        assertTrue(screens(), Phone.idleUntil(() -> complaints.getChildCount() == 3, 10000));
        assertTrue(screens(), shows("CMP1038") && shows("Closed") && BankValueAddedTest.row(complaints, "CMP1043") != null);
        BankValueAddedTest.row(complaints, "CMP1042").performClick();
        Phone.settle(300);
        assertTrue(screens(), Phone.idleUntil(() -> shows("Open") && shows("The payee has not received the money.") && shows("512345678902"), 5000));
    }

    /** Asks for consent from the dashboard, answers the consent SDK's page as its button does and hands the dashboard the SDK's result; the journey's status at the aggregator. */
    private static String consent(DashBoardNavigationActivity dashboard, AaServer aa, String button, String event) throws Exception {
        dashboard.requestAccountAggregatorConsent();
        assertTrue(screens(), Phone.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivityForResult() != null, 15000));
        Intent intent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        Anubhav sdk = Robolectric.buildActivity(Anubhav.class, intent).setup().get();
        WebView web = sdk.findViewById(io.zalnero.anubhav.R.id.sdk_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://" + AaServer.HOST + "/consent/REQ-"));
        String payload = OpenZalneroAnubhavExampleTest.fetch(url + button, "POST");
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).anubhavExchange(event, payload);
        assertTrue(Phone.idleUntil(sdk::isFinishing, 10000));
        shadowOf(dashboard).receiveResult(intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        return aa.status(url.substring(url.lastIndexOf('/') + 1));
    }

    @Test
    public void accountAggregatorConsentApprovedOrRejectedInTheSdkIsShownOnTheDashboard() throws Exception {
        try (AaServer aa = AaServer.start()) {
            DashBoardNavigationActivity dashboard = dashboard();
            assertEquals("ACTIVE", consent(dashboard, aa, "/approve", "app_success"));
            assertEquals("ACTIVE", ShadowToast.getTextOfLatestToast());
            assertEquals("REJECTED", consent(dashboard, aa, "/reject", "app_failure"));
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("CONSENT_REJECTED"));
            assertEquals(2, calls("AccountAggregatorToken"));
        }
    }
}
