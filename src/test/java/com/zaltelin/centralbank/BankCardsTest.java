package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.awaitReply;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.clickText;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.registeredLogin;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import bank.BankMiddleware;
import bank.CardServices;
import com.google.android.material.navigation.NavigationView;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.cardservices.CardServicesActivity;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The card jobs, from MPIN login through the dashboard's card entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankCardsTest {
    private Activity dashboard;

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

    // ---- getting there -------------------------------------------------------------------

    private void login() {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
    }

    /** The drawer's Cards entry: debit card control with the customer's cards. */
    private Activity drawerCards() {
        if (dashboard == null) {
            login();
        }
        int before = calls("ListOfCardService");
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_cards, 0);
        Activity cards = nextScreen(5000);
        assertTrue(String.valueOf(cards), cards instanceof CardServicesActivity);
        assertTrue(Phone.screen(cards), Phone.idleUntil(() -> calls("ListOfCardService") > before && pager(cards).getAdapter() != null, 10000));
        return cards;
    }

    /** CardServicesActivity as the dashboard's other card entries start it (favourites, feature search): null is the debit card menu. */
    private Activity cardEntry(String flowIdentifier) {
        if (dashboard == null) {
            login();
        }
        Intent intent = new Intent(dashboard, CardServicesActivity.class);
        if (flowIdentifier != null) {
            intent.putExtra("flowIdentifier", flowIdentifier);
        }
        dashboard.startActivity(intent);
        Activity cards = nextScreen(5000);
        assertTrue(String.valueOf(cards), cards instanceof CardServicesActivity);
        return cards;
    }

    /** The debit card menu's entry with this title (a group, or a child of the expanded virtual card group). */
    private Activity debitCardMenu(String... titles) {
        Activity cards = cardEntry(null);
        for (String title : titles) {
            Phone.settle(200);
            ExpandableListView menu = cards.findViewById(R.id.elv_card_option);
            int position = -1;
            for (int i = 0; i < menu.getChildCount(); i++) {
                position = Phone.texts(menu.getChildAt(i)).trim().equals(title) ? i : position;
            }
            assertTrue(Phone.screen(cards), position >= 0);
            menu.performItemClick(menu.getChildAt(position), position + menu.getFirstVisiblePosition(), 0);
        }
        Phone.settle(300);
        return cards;
    }

    // ---- reading and using the screen ----------------------------------------------------

    private static ViewPager pager(Activity cards) {
        return top(cards).findViewById(R.id.card_view_pager);
    }

    /** The view of the screen on top in the card services container. */
    private static View top(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.isVisible() && f.getId() == R.id.container) {
                return f.requireView();
            }
        }
        throw new AssertionError("no screen in the container");
    }

    /** Waits until the text shows on screen or in a toast. */
    private static boolean waitShows(String text) {
        return Phone.idleUntil(() -> shows(text) || text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Waits until a text containing this part shows on screen. */
    private static boolean waitShows(String part, boolean contained) {
        return Phone.idleUntil(() -> Phone.windows().stream().anyMatch(w -> Phone.texts(w).contains(part)), 10000);
    }

    /** Clicks the view that shows this text, or its nearest clickable parent (a list row). */
    private static void tap(View root, String text) {
        View found = find(root, text);
        assertNotNull(text + " not on " + Phone.texts(root), found);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        Phone.settle(200);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Picks a drop-down entry as a user does: opens its list and taps the entry at this position. */
    private static void pick(View root, int id, int position) {
        AutoCompleteTextView dropDown = root.findViewById(id);
        dropDown.requestFocus();
        dropDown.showDropDown();
        Phone.settle(100);
        android.widget.ListView list = null;
        for (View window : Phone.windows()) {
            list = list != null ? list : listOf(window, dropDown.getAdapter());
        }
        assertNotNull("drop-down list", list);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Phone.settle(200);
    }

    private static android.widget.ListView listOf(View view, Object adapter) {
        if (view instanceof android.widget.ListView && ((android.widget.ListView) view).getAdapter() == adapter) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the spinner's entry at this position (as the spinner itself chooses: one onItemSelected after its layout, where Robolectric's setSelection(int) calls it twice). */
    private static void select(View root, int id, int position) {
        Spinner spinner = root.findViewById(id);
        spinner.setSelection(position, false);
        Phone.settle(200);
    }

    /** Taps the dialog button with this text and lets the app go on. */
    private static void answer(String button) {
        assertTrue(button, clickText(button));
        Phone.settle(300);
    }

    private static JSONObject card(String number) throws Exception {
        JSONArray cards = CardServices.customer(CIF).getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("number").equals(number)) {
                return cards.getJSONObject(i);
            }
        }
        throw new AssertionError(number);
    }

    private static String status(String number) throws Exception {
        return card(number).getString("status");
    }

    private static CompoundButton cardSwitch(Activity cards, int page) {
        return pager(cards).findViewWithTag("card" + page).findViewById(R.id.lockSwitch);
    }

    /** The entries of the card drop-down (its prompt and the cards of the chosen account). */
    private static int cardChoices(View root) {
        return ((AutoCompleteTextView) root.findViewById(R.id.spn_cards)).getAdapter().getCount();
    }

    /** The OTP in the SMS the bank sends to the customer's phone. */
    private static String otp() {
        String[] sms = new String[1];
        assertTrue(Phone.idleUntil(() -> (sms[0] = BankMiddleware.takeSms("9876543210")) != null, 10000));
        Matcher m = Pattern.compile("^(\\d{6})").matcher(sms[0]);
        assertTrue(sms[0], m.find());
        return m.group(1);
    }

    /** Applies for a virtual debit card on the first account with the first variant under this transaction password. */
    private Activity applyForVirtualCard(String tpin) {
        Activity apply = debitCardMenu("Virtual debit card", "Apply for a virtual debit card");
        View form = top(apply);
        assertTrue(Phone.screen(apply), Phone.idleUntil(() -> ((Spinner) form.findViewById(R.id.spn_virtual_debit_card_variant)).getCount() == 3, 10000));
        select(form, R.id.spn_acc, 1);
        select(form, R.id.spn_virtual_debit_card_variant, 1);
        type(form, R.id.edt_trans_pass, tpin);
        form.findViewById(R.id.cb_accept_tnc).performClick();
        tap(form, "Apply");
        answer("Confirm");
        return apply;
    }

    // ---- card list and on/off ------------------------------------------------------------

    @Test
    public void cardsAreListedWithTheirStateAndSwitchedOnAndOff() throws Exception {
        Activity cards = drawerCards();
        assertTrue(Phone.screen(cards), shows("4213 58** **** 5678") && shows("4213 58** **** 1234") && shows("4213 58** **** 9876"));
        assertTrue(cardSwitch(cards, 0).isChecked());
        assertFalse(cardSwitch(cards, 1).isChecked());
        assertFalse(cardSwitch(cards, 2).isChecked());
        assertEquals("20000", ((TextView) cards.findViewById(R.id.tv_ad)).getText().toString());

        pager(cards).setCurrentItem(1);
        cardSwitch(cards, 1).performClick();
        assertTrue(Phone.screen(cards) + BankMiddleware.calls, waitShows("Your debit card ending 1234 has been activated."));
        answer("OK");
        assertEquals("active", status("4213580077771234"));

        Activity again = drawerCards();
        assertTrue(cardSwitch(again, 1).isChecked());
        cardSwitch(again, 0).performClick();
        assertTrue(Phone.screen(again), waitShows("Your debit card ending 5678 has been switched off."));
        answer("OK");
        assertEquals("suspended", status("4213580012345678"));
        assertFalse(cardSwitch(drawerCards(), 0).isChecked());
    }

    // ---- card limits ---------------------------------------------------------------------

    @Test
    public void aLimitAboveTheMaximumIsRefusedAndALimitWithinItIsSetAndShownAgain() throws Exception {
        Activity cards = drawerCards();
        tap(top(cards), "Modify limits");
        View limits = top(cards);
        assertTrue(Phone.screen(cards), Phone.idleUntil(() -> "50000".equals(((TextView) limits.findViewById(R.id.tv_atm_max_val)).getText().toString()), 5000));
        assertEquals("20000", ((EditText) limits.findViewById(R.id.edt_atmwdl)).getText().toString());

        type(limits, R.id.edt_atmwdl, "60000");
        tap(limits, "Confirm");
        assertTrue(Phone.screen(cards), shows("Domestic Limit Exceeds, Limit of ATM is 50000"));
        assertEquals(0, calls("SetCCLimitService"));

        type(limits, R.id.edt_atmwdl, "30000");
        tap(limits, "Confirm");
        assertTrue(Phone.screen(cards) + BankMiddleware.calls, waitShows("The domestic limits of your card ending 5678 have been updated."));
        answer("OK");
        assertEquals("30000", card("4213580012345678").getJSONObject("limits").getJSONObject("D").getString("cash"));
        assertEquals("30000", ((TextView) drawerCards().findViewById(R.id.tv_ad)).getText().toString());
    }

    @Test
    public void aChannelIsSwitchedOnUnderTheCardsPinAndShownAgain() throws Exception {
        Activity cards = drawerCards();
        tap(top(cards), "Manage channel usage");
        View usage = top(cards);
        pick(usage, R.id.spn_accounts, 1);
        assertTrue(Phone.screen(cards) + BankMiddleware.calls, Phone.idleUntil(() -> cardChoices(usage) > 1, 10000));
        pick(usage, R.id.spn_cards, 1);
        CompoundButton internationalAtm = usage.findViewById(R.id.ATMCBInternational);
        assertTrue(Phone.idleUntil(() -> calls("FetchCardDetails") == 1 && ((CompoundButton) usage.findViewById(R.id.ATMCB)).isChecked(), 5000));
        assertFalse(internationalAtm.isChecked());

        internationalAtm.performClick();
        type(usage, R.id.et_atm_pin, "4321");
        tap(usage, "Proceed");
        tap(top(cards), "Confirm");
        assertTrue(Phone.screen(cards) + BankMiddleware.calls, waitShows("The usage channels of your debit card ending 5678 have been updated."));
        assertEquals("C1P1F0E1W0M0", card("4213580012345678").getJSONObject("channels").getString("I"));

        Activity again = drawerCards();
        tap(top(again), "Manage channel usage");
        View shown = top(again);
        pick(shown, R.id.spn_accounts, 1);
        assertTrue(Phone.idleUntil(() -> cardChoices(shown) > 1, 5000));
        pick(shown, R.id.spn_cards, 1);
        assertTrue(Phone.idleUntil(() -> ((CompoundButton) shown.findViewById(R.id.ATMCBInternational)).isChecked(), 5000));
    }

    @Test
    public void anotherAccountWithoutACardLeavesNoCardChosen() throws Exception {
        card("4213580077771234").put("status", "hotlisted");
        for (String entry : new String[] {"Manage card limits", "Manage channel usage"}) {
            Activity cards = drawerCards();
            tap(top(cards), entry);
            View form = top(cards);
            pick(form, R.id.spn_accounts, 1);
            assertTrue(Phone.screen(cards), Phone.idleUntil(() -> cardChoices(form) > 1, 10000));
            pick(form, R.id.spn_cards, 1);
            pick(form, R.id.spn_accounts, 2);
            awaitReply();
            assertEquals(entry, "Select Card", ((AutoCompleteTextView) form.findViewById(R.id.spn_cards)).getText().toString());
            assertEquals(entry, 1, cardChoices(form));
        }
    }

    // ---- hotlist, unblock and new PIN ----------------------------------------------------

    @Test
    public void aCardIsHotlistedAnotherUnblockedUnderItsPinAndANewPinRequested() throws Exception {
        Activity hotlist = cardEntry("HOTLIST");
        tap(top(hotlist), "Hotlist Debit Card");
        View block = top(hotlist);
        Spinner numbers = block.findViewById(R.id.spnCardNumber);
        assertTrue(Phone.screen(hotlist), Phone.idleUntil(() -> numbers.getCount() == 3, 5000));
        select(block, R.id.spnCardNumber, 1);
        assertEquals("Visa Classic", ((TextView) block.findViewById(R.id.tvCardType)).getText().toString());
        tap(block, "Block card");
        assertTrue(Phone.screen(hotlist), waitShows("Your debit card ending 1234 has been blocked permanently."));
        assertEquals("hotlisted", status("4213580077771234"));

        Activity cards = drawerCards();
        assertEquals(2, pager(cards).getAdapter().getCount());
        pager(cards).setCurrentItem(1);
        tap(top(cards), "Unblock card");
        View unblock = top(cards);
        type(unblock, R.id.et_atm_pin, "1111");
        tap(unblock, "Proceed");
        assertTrue(Phone.screen(cards), waitShows("Incorrect ATM PIN. Please try again."));
        assertEquals("blocked", status("4213580033339876"));
        type(unblock, R.id.et_atm_pin, "2468");
        tap(unblock, "Proceed");
        assertTrue(Phone.screen(cards), waitShows("Your debit card ending 9876 has been unblocked."));
        answer("OK");
        assertEquals("active", status("4213580033339876"));

        pager(cards).setCurrentItem(0);
        tap(top(cards), "Generate a new PIN");
        View rePin = top(cards);
        type(rePin, R.id.et_atm_pin, "4321");
        tap(rePin, "Proceed");
        assertTrue(Phone.screen(cards), waitShows("Do you want to generate new PIN for your debit card?"));
        answer("Yes");
        assertTrue(Phone.screen(cards), waitShows("has been registered (reference", true));
        JSONObject request = CardServices.customer(CIF).getJSONArray("requests").getJSONObject(0);
        assertEquals("PIN", request.getString("type"));
        assertEquals("4213580012345678", request.getString("card"));
    }

    // ---- green PIN and a new debit card --------------------------------------------------

    @Test
    public void aGreenPinIsGeneratedForTheCard() throws Exception {
        Activity cards = debitCardMenu("Generate green PIN");
        View form = top(cards);
        type(form, R.id.edt_card_no, "4213580012345678");
        type(form, R.id.edt_cvv, "123");
        select(form, R.id.spn_months, 3);
        select(form, R.id.spn_year, 7);
        type(form, R.id.edt_atm_pin, "1470");
        type(form, R.id.edt_amt_pin_confirm, "1470");
        type(form, R.id.et_tpin, "24681357");
        tap(form, "Generate green PIN");
        assertTrue(Phone.screen(cards), waitShows(cards.getString(R.string.geenpin_note)));
        answer("OK");
        assertTrue(Phone.screen(cards) + BankMiddleware.calls, waitShows("The green PIN of your debit card ending 5678 has been set. You can use it at ATMs now."));
        assertEquals("1470", card("4213580012345678").getString("pin"));
    }

    @Test
    public void aNewDebitCardIsAppliedForToTheFetchedAddress() throws Exception {
        Activity cards = debitCardMenu("Apply for a debit card");
        View form = top(cards);
        EditText address = form.findViewById(R.id.et_comments);
        assertTrue(Phone.screen(cards), Phone.idleUntil(() -> calls("GetCardType") == 1 && ((Spinner) form.findViewById(R.id.spn_card_type)).getCount() == 3, 10000));
        String fetched = "Flat 4B, Sea View, 12 Marine Drive, Churchgate, Mumbai, Maharashtra, 400020";
        assertEquals(fetched, address.getText().toString());
        assertTrue(Phone.screen(cards), shows("RuPay Platinum") && shows("200") && shows("250"));

        select(form, R.id.spn_account_number, 1);
        assertEquals("Asha Verma", ((EditText) form.findViewById(R.id.edt_name_on_card)).getText().toString());
        select(form, R.id.spn_card_type, 1);
        type(form, R.id.edt_trans_pass, "24681357");
        tap(form, "Apply");
        tap(top(cards), "Confirm");
        assertTrue(Phone.screen(cards) + BankMiddleware.calls, waitShows(cards.getString(R.string.applied_for_debit_card)));
        JSONObject request = CardServices.customer(CIF).getJSONArray("requests").getJSONObject(0);
        assertEquals("RuPay Platinum", request.getString("cardType"));
        assertEquals("3012345678", request.getString("accountno"));
        assertEquals(fetched, request.getString("address"));
    }

    // ---- credit card ---------------------------------------------------------------------

    @Test
    public void theCreditCardLinkOpensInTheBrowser() {
        Activity credit = cardEntry("Credit Card");
        Phone.settle(300);
        tap(top(credit), credit.getString(R.string.credit_card_var));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.lender.example/en/credit-cards", opened.getDataString());
    }

    // ---- virtual debit card --------------------------------------------------------------

    @Test
    public void aVirtualCardIsAppliedForActivatedShownAndSuspended() throws Exception {
        Activity apply = debitCardMenu("Virtual debit card", "Apply for a virtual debit card");
        View form = top(apply);
        assertTrue(Phone.screen(apply), Phone.idleUntil(() -> ((Spinner) form.findViewById(R.id.spn_virtual_debit_card_variant)).getCount() == 3, 10000));
        select(form, R.id.spn_acc, 1);
        select(form, R.id.spn_virtual_debit_card_variant, 1);
        type(form, R.id.edt_trans_pass, "24681357");
        form.findViewById(R.id.cb_accept_tnc).performClick();
        tap(form, "Apply");
        answer("Confirm");
        assertTrue(Phone.screen(apply) + BankMiddleware.calls, waitShows("has been issued. Please activate it to use it.", true));
        JSONArray cards = CardServices.customer(CIF).getJSONArray("cards");
        JSONObject issued = cards.getJSONObject(cards.length() - 1);
        String number = issued.getString("number");
        assertTrue(number, issued.optBoolean("virtual") && number.startsWith("608326") && issued.getString("status").equals("issued"));

        Activity activate = debitCardMenu("Virtual debit card", "Activate virtual debit card");
        View choose = top(activate);
        assertTrue(Phone.screen(activate), Phone.idleUntil(() -> ((Spinner) choose.findViewById(R.id.spn_card_no)).getCount() == 2, 10000));
        select(choose, R.id.spn_card_no, 1);
        type(choose, R.id.trans_pass_edit, "24681357");
        tap(choose, "Activate");
        assertTrue(Phone.screen(activate), Phone.idleUntil(() -> calls("OtpGenerationService") == 1, 10000));
        awaitReply();
        View otpScreen = top(activate);
        type(otpScreen, R.id.et_valdation_otp, otp());
        tap(otpScreen, "Submit");
        assertTrue(Phone.screen(activate) + BankMiddleware.calls, waitShows("Your virtual debit card ending " + number.substring(12) + " has been activated."));
        answer("OK");
        assertEquals("active", issued.getString("status"));

        Activity manage = debitCardMenu("Virtual debit card", "Manage virtual debit card");
        View shown = top(manage);
        CompoundButton active = shown.findViewById(R.id.tgle_card_status);
        assertTrue(Phone.screen(manage), Phone.idleUntil(active::isChecked, 10000));
        View page = ((ViewPager) shown.findViewById(R.id.card_view_pager)).findViewWithTag("card0");
        assertEquals("****", ((TextView) page.findViewById(R.id.tv_valid_thru)).getText().toString());
        page.findViewById(R.id.img_hide_unhide_toggle).performClick();
        assertTrue(Phone.screen(manage), Phone.idleUntil(() -> Phone.windows().stream().anyMatch(w -> w.findViewById(R.id.et_tpin) != null), 10000));
        View dialog = Phone.windows().stream().filter(w -> w.findViewById(R.id.et_tpin) != null).reduce((a, b) -> b).orElseThrow();
        ((EditText) dialog.findViewById(R.id.et_tpin)).setText(otp());
        tap(dialog, "Validate");
        String formatted = number.substring(0, 4) + " " + number.substring(4, 8) + " " + number.substring(8, 12) + " " + number.substring(12);
        assertTrue(Phone.screen(manage) + BankMiddleware.calls, waitShows(formatted));
        assertTrue(Phone.screen(manage), shows(issued.getString("cvv")) && shows(issued.getString("expiry")));

        tap(shown, "Modify limits");
        View limits = top(manage);
        assertTrue(Phone.screen(manage), Phone.idleUntil(() -> "50000".equals(((TextView) limits.findViewById(R.id.tv_ecom_max_val)).getText().toString()), 5000));
        type(limits, R.id.edt_ecom, "8000");
        tap(limits, "Confirm");
        assertTrue(Phone.screen(manage) + BankMiddleware.calls, waitShows("The domestic limits of your card ending " + number.substring(12) + " have been updated."));
        answer("OK");
        assertEquals("8000", issued.getJSONObject("limits").getJSONObject("D").getString("ecom"));

        manage.onBackPressed();
        int lists = calls("ListOfCardService");
        Phone.idleUntil(() -> calls("ListOfCardService") > lists, 5000);
        CompoundButton on = top(manage).findViewById(R.id.tgle_card_status);
        assertTrue(Phone.screen(manage), Phone.idleUntil(() -> on.isChecked() && shows("8000"), 5000));
        on.performClick();
        assertTrue(Phone.screen(manage) + BankMiddleware.calls, Phone.idleUntil(() -> calls("VirtualCardSuspension") == 1 && !on.isChecked(), 10000));
        assertEquals("suspended", issued.getString("status"));
    }

    @Test
    public void aRefusedVirtualCardApplicationShowsTheBanksReason() {
        Activity apply = applyForVirtualCard("11111111");
        assertTrue(Phone.screen(apply) + BankMiddleware.calls, waitShows("Invalid transaction PIN."));
    }

    @Test
    public void activatingBeforeAVirtualCardIsChosenAsksForTheCard() {
        Activity apply = applyForVirtualCard("24681357");
        assertTrue(Phone.screen(apply) + BankMiddleware.calls, waitShows("has been issued. Please activate it to use it.", true));
        Activity activate = debitCardMenu("Virtual debit card", "Activate virtual debit card");
        View choose = top(activate);
        assertTrue(Phone.screen(activate), Phone.idleUntil(() -> ((Spinner) choose.findViewById(R.id.spn_card_no)).getCount() == 2, 10000));
        type(choose, R.id.trans_pass_edit, "24681357");
        tap(choose, "Activate");
        assertTrue(Phone.screen(activate), waitShows(activate.getString(R.string.select_debit_card_number)));
        assertEquals(0, calls("OtpGenerationService"));
    }

    // ---- NCMC card -----------------------------------------------------------------------

    @Test
    public void anNcmcCardsBalanceIsShownItIsToppedUpUnderTheTpinAndTheTopUpIsInItsStatement() throws Exception {
        Activity ncmc = cardEntry("NCMC");
        ViewPager cards = ncmc.findViewById(R.id.ncmc_card_view_pager);
        assertTrue(Phone.screen(ncmc) + BankMiddleware.calls, Phone.idleUntil(() -> cards.getAdapter() != null && shows("6080 **** **** 7890"), 10000));
        assertTrue(Phone.screen(ncmc), shows("NCMC Card") && shows("XXXX"));
        tap(cards, "XXXX");
        assertTrue(Phone.screen(ncmc) + BankMiddleware.calls, waitShows("₹ 350.00"));

        View load = ncmc.findViewById(R.id.et_amount).getRootView();
        select(load, R.id.spn_accounts, 1);
        type(load, R.id.et_amount, "500");
        type(load, R.id.et_transaction_password, "11111111");
        tap(load, "Proceed");
        tap(top(ncmc), "Confirm");
        assertTrue(Phone.screen(ncmc) + BankMiddleware.calls, waitShows("Invalid transaction PIN."));
        assertEquals("350.00", CardServices.customer(CIF).getJSONArray("ncmcCards").getJSONObject(0).getString("balance"));
        ncmc.onBackPressed();
        Phone.settle(200);
        type(load, R.id.et_transaction_password, "24681357");
        tap(load, "Proceed");
        tap(top(ncmc), "Confirm");
        assertTrue(Phone.screen(ncmc) + BankMiddleware.calls, waitShows("₹ 500.00 has been loaded to your card ending 7890."));
        answer("OK");
        assertEquals("850.00", CardServices.customer(CIF).getJSONArray("ncmcCards").getJSONObject(0).getString("balance"));
        assertEquals("124500.50", BankMiddleware.customer(CIF).getJSONArray("accounts").getJSONObject(0).getString("balance"));

        Activity again = cardEntry("NCMC");
        assertTrue(Phone.screen(again) + BankMiddleware.calls, Phone.idleUntil(() -> calls("AccountSummaryService") >= 2, 10000));
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(Phone.screen(again), waitShows("500.00 Cr"));
        assertTrue(Phone.screen(again), waitShows("Top-up from A/c 3012345678", true));
    }
}
