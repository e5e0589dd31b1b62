package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.clickText;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.registeredLogin;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bank.BankMiddleware;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.navigation.NavigationView;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.fundTransfer.FundTransferActivity;
import com.zaltelin.centralbank.nli.model.BranchATMLocationInfoModel;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.vas.VASActivity;
import host.Phone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import java.util.Calendar;

/** The value-added services, from MPIN login through the dashboard's drawer into VASActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankValueAddedTest {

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

    private static Activity dashboard;

    /** Logs in with the MPIN and opens the drawer's value-added services entry. */
    static VASActivity vas() {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
        return vasAgain();
    }

    /** Opens the value-added services again from the dashboard's drawer. */
    static VASActivity vasAgain() {
        Phone.settle(300);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_vas, 0);
        Activity vas = nextScreen(5000);
        assertTrue(String.valueOf(vas), vas instanceof VASActivity);
        Phone.settle(300);
        return (VASActivity) vas;
    }

    /**
     * Logs in and starts VASActivity with a flow of its own, as the dashboard's feature search
     * (ItemClickListener) starts it for the services that the VAS menu doesn't list.
     */
    static VASActivity vasFlow(String flowIdentifier) {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        dashboard = nextScreen(15000);
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
        Intent intent = new Intent(dashboard, VASActivity.class).putExtra("flowIdentifier", flowIdentifier);
        VASActivity vas = Robolectric.buildActivity(VASActivity.class, intent).setup().get();
        Phone.settle(300);
        return vas;
    }

    /** Scrolls the list to the row that shows this text and taps it. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Phone.settle(50);
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                if (Phone.texts(row).contains(text)) {
                    row.performClick();
                    Phone.settle(300);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text + " in\n" + Phone.texts(list));
    }

    /** The texts of the top-most window. */
    static String top() {
        java.util.List<View> windows = Phone.windows();
        return Phone.texts(windows.get(windows.size() - 1));
    }

    /** Picks the date this many days from today in the date picker on screen. */
    static void pickDate(int daysFromToday) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.settle(200);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the green channel deposit form from the VAS menu (the list of earlier deposits shows first). */
    static VASActivity greenDepositForm() {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_green_channel_deposit));
        assertTrue(top(), Phone.idleUntil(() -> top().contains("502811000147"), 10000));
        vas.findViewById(R.id.btn_new_req).performClick();
        Phone.settle(300);
        return vas;
    }

    @Test
    public void denominationsAddUpToTheAmountOnTheDepositForm() {
        VASActivity vas = greenDepositForm();
        vas.findViewById(R.id.tv_add_modify).performClick();
        Phone.settle(300);
        RecyclerView notes = vas.findViewById(R.id.rv_denominations);
        notes.getChildAt(0).findViewById(R.id.tv_add).performClick();
        notes.getChildAt(0).findViewById(R.id.img_plus).performClick();
        notes.getChildAt(2).findViewById(R.id.tv_add).performClick();
        notes.getChildAt(1).findViewById(R.id.tv_add).performClick();
        notes.getChildAt(1).findViewById(R.id.img_plus).performClick();
        notes.getChildAt(1).findViewById(R.id.img_minus).performClick();
        Phone.settle(200);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("1,300.00"), 5000));
        vas.findViewById(R.id.btn_save).performClick();
        Phone.settle(300);
        assertTrue(top(), Phone.idleUntil(() -> ((TextView) vas.findViewById(R.id.tv_total_amt)).getText().toString().contains("1,300"), 5000));
        assertEquals(vas.getString(R.string.str_modify), ((TextView) vas.findViewById(R.id.tv_add_modify)).getText().toString());
    }

    @Test
    public void greenChannelDepositIsRegisteredWithAReference() {
        VASActivity vas = greenDepositForm();
        ((Spinner) vas.findViewById(R.id.spn_credit_acc)).setSelection(1);
        Phone.settle(200);
        type(vas, R.id.edt_amount, ".");
        vas.findViewById(R.id.btn_submit).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Please enter valid Amount"), 5000));
        type(vas, R.id.edt_amount, "25000");
        type(vas, R.id.edt_ifsccode, "CBIN0280001");
        vas.findViewById(R.id.tv_date_of_deposit).performClick();
        pickDate(2);
        type(vas, R.id.edt_trans_pass, "24681357");
        ((CheckBox) vas.findViewById(R.id.cb_tnc)).setChecked(true);
        vas.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("CBIN0280001"), 5000));
        vas.findViewById(R.id.confirmBTN).performClick();

        assertTrue(top(), Phone.idleUntil(() -> top().contains("Successful"), 10000));
        assertEquals(1, calls("GreenDeposit"));
        assertTrue(top(), top().contains("25,000.00"));
    }

    /** An earlier deposit's details, from the list the green channel deposit opens on, stay shown when the phone turns. */
    @Test
    public void earlierGreenChannelDepositsDetailsStayWhenThePhoneTurns() {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_green_channel_deposit));
        assertTrue(top(), Phone.idleUntil(() -> top().contains("502811000147"), 10000));
        tapRow(vas.findViewById(R.id.rv_list), "502811000147");
        assertTrue(top(), Phone.idleUntil(() -> top().contains("40,000.00") && top().contains("ABCPV1234K"), 10000));
        vas.recreate();
        Phone.settle(500);
        assertTrue(top(), top().contains("502811000147") && top().contains("40,000.00") && top().contains("ABCPV1234K"));
    }

    /** The row of the list (scrolled to) whose texts hold this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Phone.settle(50);
            for (int j = 0; j < list.getChildCount(); j++) {
                if (Phone.texts(list.getChildAt(j)).contains(text)) {
                    return list.getChildAt(j);
                }
            }
        }
        throw new AssertionError("no row " + text + " in\n" + Phone.texts(list));
    }

    /** The result page's details row (its list scrolled to it) that shows this text; the form it came from is hidden under the page. */
    static void detail(Activity host, String text) {
        row(host.findViewById(R.id.rv_success_details), text);
    }

    /** Nomination Facility, then one of its two entries. */
    static VASActivity nomination(VASActivity vas, int entry) {
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_nom_facility));
        tapRow(vas.findViewById(R.id.rvNomineeTabs), vas.getString(entry));
        return vas;
    }

    @Test
    public void nomineeIsAddedViewedEditedAndDeleted() {
        VASActivity vas = nomination(vas(), R.string.str_add_view_nomination);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("3012345678"), 10000));
        row(vas.findViewById(R.id.recViewNominee), "3012345678").findViewById(R.id.add_nominee_btn).performClick();
        assertTrue(top(), Phone.idleUntil(() -> calls("NominationFacilityEnqService") > 0, 10000));
        Phone.settle(500);
        ((Spinner) vas.findViewById(R.id.spn_nominee)).setSelection(1);
        type(vas, R.id.edt_nominee_name, "Rahul Verma");
        ((Spinner) vas.findViewById(R.id.spn_rel_with_acc_hol)).setSelection(7);
        type(vas, R.id.edt_nominee_add, "22 Hill Road, Pune 411001");
        vas.findViewById(R.id.rb_nomi_minor_no).performClick();
        type(vas, R.id.edt_nominee_age, "34");
        type(vas, R.id.edt_trans_pass, "24681357");
        vas.findViewById(R.id.btn_submit).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Nominee Rahul Verma has been registered for account 3012345678"), 10000));
        assertTrue(clickText("OK"));

        vas = nomination(vasAgain(), R.string.str_add_view_nomination);
        VASActivity screen = vas;
        assertTrue(top(), Phone.idleUntil(() -> top().contains("3012345678"), 10000));
        row(vas.findViewById(R.id.recViewNominee), "3012345678").findViewById(R.id.view_btn).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Rahul Verma") && top().contains("22 Hill Road, Pune 411001"), 10000));

        vas = nomination(vasAgain(), R.string.str_nominee_list);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Rahul Verma") && top().contains("Vikram Verma"), 10000));
        row(vas.findViewById(R.id.rvNomineeList), "Rahul Verma").findViewById(R.id.logoCardView).performClick();
        Phone.settle(300);
        vas.findViewById(R.id.btn_edit_details).performClick();
        Phone.settle(300);
        type(vas, R.id.edt_nominee_name, "Rahul K Verma");
        vas.findViewById(R.id.tv_nominee_dob).performClick();
        pickDate(-34 * 365);
        vas.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        assertTrue(top(), clickText(vas.getString(R.string.btn_yes)));
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Nominee details have been updated successfully."), 10000));
        assertTrue(clickText("OK"));
        // OK goes back to the nominee's details, with no please-wait dialog left over them.
        Phone.settle(300);
        assertTrue(top(), !top().contains(vas.getString(R.string.please_wait)) && vas.findViewById(R.id.btn_delete_details) != null);
        vas.findViewById(R.id.btn_delete_details).performClick();
        Phone.settle(300);
        assertTrue(top(), clickText(vas.getString(R.string.btn_yes)));
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Nominee Rahul K Verma has been deleted."), 10000));
        assertEquals(1, calls("UpdateNominees"));
    }

    @Test
    public void aNomineeConfirmedByOtpWhileOfflineIsNotSentAndTheUserIsTold() {
        VASActivity vas = vasFlow("AddNomineeFragment");
        select(vas, R.id.spn_account_number, 1);
        select(vas, R.id.spn_nominee, 1);
        type(vas, R.id.edt_nominee_name, "Rahul Verma");
        select(vas, R.id.spn_rel_with_acc_hol, 7);
        type(vas, R.id.edt_nominee_mobile, "9876500001");
        vas.findViewById(R.id.tv_nominee_dob).performClick();
        pickDate(-34 * 365);
        type(vas, R.id.edt_trans_pass, "24681357");
        vas.findViewById(R.id.rb_nomi_minor_no).performClick();
        vas.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        assertTrue(top(), clickText("OK"));
        assertTrue(top(), Phone.idleUntil(() -> vas.findViewById(R.id.et_valdation_otp) != null && calls("OtpGenerationService") == 1, 10000));
        String[] sms = new String[1];
        assertTrue(Phone.idleUntil(() -> (sms[0] = BankMiddleware.takeSms("9876543210")) != null, 10000));
        type(vas, R.id.et_valdation_otp, sms[0].substring(0, 6));
        vas.findViewById(R.id.btn_accept).performClick();
        // The phone loses its connection while the bank checks the OTP.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        String offline = vas.getString(R.string.no_network);
        assertTrue(top(), Phone.idleUntil(() -> top().contains(offline) || offline.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(1, calls("OTPValidation"));
        assertEquals(0, calls("AddNomineeService"));
    }

    /** Picks the spinner's entry at this position (as the spinner itself chooses: one onItemSelected after its layout, where Robolectric's setSelection(int) calls it twice). */
    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position, false);
        Phone.settle(200);
    }

    /** Fills the new standing instruction form, own account to own account for 200 days, and confirms it. */
    static void setStandingInstruction(VASActivity vas, String amount) {
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Charges of Rs 25.00"), 10000));
        select(vas, R.id.spn_from_acc, 1);
        vas.findViewById(R.id.rb_own_acc).performClick();
        select(vas, R.id.spn_to_acc, 1);
        type(vas, R.id.edt_amt, amount);
        vas.findViewById(R.id.tv_start_date).performClick();
        pickDate(5);
        vas.findViewById(R.id.tv_end_date).performClick();
        pickDate(5 + 200);
        type(vas, R.id.edt_trans_pass, "24681357");
        vas.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        vas.findViewById(R.id.confirmBTN).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Transaction Successful"), 10000));
    }

    @Test
    public void standingInstructionIsCreatedListedAndDeleted() {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_set_standing_Inst));
        vas.findViewById(R.id.btn_set_new_si).performClick();
        setStandingInstruction(vas, "1500");
        assertEquals(1, calls("CreateStandingInstructionService"));

        VASActivity list = vasAgain();
        tapRow(list.findViewById(R.id.rv_vas), list.getString(R.string.str_set_standing_Inst));
        select(list, R.id.spn_acc, 1);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("1,500.00") && top().contains("Monthly"), 10000));
        ((RecyclerView) list.findViewById(R.id.rv_si_list)).getChildAt(0).findViewById(R.id.img_delete).performClick();
        Phone.settle(300);
        assertTrue(top(), clickText("Continue"));
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Standing Instruction Deleted Successfully"), 10000));
        assertEquals(1, calls("DeleteStandingInstructionService"));
    }

    @Test
    public void standingInstructionKeepsThePaiseOfItsAmount() throws Exception {
        VASActivity vas = vasFlow("StandingInstructionFragment");
        setStandingInstruction(vas, "10.03");
        org.json.JSONArray made = BankMiddleware.section("valueAddedServices").getJSONObject("customers")
                .getJSONObject(BankLoginTest.CIF).getJSONArray("standingInstructions");
        // The bank's books keep thousandths of a rupee: Rs 10.03 is 10030.
        assertEquals("10030", made.getJSONObject(made.length() - 1).getString("siAmount"));
    }

    @Test
    public void portfolioShowsTheFiguresAndTheirChart() {
        VASActivity vas = vasFlow("MyPortfolioFragment");
        assertTrue(top(), Phone.idleUntil(() -> top().contains("2,47,200.50"), 10000));
        assertTrue(top(), top().contains("Asha Verma") && top().contains("4,97,200.50") && top().contains("-2,50,000.00"));
        ExpandableListView groups = vas.findViewById(R.id.elv_my_portfolio);
        groups.expandGroup(1);
        Phone.settle(300);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("3012700031") && top().contains("Car Loan"), 5000));
        assertEquals(5, groups.getExpandableListAdapter().getChildrenCount(0));

        vas.findViewById(R.id.tv_graphical_view).performClick();
        Phone.settle(300);
        PieChart chart = vas.findViewById(R.id.chart1);
        assertEquals(747200.5f, chart.getData().getYValueSum(), 0.01f);
        assertTrue(chart.getCenterText().toString(), chart.getCenterText().toString().contains("2,47,200.50"));
        assertTrue(chart.isShown() && chart.getHeight() > 0);
        vas.findViewById(R.id.cl_liability).performClick();
        assertEquals(250000f, chart.getData().getYValueSum(), 0.01f);

        // The phone turns on the chart: it comes back with the same figures.
        PieChart turned = BankChequesTest.turn(vas).findViewById(R.id.chart1);
        assertEquals(747200.5f, turned.getData().getYValueSum(), 0.01f);
        assertTrue(turned.getCenterText().toString(), turned.getCenterText().toString().contains("2,47,200.50"));
    }

    /** The stand-in's books: the customer's account by number. */
    static org.json.JSONObject account(String accNum) throws Exception {
        org.json.JSONArray accounts = BankMiddleware.customer(BankLoginTest.CIF).getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("accNum").equals(accNum)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void donationWithoutAnAmountIsRefusedThenMadeFromTheAccount() throws Exception {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_donation));
        select(vas, R.id.spn_institute, 1);
        select(vas, R.id.spn_donation, 1);
        select(vas, R.id.spn_deb_acc, 1);
        type(vas, R.id.password_edit, "24681357");
        vas.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Please enter valid Donation amount."), 5000));
        assertEquals(0, calls("DonationService"));

        type(vas, R.id.edt_amt, "501");
        vas.findViewById(R.id.btn_submit).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Transaction completed Successfully"), 10000));
        assertEquals("124499.50", account("3012345678").getString("balance"));
    }

    @Test
    public void aadhaarOfTheWrongLengthIsRefusedThenLinked() {
        VASActivity vas = vasFlow("LinkAadharToAccountFragment");
        select(vas, R.id.spn_account_number, 1);
        type(vas, R.id.edt_aadhaar_no, "23456789012");
        type(vas, R.id.edt_trans_pass, "24681357");
        ((CheckBox) vas.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        vas.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Please enter valid aadhaar number"), 5000));
        assertEquals(0, calls("LinkAadhaarToAccount"));

        type(vas, R.id.edt_aadhaar_no, "234567890123");
        vas.findViewById(R.id.btn_submit).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("XXXXXXXX0123 has been linked to account 3012345678"), 10000));
    }

    @Test
    public void debitFreezeStopsDebitsOnTheAccount() throws Exception {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_enable_debtFrez));
        select(vas, R.id.spn_account_number, 2);
        type(vas, R.id.edt_remarks, "Card lost");
        type(vas, R.id.edt_trans_pass, "24681357");
        vas.findViewById(R.id.btn_proceed).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Transaction Successful"), 10000));
        assertTrue(top(), top().contains("3012349999"));
        detail(vas, "Debit Freeze");
        assertEquals("D", account("3012349999").getString("accFrezCode"));
    }

    /** Fills the nominee part of the PPF and SCSS forms: Mr. Rahul Verma, brother, an adult. */
    static void nominee(Activity activity) {
        select(activity, R.id.spn_nominee_title, 1);
        type(activity, R.id.edt_nomi_name, "Rahul Verma");
        select(activity, R.id.spn_nominee_relation, 7);
        type(activity, R.id.edt_nomi_address, "22 Hill Road, Pune 411001");
        activity.findViewById(R.id.rb_no).performClick();
        type(activity, R.id.edt_trans_pass, "24681357");
    }

    /** The account the stand-in opened for the customer with this type code, or null. */
    static org.json.JSONObject opened(String accTypeCode) throws Exception {
        org.json.JSONArray accounts = BankMiddleware.customer(BankLoginTest.CIF).getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("accTypeCode").equals(accTypeCode)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void ppfAccountIsRequestedAndThenFunded() throws Exception {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_apply_for_PPF));
        select(vas, R.id.spn_account_number, 1);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("12 Marine Drive"), 10000));
        vas.findViewById(R.id.tv_dob).performClick();
        pickDate(-30 * 365);
        vas.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        // The phone turns on the nominee screen, which keeps the account it opens.
        Activity turned = BankChequesTest.turn(vas);
        nominee(turned);
        ((CheckBox) turned.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        assertTrue(!turned.findViewById(R.id.btn_proceed).isEnabled());
        ((CheckBox) turned.findViewById(R.id.cb_accept_tncppf)).setChecked(true);
        turned.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        turned.findViewById(R.id.confirmBTN).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains(vas.getString(R.string.str_show_success_message_ppf_acc)), 10000));
        assertEquals("Public Provident Fund", opened("PPF").getString("accountType"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(clickText(vas.getString(R.string.str_btn_proceed)));
        assertTrue(Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        assertEquals(FundTransferActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scssAccountIsOpenedWithTheDeposit() throws Exception {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_apply_for_scss));
        select(vas, R.id.spn_account_number, 1);
        assertTrue(top(), Phone.idleUntil(() -> top().contains("12 Marine Drive"), 10000));
        vas.findViewById(R.id.tv_dob).performClick();
        pickDate(-65 * 365);
        type(vas, R.id.edt_dep_amt, "15000");
        vas.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        // The phone turns on the nominee screen, which keeps the account and deposit it opens.
        Activity turned = BankChequesTest.turn(vas);
        nominee(turned);
        ((CheckBox) turned.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        turned.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        turned.findViewById(R.id.confirmBTN).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Successful") && top().contains("Reference No."), 10000));
        assertEquals("15000.00", opened("SCSS").getString("balance"));
        assertEquals("110000.50", account("3012345678").getString("balance"));
    }

    @Test
    public void productLeadIsSentToTheChosenBranch() {
        VASActivity vas = vasFlow("ApplyProductFragment");
        vas.findViewById(R.id.tv_dob).performClick();
        pickDate(-30 * 365);
        // A product checked and submitted before any branch is chosen, then unchecked again.
        ((CheckBox) vas.findViewById(R.id.cb_ppf)).setChecked(true);
        vas.findViewById(R.id.btn_submit).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Branch name should not be empty"), 5000));
        ((CheckBox) vas.findViewById(R.id.cb_ppf)).setChecked(false);
        // What the branch locator (LocateUsSearchViewListBranchATMFragment, another area's screen)
        // hands back when a branch is picked in it.
        BranchATMLocationInfoModel branch = new BranchATMLocationInfoModel();
        branch.setBranch_name("Mumbai Fort");
        branch.setBranchCode("2800");
        Bundle picked = new Bundle();
        picked.putParcelable("data", branch);
        vas.getSupportFragmentManager().setFragmentResult("BranchDetail", picked);
        Phone.idleUntil(() -> ((EditText) vas.findViewById(R.id.edt_branch)).getText().toString().equals("Mumbai Fort"), 5000);
        assertEquals("Mumbai Fort", ((EditText) vas.findViewById(R.id.edt_branch)).getText().toString());
        vas.findViewById(R.id.btn_submit).performClick();
        assertTrue(top(), Phone.idleUntil(() -> top().contains("Please select atleast one product to proceed"), 5000));
        assertEquals(0, calls("LeadGenerationService"));

        ((CheckBox) vas.findViewById(R.id.cb_ppf)).setChecked(true);
        ((CheckBox) vas.findViewById(R.id.cb_locker)).setChecked(true);
        vas.findViewById(R.id.btn_submit).performClick();

        assertTrue(top(), Phone.idleUntil(() -> top().contains("Request Raised Successfully"), 10000));
        assertTrue(top(), top().contains(vas.getString(R.string.vas_product_ppf)) && top().contains(vas.getString(R.string.vas_product_locker)));
        assertEquals(1, calls("LeadGenerationService"));
    }

    @Test
    public void neftRtgsChargesAreShownAsTheBanksTable() {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_neft_rtgs_charges));

        assertTrue(top(), Phone.idleUntil(() -> vas.findViewById(R.id.iv_success) != null
                && ((ImageView) vas.findViewById(R.id.iv_success)).getDrawable() != null, 10000));
        assertEquals(1, calls("NEFTRTGSChargesService"));
        android.graphics.Bitmap table = ((BitmapDrawable) ((ImageView) vas.findViewById(R.id.iv_success)).getDrawable()).getBitmap();
        assertEquals(720, table.getWidth());
        vas.findViewById(R.id.btnOK).performClick();
        Phone.settle(300);
        assertTrue(top(), vas.findViewById(R.id.rv_vas) != null);
    }
}
