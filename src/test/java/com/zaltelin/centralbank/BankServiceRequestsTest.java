package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankAccountsTest.dashboard;
import static com.zaltelin.centralbank.BankAccountsTest.drawer;
import static com.zaltelin.centralbank.BankAccountsTest.screens;
import static com.zaltelin.centralbank.BankAccountsTest.tap;
import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static com.zaltelin.centralbank.BankValueAddedTest.account;
import static com.zaltelin.centralbank.BankValueAddedTest.detail;
import static com.zaltelin.centralbank.BankValueAddedTest.select;
import static com.zaltelin.centralbank.BankValueAddedTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import bank.BankMiddleware;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.hamburgernavigation.ServiceRequestActivity;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The service requests (deposits, NEFT/IMPS status, statement by e-mail), from MPIN login through the drawer's service requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankServiceRequestsTest {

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

    /** Opens the service requests from the drawer and the menu's entry with this title. */
    static Activity service(DashBoardNavigationActivity dashboard, int title) {
        Activity requests = drawer(dashboard, R.id.nav_service_requests);
        assertTrue(String.valueOf(requests), requests instanceof ServiceRequestActivity);
        Phone.settle(300);
        ExpandableListView menu = requests.findViewById(R.id.elv_card_option);
        String wanted = requests.getString(title);
        for (int group = 0; group < menu.getExpandableListAdapter().getGroupCount(); group++) {
            if (wanted.equals(((com.zaltelin.centralbank.insuranceAndinvestment.models.CommonExpandableListModel)
                    menu.getExpandableListAdapter().getGroup(group)).getGroupName())) {
                menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
                Phone.settle(300);
                return requests;
            }
        }
        throw new AssertionError("no " + wanted + " in the service requests");
    }

    /** Selects the spinner's item whose text holds this text. */
    static void choose(Activity activity, int spinner, String text) {
        Spinner list = activity.findViewById(spinner);
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).contains(text)) {
                select(activity, spinner, i);
                return;
            }
        }
        throw new AssertionError("no " + text + " to choose");
    }

    @Test
    public void termDepositIsOpenedWithARegisteredNomineeAndClosedAgain() throws Exception {
        DashBoardNavigationActivity dashboard = dashboard();
        Activity open = service(dashboard, R.string.one_term_depo_acc);
        open.findViewById(R.id.rb_add_nominee_yes).performClick();
        Phone.settle(300);
        open.findViewById(R.id.tv_selecte_reg_nominee).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Vikram Verma"), 10000));
        tap("Vikram Verma");
        tap(open.getString(R.string.vas_select));
        assertEquals("Vikram Verma", ((android.widget.EditText) open.findViewById(R.id.edt_name)).getText().toString());
        open.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);

        select(open, R.id.spn_dep_scheme, 1);
        select(open, R.id.spn_dpyr, 1);
        select(open, R.id.spn_dpmnth, 2);
        type(open, R.id.edt_amt, "20000");
        select(open, R.id.spn_deb_acc, 1);
        type(open, R.id.et_tpin, "24681357");
        open.findViewById(R.id.back_button).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your Term Deposit 3012500001 has been opened. Reference number " + lastOpening("rrn") + "."), 10000));
        assertEquals("Vikram Verma", lastOpening("nomineeName"));
        assertEquals("15", lastOpening("termOfAccount"));
        assertEquals("105000.50", account("3012345678").getString("balance"));
        // OK on the reply goes back to the dashboard.
        tap("OK");
        assertTrue(screens(), Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        assertEquals(DashBoardNavigationActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Activity close = service(dashboard, R.string.close_depo_acc);
        assertTrue(screens(), Phone.idleUntil(() -> ((Spinner) close.findViewById(R.id.spn_account)).getCount() == 4, 10000));
        choose(close, R.id.spn_account, "3012500001");
        choose(close, R.id.spn_credacc, "3012345678");
        ((CheckBox) close.findViewById(R.id.termsCheckBox)).setChecked(true);
        type(close, R.id.tpinET, "24681357");
        close.findViewById(R.id.btnProceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> close.findViewById(R.id.confirmBTN) != null, 10000));
        close.findViewById(R.id.confirmBTN).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your deposit account 3012500001 has been closed and Rs 20000.00 credited to account 3012345678. "
                + "Reference number " + closure() + "."), 10000));
        assertEquals("125000.50", account("3012345678").getString("balance"));
        assertNull(account("3012500001"));
    }

    /** A field of the last account opening the stand-in recorded. */
    static String lastOpening(String field) {
        try {
            java.lang.reflect.Method section = BankMiddleware.class.getDeclaredMethod("section", String.class);
            section.setAccessible(true);
            JSONArray requests = ((org.json.JSONObject) section.invoke(null, "valueAddedServices")).getJSONObject("customers")
                    .getJSONObject(CIF).getJSONArray("requests");
            return requests.getJSONObject(requests.length() - 1).optString(field);
        } catch (Exception e) {
            return "?";
        }
    }

    /** The reference of the last closure the stand-in recorded. */
    static String closure() {
        return BankChequesTest.reference();
    }

    @Test
    public void neftAndImpsTransfersFindTheirStatus() {
        DashBoardNavigationActivity dashboard = dashboard();
        Activity neft = service(dashboard, R.string.neft_enquiry);
        type(neft, R.id.utrNoET, "CBINN25015123456");
        type(neft, R.id.tpinET, "24681357");
        neft.findViewById(R.id.btnProceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Successful") && shows("Reference No. 501514221001"), 10000));
        detail(neft, "CBINN25015123456");
        detail(neft, "50100234567890");

        Activity imps = service(dashboard, R.string.imps_enquiry);
        type(imps, R.id.impsNoET, "501612345678");
        type(imps, R.id.tpinET, "24681357");
        imps.findViewById(R.id.btnProceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Reference No. Transaction successful"), 10000));
        detail(imps, "9876501234");
        assertEquals(1, calls("IMPSTransactionEnquiryService"));
    }

    @Test
    public void statementIsRequestedByEmail() {
        Activity statement = service(dashboard(), R.string.req_for_stat_email);
        select(statement, R.id.spn_accounts, 1);
        statement.findViewById(R.id.et_from_date).performClick();
        BankAccountsTest.pickDate(2026, 10, 1);
        select(statement, R.id.spn_freq, 1);
        type(statement, R.id.password_input, "24681357");
        statement.findViewById(R.id.btn_proceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Statements of account 3012345678 from 01/11/2026 will be mailed monthly to asha.verma@example.com. "
                + "Reference number " + BankChequesTest.reference() + "."), 10000));
    }
}
