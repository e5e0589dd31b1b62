package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankAccountsTest.dashboard;
import static com.zaltelin.centralbank.BankAccountsTest.drawer;
import static com.zaltelin.centralbank.BankAccountsTest.screens;
import static com.zaltelin.centralbank.BankAccountsTest.tap;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static com.zaltelin.centralbank.BankValueAddedTest.select;
import static com.zaltelin.centralbank.BankValueAddedTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import bank.BankMiddleware;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.hamburgernavigation.ChequeServicesActivity;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The cheque services and positive pay, from MPIN login through the drawer's cheque services. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankChequesTest {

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

    private static com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity dashboard;

    /** Logs in and opens the cheque services menu from the drawer. */
    static Activity chequeServices() {
        dashboard = dashboard();
        return chequeServicesAgain();
    }

    /** Opens the cheque services menu from the dashboard's drawer again. */
    static Activity chequeServicesAgain() {
        Activity cheques = drawer(dashboard, R.id.nav_cheque_services);
        assertTrue(String.valueOf(cheques), cheques instanceof ChequeServicesActivity);
        Phone.settle(300);
        return cheques;
    }

    /** Opens one entry of the cheque services menu. */
    static void open(Activity cheques, int entry) {
        cheques.findViewById(entry).performClick();
        Phone.settle(300);
    }

    @Test
    public void chequeBookIsRequestedForTheAddressTheBankHolds() throws Exception {
        Activity cheques = chequeServices();
        open(cheques, R.id.connewCheck);
        select(cheques, R.id.spn_acc, 1);
        select(cheques, R.id.spn_mode_of_delivery, 1);
        assertTrue(screens(), Phone.idleUntil(() -> BankValueAddedTest.top().contains("12 Marine Drive"), 10000));
        type(cheques, R.id.et_mtpin, "24681357");
        cheques.findViewById(R.id.btn_proceed).performClick();

        assertTrue(screens(), Phone.idleUntil(() -> shows("Your request for a cheque book of 25 leaves on account 3012345678 has been registered. "
                + "It will be sent to your registered address. Reference number " + reference() + "."), 10000));
        assertEquals(1, calls("ChequeBookRequestService"));
    }

    @Test
    public void chequeBookIsNotRequestedOnceTheAccountIsPutBackToSelect() throws Exception {
        Activity cheques = chequeServices();
        open(cheques, R.id.connewCheck);
        select(cheques, R.id.spn_acc, 1);
        select(cheques, R.id.spn_acc, 0);
        select(cheques, R.id.spn_mode_of_delivery, 1);
        assertTrue(screens(), Phone.idleUntil(() -> BankValueAddedTest.top().contains("12 Marine Drive"), 10000));
        type(cheques, R.id.et_mtpin, "24681357");
        cheques.findViewById(R.id.btn_proceed).performClick();

        assertTrue(screens(), Phone.idleUntil(() -> shows(cheques.getString(R.string.select_account_num)), 5000));
        assertEquals(0, calls("ChequeBookRequestService"));
    }

    /** The reference of the customer's last request the stand-in recorded. */
    static String reference() {
        try {
            org.json.JSONArray requests = state().getJSONArray("requests");
            return requests.getJSONObject(requests.length() - 1).getString("rrn");
        } catch (Exception e) {
            return "?";
        }
    }

    /** The stand-in's cheque and setting state of the logged-in customer. */
    static org.json.JSONObject state() throws Exception {
        java.lang.reflect.Method section = BankMiddleware.class.getDeclaredMethod("section", String.class);
        section.setAccessible(true);
        return ((org.json.JSONObject) section.invoke(null, "chequeAndSettingServices")).getJSONObject("customers").getJSONObject(BankLoginTest.CIF);
    }

    @Test
    public void emptyChequeNumberIsCaughtThenThePaymentIsStoppedAndRevoked() throws Exception {
        Activity cheques = chequeServices();
        open(cheques, R.id.conReqStopPayment);
        select(cheques, R.id.spn_acc, 1);
        select(cheques, R.id.spn_reasons, 4);
        type(cheques, R.id.et_mtpin, "24681357");
        cheques.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        assertTrue(screens(), Phone.idleUntil(() -> shows(cheques.getString(R.string.error_cheque_number)), 5000));
        assertEquals(0, calls("RequestStopChequeService"));

        type(cheques, R.id.et_cheque_number, "000110");
        cheques.findViewById(R.id.btn_proceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Payment of cheque 000110 has been stopped. Reference number " + reference() + "."), 10000));
        assertEquals("Stopped", state().getJSONArray("chequeBooks").getJSONObject(0).getJSONObject("leafStatus").getJSONObject("000110").getString("status"));
        tap("OK");

        open(cheques, R.id.conRevokestopPayment);
        select(cheques, R.id.spn_acc, 1);
        type(cheques, R.id.et_cheque_number, "000110");
        select(cheques, R.id.spn_reasons, 5);
        type(cheques, R.id.et_mtpin, "24681357");
        cheques.findViewById(R.id.btn_proceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("The stop payment on cheque 000110 has been revoked. Reference number " + reference() + "."), 10000));
        assertTrue(!state().getJSONArray("chequeBooks").getJSONObject(0).getJSONObject("leafStatus").has("000110"));

        // The phone turns on the revoke screen: the cheque services come back with their menu.
        Activity turned = turn(cheques);
        assertTrue(screens(), Phone.idleUntil(() -> turned.findViewById(R.id.conRevokestopPayment) != null, 5000));
    }

    /** Turns the phone on this screen: the system re-creates the activity (and its fragments), and the new one is returned. */
    public static Activity turn(Activity activity) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        activity.recreate();
        Phone.settle(300);
        return controller.get();
    }

    @Test
    public void chequeStatusShowsWhenTheChequeWasPaid() {
        Activity cheques = chequeServices();
        open(cheques, R.id.conCheckStatus);
        select(cheques, R.id.spn_acc, 1);
        type(cheques, R.id.et_cheque_number, "000101");
        type(cheques, R.id.et_mtpin, "24681357");
        cheques.findViewById(R.id.btnGetStatus).performClick();

        assertTrue(screens(), Phone.idleUntil(() -> cheques.findViewById(R.id.cv_cheque_details).isShown(), 10000));
        assertTrue(screens(), shows("Cheque 000101 was paid for Rs 15000.00.") && shows("02-12-2024 11:30:00"));
    }

    @Test
    public void chequeStatusAsksForTheAccountFirst() {
        Activity cheques = chequeServices();
        open(cheques, R.id.conCheckStatus);
        type(cheques, R.id.et_cheque_number, "000101");
        type(cheques, R.id.et_mtpin, "24681357");
        cheques.findViewById(R.id.btnGetStatus).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows(cheques.getString(R.string.msg_please_select_account)), 5000));
        assertEquals(0, calls("ChequeStatusInquiryService"));
    }

    @Test
    public void positivePayRegistersAnIssuedChequeAndItsStatusIsShown() throws Exception {
        Activity cheques = chequeServices();
        open(cheques, R.id.applyProducts);
        tap(cheques.getString(R.string.new_pos_pay_req));
        type(cheques, R.id.chequno, "000111");
        cheques.findViewById(R.id.chequdatepicker).performClick();
        BankValueAddedTest.pickDate(-2);
        type(cheques, R.id.ammountet, "45000");
        select(cheques, R.id.spn_deb_acc, 1);
        type(cheques, R.id.et_ben_name, "Kiran Shah");
        cheques.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        assertTrue(screens(), Phone.idleUntil(() -> shows("Confirmation") && shows("Cheque Date"), 5000));
        cheques.findViewById(R.id.confirmBTN).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Cheque 000111 has been registered for positive pay."), 10000));
        String rrn = state().getJSONArray("positivePay").getJSONObject(1).getString("rrn");
        assertTrue(screens(), shows("Reference No. " + rrn) && shows("111"));

        cheques = chequeServicesAgain();
        open(cheques, R.id.applyProducts);
        tap(cheques.getString(R.string.pos_pay_stat_enq));
        select(cheques, R.id.spn_acc, 1);
        type(cheques, R.id.et_cheque_number, "000111");
        cheques.findViewById(R.id.btnGetStatus).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Registered At NPCI"), 10000));
        assertTrue(screens(), shows("Kiran Shah") && shows("45,000.00"));
        assertEquals(1, calls("PositivePayStatusRegistration"));
    }

    @Test
    public void chequeBookAwaitingActivationIsActivated() throws Exception {
        Activity cheques = chequeServices();
        open(cheques, R.id.conCheckActivation);
        select(cheques, R.id.spn_acc_no, 2);
        cheques.findViewById(R.id.btn_submit).performClick();
        androidx.recyclerview.widget.RecyclerView books = null;
        assertTrue(screens(), Phone.idleUntil(() -> shows("Asha Verma") && shows("000501"), 10000));
        books = cheques.findViewById(R.id.rv_cheq_book);
        books.getChildAt(0).findViewById(R.id.cb_select_cheq_book).performClick();
        type(cheques, R.id.edt_trans_pass, "24681357");
        ((android.widget.CheckBox) cheques.findViewById(R.id.cb_acceptTNC)).setChecked(true);
        cheques.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        tap("Confirm");

        assertTrue(screens(), Phone.idleUntil(() -> shows("Cheque book with leaves 000501 to 000525 has been activated."), 10000));
        assertEquals("Active", state().getJSONArray("chequeBooks").getJSONObject(1).getString("status"));
    }
}
