package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankAccountsTest.dashboard;
import static com.zaltelin.centralbank.BankAccountsTest.drawer;
import static com.zaltelin.centralbank.BankAccountsTest.pickDate;
import static com.zaltelin.centralbank.BankAccountsTest.pickFolder;
import static com.zaltelin.centralbank.BankAccountsTest.savedPdf;
import static com.zaltelin.centralbank.BankAccountsTest.screens;
import static com.zaltelin.centralbank.BankAccountsTest.tap;
import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static com.zaltelin.centralbank.BankValueAddedTest.detail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import bank.BankMiddleware;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.hamburgernavigation.HambugerNavigationActivity;
import com.zaltelin.centralbank.insuranceAndinvestment.InsuranceAndInvestmentActivity;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import host.SharedStorage;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The insurance, pension and savings scheme jobs after MPIN login: enquiries, enrolments with a nominee and their receipts, APY PRAN, Sukanya, Mahila Samman, policies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankSchemesTest {
    private static final String TPIN = "24681357";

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

    /** The Insurance &amp; Investment screen from the dashboard's drawer, with the scheme group open and this entry opened. */
    private static Activity scheme(String entry) {
        Activity host = drawer(dashboard(), R.id.nav_insurance);
        assertTrue(String.valueOf(host), host instanceof InsuranceAndInvestmentActivity);
        if (!entry.startsWith("Mahila")) {
            item(host, R.id.elv_insurance_andinvestment, "Social Security Scheme");
        }
        item(host, R.id.elv_insurance_andinvestment, entry);
        return host;
    }

    /** Clicks the row of a list (a group or child of an expandable list) that shows this text. */
    private static void item(Activity host, int listId, String text) {
        AdapterView<?> list = host.findViewById(listId);
        // A row below the screen's end is scrolled to first.
        assertTrue(screens(), Phone.idleUntil(() -> row(list, text) >= 0 || scroll(list), 5000) && row(list, text) >= 0);
        int i = row(list, text);
        list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(list.getFirstVisiblePosition() + i));
        Phone.settle(200);
    }

    private static boolean scroll(AdapterView<?> list) {
        list.setSelection(list.getCount() - 1);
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

    /** Chooses the entry of a spinner that reads this text, once the spinner offers it (as the spinner itself chooses: one onItemSelected after its layout, where Robolectric's setSelection(int) calls it twice). */
    private static void choose(Activity host, int spinnerId, String text) {
        Spinner spinner = host.findViewById(spinnerId);
        assertTrue(screens(), Phone.idleUntil(() -> entry(spinner, text) >= 0, 10000));
        spinner.setSelection(entry(spinner, text), false);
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

    private static void type(Activity host, int id, String text) {
        ((EditText) single(host, id)).setText(text);
    }

    private static void click(Activity host, int id) {
        single(host, id).performClick();
        Phone.settle(200);
    }

    /** The one view with this id, once the page that slid out (its views hold the same ids, e.g. Submit) has left the screen. */
    private static android.view.View single(Activity host, int id) {
        assertTrue(screens(), Phone.idleUntil(() -> count(host.getWindow().getDecorView(), id) == 1, 5000));
        return host.findViewById(id);
    }

    private static int count(android.view.View view, int id) {
        int found = view.getId() == id ? 1 : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            found += count(((android.view.ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    private static String text(Activity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static String balance(String accNum) throws Exception {
        JSONArray accounts = BankMiddleware.customer(CIF).getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("accNum").equals(accNum)) {
                return accounts.getJSONObject(i).getString("balance");
            }
        }
        return null;
    }

    /** Saves the receipt the success page offers into the Download folder and returns it as text. */
    private static String downloadReceipt(Activity host, String prefix, String subAction) throws Exception {
        tap("Download receipt");
        assertTrue(screens(), Phone.idleUntil(() -> calls(subAction) == 1 && shows("Choose a folder to save the PDF in."), 10000));
        tap("Choose folder");
        pickFolder(host, "Download");
        assertTrue(screens(), Phone.idleUntil(() -> SharedStorage.files("Download").length == 1, 5000));
        return savedPdf("Download", prefix);
    }

    @Test
    public void pmjjbyEnquiryShowsThePremiumAndTheEnrolmentWithANomineeSavesItsReceipt() throws Exception {
        Activity host = scheme("PMJJBY Enrollment");
        choose(host, R.id.spn_debit_acc, "3012345678");
        assertTrue(screens(), Phone.idleUntil(() -> text(host, R.id.edt_premium_amt).equals("436.00"), 10000));
        assertTrue(text(host, R.id.tv_tnclabl), text(host, R.id.tv_tnclabl).contains("₹436.00"));

        click(host, R.id.rb_good);
        choose(host, R.id.spn_region, "Urban");
        type(host, R.id.edt_nomi_name, "Ramesh Verma");
        type(host, R.id.edt_nominee_add, "12 Marine Drive, Mumbai");
        type(host, R.id.edt_nominee_mob, "9820012345");
        type(host, R.id.edt_nominee_email, "ramesh.verma@example.com");
        choose(host, R.id.spn_nom_rel_with_sub, "Father");
        click(host, R.id.tv_nominee_dob);
        pickDate(1958, 6, 1);
        click(host, R.id.rb_nomi_minor_no);
        type(host, R.id.edt_trans_pass, TPIN);
        click(host, R.id.cb_accept_tnc);
        click(host, R.id.btn_submit);

        assertTrue(screens(), Phone.idleUntil(() -> shows("Enrollment Successful"), 10000));
        detail(host, "Ramesh Verma");
        assertEquals("124564.50", balance("3012345678"));
        String pdf = downloadReceipt(host, "pmjby_enrollment_transaction_receipt", "PMJJBYTransactionReceiptPDFService");
        assertTrue(pdf, pdf.contains("PMJJBY enrolment receipt") && pdf.contains("Nominee: Ramesh Verma") && pdf.contains("INR 436.00"));
        tap("E-mail receipt");
        assertTrue(screens(), Phone.idleUntil(() -> shows("The receipt has been sent to your registered e-mail address asha.verma@example.com."), 10000));
        assertEquals(1, BankMiddleware.section("schemeServices").getJSONArray("mails").length());
    }

    @Test
    public void pmjjbySubmittedBeforeTheAccountAndRegionAreChosenAsksForThem() {
        Activity host = scheme("PMJJBY Enrollment");
        click(host, R.id.cb_accept_tnc);
        click(host, R.id.btn_submit);
        assertEquals(host.getString(R.string.str_err_pmjjby_select_account_region), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls("PMJBYEnrollmentService"));
    }

    @Test
    public void pmsbyEnrolmentCatchesAMissingNomineeNameThenEnrolsAndSavesItsReceipt() throws Exception {
        Activity host = scheme("PMSBY Enrollment");
        choose(host, R.id.spn_from_acc, "3012345678");
        assertTrue(screens(), Phone.idleUntil(() -> text(host, R.id.edt_premium_amount).equals("20.00"), 10000));
        click(host, R.id.rb_handi_no);
        choose(host, R.id.spn_region, "Metro");
        click(host, R.id.cb_accept_tnc);
        click(host, R.id.btn_submit);
        assertTrue(screens(), Phone.idleUntil(() -> shows("Please enter Nominee Name"), 5000));
        assertFalse(shows("Confirm"));

        type(host, R.id.nominee_name_input, "Meera Verma");
        type(host, R.id.nominee_address_input, "12 Marine Drive, Mumbai");
        type(host, R.id.nominee_mobile_input, "9820012346");
        type(host, R.id.nominee_email_input, "meera.verma@example.com");
        choose(host, R.id.spn_nom_rel_with_sub, "Sister");
        click(host, R.id.rb_nomi_minor_no);
        click(host, R.id.tv_nominee_dob);
        pickDate(1992, 2, 9);
        type(host, R.id.transaction_password_input, TPIN);
        click(host, R.id.btn_submit);
        tap("Confirm");

        assertTrue(screens(), Phone.idleUntil(() -> shows("Enrollment Successful"), 10000));
        assertEquals(1, calls("PMSBYEnrollmentService"));
        assertEquals("124980.50", balance("3012345678"));
        String pdf = downloadReceipt(host, "pmsby_enrollment_transaction_receipt", "PMSBYTransactionReceiptPDF");
        assertTrue(pdf, pdf.contains("PMSBY enrolment receipt") && pdf.contains("Nominee: Meera Verma, Sister"));
    }

    /** The monthly APY contribution for a pension of 1,000 at the customer's age, from the bank's chart. */
    private static String apyContribution() throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get(BankMiddleware.SEED)), StandardCharsets.UTF_8));
        String[] dob = BankMiddleware.customer(CIF).getString("dob").split("-");
        int age = Period.between(LocalDate.of(Integer.parseInt(dob[2]), Integer.parseInt(dob[1]), Integer.parseInt(dob[0])), LocalDate.now()).getYears();
        return seed.getJSONObject("schemeServices").getJSONObject("apyMonthly").getJSONArray(String.valueOf(age)).getInt(0) + ".00";
    }

    @Test
    public void apyEnquiryGivesTheContributionAndTheEnrolmentWithANomineeSavesItsReceipt() throws Exception {
        Activity host = scheme("APY Enrollment");
        choose(host, R.id.spn_from_acc, "3012349999");
        choose(host, R.id.spn_pension_amt, "1000");
        click(host, R.id.rb_monthly);
        String contribution = apyContribution();
        assertTrue(screens(), Phone.idleUntil(() -> text(host, R.id.edt_contri_amt).equals(contribution), 10000));
        assertEquals("12/04/1988", text(host, R.id.tv_applicant_cust_dob));
        click(host, R.id.rb_cust_married_no);
        tap("Proceed");

        assertTrue(screens(), Phone.idleUntil(() -> host.findViewById(R.id.nominee_name_text) != null, 5000));
        click(host, R.id.rb_ben_of_sss_no);
        click(host, R.id.rb_paying_itax_no);
        click(host, R.id.rb_sub_smsalert_yes);
        click(host, R.id.btn_submit);
        assertTrue(screens(), Phone.idleUntil(() -> shows("Please enter nominee name"), 5000));

        type(host, R.id.nominee_name_text, "Ramesh Verma");
        choose(host, R.id.spn_nom_rel_with_sub, "Father");
        click(host, R.id.tv_nominee_dob);
        pickDate(1958, 6, 1);
        type(host, R.id.transaction_password_text, TPIN);
        click(host, R.id.cb_accept_tnc);
        click(host, R.id.btn_submit);
        tap("Confirm");

        assertTrue(screens(), Phone.idleUntil(() -> shows("Enrollment Successful"), 10000));
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", 48200.00 - Double.parseDouble(contribution)), balance("3012349999"));
        String pdf = downloadReceipt(host, "apy_enrollment_transaction_receipt", "APYTransactionReceiptPDF");
        assertTrue(pdf, pdf.contains("APY enrolment receipt") && pdf.contains("pension INR 1000 a month") && pdf.contains("Nominee: Ramesh Verma"));
    }

    @Test
    public void apyDetailsShowThePranOfTheEnrolledAccountAndRefuseAnotherAccount() {
        Activity host = scheme("View APY Details");
        assertTrue(screens(), Phone.idleUntil(() -> text(host, R.id.tv_pranno).equals("500123456781"), 10000));
        assertEquals("276", text(host, R.id.tv_contri_amount));
        assertEquals("32", text(host, R.id.tv_apy_join_age));
        assertEquals("Asha Verma", text(host, R.id.tv_applicant_custname));

        choose(host, R.id.spn_debit_acc, "3012349999");
        assertTrue(screens(), Phone.idleUntil(() -> shows("No APY enrolment was found for account 3012349999."), 10000));

        // The phone turns: the screen is re-created (the menu and the details) and opens the menu again.
        Activity turned = BankChequesTest.turn(host);
        assertTrue(screens(), Phone.idleUntil(() -> Phone.texts(turned.getWindow().getDecorView()).contains("Social Security Scheme"), 5000));
    }

    @Test
    public void jansurakshaTakesTheKycAndANomineeOfTheRightAgeAndSavesTheCertificate() throws Exception {
        Activity menu = drawer(dashboard(), R.id.nav_govt_schemes);
        assertTrue(String.valueOf(menu), menu instanceof HambugerNavigationActivity);
        item(menu, R.id.lv_services, "PMSBY enrolment");
        Activity host = nextScreen(5000);
        assertTrue(String.valueOf(host), host instanceof InsuranceAndInvestmentActivity);
        assertTrue(screens(), Phone.idleUntil(() -> calls("PMSBYEnquiryService") == 1 && calls("jansurakshaOccupationList") == 1, 10000));
        choose(host, R.id.spn_from_acc, "3012345678");
        click(host, R.id.cb_accept_tnc);
        click(host, R.id.btn_submit);
        assertTrue(screens(), Phone.idleUntil(() -> text(host, R.id.edt_father_or_husband_name).equals("Ramesh Verma"), 10000));
        assertEquals("asha.verma@example.com", text(host, R.id.nominee_relation_edit));
        choose(host, R.id.spn_occupation, "Salaried");
        tap("Next");

        choose(host, R.id.spn_nominee_relation, "Father");
        type(host, R.id.nominee_city_edit, "Ramesh");
        type(host, R.id.nominee_state_edit, "Verma");
        click(host, R.id.tv_nominee_dob);
        pickDate(1958, 6, 1);
        type(host, R.id.nominee_email_edit, "12 Marine Drive");
        type(host, R.id.nominee_share_edit, "400020");
        choose(host, R.id.spn_nominee_state, "Maharashtra");
        choose(host, R.id.spn_nominee_district, "Mumbai");
        type(host, R.id.nominee_aadhaar_edit, "Mumbai");
        type(host, R.id.nominee_remarks_edit, TPIN);
        click(host, R.id.cb_confirm_details);
        click(host, R.id.rb_nomi_minor_yes);
        click(host, R.id.btn_submit);
        assertTrue(screens(), Phone.idleUntil(() -> shows("As you have selected Nominee is a Minor, Nominee age should be less than 18. Please select valid Nominee Date of Birth."), 5000));

        click(host, R.id.rb_nomi_minor_no);
        click(host, R.id.btn_submit);
        tap("Confirm");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Enrollment Successful") && shows("URN details"), 10000));
        assertEquals(1, calls("janSurakshaEnroll"));
        assertEquals("124980.50", balance("3012345678"));
        String pdf = downloadReceipt(host, "PMSBY_enrollment_certificate", "janSurakshaEnroll");
        assertTrue(pdf, pdf.contains("Certificate of insurance") && pdf.contains("Nominee: Ramesh Verma, Father"));

        // The phone turns: the screen is re-created (the form, its nominee page and the result) and opens a new PMSBY form.
        BankChequesTest.turn(host);
        assertTrue(screens(), Phone.idleUntil(() -> shows("You are already enrolled in PMSBY through account 3012345678."), 10000));
    }

    @Test
    public void sukanyaSamriddhiRequestReachesItsResultPage() {
        Activity host = scheme("Sukanya Samriddhi Account");
        type(host, R.id.et_guardian_name, "Asha Verma");
        type(host, R.id.et_guardian_mobile, "9876543210");
        type(host, R.id.et_daughter_name, "Diya Verma");
        click(host, R.id.tv_nominee_dob);
        pickDate(LocalDate.now().getYear() - 3, 2, 15);
        type(host, R.id.et_transaction_password, TPIN);
        click(host, R.id.cb_tnc);
        click(host, R.id.btn_submit);
        tap("Confirm");

        assertTrue(screens(), Phone.idleUntil(() -> shows("Request Submitted") && shows("Your request for a Sukanya Samriddhi account has been sent to your branch Mumbai Fort."), 10000));
        detail(host, "Diya Verma");
        detail(host, "15/03/" + (LocalDate.now().getYear() - 3));
    }

    @Test
    public void mahilaSammanCatchesAnAmountOutOfRangeThenOpensTheCertificateAndSavesIt() throws Exception {
        Activity host = scheme("Mahila Samman Saving Certificate-2023");
        assertTrue(screens(), Phone.idleUntil(() -> shows("No Mahila Samman Account Found"), 5000));
        tap("Not Found");
        choose(host, R.id.spn_account_number, "3012345678");
        type(host, R.id.et_deposit_amount, "500");
        type(host, R.id.et_nominee_name, "Ramesh Verma");
        choose(host, R.id.spn_nominee_title, "Mr.");
        click(host, R.id.rb_minor_no);
        choose(host, R.id.spn_nominee_relation, "Father");
        type(host, R.id.et_nominee_address, "12 Marine Drive, Mumbai");
        type(host, R.id.et_transaction_password, TPIN);
        click(host, R.id.cb_terms_conditions);
        click(host, R.id.btn_proceed);
        assertTrue(screens(), Phone.idleUntil(() -> shows("Please enter the Deposit amount in the range Min 1,000 Rs to Max 2,00,000 Rs."), 5000));

        type(host, R.id.et_deposit_amount, "50000");
        click(host, R.id.btn_proceed);
        tap("Confirm");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Request Completed") && calls("AccountOpeningRequestService") == 1, 10000));
        assertEquals("75000.50", balance("3012345678"));
        JSONArray accounts = BankMiddleware.customer(CIF).getJSONArray("accounts");
        JSONObject certificate = accounts.getJSONObject(accounts.length() - 1);
        assertEquals("MS", certificate.getString("accTypeCode"));
        detail(host, "Ramesh Verma");
        assertEquals("Ramesh Verma", certificate.getJSONObject("nominee").getString("nomineeName"));

        tap("Download receipt");
        assertTrue(screens(), Phone.idleUntil(() -> calls("MahileSammanCertificatePDF") == 1 && shows("Choose a folder to save the PDF in."), 10000));
        tap("Choose folder");
        pickFolder(host, "Download");
        tap("OK");
        assertTrue(screens(), Phone.idleUntil(() -> SharedStorage.files("Download").length == 1, 5000));
        String pdf = savedPdf("Download", "FD_MahilaSamman_Details");
        assertTrue(pdf, pdf.contains("Mahila Samman Savings Certificate " + certificate.getString("accNum")) && pdf.contains("INR 50000.00"));
    }

    @Test
    public void policyStatusListsTheCustomersPolicies() {
        Activity menu = drawer(dashboard(), R.id.nav_insurance_services);
        assertTrue(String.valueOf(menu), menu instanceof HambugerNavigationActivity);
        item(menu, R.id.lv_services, "Check policy status");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Term Life Secure") && shows("Family Health Shield") && shows("Lapsed"), 10000));
        assertTrue(screens(), shows("12,480.00") && !shows("You have no insurance policies with the bank."));
        assertEquals(1, calls("CheckPolicyStatusService"));
    }
}
