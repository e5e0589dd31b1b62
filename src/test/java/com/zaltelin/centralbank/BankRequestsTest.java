package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankAccountsTest.dashboard;
import static com.zaltelin.centralbank.BankAccountsTest.drawer;
import static com.zaltelin.centralbank.BankAccountsTest.screens;
import static com.zaltelin.centralbank.BankAccountsTest.tap;
import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import bank.BankMiddleware;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.hamburgernavigation.ServiceRequestActivity;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The service requests after MPIN login: feedback, certificates, 15G/H, KYC and NRI, loans, lockers, channels, remittances, URC/GSTIN, the tablet QR. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankRequestsTest {
    static final String TPIN = "24681357";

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

    static com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity dashboard;

    /** The drawer's service requests, with this entry of their list opened (a child entry under its group). */
    static Activity request(String group, String child) {
        dashboard = dashboard();
        return requestAgain(group, child);
    }

    /** The service requests opened again from the dashboard's drawer. */
    static Activity requestAgain(String group, String child) {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity host = drawer(dashboard, R.id.nav_service_requests);
        assertTrue(String.valueOf(host), host instanceof ServiceRequestActivity);
        openEntry(host, group, child);
        return host;
    }

    static void openEntry(Activity host, String group, String child) {
        ExpandableListView list = host.findViewById(R.id.elv_card_option);
        assertTrue(screens(), Phone.idleUntil(() -> row(list, group) >= 0 || scroll(list, group), 5000));
        click(list, row(list, group));
        if (child != null) {
            assertTrue(screens(), Phone.idleUntil(() -> row(list, child) >= 0 || scroll(list, child), 5000));
            click(list, row(list, child));
        }
        Phone.settle(300);
    }

    private static void click(ExpandableListView list, int i) {
        int position = list.getFirstVisiblePosition() + i;
        list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
        Phone.settle(200);
    }

    private static boolean scroll(ExpandableListView list, String text) {
        list.setSelection(list.getFirstVisiblePosition() + Math.max(1, list.getChildCount() - 1));
        return false;
    }

    private static int row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Phone.texts(list.getChildAt(i)).trim().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    static void type(Activity host, int id, String text) {
        ((EditText) host.findViewById(id)).setText(text);
    }

    /** Confirms the request once its confirmation screen shows. */
    static void confirm(Activity host) {
        assertTrue(screens(), Phone.idleUntil(() -> host.findViewById(R.id.confirmBTN) != null && host.findViewById(R.id.confirmBTN).isShown(), 5000));
        host.findViewById(R.id.confirmBTN).performClick();
    }

    static void select(Activity host, int spinner, String text) {
        Spinner s = host.findViewById(spinner);
        assertTrue(screens(), Phone.idleUntil(() -> entry(s, text) >= 0, 10000));
        s.setSelection(entry(s, text));
        Phone.settle(200);
    }

    private static int entry(Spinner spinner, String text) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** A small PDF document as a user keeps it on the phone. */
    static byte[] pdf(String text) {
        return ("%PDF-1.4\n% " + text + "\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Answers the file picker the app opened with this document of the phone's storage. */
    static void pickFile(Activity activity, String name) {
        pickFile(activity, name, pdf(name));
    }

    /** A small photo (PNG) as a user keeps it on the phone. */
    static byte[] photo() throws java.io.IOException {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    static void pickFile(Activity activity, String name, byte[] content) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult();
        assertTrue(screens(), asked != null);
        android.net.Uri picked = host.SharedStorage.download(name, content);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(picked).addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
        Phone.settle(200);
    }

    /** The upload address the app keeps from its start-up check (SplashActivity stores UPLOAD_URL), as on a phone that has started the app before. */
    static void uploadUrlFromStartUp() {
        com.zaltelin.centralbank.utils.UserInfoData.getInstance().putEncryptedString("KUFU", "https://bankapi.example:8443/mobilityMiddleware/upload/");
    }

    /** Gives the customer an account of this kind in the bank's books (before login, so the app lists it). */
    static void holds(String accNum, String accType, String code, String balance) throws Exception {
        BankMiddleware.customer(CIF).getJSONArray("accounts").put(new org.json.JSONObject().put("accNum", accNum)
                .put("accType", accType).put("accountType", accType).put("accTypeCode", code).put("accTypeFlag", "0")
                .put("accSubType", accType).put("balance", balance).put("ledgerBalance", balance).put("currencyCode", "INR")
                .put("accStatus", "A").put("accFrezCode", "").put("holdingType", "SINGLE").put("modeOfOperation", "SELF")
                .put("mbeba", "N").put("aeba", "N").put("openingDate", "01-04-2019"));
    }

    /** The customer's state in the stand-in's section. */
    static org.json.JSONObject bank() throws Exception {
        return section("requestServices").getJSONObject("customers").getJSONObject(CIF);
    }

    /** A section of the stand-in's state. */
    static org.json.JSONObject section(String name) throws Exception {
        java.lang.reflect.Method section = BankMiddleware.class.getDeclaredMethod("section", String.class);
        section.setAccessible(true);
        return (org.json.JSONObject) section.invoke(null, name);
    }

    @Test
    public void internetBankingIsSwitchedOffAndShownOffOnTheNextEnquiry() throws Exception {
        Activity host = request("Enable/Disable Digital Channels", null);
        CompoundButton internet = host.findViewById(R.id.lockSwitchInternetBanking);
        assertTrue(screens(), Phone.idleUntil(() -> internet.isChecked(), 10000));
        internet.setChecked(false);
        type(host, R.id.edt_trans_pass, TPIN);
        host.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        tap("Proceed");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your digital channel settings have been updated."), 10000));
        assertTrue(screens(), shows("Request Completed"));
        assertEquals("D", bank().getJSONObject("channels").getString("INB"));

        org.robolectric.Shadows.shadowOf(host).clickMenuItem(R.id.home_main);
        Phone.settle(300);
        Activity next = requestAgain("Enable/Disable Digital Channels", null);
        CompoundButton again = next.findViewById(R.id.lockSwitchInternetBanking);
        // The enquiry's reply has reached the screen when mobile banking shows on.
        assertTrue(screens(), Phone.idleUntil(() -> ((CompoundButton) next.findViewById(R.id.lockSwitchMobileBankingStatus)).isChecked(), 10000));
        assertEquals(2, calls("ChannelEnableDisableEnquiry"));
        assertFalse(again.isChecked());
    }

    @Test
    public void aepsIsDisabledForAnAccount() throws Exception {
        Activity host = request("AePS Transaction Management", null);
        select(host, R.id.spnAEPSTxnControl, "3012345678");
        select(host, R.id.spnCreditAcc, "Disable");
        type(host, R.id.edt_trans_pass, TPIN);
        host.findViewById(R.id.btn_proceed).performClick();
        tap("Proceed");
        assertTrue(screens(), Phone.idleUntil(() -> shows("AePS transactions have been disabled for account 3012345678."), 10000));
        assertEquals("N", bank().getJSONObject("aeps").getString("3012345678"));
    }

    @Test
    public void inwardRemittanceIsCreditedToTheSettlementAccount() throws Exception {
        Activity host = request("NRI Services", "Inward Remittance Request");
        select(host, R.id.spn_purpose, "P1301");
        select(host, R.id.spn_settlement_acc, "3012345678");
        type(host, R.id.edt_reference_no, "CBIR2511050123");
        select(host, R.id.spn_currency_type, "USD");
        type(host, R.id.edt_settlement_amt, "1500");
        type(host, R.id.edt_trans_pass, TPIN);
        host.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("The remittance from Kiran Verma, Dubai has been credited to account 3012345678: INR 124650.00."), 10000));
        assertTrue(screens(), shows("Request Submitted"));
        assertEquals("249650.50", BankValueAddedTest.account("3012345678").getString("balance"));
    }

    @Test
    public void urcNumberOfTheWrongFormIsRefusedThenSubmittedWithItsCertificate() throws Exception {
        Activity host = request("Add URC Number", null);
        type(host, R.id.et_state_code, "MH");
        type(host, R.id.et_dist_code, "5");
        type(host, R.id.et7_digit_no, "1234567");
        host.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(200);
        assertEquals(host.getString(R.string.str_enter_urc_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        type(host, R.id.et_dist_code, "05");
        host.findViewById(R.id.tv_browse).performClick();
        pickFile(host, "udyam_certificate.pdf");
        assertTrue(screens(), shows("udyam_certificate.pdf"));
        type(host, R.id.password_input, TPIN);
        host.findViewById(R.id.btn_proceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("UDYAM-MH-05-1234567"), 5000));
        confirm(host);
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your Udyam registration number UDYAM-MH-05-1234567 has been submitted to your branch."), 10000));
        assertEquals(1, calls("AddURC"));
    }

    @Test
    public void gstinOfTheWrongFormIsRefusedThenAddedToTheLoanAccount() throws Exception {
        holds("3012700031", "Car Loan", "LNA", "250000.00");
        Activity host = request("Add GSTIN", null);
        select(host, R.id.spn_loan_account, "3012700031");
        type(host, R.id.et_gstin, "27ABCPV1234K1X5");
        type(host, R.id.et_address1, "12 Marine Drive");
        type(host, R.id.et_address2, "Mumbai 400020");
        host.findViewById(R.id.rb_primary_yes).performClick();
        host.findViewById(R.id.btn_upload_pdf).performClick();
        pickFile(host, "gst_certificate.pdf");
        type(host, R.id.et_tpin, TPIN);
        host.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Please enter valid GST Number"), 5000));

        type(host, R.id.et_gstin, "27ABCPV1234K1Z5");
        host.findViewById(R.id.btn_submit).performClick();
        confirm(host);
        assertTrue(screens(), Phone.idleUntil(() -> shows("GSTIN 27ABCPV1234K1Z5 has been added to loan account 3012700031."), 10000));
        assertEquals(1, calls("AddGSTIN"));
    }

    @Test
    public void solvencyCertificateIsAppliedForWithTheFinancialReport() throws Exception {
        Activity host = request("Apply for Solvency Certificate", null);
        type(host, R.id.edt_application_amt, "200000");
        host.findViewById(R.id.tv_browse).performClick();
        pickFile(host, "balance_sheet.pdf");
        assertTrue(screens(), shows("balance_sheet.pdf"));
        type(host, R.id.edt_trans_pass, TPIN);
        host.findViewById(R.id.btn_submit).performClick();
        tap("Proceed");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your application for a solvency certificate of INR 200000.00 has been sent to your branch."), 10000));
        assertTrue(screens(), shows("Request Submitted"));
    }

    @Test
    public void solvencyCertificateDocumentRemovedBeforeSubmittingIsAskedForAgain() throws Exception {
        Activity host = request("Apply for Solvency Certificate", null);
        type(host, R.id.edt_application_amt, "200000");
        host.findViewById(R.id.tv_browse).performClick();
        pickFile(host, "balance_sheet.pdf");
        host.findViewById(R.id.cross_im).performClick();
        type(host, R.id.edt_trans_pass, TPIN);
        host.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Please browse and select the document"), 5000));
        assertFalse(screens(), shows("Proceed"));
    }

    @Test
    public void stockStatementIsSubmittedForTheCashCreditAccount() throws Exception {
        holds("3012800041", "Cash Credit", "CCA", "-180000.00");
        Activity host = request("Apply for Stock Statement", null);
        select(host, R.id.spn_acc, "3012800041");
        host.findViewById(R.id.tv_browse).performClick();
        pickFile(host, "stock_march.pdf");
        type(host, R.id.password_edit, TPIN);
        host.findViewById(R.id.btn_submit).performClick();
        confirm(host);
        assertTrue(screens(), Phone.idleUntil(() -> shows("The stock statement for account 3012800041 has been submitted."), 10000));
    }

    @Test
    public void form16AOfAQuarterIsMailedOnceThePanHasItsTenCharacters() throws Exception {
        Activity host = request("E-Certificates", null);
        select(host, R.id.spn_type_of_certificate, "TDS Certificate (form 16A)");
        ((Spinner) host.findViewById(R.id.spn_financial_year)).setSelection(1);
        select(host, R.id.spn_quarter, "(Jan - Mar)");
        type(host, R.id.edt_pan_card, "ABCPV123");
        host.findViewById(R.id.tv_dob).performClick();
        BankAccountsTest.pickDate(1988, 3, 12);
        host.findViewById(R.id.btn_generate_pdf).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Please enter valid Pancard Number"), 5000));
        assertEquals(0, calls("DepositForm16"));

        type(host, R.id.edt_pan_card, "ABCPV1234K");
        host.findViewById(R.id.btn_generate_pdf).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("has been sent to your registered e-mail address asha.verma@example.com."), 10000));
        org.json.JSONObject mail = bank().getJSONArray("mails").getJSONObject(0);
        String pdf = new String(java.util.Base64.getDecoder().decode(mail.getString("attachment")), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("Form 16A Q4") && pdf.contains("PAN ABCPV1234K") && pdf.contains("Deposit 3012300002"));
    }

    @Test
    public void form15GIsDeclaredWithTheBanksDetailsAndKeptAsAForm() throws Exception {
        Activity host = drawer(dashboard(), R.id.nav_form15);
        assertTrue(String.valueOf(host), host instanceof com.zaltelin.centralbank.hamburgernavigation.Form15ServicesActivity);
        assertTrue(screens(), Phone.idleUntil(() -> host.findViewById(R.id.termsCheckBox) != null, 5000));
        assertFalse(host.findViewById(R.id.btnProceed).isEnabled());
        ((CompoundButton) host.findViewById(R.id.termsCheckBox)).setChecked(true);
        host.findViewById(R.id.btnProceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> host.findViewById(R.id.panET) != null
                && "ABCPV1234K".equals(((EditText) host.findViewById(R.id.panET)).getText().toString()), 10000));
        assertEquals("15G", ((EditText) host.findViewById(R.id.formtypeET)).getText().toString());
        type(host, R.id.edt_estimated_total_income_prev_year, "180000");
        type(host, R.id.edt_total_form15_filled, "1");
        type(host, R.id.aggreamountET, "9000");
        type(host, R.id.edt_trans_pass, TPIN);
        host.findViewById(R.id.btnProceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("has been accepted.") , 10000));
        org.json.JSONObject declaration = bank().getJSONArray("requests").getJSONObject(0);
        String pdf = new String(java.util.Base64.getDecoder().decode(declaration.getString("form")), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("Form 15G") && pdf.contains("PAN ABCPV1234K") && pdf.contains("Estimated total income INR 180000.00"));
    }

    @Test
    public void tabletBankingQrCarriesTheCustomerAndMobileNumber() throws Exception {
        Activity host = drawer(dashboard(), R.id.nav_tablet_banking);
        assertTrue(String.valueOf(host), host instanceof com.zaltelin.centralbank.hamburgernavigation.HambugerNavigationActivity);
        assertTrue(screens(), Phone.idleUntil(() -> host.findViewById(R.id.imgQR) != null && host.findViewById(R.id.imgQR).isShown(), 5000));
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) host.findViewById(R.id.imgQR)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(CIF + "9876543210" + "QR_SUFFIX_PLACEHOLDER", new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
    }

    @Test
    public void lockerWithoutANomineeGetsOneRegistered() throws Exception {
        Activity host = request("Locker Nomination", null);
        androidx.recyclerview.widget.RecyclerView lockers = host.findViewById(R.id.rv_view_locker_nomination);
        assertTrue(screens(), Phone.idleUntil(() -> lockers.getChildCount() == 1 && shows("3019900071"), 10000));
        lockers.getChildAt(0).findViewById(R.id.btnView).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> host.findViewById(R.id.edt_nominee_name) != null
                && "118".equals(((EditText) host.findViewById(R.id.edt_locker_no)).getText().toString()), 10000));
        select(host, R.id.spn_nominee, "Mrs.");
        type(host, R.id.edt_nominee_name, "Meera Verma");
        select(host, R.id.spn_rel_with_acc_hol, "Spouse");
        type(host, R.id.edt_nominee_add, "12 Marine Drive, Mumbai 400020");
        host.findViewById(R.id.tv_nominee_dob).performClick();
        BankAccountsTest.pickDate(1990, 5, 15);
        type(host, R.id.edt_trans_pass, TPIN);
        host.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Meera Verma has been registered as the nominee of locker 118."), 10000));
        org.json.JSONObject nominee = bank().getJSONArray("lockers").getJSONObject(0).getJSONObject("nominee");
        assertEquals("15/06/1990 02 N", nominee.getString("dob") + " " + nominee.getString("relation") + " " + nominee.getString("minorFlag"));
    }

    @Test
    public void nriChoosesOtpsByEmailAfterConfirming() throws Exception {
        Activity host = request("E-mail OTP for NRI", null);
        CompoundButton email = host.findViewById(R.id.lockSwitchEmailOtpStatus);
        // The enquiry's reply has reached the screen when its wait message has gone.
        assertTrue(screens(), Phone.idleUntil(() -> calls("NRIOtpEmailConsentEnquiry") == 1 && !shows(host.getString(R.string.please_wait)), 10000));
        assertFalse(email.isChecked());
        type(host, R.id.edt_trans_pass, TPIN);
        email.setChecked(true);
        tap("Yes");
        assertTrue(screens(), Phone.idleUntil(() -> shows("OTPs will also be sent to your e-mail address asha.verma@example.com."), 10000));
        assertEquals("Y", bank().getJSONObject("emailOtpConsent").getString("flag"));
    }

    @Test
    public void savingsToNroConversionGoesWithItsUploadedDocuments() throws Exception {
        uploadUrlFromStartUp();
        Activity host = request("NRI Services", "Convert Savings to NRO Account");
        host.findViewById(R.id.tv_visa_browse).performClick();
        pickFile(host, "work_permit.pdf");
        host.findViewById(R.id.tv_kyc_browse).performClick();
        pickFile(host, "passport.pdf");
        host.findViewById(R.id.tv_fatca_browse).performClick();
        pickFile(host, "fatca_declaration.pdf");
        assertTrue(screens(), shows("work_permit.pdf") && shows("passport.pdf") && shows("fatca_declaration.pdf"));
        type(host, R.id.edt_trans_pass, TPIN);
        ((CompoundButton) host.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        host.findViewById(R.id.btn_submit).performClick();
        tap("Yes");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your request to convert your savings account to an NRO account has been sent to your branch with your documents."), 10000));
        assertEquals(CIF + "_Kyc_passport.pdf", bank().getJSONArray("requests").getJSONObject(0).getJSONArray("documents").getString(0));
        assertEquals(3, bank().getJSONObject("uploads").length());
    }

    @Test
    public void nroAccountBecomesSavingsWithItsUploadedPhotos() throws Exception {
        uploadUrlFromStartUp();
        Activity host = request("NRI Services", "Convert NRO to Savings Account");
        host.findViewById(R.id.tv_utility_browse).performClick();
        pickFile(host, "electricity_bill.png", photo());
        host.findViewById(R.id.tv_id_proof_browse).performClick();
        pickFile(host, "aadhaar.png", photo());
        host.findViewById(R.id.tv_self_decl_browse).performClick();
        pickFile(host, "declaration.png", photo());
        type(host, R.id.edt_trans_pass, TPIN);
        ((CompoundButton) host.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        host.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your request to convert your NRO account to a resident savings account has been sent to your branch with your documents."), 10000));
        assertTrue(screens(), shows("Request Submitted"));
        assertEquals(3, bank().getJSONArray("requests").getJSONObject(0).getJSONArray("documents").length());
    }

    @Test
    public void nriKycIsUpdatedWithItsFourDocuments() throws Exception {
        uploadUrlFromStartUp();
        Activity host = request("NRI Services", "Update KYC / Re-KYC");
        int[] browse = {R.id.tv_passport_browse, R.id.tv_visa_browse, R.id.tv_utility_browse, R.id.tv_fatca_browse};
        String[] files = {"passport.pdf", "visa.pdf", "dubai_utility_bill.pdf", "fatca_declaration.pdf"};
        for (int i = 0; i < browse.length; i++) {
            host.findViewById(browse[i]).performClick();
            pickFile(host, files[i]);
        }
        type(host, R.id.edt_trans_pass, TPIN);
        ((CompoundButton) host.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        host.findViewById(R.id.btn_submit).performClick();
        tap("Yes");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your KYC update has been sent to your branch with your documents."), 10000));
        assertEquals(CIF + "_UtilityBill_dubai_utility_bill.pdf", bank().getJSONArray("requests").getJSONObject(0).getJSONArray("documents").getString(2));
    }

    @Test
    public void homeLoanLeadIsSentFromTheLoanAccountFavourite() throws Exception {
        dashboard = dashboard();
        Activity favourites = drawer(dashboard, R.id.nav_favourite_transfers);
        Phone.settle(300);
        favourites.findViewById(R.id.btn_add_favourite).performClick();
        Phone.settle(300);
        favourites.findViewById(R.id.cb_loan_account).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Loan Account is added to Favourites"), 5000));
        Activity list = drawer(dashboard, R.id.nav_favourite_transfers);
        Phone.settle(300);
        BankSettingsTest.row(list.findViewById(R.id.rv_fav_feature), "Loan Account").findViewById(R.id.optionView).performClick();
        Activity loans = BankLoginTest.nextScreen(5000);
        Phone.settle(300);
        loans.findViewById(R.id.btn_new_loan).performClick();
        Phone.settle(300);
        select(loans, R.id.spn_loan_catg, "Home Loan");
        loans.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Please enter a valid Loan amount (It should not start with 0 or .)"), 5000));
        type(loans, R.id.edt_loan_amount, "2500000");
        loans.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("25,00,000"), 5000));
        tap(loans.getString(R.string.btn_confirm));
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your request for a Home Loan of INR 2500000.00 has been sent to your branch, which will contact you."), 10000));
        org.json.JSONObject lead = bank().getJSONArray("requests").getJSONObject(0);
        assertEquals("LoanLead Home Loan 2500000.00", lead.getString("type") + " " + lead.getString("category") + " " + lead.getString("amount"));
    }

    @Test
    public void feedbackAskedForAtLogoutIsSentAndEndsAtTheLogin() throws Exception {
        BankMiddleware.customer(CIF).put("feedbackRequired", "Y");
        dashboard = dashboard();
        dashboard.onBackPressed();
        Phone.settle(300);
        assertTrue(screens(), BankLoginTest.clickText(dashboard.getString(R.string.str_logout)));
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(screens(), Phone.idleUntil(() -> app.peekNextStartedActivity() != null, 5000));
        // The logout opens the login screen and, above it, the feedback.
        android.content.Intent one = app.getNextStartedActivity();
        android.content.Intent two = app.getNextStartedActivity();
        android.content.Intent asked = one.getComponent().getClassName().equals(ServiceRequestActivity.class.getName()) ? one : two;
        assertEquals(com.zaltelin.centralbank.registration.LoginActivity.class.getName(), (asked == one ? two : one).getComponent().getClassName());
        Activity feedback = org.robolectric.Robolectric.buildActivity(ServiceRequestActivity.class, asked).setup().get();
        Phone.settle(300);
        assertTrue(screens(), feedback instanceof ServiceRequestActivity && shows(feedback.getString(R.string.str_feedback_overall)));
        ((android.widget.RatingBar) feedback.findViewById(R.id.rating_bar)).setRating(5);
        type(feedback, R.id.et_comments, "Quick to log out");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows(feedback.getString(R.string.feedback_has_been_submitted_successfully)), 10000));
        org.json.JSONObject sent = section("profileServices").getJSONArray("feedback").getJSONObject(0);
        assertEquals("5 Quick to log out", sent.getString("rating") + " " + sent.getString("text"));
        tap("OK");
        Phone.settle(300);
        assertEquals(com.zaltelin.centralbank.registration.LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loanAgainstPpfAboveItsLimitIsRefusedThenOpenedAfterTheOtpWithItsReceipt() throws Exception {
        holds("3012600051", "PPF", "PPF", "150000.00");
        androidx.recyclerview.widget.RecyclerView types = BankAccountsTest.accountTypes(dashboard());
        BankAccountsTest.expand(types, "PPF Account");
        androidx.recyclerview.widget.RecyclerView ppf = BankAccountsTest.row(types, "PPF Account").findViewById(R.id.recycler_view_inner_accounts);
        BankAccountsTest.row(ppf, "PPF -  XXXXXX0051").findViewById(R.id.cellAccount).performClick();
        Activity info = BankLoginTest.nextScreen(5000);
        tap(info.getString(R.string.str_loan_against_ppf));
        Activity loan = BankLoginTest.nextScreen(5000);
        assertTrue(screens(), loan instanceof com.zaltelin.centralbank.account.LoanAgainstPPFActivity);
        // A quarter of the balance may be borrowed.
        assertTrue(screens(), Phone.idleUntil(() -> loan.findViewById(R.id.edt_loan_eligibility) != null
                && "37,500.00".equals(((EditText) loan.findViewById(R.id.edt_loan_eligibility)).getText().toString()), 5000));
        type(loan, R.id.edt_request_loan_amount, "40000");
        select(loan, R.id.spn_disbursement_spinner, "3012345678");
        type(loan, R.id.edt_trans_pass, TPIN);
        ((CompoundButton) loan.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        loan.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("You are eligible for max Loan up to \u20b937500"), 5000));

        type(loan, R.id.edt_request_loan_amount, "30000");
        loan.findViewById(R.id.btn_submit).performClick();
        confirm(loan);
        String[] sms = new String[1];
        assertTrue(screens(), Phone.idleUntil(() -> (sms[0] = BankMiddleware.takeSms("9876543210")) != null, 10000));
        // The OTP's reply has reached the screen when its timer runs and Resend waits.
        assertTrue(screens(), Phone.idleUntil(() -> !loan.findViewById(R.id.btn_regenerate).isEnabled(), 10000));
        String otp = sms[0].substring(0, 6);
        type(loan, R.id.et_valdation_otp, (otp.charAt(0) == '9' ? "0" : "9") + otp.substring(1));
        // The refusal's message would queue behind the limit's while that one still shows.
        assertTrue(screens(), Phone.idleUntil(() -> !shows("You are eligible for max Loan up to"), 10000));
        loan.findViewById(R.id.btn_accept).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Invalid OTP. Please try again."), 10000));
        type(loan, R.id.et_valdation_otp, otp);
        loan.findViewById(R.id.btn_accept).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your loan of INR 30000.00 against PPF account 3012600051 has been opened as loan account 3012760001 and credited to account 3012345678."), 10000));
        assertEquals("155000.50", BankValueAddedTest.account("3012345678").getString("balance"));
        assertEquals("30000.00", BankValueAddedTest.account("3012760001").getString("balance"));

        loan.findViewById(R.id.btn_download).performClick();
        tap("Choose folder");
        BankAccountsTest.pickFolder(loan, "Download");
        tap("OK");
        assertTrue(Phone.idleUntil(() -> host.SharedStorage.files("Download").length == 1, 5000));
        String pdf = BankAccountsTest.savedPdf("Download", "LoanAgainsPPF_Details");
        assertTrue(pdf, pdf.contains("Loan account 3012760001 against PPF account 3012600051") && pdf.contains("Loan amount: INR 30000.00"));

        loan.findViewById(R.id.btn_sendEmail).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your loan receipt has been sent to your registered e-mail address asha.verma@example.com."), 10000));
        org.json.JSONObject mail = bank().getJSONArray("mails").getJSONObject(0);
        String mailed = new String(java.util.Base64.getDecoder().decode(mail.getString("attachment")), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(mailed, mail.getString("to").equals("asha.verma@example.com") && mailed.contains("Loan account 3012760001 against PPF account 3012600051"));
    }

    @Test
    public void homeLoanCertificateOfAYearIsMailedFromTheLoanRepaidFromTheAccount() throws Exception {
        holds("3012700061", "Home Loan", "LNA", "2450244.28");
        org.json.JSONArray accounts = BankMiddleware.customer(CIF).getJSONArray("accounts");
        accounts.getJSONObject(accounts.length() - 1).put("openingDate", "01-03-" + (java.time.LocalDate.now().getYear() - 2))
                .put("loan", new org.json.JSONObject().put("sanctionedAmount", "2500000.00").put("interestRate", "8.50")
                        .put("tenureMonths", "240").put("repaymentAccount", "3012345678"));
        Activity host = request("E-Certificates", null);
        select(host, R.id.spn_type_of_certificate, "Home Loan Certificate");
        select(host, R.id.spn_account_number, "3012345678");
        ((Spinner) host.findViewById(R.id.spn_financial_year)).setSelection(1);
        Phone.settle(200);
        host.findViewById(R.id.btn_generate_pdf).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("has been sent to your registered e-mail address asha.verma@example.com."), 10000));
        org.json.JSONObject mail = bank().getJSONArray("mails").getJSONObject(0);
        String pdf = new String(java.util.Base64.getDecoder().decode(mail.getString("attachment")), java.nio.charset.StandardCharsets.ISO_8859_1);
        // The first year's twelve EMIs of INR 21695.58.
        assertTrue(pdf, pdf.contains("Home Loan account 3012700061") && pdf.contains("EMI INR 21695.58")
                && pdf.contains("Principal repaid INR 49755.72, interest paid INR 210591.24, outstanding INR 2450244.28"));
    }
}
