package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.registeredLogin;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bank.BankMiddleware;
import com.google.android.material.navigation.NavigationView;
import com.google.mlkit.vision.common.InputImage;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.account.fragment.StatementFragment;
import com.zaltelin.centralbank.account.model.MiniStatementModel;
import com.zaltelin.centralbank.common.fragment.NewCommonSuccessFragment;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.fundTransfer.fragment.CBIAddDeleteFragment;
import com.zaltelin.centralbank.fundTransfer.fragment.CBIOtherPayeeListFragment;
import com.zaltelin.centralbank.fundTransfer.fragment.EditBeneficiaryDetailsFragment;
import com.zaltelin.centralbank.fundTransfer.fragment.FragmentPayeeDetails;
import com.zaltelin.centralbank.fundTransfer.fragments.CancelWithAccountFragment;
import com.zaltelin.centralbank.fundTransfer.fragments.CancelWithMMIDFragment;
import com.zaltelin.centralbank.fundTransfer.fragments.CancelWithOutAccountFragment;
import com.zaltelin.centralbank.fundTransfer.fragments.ConfirmationFragment;
import com.zaltelin.centralbank.fundTransfer.fragments.CreateWithAccountFragment;
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment;
import com.zaltelin.centralbank.fundTransfer.fragments.MMIDEnquiryFragment;
import com.zaltelin.centralbank.fundTransfer.fragments.TwoFactorAuthenticationFragment;
import com.zaltelin.centralbank.upi.fragments.PayUsingVPA;
import com.zaltelin.centralbank.upi.fragments.ScanAndPayFragment;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.utils.AutoCompleteDropDown;
import host.Phone;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The bank app's transfer jobs after MPIN login, against the middleware stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class, qualifiers = "w411dp-h914dp")
public class BankTransfersTest {
    /** Asha's challenge answers as the bank holds them. */
    private static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        ANSWERS.put("What is the name of your first school?", "St Marys");
        ANSWERS.put("In which city were you born?", "Pune");
        ANSWERS.put("What was the name of your first pet?", "Bruno");
        ANSWERS.put("What is your favourite food?", "Dosa");
    }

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

    /** Logs in with the MPIN; returns the dashboard once it shows the accounts. */
    static Activity login() {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
        return dashboard;
    }

    /** Opens a drawer entry of the dashboard; returns the screen it opens. */
    static FragmentActivity open(Activity dashboard, int drawerItem) {
        Menu drawer = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(drawerItem, 0);
        FragmentActivity screen = (FragmentActivity) nextScreen(5000);
        Phone.settle(300);
        return screen;
    }

    static Fragment top(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until the screen's top fragment is of this class. */
    static <T extends Fragment> T await(FragmentActivity screen, Class<T> type) {
        assertTrue(type.getSimpleName() + " not shown; calls " + BankMiddleware.calls + "\n" + Phone.screen(screen),
                Phone.idleUntil(() -> type.isInstance(top(screen)) && top(screen).isResumed(), 15000));
        return type.cast(top(screen));
    }

    /** Picks the spinner's entry whose text contains this (as the spinner itself chooses: one onItemSelected after its layout, where Robolectric's setSelection(int) calls it twice). */
    static void choose(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().contains(text)) {
                spinner.setSelection(i, false);
                Phone.settle(200);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }

    static BigDecimal balance(String accNum) throws Exception {
        JSONArray accounts = BankMiddleware.customer(CIF).getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.getString("accNum").equals(accNum)) {
                return new BigDecimal(a.getString("balance"));
            }
        }
        throw new AssertionError(accNum);
    }

    /** Confirms the shown transfer, types the TPIN, answers the security question; returns the screen that follows. */
    static void confirmWithTpin(FragmentActivity screen, String tpin) {
        await(screen, ConfirmationFragment.class).getView().findViewById(R.id.confirmBTN).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.et_tpin) != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_tpin)).setText(tpin);
        dialog.findViewById(R.id.btn_proceed).performClick();
        TwoFactorAuthenticationFragment check = await(screen, TwoFactorAuthenticationFragment.class);
        TextView question = check.getView().findViewById(R.id.tv_questions);
        assertTrue(Phone.idleUntil(() -> ANSWERS.containsKey(question.getText().toString()), 10000));
        ((EditText) check.getView().findViewById(R.id.edt_answer)).setText(ANSWERS.get(question.getText().toString()));
        check.getView().findViewById(R.id.btn_proceed).performClick();
    }

    @Test
    public void eachKindOfTransferDebitsTheSourceAndShowsItsReference() throws Exception {
        Activity dashboard = login();
        // kind (type spinner position), its payee, the amount; the source is the savings account.
        Object[][] kinds = {
            {0, "3012349999", "1500"},
            {1, "Ravi", "700"},
            {2, "3055512345", "250"},
            {3, "Kiran", "1200"},
            {3, "50100012345678", "300"},
            {4, "Farah", "450"},
        };
        for (int k = 0; k < kinds.length; k++) {
            FragmentActivity screen = open(dashboard, R.id.nav_fund_transfer);
            FundTransferFragment form = await(screen, FundTransferFragment.class);
            int kind = (int) kinds[k][0];
            String payee = (String) kinds[k][1];
            String amount = (String) kinds[k][2];
            form.getTransferTypeSpinner().setSelection(kind, false);
            Phone.settle(300);
            choose(form.getFromAccountSpinner(), "3012345678");
            BigDecimal before = balance("3012345678");
            EditText amountField;
            switch (kind) {
                case 0:
                    choose(form.getToAccountSpinner(), payee);
                    amountField = form.getAmountInput();
                    break;
                case 1:
                    assertTrue(Phone.idleUntil(() -> ((Spinner) screen.findViewById(R.id.spn_beneficiary_name)).getCount() > 1, 10000));
                    choose(screen.findViewById(R.id.spn_beneficiary_name), payee);
                    amountField = form.getAmountInput2();
                    break;
                case 2:
                    form.getBeneficiaryNameInput().setText("Meera Nair");
                    form.getBeneNameEdit().setText(payee);
                    amountField = form.getQuickPayAmountInput();
                    break;
                case 3:
                    if (payee.equals("Kiran")) {
                        // NEFT to a beneficiary
                        ((RadioButton) screen.findViewById(R.id.rb_neft_other)).performClick();
                        assertTrue(Phone.idleUntil(() -> ((Spinner) screen.findViewById(R.id.spn_beneficiary)).getCount() > 1, 10000));
                        choose(screen.findViewById(R.id.spn_beneficiary), payee);
                        amountField = form.getAmountEdit2();
                    } else {
                        // IMPS to an account and IFSC typed in
                        ((RadioButton) screen.findViewById(R.id.rb_imps_other)).performClick();
                        form.getAccountNumberInput2().setText(payee);
                        form.getOtherIfscInput().setText("HDFC0000456");
                        choose(screen.findViewById(R.id.spn_other_account_type), "Savings");
                        amountField = form.getAmountInputOther();
                    }
                    break;
                default:
                    assertTrue(Phone.idleUntil(() -> ((Spinner) screen.findViewById(R.id.spn_beneficiary_bank)).getCount() > 1, 10000));
                    choose(screen.findViewById(R.id.spn_beneficiary_bank), payee);
                    amountField = form.getCodeInput();
                    break;
            }
            amountField.setText(amount);
            ((CheckBox) screen.findViewById(R.id.cb_terms)).setChecked(true);
            screen.findViewById(R.id.btn_proceed).performClick();
            confirmWithTpin(screen, "24681357");
            NewCommonSuccessFragment done = await(screen, NewCommonSuccessFragment.class);
            String reference = done.getSuccessModel().getRefId();
            assertTrue(Phone.screen(screen), reference != null && reference.matches("\\d{12}"));
            assertTrue(Phone.screen(screen), shows("Reference No. " + reference));
            assertEquals("kind " + k, before.subtract(new BigDecimal(amount)), balance("3012345678"));
        }
        assertEquals(kinds.length, calls("FundsTransferService"));
    }

    /** An own-account transfer of this amount, filled in and sent to the confirmation. */
    private static FragmentActivity ownTransfer(Activity dashboard, String amount) {
        FragmentActivity screen = open(dashboard, R.id.nav_fund_transfer);
        FundTransferFragment form = await(screen, FundTransferFragment.class);
        choose(form.getFromAccountSpinner(), "3012345678");
        choose(form.getToAccountSpinner(), "3012349999");
        form.getAmountInput().setText(amount);
        ((CheckBox) screen.findViewById(R.id.cb_terms)).setChecked(true);
        screen.findViewById(R.id.btn_proceed).performClick();
        Phone.settle(300);
        return screen;
    }

    @Test
    public void aFinishedTransferIsSavedAsFavouriteRepeatedFromTheFavouritesAndRemoved() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = ownTransfer(dashboard, "1500");
        confirmWithTpin(screen, "24681357");
        await(screen, NewCommonSuccessFragment.class).getView().findViewById(R.id.fav).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("The transfer has been saved to your favourites."), 10000));
        BigDecimal before = balance("3012345678");

        FragmentActivity favourites = open(dashboard, R.id.nav_favourite_transfers);
        ((androidx.viewpager.widget.ViewPager) favourites.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(Phone.screen(favourites), Phone.idleUntil(() -> shows("1500.00") && favourites.findViewById(R.id.btnTransfer) != null, 10000));
        favourites.findViewById(R.id.btnTransfer).performClick();
        FragmentActivity repeat = (FragmentActivity) nextScreen(5000);
        FundTransferFragment form = await(repeat, FundTransferFragment.class);
        Phone.idleUntil(() -> form.getAmountInput().getText().toString().equals("1500.00"), 5000);
        assertEquals("1500.00", form.getAmountInput().getText().toString());
        ((CheckBox) repeat.findViewById(R.id.cb_terms)).setChecked(true);
        repeat.findViewById(R.id.btn_proceed).performClick();
        confirmWithTpin(repeat, "24681357");
        await(repeat, NewCommonSuccessFragment.class);
        assertEquals(before.subtract(new BigDecimal("1500")), balance("3012345678"));

        repeat.finish();
        favourites.findViewById(R.id.btnRemove).performClick();
        assertTrue(Phone.screen(favourites), Phone.idleUntil(() -> shows("You have no favourite transfers."), 10000));
        assertEquals(1, calls("RemoveFavoriteTransfer"));
    }

    @Test
    public void aTransferMadeIsInTheHistoryFoundByItsReferenceAndNewestOnTheMiniStatement() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = ownTransfer(dashboard, "1500");
        confirmWithTpin(screen, "24681357");
        String reference = await(screen, NewCommonSuccessFragment.class).getSuccessModel().getRefId();
        screen.finish();

        FragmentActivity history = open(dashboard, R.id.nav_transaction_history);
        RecyclerView recent = history.findViewById(R.id.recyc);
        assertTrue(BankAccountsTest.screens(), Phone.idleUntil(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 4, 10000));
        assertTrue(Phone.texts(recent), Phone.texts(recent.getChildAt(0)).contains(reference));
        assertEquals(history.getColor(R.color.green), ((TextView) recent.getChildAt(0).findViewById(R.id.status)).getCurrentTextColor());
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.tabs)).getTabAt(1).select();
        Phone.settle(300);
        BankAccountsTest.tap("Transaction id");
        ((EditText) history.findViewById(R.id.et_txnId)).setText(reference);
        history.findViewById(R.id.btn_search_id).performClick();
        RecyclerView found = history.findViewById(R.id.recyc1);
        assertTrue(BankAccountsTest.screens(), Phone.idleUntil(() -> found.getAdapter() != null && found.getChildCount() == 1
                && Phone.texts(found).contains(reference), 10000));
        history.finish();

        Phone.settle(300);
        FragmentActivity info = BankAccountsTest.miniStatement((DashBoardNavigationActivity) dashboard);
        MiniStatementModel newest = null;
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatementFragment) {
                newest = ((StatementFragment) f).getTransactions().get(0);
            }
        }
        assertEquals("TRANSFER TO ASHA VERMA 1500.00 DR", newest.getTranParticulars() + " " + newest.getTranAmount() + " " + newest.getTranType());
        assertEquals(balance("3012345678").toPlainString(), newest.getBalAfterTran());
        assertTrue(BankAccountsTest.screens(), shows("₹1,500.00 Dr"));
        info.finish();

        // Two more payments the same day: the mPassbook lists the three in the order made, after the seeded postings,
        // each balance following from the row above, by the journal numbers the stand-in gave them (the bank's next, one above
        // the highest on any account: the payee's credits take those between).
        for (String amount : new String[] {"700", "300"}) {
            FragmentActivity again = ownTransfer(dashboard, amount);
            confirmWithTpin(again, "24681357");
            await(again, NewCommonSuccessFragment.class);
            again.finish();
        }
        FragmentActivity vas = open(dashboard, R.id.nav_vas);
        BankAccountsTest.tap("mPassbook");
        assertTrue(BankAccountsTest.screens(), Phone.idleUntil(() -> vas.findViewById(R.id.spn_accounts) != null, 5000));
        choose(vas.findViewById(R.id.spn_accounts), "3012345678");
        RecyclerView rows = vas.findViewById(R.id.rv_payee_list);
        assertTrue(BankAccountsTest.screens(), Phone.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5, 15000));
        StringBuilder listed = new StringBuilder();
        BigDecimal above = null;
        for (int i = 0; i < 5; i++) {
            int position = i;
            rows.scrollToPosition(position);
            assertTrue(Phone.idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null, 5000));
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            String type = ((TextView) row.findViewById(R.id.textView6)).getText().toString();
            BigDecimal amount = new BigDecimal(((TextView) row.findViewById(R.id.textView8)).getText().toString());
            BigDecimal after = new BigDecimal(((TextView) row.findViewById(R.id.textView7)).getText().toString());
            assertTrue(Phone.texts(rows), above == null || after.equals(type.equals("DR") ? above.subtract(amount) : above.add(amount)));
            listed.append(((TextView) row.findViewById(R.id.tv_remarks)).getText()).append(' ').append(amount).append(' ').append(type).append('\n');
            above = after;
        }
        assertEquals("POS CITY MART MUMBAI 1250.00 DR\nNEFT FROM MEERA NAIR 3200.50 CR\nTRANSFER TO ASHA VERMA 1500.00 DR\n"
                + "TRANSFER TO ASHA VERMA 700.00 DR\nTRANSFER TO ASHA VERMA 300.00 DR\n", listed.toString());
        assertEquals(balance("3012345678"), above);
        android.database.Cursor journal = com.zaltelin.centralbank.vas.mpassbook.TransactionDatabase.Companion.getDatabase(vas).getOpenHelper()
                .getReadableDatabase().query("SELECT journal_number FROM Transactions ORDER BY CAST(journal_number as bigint)");
        StringBuilder numbers = new StringBuilder();
        while (journal.moveToNext()) {
            numbers.append(journal.getString(0)).append(' ');
        }
        journal.close();
        assertEquals("100005 100006 500002 500004 500006 ", numbers.toString());
    }

    /** A page of a tabbed screen (a child of the screen's fragments), once its view is up. */
    static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName(), Phone.idleUntil(() -> {
            for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
                for (Fragment child : host.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child) && child.getView() != null) {
                        found[0] = child;
                    }
                }
            }
            return found[0] != null;
        }, 5000));
        return type.cast(found[0]);
    }

    static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    static JSONObject beneficiary(String nickName) throws Exception {
        JSONArray list = BankMiddleware.section("transferServices").getJSONObject("customers").getJSONObject(CIF).getJSONArray("beneficiaries");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("beneficiary_nick_name").equals(nickName)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Opens the beneficiary list, picks a type and taps the beneficiary; returns the screen with its details. */
    private static FragmentActivity beneficiaryDetails(Activity dashboard, String type, String nickName) {
        FragmentActivity screen = open(dashboard, R.id.nav_beneficiaries);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        CBIOtherPayeeListFragment list = page(screen, CBIOtherPayeeListFragment.class);
        choose(list.getView().findViewById(R.id.spn_accounts), type);
        RecyclerView rows = list.getView().findViewById(R.id.rv_payee_list);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0, 10000));
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows(nickName), 5000));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_nick_name)).getText().toString().equals(nickName)) {
                rows.getChildAt(i).findViewById(R.id.frontLayoutPayee).performClick();
            }
        }
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.accountsContainer)
                instanceof FragmentPayeeDetails && shows("Nick Name"), 10000));
        return screen;
    }

    /** The add-beneficiary page with the other CBI account 3055512345 verified as Meera Nair's. */
    static CBIAddDeleteFragment verifiedOtherCbiAccount(FragmentActivity screen) {
        CBIAddDeleteFragment add = page(screen, CBIAddDeleteFragment.class);
        choose(add.getView().findViewById(R.id.spn_accounts), "Other CBI Accounts");
        type(add, R.id.et_account_number, "3055512345");
        add.getView().findViewById(R.id.tv_verify_account_number).performClick();
        TextView name = add.getView().findViewById(R.id.et_name);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> name.getText().toString().equals("Meera Nair"), 10000));
        return add;
    }

    @Test
    public void aBeneficiaryIsAddedViewedEditedAndDeleted() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = open(dashboard, R.id.nav_beneficiaries);
        CBIAddDeleteFragment add = verifiedOtherCbiAccount(screen);
        type(add, R.id.et_bene_nick_name, "Meera");
        type(add, R.id.et_bene_bene_limit, "20000");
        type(add, R.id.et_tpin, "24681357");
        add.getView().findViewById(R.id.addNewBeneficiaryBtn).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Beneficiary Meera has been added successfully."), 10000));
        assertEquals("3055512345", beneficiary("Meera").getString("beneficiary_account_no"));
        screen.finish();

        // Beneficiaries registered in internet banking join the list.
        screen = open(dashboard, R.id.nav_beneficiaries);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        CBIOtherPayeeListFragment list = page(screen, CBIOtherPayeeListFragment.class);
        choose(list.getView().findViewById(R.id.spn_accounts), "NEFT/IMPS(P2A)");
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Kiran"), 10000));
        Phone.settle(300);
        list.getView().findViewById(R.id.addNewBeneficiaryBtn).performClick();
        RecyclerView rows = list.getView().findViewById(R.id.rv_payee_list);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> rows.getAdapter().getItemCount() == 2, 10000));
        rows.scrollToPosition(1);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Farah HDFC"), 5000));
        screen.finish();

        screen = beneficiaryDetails(dashboard, "CBI Accounts", "Meera");
        assertTrue(Phone.screen(screen), shows("Meera Nair") && shows("20000"));
        screen.findViewById(R.id.btn_edit).performClick();
        FragmentActivity details = screen;
        assertTrue(Phone.idleUntil(() -> details.getSupportFragmentManager().findFragmentById(R.id.accountsContainer)
                instanceof EditBeneficiaryDetailsFragment, 5000));
        Fragment edit = screen.getSupportFragmentManager().findFragmentById(R.id.accountsContainer);
        type(edit, R.id.et_bene_bene_limit, "30000");
        type(edit, R.id.et_tpin, "24681357");
        edit.getView().findViewById(R.id.btn_edit).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Beneficiary Meera has been updated successfully."), 10000));
        assertEquals("30000", beneficiary("Meera").getString("benLimit"));
        screen.finish();

        screen = beneficiaryDetails(dashboard, "CBI Accounts", "Meera");
        screen.findViewById(R.id.btn_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_tpin)).setText("24681357");
        dialog.findViewById(R.id.btnRetry).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Beneficiary Meera has been deleted."), 10000));
        assertEquals(null, beneficiary("Meera"));
    }

    @Test
    public void beneficiariesOfOtherBanksAreNamedByTheBanksEnquiryAndAdded() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = open(dashboard, R.id.nav_beneficiaries);
        CBIAddDeleteFragment add = page(screen, CBIAddDeleteFragment.class);
        // An account and IFSC (NEFT/IMPS): the name enquiry names the account holder.
        choose(add.getView().findViewById(R.id.spn_accounts), "NEFT/IMPS(P2A)");
        type(add, R.id.et_P2A_acct_no, "50100012345678");
        type(add, R.id.et_P2A_reenter_acct_no, "50100012345678");
        type(add, R.id.et_P2A_bene_ifsc, "HDFC0000456");
        choose(add.getView().findViewById(R.id.spn_P2A_account_type), "SAVINGS");
        add.getView().findViewById(R.id.tv_P2A_verify_ifsc).performClick();
        TextView name = add.getView().findViewById(R.id.et_P2A_bene_name);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> name.getText().toString().equals("Farah Khan"), 10000));
        type(add, R.id.et_P2A_bene_nick_name, "Farah Savings");
        type(add, R.id.et_P2A_bene_bene_limit, "15000");
        type(add, R.id.et_P2A_bene_address, "Andheri East, Mumbai");
        type(add, R.id.et_P2A_pin_code, "400069");
        type(add, R.id.et_P2A_bene_mob_no, "9000067890");
        type(add, R.id.et_P2A_tpin, "24681357");
        add.getView().findViewById(R.id.addNewBeneficiaryBtn).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Beneficiary Farah Savings has been added successfully."), 10000));
        assertEquals("HDFC Bank", beneficiary("Farah Savings").getString("beneficiary_bank_name"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.finish();

        // A mobile number at a bank of the IMPS list: the bank's name enquiry names its holder.
        screen = open(dashboard, R.id.nav_beneficiaries);
        add = page(screen, CBIAddDeleteFragment.class);
        choose(add.getView().findViewById(R.id.spn_accounts), "IMPS-P2P");
        Spinner banks = add.getView().findViewById(R.id.spn_IMPS_P2P_bank_name);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> banks.getCount() > 1, 10000));
        choose(banks, "State Bank of India");
        type(add, R.id.et_IMPS_P2P_bene_bene_mob_no, "9000012345");
        add.getView().findViewById(R.id.tv_IMPS_P2P_validate_bene).performClick();
        TextView holder = add.getView().findViewById(R.id.et_IMPS_P2P_bene_name);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> holder.getText().toString().equals("Kiran Rao"), 10000));
        type(add, R.id.et_IMPS_P2P_bene_nick_name, "Kiran Mobile");
        type(add, R.id.et_IMPS_P2P_bene_limit, "10000");
        type(add, R.id.et_IMPS_P2P_tpin, "24681357");
        add.getView().findViewById(R.id.addNewBeneficiaryBtn).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Beneficiary Kiran Mobile has been added successfully."), 10000));
        assertEquals("9000012345", beneficiary("Kiran Mobile").getString("beneficiaryMobileNo"));
        assertEquals("State Bank of India", beneficiary("Kiran Mobile").getString("beneficiary_bank_name"));
    }

    @Test
    public void anAccountNumberChangedAfterItsVerificationIsVerifiedAgainBeforeItIsAdded() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = open(dashboard, R.id.nav_beneficiaries);
        CBIAddDeleteFragment add = verifiedOtherCbiAccount(screen);
        // Another account number typed over the verified one is not Meera's.
        type(add, R.id.et_account_number, "3055598765");
        type(add, R.id.et_bene_nick_name, "Meera");
        type(add, R.id.et_bene_bene_limit, "20000");
        type(add, R.id.et_tpin, "24681357");
        add.getView().findViewById(R.id.addNewBeneficiaryBtn).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Kindly verify account number"), 5000));
        assertEquals(0, calls("AddBeneficiary"));
    }

    @Test
    public void aScheduledTransferIsListedAndCancelled() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = open(dashboard, R.id.nav_scheduled_transfers);
        RecyclerView rows = screen.findViewById(R.id.rvSchedule);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> rows.getChildCount() == 2 && shows("Ravi Kumar") && shows("Pending"), 10000));
        View pending = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View cancel = rows.getChildAt(i).findViewById(R.id.tv_cancel);
            pending = cancel.getVisibility() == View.VISIBLE ? cancel : pending;
        }
        pending.performClick();
        Phone.settle(200);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Your scheduled transfer of Rs. 2500.00 to Ravi Kumar has been cancelled."), 10000));
        JSONObject schedule = BankMiddleware.section("transferServices").getJSONObject("customers").getJSONObject(CIF)
                .getJSONArray("schedules").getJSONObject(0);
        assertEquals("Cancelled", schedule.getString("Status"));
    }

    /** Opens the service requests menu and taps the entry with this title. */
    static FragmentActivity serviceRequest(Activity dashboard, String title) {
        FragmentActivity screen = open(dashboard, R.id.nav_service_requests);
        android.widget.ExpandableListView menu = screen.findViewById(R.id.elv_card_option);
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            menu.setSelectedGroup(g);
            Phone.settle(50);
            for (int i = 0; i < menu.getChildCount(); i++) {
                View row = menu.getChildAt(i);
                if (Phone.texts(row).contains(title)) {
                    menu.performItemClick(row, menu.getPositionForView(row), g);
                    Phone.settle(300);
                    return screen;
                }
            }
        }
        throw new AssertionError(title + " not in the menu");
    }

    @Test
    public void anMmidIsGeneratedAndEnquiredBySms() throws Exception {
        Activity dashboard = login();
        FragmentActivity requests = serviceRequest(dashboard, dashboard.getString(R.string.mmid_gen));
        RecyclerView accounts = requests.findViewById(R.id.recycv);
        assertTrue(Phone.screen(requests), Phone.idleUntil(() -> accounts.getChildCount() == 2, 10000));
        for (int i = 0; i < accounts.getChildCount(); i++) {
            if (((TextView) accounts.getChildAt(i).findViewById(R.id.tv_3)).getText().toString().equals("3012349999")) {
                accounts.getChildAt(i).findViewById(R.id.tv_title).performClick();
            }
        }
        requests.findViewById(R.id.btnProceed).performClick();
        assertTrue(Phone.screen(requests), Phone.idleUntil(() -> shows("MMID for account number 3012349999 generated Successfully"), 10000));
        String mmid = BankMiddleware.customer(CIF).getJSONArray("accounts").getJSONObject(1).getString("mmid");
        assertTrue(mmid, mmid.matches("9050\\d{3}") && !mmid.equals("9050124"));
        requests.finish();

        FragmentActivity manage = open(dashboard, R.id.nav_mmid);
        RecyclerView menu = manage.findViewById(R.id.rvSettings);
        assertTrue(Phone.idleUntil(() -> menu.getChildCount() == 3, 5000));
        menu.getChildAt(2).findViewById(R.id.row).performClick();
        MMIDEnquiryFragment enquiry = await(manage, MMIDEnquiryFragment.class);
        AutoCompleteDropDown account = enquiry.getView().findViewById(R.id.spn_accounts);
        account.setText("3012349999", false);
        account.getOnItemClickListener().onItemClick(null, account, 2, 2);
        enquiry.getView().findViewById(R.id.btnProceed).performClick();
        sayYesToTheSms();
        assertEquals("MMID 9999", smsToTheBank(manage));
        assertEquals("Your MMID for A/c XXXXXX9999 is " + mmid + ". Do not share it with anyone.", BankMiddleware.takeSms(Phone.MOBILE_NUMBER));
    }

    /**
     * The network carries the SMS the app just sent: the bank's gateway receives it, the phone
     * hears it was sent and delivered, and the app says so. Returns the SMS text.
     */
    static String smsToTheBank(FragmentActivity screen) throws Exception {
        Phone.settle(200);
        String[] sms = Phone.lastSentSms();
        BankMiddleware.receiveSms(Phone.MOBILE_NUMBER, sms[1]);
        org.robolectric.shadows.ShadowSmsManager.TextSmsParams sent = org.robolectric.Shadows.shadowOf(
                android.telephony.SmsManager.getSmsManagerForSubscriptionId(Phone.SUBSCRIPTION_ID)).getLastSentTextMessageParams();
        sent.getSentIntent().send(Activity.RESULT_OK);
        sent.getDeliveryIntent().send(Activity.RESULT_OK);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("SMS Sent Successfully"), 10000));
        return sms[1];
    }

    /** Opens a tab of Manage MMID's create (0) or cancel (1) entry. */
    private static <T extends Fragment> T mmidTab(Activity dashboard, int entry, int tab, Class<T> type) {
        FragmentActivity manage = open(dashboard, R.id.nav_mmid);
        RecyclerView menu = manage.findViewById(R.id.rvSettings);
        assertTrue(Phone.idleUntil(() -> menu.getChildCount() == 3, 5000));
        menu.getChildAt(entry).findViewById(R.id.row).performClick();
        Phone.settle(300);
        ((androidx.viewpager.widget.ViewPager) manage.findViewById(R.id.viewpager)).setCurrentItem(tab);
        return page(manage, type);
    }

    /** Picks the second savings account of the tab's list. */
    private static void pickSecondAccount(Fragment tab) {
        AutoCompleteDropDown account = tab.getView().findViewById(R.id.spn_accounts);
        account.setText("3012349999", false);
        account.getOnItemClickListener().onItemClick(null, account, 2, 2);
    }

    /** Says yes on the dialog that asks to send the SMS, once it shows. */
    private static void sayYesToTheSms() {
        assertTrue(Phone.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }

    /** Proceeds and says yes to sending the SMS; returns the SMS as the bank got it. */
    private static String proceedBySms(Fragment tab) throws Exception {
        tab.getView().findViewById(R.id.btnProceed).performClick();
        sayYesToTheSms();
        String sms = smsToTheBank(tab.requireActivity());
        tab.requireActivity().finish();
        return sms;
    }

    static String mmid(int account) throws Exception {
        return BankMiddleware.customer(CIF).getJSONArray("accounts").getJSONObject(account).getString("mmid");
    }

    @Test
    public void anMmidIsCancelledAndCreatedAgainBySms() throws Exception {
        Activity dashboard = login();
        CancelWithAccountFragment cancel = mmidTab(dashboard, 1, 0, CancelWithAccountFragment.class);
        pickSecondAccount(cancel);
        assertEquals("MMIDCANCEL 9999", proceedBySms(cancel));
        assertEquals("The MMID of A/c XXXXXX9999 has been cancelled.", BankMiddleware.takeSms(Phone.MOBILE_NUMBER));
        assertEquals("", mmid(1));

        CreateWithAccountFragment create = mmidTab(dashboard, 0, 0, CreateWithAccountFragment.class);
        pickSecondAccount(create);
        assertEquals("MMID 9999", proceedBySms(create));
        String mmid = mmid(1);
        assertTrue(mmid, mmid.matches("9050\\d{3}"));
        assertEquals("Your MMID for A/c XXXXXX9999 is " + mmid + ". Do not share it with anyone.", BankMiddleware.takeSms(Phone.MOBILE_NUMBER));

        // By the MMID itself, and without an account: the primary account's.
        CancelWithMMIDFragment byMmid = mmidTab(dashboard, 1, 2, CancelWithMMIDFragment.class);
        type(byMmid, R.id.et_mmid, mmid);
        assertEquals("MMIDCANCEL " + mmid, proceedBySms(byMmid));
        assertEquals("The MMID of A/c XXXXXX9999 has been cancelled.", BankMiddleware.takeSms(Phone.MOBILE_NUMBER));
        assertEquals("", mmid(1));
        assertEquals("MMIDCANCEL", proceedBySms(mmidTab(dashboard, 1, 1, CancelWithOutAccountFragment.class)));
        assertEquals("The MMID of A/c XXXXXX5678 has been cancelled.", BankMiddleware.takeSms(Phone.MOBILE_NUMBER));
        assertEquals("", mmid(0));
    }

    /** Opens the value-added services menu and taps the entry with this title. */
    static FragmentActivity valueAddedService(Activity dashboard, String title) {
        FragmentActivity screen = open(dashboard, R.id.nav_vas);
        RecyclerView menu = screen.findViewById(R.id.rv_vas);
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        Phone.settle(200);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (Phone.texts(menu.getChildAt(i)).trim().equals(title)) {
                menu.getChildAt(i).findViewById(R.id.layout).performClick();
                Phone.settle(300);
                return screen;
            }
        }
        throw new AssertionError(title + " not in the menu\n" + Phone.screen(screen));
    }

    static JSONObject transferState() throws Exception {
        return BankMiddleware.section("transferServices").getJSONObject("customers").getJSONObject(CIF);
    }

    @Test
    public void thePrimaryAccountForImpsToTheMobileNumberIsSaved() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = valueAddedService(dashboard, dashboard.getString(R.string.str_set_primary_account));
        choose(screen.findViewById(R.id.spn_primary_account), "3012349999");
        ((EditText) screen.findViewById(R.id.edt_remark)).setText("Salary account");
        ((EditText) screen.findViewById(R.id.et_set_primary_tpin)).setText("24681357");
        ((CheckBox) screen.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        screen.findViewById(R.id.btn_edit).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Account 3012349999 is now your primary account for receiving IMPS to your mobile number."), 10000));
        assertEquals("3012349999", transferState().getString("primaryP2PAccount"));
    }

    @Test
    public void theThresholdLimitOfAnnualIncomeIsSaved() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = valueAddedService(dashboard, dashboard.getString(R.string.str_threshold_annual_income));
        choose(screen.findViewById(R.id.spn_primary_account), "3012345678");
        ((EditText) screen.findViewById(R.id.edt_annual_income)).setText("850000");
        ((EditText) screen.findViewById(R.id.et_set_primary_tpin)).setText("24681357");
        ((CheckBox) screen.findViewById(R.id.cb_accept_tnc)).setChecked(true);
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Your annual gross income of Rs. 850000 has been recorded for account 3012345678."), 10000));
        assertEquals("850000", transferState().getJSONObject("threshold").getString("annualIncome"));
    }

    @Test
    public void theSukanyaAccountsOfTheMinorsAreShown() {
        Activity dashboard = login();
        FragmentActivity screen = serviceRequest(dashboard, dashboard.getString(R.string.str_minors_account_details));
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("3012800041")
                && shows("Sukanya Samriddhi Account - Ananya Verma (minor, born 14-06-2016)") && shows("84500.00"), 10000));
        assertEquals(1, calls("ViewSukanyaAccountDetails"));
    }

    /** Opens the UPI payments menu and taps one of its entries. */
    static FragmentActivity upiPayment(Activity dashboard, int entry) {
        FragmentActivity screen = open(dashboard, R.id.nav_upi_payments);
        RecyclerView menu = screen.findViewById(R.id.card_option_rv);
        assertTrue(Phone.idleUntil(() -> menu.getChildCount() == 3, 5000));
        menu.getChildAt(entry).findViewById(R.id.layout).performClick();
        Phone.settle(300);
        return screen;
    }

    @Test
    public void aUpiPaymentToAVpaDebitsTheAccountAndCreditsThePayee() throws Exception {
        Activity dashboard = login();
        BigDecimal ravi = new BigDecimal(BankMiddleware.customer("1000000456").getJSONArray("accounts").getJSONObject(0).getString("balance"));
        BigDecimal before = balance("3012345678");
        FragmentActivity screen = upiPayment(dashboard, 1);
        EditText vpa = screen.findViewById(R.id.edt_bene_vpa);
        vpa.requestFocus();
        vpa.setText("ravi.kumar@cbin");
        screen.findViewById(R.id.edt_amt).requestFocus();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Ravi Kumar"), 10000));
        ((EditText) screen.findViewById(R.id.edt_amt)).setText("640");
        ((EditText) screen.findViewById(R.id.edt_remark)).setText("Dinner");
        ((EditText) screen.findViewById(R.id.edt_trans_pass)).setText("1470");
        screen.findViewById(R.id.btn_submit).performClick();
        NewCommonSuccessFragment done = await(screen, NewCommonSuccessFragment.class);
        assertTrue(Phone.screen(screen), shows("Reference No. " + done.getSuccessModel().getRefId()));
        assertEquals(before.subtract(new BigDecimal("640")), balance("3012345678"));
        assertEquals(ravi.add(new BigDecimal("640")),
                new BigDecimal(BankMiddleware.customer("1000000456").getJSONArray("accounts").getJSONObject(0).getString("balance")));
    }

    @Test
    public void aUpiPaymentToAVpaWithoutAnAmountAsksForOne() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = upiPayment(dashboard, 1);
        EditText vpa = screen.findViewById(R.id.edt_bene_vpa);
        vpa.requestFocus();
        vpa.setText("ravi.kumar@cbin");
        screen.findViewById(R.id.edt_amt).requestFocus();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Ravi Kumar"), 10000));
        ((EditText) screen.findViewById(R.id.edt_trans_pass)).setText("1470");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(screen.getString(R.string.msg_please_enter_valid_amount),
                String.valueOf(((EditText) screen.findViewById(R.id.edt_amt)).getError()));
        assertEquals(0, calls("UPIPayViaVPA"));
    }

    @Test
    public void aUpiPaymentToAnAccountAndIfscGoesThroughTheConfirmation() throws Exception {
        Activity dashboard = login();
        BigDecimal before = balance("3012345678");
        FragmentActivity screen = upiPayment(dashboard, 2);
        ((EditText) screen.findViewById(R.id.edt_acc_no)).setText("20012345678");
        ((EditText) screen.findViewById(R.id.edt_ifsc)).setText("SBIN0001234");
        ((EditText) screen.findViewById(R.id.edt_amt)).setText("1200");
        ((EditText) screen.findViewById(R.id.edt_remark)).setText("Books");
        ((EditText) screen.findViewById(R.id.edt_trans_pass)).setText("1470");
        screen.findViewById(R.id.btn_submit).performClick();
        await(screen, ConfirmationFragment.class).getView().findViewById(R.id.confirmBTN).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Payment of Rs. 1200.00 to Kiran Rao is successful."), 10000));
        assertEquals(before.subtract(new BigDecimal("1200")), balance("3012345678"));
    }

    /**
     * A camera frame (NV21: the luminance plane, then the colour plane) of a QR code of this text
     * filling the view, as the phone's camera delivers it.
     */
    static InputImage cameraFrame(String text) throws Exception {
        int size = 360;
        com.google.zxing.common.BitMatrix qr = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
        byte[] nv21 = new byte[size * size * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                nv21[y * size + x] = qr.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        return InputImage.fromByteArray(nv21, size, size, 0, InputImage.IMAGE_FORMAT_NV21);
    }

    @Test
    @Config(shadows = ShadowBarcodeScanning.class)
    public void aScannedUpiQrCodeIsPaid() throws Exception {
        // The phone plays the app's beep.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity dashboard = login();
        BigDecimal before = balance("3012345678");
        FragmentActivity screen = open(dashboard, R.id.nav_upi);
        // The camera sees the shop's QR code.
        ScanAndPayFragment scan = await(screen, ScanAndPayFragment.class);
        scan.processImage(cameraFrame("upi://pay?pa=citymart@cbin&pn=City%20Mart&am=250.00&tn=Groceries&mc=5411&cu=INR"));
        await(screen, PayUsingVPA.class);
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("City Mart"), 10000));
        assertEquals("250.00", ((EditText) screen.findViewById(R.id.edt_amt)).getText().toString());
        ((EditText) screen.findViewById(R.id.edt_trans_pass)).setText("1470");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Payment of Rs. 250.00 to City Mart is successful."), 10000));
        assertEquals(before.subtract(new BigDecimal("250")), balance("3012345678"));
    }

    @Test
    public void aWrongTpinIsRefusedWithTheBanksMessage() throws Exception {
        Activity dashboard = login();
        BigDecimal before = balance("3012345678");
        FragmentActivity screen = ownTransfer(dashboard, "900");
        confirmWithTpin(screen, "11112222");
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Invalid transaction PIN."), 10000));
        assertEquals(1, calls("FundsTransferService"));
        assertEquals(before, balance("3012345678"));
    }

    @Test
    public void anEmptyAmountOrOneAboveTheBalanceIsCaughtBeforeAnythingIsSent() throws Exception {
        Activity dashboard = login();
        FragmentActivity screen = ownTransfer(dashboard, "");
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Please enter a valid amount"), 5000));
        ((EditText) screen.findViewById(R.id.et_amount_self)).setText("125000.51");
        screen.findViewById(R.id.btn_proceed).performClick();
        assertTrue(Phone.screen(screen), Phone.idleUntil(() -> shows("Insufficient balance"), 20000));
        assertEquals(0, calls("EFRMSGetQ"));
        assertEquals(0, calls("FundsTransferService"));
    }

    @Test
    public void withTheLocationSwitchedOffNoTransferIsConfirmed() throws Exception {
        Activity dashboard = login();
        org.robolectric.shadows.ShadowLocationManager location = org.robolectric.Shadows.shadowOf(
                dashboard.getSystemService(android.location.LocationManager.class));
        location.setLocationEnabled(false);
        FragmentActivity screen = ownTransfer(dashboard, "900");
        // The phone's location settings open; the transfer waits on the form.
        android.content.Intent settings = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertTrue(Phone.screen(screen), top(screen) instanceof FundTransferFragment);

        location.setLocationEnabled(true);
        screen.findViewById(R.id.btn_proceed).performClick();
        await(screen, ConfirmationFragment.class);
        assertEquals(0, calls("FundsTransferService"));
    }
}
