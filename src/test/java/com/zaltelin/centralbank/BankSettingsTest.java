package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankAccountsTest.dashboard;
import static com.zaltelin.centralbank.BankAccountsTest.drawer;
import static com.zaltelin.centralbank.BankAccountsTest.screens;
import static com.zaltelin.centralbank.BankAccountsTest.tap;
import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static com.zaltelin.centralbank.BankValueAddedTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import bank.BankMiddleware;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.dashboard.SettingActivity;
import com.zaltelin.centralbank.hamburgernavigation.ChequeServicesActivity;
import com.zaltelin.centralbank.hamburgernavigation.HambugerNavigationActivity;
import com.zaltelin.centralbank.registration.LoginActivity;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.utils.UserInfoData;
import host.Phone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The PINs, settings, notifications and favourite features with their search, after MPIN login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankSettingsTest {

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

    /** Fills the three PIN fields of the change-PIN screen and submits them. */
    static void pins(Activity host, String old, String fresh, String confirm) {
        type(host, R.id.et_old_mpin, old);
        type(host, R.id.et_new_mpin, fresh);
        type(host, R.id.et_confirm_mpin, confirm);
        host.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
    }

    @Test
    public void newMpinUnlikeItsConfirmationIsCaughtThenTheChangedMpinLogsIn() throws Exception {
        Activity pin = drawer(dashboard(), R.id.nav_change_mpin);
        assertTrue(String.valueOf(pin), pin instanceof HambugerNavigationActivity);
        Phone.settle(300);
        pins(pin, "1357", "2580", "2581");
        assertTrue(screens(), Phone.idleUntil(() -> shows(pin.getString(R.string.str_different_new_and_confirm_mpin)), 5000));
        assertEquals("", ((EditText) pin.findViewById(R.id.et_new_mpin)).getText().toString());
        assertEquals(0, calls("ChangeLoginPinService"));

        pins(pin, "1357", "2580", "2580");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your MPIN has been changed successfully."), 10000));
        BankMiddleware.calls.clear();
        tap("OK");
        Activity login = nextScreen(5000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        BankLoginTest.awaitLoginStartUp();
        ((EditText) login.findViewById(R.id.mpinET)).setText("2580");
        Activity dashboard = nextScreen(15000);
        assertTrue(screens(), dashboard instanceof DashBoardNavigationActivity);
        assertEquals("2580", BankMiddleware.customer(CIF).getString("mpin"));
    }

    /** Logs in and opens the settings from the drawer. */
    static Activity settings(DashBoardNavigationActivity dashboard) {
        Activity settings = drawer(dashboard, R.id.nav_settings);
        assertTrue(String.valueOf(settings), settings instanceof SettingActivity);
        Phone.settle(300);
        return settings;
    }

    /** Taps the settings' entry with this title (scrolled to). */
    static void entry(Activity settings, int title) {
        row(settings.findViewById(R.id.rvSettings), settings.getString(title)).findViewById(R.id.row).performClick();
        Phone.settle(300);
    }

    @Test
    public void transactionPinIsChangedFromTheSettings() throws Exception {
        Activity settings = settings(dashboard());
        entry(settings, R.string.str_change_transaction_password);
        type(settings, R.id.et_old_mtpin, "24681357");
        type(settings, R.id.et_new_mtpin, "86421357");
        type(settings, R.id.et_confirm_mtpin, "86421357");
        settings.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your transaction PIN has been changed successfully."), 10000));
        assertEquals("86421357", BankMiddleware.customer(CIF).getString("tpin"));
    }

    @Test
    public void drawersChangeTpinTakesTheWholeTransactionPin() throws Exception {
        Activity pin = drawer(dashboard(), R.id.nav_change_tpin);
        assertTrue(String.valueOf(pin), pin instanceof HambugerNavigationActivity);
        Phone.settle(300);
        pin.findViewById(R.id.rb_tpin).performClick();
        pins(pin, "24681357", "11111111", "11111111");
        assertTrue(screens(), Phone.idleUntil(() -> shows(pin.getString(R.string.insecure_mtpin)), 5000));
        assertEquals(0, calls("ChangeTransactionPinService"));
        pins(pin, "24681357", "86421357", "86421357");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your transaction PIN has been changed successfully."), 10000));
        assertEquals("86421357", BankMiddleware.customer(CIF).getString("tpin"));
    }

    @Test
    public void preferredUserIdIsSet() throws Exception {
        Activity settings = settings(dashboard());
        entry(settings, R.string.str_set_preferred_user_id);
        type(settings, R.id.et_old_user_id, "asha.verma");
        type(settings, R.id.et_new_user_id, "ashaverma25");
        type(settings, R.id.et_confirm_new_user_id, "ashaverma25");
        settings.findViewById(R.id.btnProceed).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Your preferred user ID is now ashaverma25. Please use it to login."), 10000));
        assertEquals("ashaverma25", BankMiddleware.customer(CIF).getString("userId"));
        assertEquals("ashaverma25", UserInfoData.getInstance().readDecryptedString("PERF"));
    }

    @Test
    public void nicknameIsSetAndShowsOnTheAccounts() {
        DashBoardNavigationActivity dashboard = dashboard();
        Activity settings = settings(dashboard);
        entry(settings, R.string.str_add_nick_name_to_account);
        RecyclerView accounts = settings.findViewById(R.id.rv_nickname_list);
        assertTrue(screens(), Phone.idleUntil(() -> accounts.getAdapter() != null, 10000));
        row(accounts, "3012349999").performClick();
        Phone.settle(300);
        java.util.List<View> windows = Phone.windows();
        ((EditText) windows.get(windows.size() - 1).findViewById(R.id.et_nickName)).setText("Household");
        tap("OK");
        type(settings, R.id.et_tpin, "24681357");
        settings.findViewById(R.id.btn_submit).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Nickname Household has been set for account 3012349999."), 10000));

        Activity again = settings(dashboard);
        entry(again, R.string.str_add_nick_name_to_account);
        RecyclerView named = again.findViewById(R.id.rv_nickname_list);
        assertTrue(screens(), Phone.idleUntil(() -> named.getAdapter() != null, 10000));
        assertTrue(Phone.texts(row(named, "3012349999")).contains("Household"));
        assertEquals(2, calls("FetchallAccountsList"));
    }

    @Test
    public void biometricSwitchTurnsFingerprintLoginOff() {
        UserInfoData.getInstance().putEncryptedString("IFE", "Yes");
        Activity settings = settings(dashboard());
        entry(settings, R.string.disable_fingerprint);
        tap(settings.getString(R.string.str_yes));
        assertTrue(screens(), Phone.idleUntil(() -> shows(settings.getString(R.string.biometric_option_disabled)), 5000));
        tap("OK");
        row(settings.findViewById(R.id.rvSettings), settings.getString(R.string.enable_fingerprint));
        assertEquals("No", UserInfoData.getInstance().readDecryptedString("IFE"));
    }

    @Test
    public void notificationsShowTheBanksAlerts() {
        Activity alerts = drawer(dashboard(), R.id.nav_notifications);
        assertTrue(screens(), Phone.idleUntil(() -> shows("Salary of INR 85,000.00 credited to account ending 5678."), 10000));
        assertTrue(screens(), shows("Your debit card ending 5678 was used for INR 1,250.00 at CITY MART."));
        assertEquals("101", UserInfoData.getInstance().readDecryptedString("latestReceivedNotificationId"));

        // Clear empties the list.
        alerts.findViewById(R.id.clear_button).performClick();
        Phone.settle(300);
        assertTrue(screens(), shows(alerts.getString(R.string.str_no_data)) && !shows("Salary of INR 85,000.00 credited to account ending 5678."));
    }

    /** The row of a list (scrolled to) whose texts hold this text. */
    static View row(RecyclerView list, String text) {
        return BankValueAddedTest.row(list, text);
    }

    /** Drawer's Favourites, then its Add favourite. */
    private static Activity addFavourites(DashBoardNavigationActivity dashboard) {
        Activity favourites = drawer(dashboard, R.id.nav_favourite_transfers);
        Phone.settle(300);
        favourites.findViewById(R.id.btn_add_favourite).performClick();
        Phone.settle(300);
        return favourites;
    }

    @Test
    public void activitiesTickedInAddFavouritesShowInTheFavouritesAndOpen() {
        DashBoardNavigationActivity dashboard = dashboard();
        Activity favourites = addFavourites(dashboard);
        CheckBox card = favourites.findViewById(R.id.cb_credit_card);
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
        Phone.settle(300);
        Rect shown = new Rect();
        assertTrue("Credit Card box not on the screen", card.getGlobalVisibleRect(shown));
        card.measure(MeasureSpec.makeMeasureSpec(card.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        assertEquals("Credit Card box squeezed", card.getMeasuredHeight(), shown.height());
        card.performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Credit Card is added to Favourites"), 5000));
        favourites.findViewById(R.id.cb_stop_payment_request).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Request for Stop Payment is added to Favourites"), 5000));

        Activity list = drawer(dashboard, R.id.nav_favourite_transfers);
        Phone.settle(300);
        RecyclerView rows = list.findViewById(R.id.rv_fav_feature);
        assertEquals(Phone.texts(rows), 2, rows.getAdapter().getItemCount());
        row(rows, "Request for Stop Payment");
        row(rows, "Credit Card").findViewById(R.id.optionView).performClick();
        Activity cards = nextScreen(5000);
        Phone.settle(300);
        tap(cards.getString(R.string.credit_card_var));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.lender.example/en/credit-cards", opened.getDataString());

        Activity again = addFavourites(dashboard);
        CheckBox stopPayment = again.findViewById(R.id.cb_stop_payment_request);
        CheckBox creditCard = again.findViewById(R.id.cb_credit_card);
        assertTrue(stopPayment.isChecked() && creditCard.isChecked());
        creditCard.performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Credit Card is removed from Favourites"), 5000));
        again.onBackPressed();
        Phone.settle(300);
        RecyclerView left = again.findViewById(R.id.rv_fav_feature);
        assertEquals(Phone.texts(left), 1, left.getAdapter().getItemCount());
        row(left, "Request for Stop Payment");
    }

    @Test
    public void favouriteFeatureIsAddedOpenedAndFoundBySearch() {
        DashBoardNavigationActivity dashboard = dashboard();
        Activity favourites = drawer(dashboard, R.id.nav_favourites);
        Phone.settle(300);
        assertTrue(screens(), Phone.idleUntil(() -> shows(favourites.getString(R.string.str_no_fav_item)), 5000));
        favourites.findViewById(R.id.btn_add_favourite).performClick();
        Phone.settle(300);
        row(favourites.findViewById(R.id.rv_fav_feature), "Cheque Book Request").findViewById(R.id.cb_favourite).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> shows("Cheque Book Request has been added to your favourites."), 5000));
        tap("OK");

        Activity list = drawer(dashboard, R.id.nav_favourites);
        Phone.settle(300);
        row(list.findViewById(R.id.rv_fav_feature), "Cheque Book Request").findViewById(R.id.optionView).performClick();
        Phone.settle(300);
        assertTrue(screens(), list.findViewById(R.id.spn_mode_of_delivery) != null);

        Activity search = drawer(dashboard, R.id.nav_search);
        Phone.settle(300);
        type(search, R.id.et_search, "cheque status");
        Phone.settle(300);
        RecyclerView found = search.findViewById(R.id.rvBillers);
        assertEquals(Phone.texts(found), 1, found.getAdapter().getItemCount());
        row(found, "Cheque Status Enquiry").findViewById(R.id.optionView).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChequeServicesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("StatusEnquiryFragment", started.getStringExtra("flowIdentifier"));
        assertTrue(search.isFinishing());
    }
}
