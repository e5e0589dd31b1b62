package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankLoginTest.CIF;
import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.registeredLogin;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bank.BankMiddleware;
import com.google.android.material.navigation.NavigationView;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.account.AccountInfoActivity;
import com.zaltelin.centralbank.account.AllAcountsActivity;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.fundTransfer.fragments.FundTransferFragment;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The accounts jobs after MPIN login: lists by type, balance, statements, details and receipts, history, mPassbook. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankAccountsTest {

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

    static DashBoardNavigationActivity dashboard() {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return (DashBoardNavigationActivity) dashboard;
    }

    /** Opens a drawer entry of the dashboard and the screen it starts. */
    static Activity drawer(DashBoardNavigationActivity dashboard, int entry) {
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
        return nextScreen(5000);
    }

    /** Clicks the shown view with this text (a button, link or choice) in the top-most window, waiting for it to show. */
    static void tap(String text) {
        assertTrue("no " + text + " in\n" + screens(), Phone.idleUntil(() -> shows(text), 10000));
        java.util.List<View> windows = Phone.windows();
        View found = null;
        for (int i = windows.size() - 1; i >= 0 && found == null; i--) {
            found = find(windows.get(i), text);
        }
        assertNotNull("can't click " + text + " in\n" + screens(), found);
        // A list row takes the click on the row that holds the text.
        while (!found.hasOnClickListeners() && !(found instanceof android.widget.CompoundButton) && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        Phone.settle(100);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list whose texts include this one. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Phone.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String screens() {
        StringBuilder out = new StringBuilder();
        for (View window : Phone.windows()) {
            out.append(Phone.texts(window)).append("\n----\n");
        }
        return out + " calls " + BankMiddleware.calls;
    }

    /** The accounts screen from the dashboard's drawer, with its list of account types. */
    static RecyclerView accountTypes(DashBoardNavigationActivity dashboard) {
        Activity accounts = drawer(dashboard, R.id.nav_accounts);
        assertTrue(String.valueOf(accounts), accounts instanceof AllAcountsActivity);
        RecyclerView types = accounts.findViewById(R.id.recycler_view_accounts);
        assertTrue(Phone.idleUntil(() -> row(types, "Fixed/Recurring Deposit Accounts") != null, 5000));
        return types;
    }

    /** Opens (or closes) a type's row and returns the texts the row then shows. */
    static String expand(RecyclerView types, String type) {
        row(types, type).findViewById(R.id.llmain).performClick();
        Phone.settle(200);
        return Phone.texts(row(types, type));
    }

    @Test
    public void accountsListShowsTheCustomersAccountsByType() {
        RecyclerView types = accountTypes(dashboard());
        String overdraft = expand(types, "Overdraft Account");
        assertTrue(overdraft, overdraft.contains("You have no Overdraft Account."));
        expand(types, "Overdraft Account");
        String savings = expand(types, "Savings Account");
        assertTrue(savings, savings.contains("SA -  XXXXXX5678") && savings.contains("1,25,000.50"));
        assertFalse(savings, savings.contains("XXXXXX9999"));
        expand(types, "Savings Account");
        String deposits = expand(types, "Fixed/Recurring Deposit Accounts");
        assertTrue(deposits, deposits.contains("FD -  XXXXXX0001") && deposits.contains("RD -  XXXXXX0002"));
        assertEquals(1, calls("FetchAllAccountsService"));
    }

    /** The dashboard card's mini statement button opens the account screen on its recent transactions. */
    static AccountInfoActivity miniStatement(DashBoardNavigationActivity dashboard) {
        tap("Mini Statement");
        Activity info = nextScreen(5000);
        assertTrue(String.valueOf(info), info instanceof AccountInfoActivity);
        assertTrue(screens(), Phone.idleUntil(() -> calls("MiniStatementService") == 1 && shows("NEFT FROM MEERA NAIR"), 15000));
        return (AccountInfoActivity) info;
    }

    @Test
    public void miniStatementListsTheLatestPostings() {
        AccountInfoActivity info = miniStatement(dashboard());
        RecyclerView rows = info.findViewById(R.id.rvStatement);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(screens(), shows("₹3,200.50 Cr"));
        assertEquals("Recent Transactions", ((com.google.android.material.tabs.TabLayout) info.findViewById(R.id.tabs))
                .getTabAt(((androidx.viewpager.widget.ViewPager) info.findViewById(R.id.viewpager)).getCurrentItem()).getText());
    }

    @Test
    public void balanceEnquiryShowsTheBalanceTheBankHolds() throws Exception {
        DashBoardNavigationActivity dashboard = dashboard();
        BankMiddleware.customer(CIF).getJSONArray("accounts").getJSONObject(1).put("balance", "47310.25");
        dashboard.getPager().setCurrentItem(1, false);
        Phone.settle(300);
        dashboard.getBalanceContainer().findViewById(R.id.ivBalEnquiry).performClick();
        TextView balance = dashboard.getBalanceContainer().findViewById(R.id.tvAccountBalance);
        assertTrue(screens(), Phone.idleUntil(() -> balance.getText().toString().equals("47,310.25"), 10000));
        assertEquals(1, calls("BalanceEnquiryService"));
        assertTrue(Phone.texts(dashboard.getBalanceContainer()).contains("XXXXXX9999"));
    }

    /** Answers the system's folder picker, which the app asked for, with this folder of the phone's storage. */
    static void pickFolder(Activity activity, String folder) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).peekNextStartedActivityForResult();
        assertNotNull(screens(), asked);
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE, asked.intent.getAction());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent().setData(host.SharedStorage.folder(folder))
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | android.content.Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        Phone.settle(200);
    }

    /** The one PDF saved in a folder of the phone's storage, as text. */
    static String savedPdf(String folder, String prefix) throws Exception {
        java.io.File[] files = host.SharedStorage.files(folder);
        assertEquals(java.util.Arrays.toString(files), 1, files.length);
        assertTrue(files[0].getName(), files[0].getName().startsWith(prefix) && files[0].getName().endsWith(".pdf"));
        String pdf = new String(java.nio.file.Files.readAllBytes(files[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("%%EOF"));
        return pdf;
    }

    @Test
    public void statementForAPeriodIsListedSavedAsPdfAndMailed() throws Exception {
        miniStatement(dashboard());
        tap("Generate statement");
        Activity statement = nextScreen(5000);
        assertTrue(String.valueOf(statement), statement instanceof AllAcountsActivity);
        assertTrue(screens(), Phone.idleUntil(() -> shows("3012345678"), 5000));
        tap("Last month");
        tap("View statement");
        assertTrue(screens(), Phone.idleUntil(() -> {
            RecyclerView rows = statement.findViewById(R.id.rvStatement);
            return shows("NEFT FROM MEERA NAIR") && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4;
        }, 10000));

        tap("Download PDF");
        tap("Choose folder");
        pickFolder(statement, "Download");
        tap("OK");
        assertTrue(Phone.idleUntil(() -> host.SharedStorage.files("Download").length == 1, 5000));
        String pdf = savedPdf("Download", "Account_Summary");
        assertTrue(pdf, pdf.contains("Statement of account 3012345678") && pdf.contains("ELECTRICITY BILL MSEDCL") && !pdf.contains("SALARY"));
        assertEquals("File downloaded successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        tap("Send to e-mail");
        assertTrue(screens(), Phone.idleUntil(() -> shows("The document has been sent to your registered e-mail address asha.verma@example.com."), 10000));
        assertEquals(2, calls("AccountSummaryPDFService"));

        // The bank can't be reached: the next request says so.
        BankMiddleware.stop();
        tap("Download PDF");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Unable to process your request. Please try again."), 10000));
    }

    /** A statement the bank can't be reached for says so, and the form is free again. */
    @Test
    public void statementRequestThatFailsSaysSo() {
        miniStatement(dashboard());
        tap("Generate statement");
        nextScreen(5000);
        tap("Last month");
        BankMiddleware.stop();
        tap("View statement");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Unable to process your request. Please try again."), 10000));
        tap("OK");
        assertTrue(screens(), !shows("Please wait…") && shows("View statement"));
    }

    @Test
    public void fixedDepositShowsItsDetailsAndSavesItsReceipt() throws Exception {
        RecyclerView types = accountTypes(dashboard());
        expand(types, "Fixed/Recurring Deposit Accounts");
        RecyclerView deposits = row(types, "Fixed/Recurring Deposit Accounts").findViewById(R.id.recycler_view_inner_accounts);
        row(deposits, "FD -  XXXXXX0001").findViewById(R.id.cellAccount).performClick();
        Activity info = nextScreen(5000);
        assertTrue(String.valueOf(info), info instanceof AccountInfoActivity);
        RecyclerView details = info.findViewById(R.id.rv_bal_details);
        assertTrue(screens(), Phone.idleUntil(() -> rows(details).contains("Term of Account=24 Months"), 10000));
        String rows = rows(details);
        assertTrue(rows, rows.contains("Account type=Fixed Deposit") && rows.contains("Interest Rate=7.10") && rows.contains("Maturity Date=10-01-2026"));

        tap("Download receipt");
        tap("Choose folder");
        pickFolder(info, "Documents");
        assertTrue(Phone.idleUntil(() -> host.SharedStorage.files("Documents").length == 1, 5000));
        String pdf = savedPdf("Documents", "FD_Account_Details");
        assertTrue(pdf, pdf.contains("Fixed Deposit receipt 3012300001") && pdf.contains("115200.00"));
        assertEquals(1, calls("FDTransactionReceiptPDFService"));
        // The app keeps its grant on the folder, which the next receipt after a restart is saved into.
        assertTrue(info.getContentResolver().getPersistedUriPermissions().stream()
                .anyMatch(p -> p.getUri().equals(host.SharedStorage.folder("Documents")) && p.isWritePermission()));
    }

    /** The label=value rows of account details. */
    static String rows(RecyclerView details) {
        StringBuilder out = new StringBuilder();
        java.util.ArrayList<com.zaltelin.centralbank.account.model.AccDetails> items = details.getAdapter() == null ? null
                : ((com.zaltelin.centralbank.account.adapter.AccDetailsAdapter) details.getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            out.append(items.get(i).getTitle()).append('=').append(items.get(i).getValue()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void transactionHistoryIsNarrowedByASearchAndARecentTransferRepeated() {
        Activity history = drawer(dashboard(), R.id.nav_transaction_history);
        RecyclerView recent = history.findViewById(R.id.recyc);
        assertTrue(screens(), Phone.idleUntil(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 3, 10000));
        assertTrue(screens(), shows("Ravi Kumar") && shows("CBI5F0A13"));
        // A completed transfer's status is shown green.
        assertEquals(history.getColor(R.color.green), ((TextView) row(recent, "CBI5F0A13").findViewById(R.id.status)).getCurrentTextColor());

        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.tabs)).getTabAt(1).select();
        Phone.settle(300);
        tap("Transaction id");
        ((EditText) history.findViewById(R.id.et_txnId)).setText("512345678902");
        history.findViewById(R.id.btn_search_id).performClick();
        RecyclerView found = history.findViewById(R.id.recyc1);
        assertTrue(screens(), Phone.idleUntil(() -> found.getAdapter() != null && found.getChildCount() == 1, 10000));
        String shown = Phone.texts(found);
        assertTrue(shown, shown.contains("Meera Nair") && !shown.contains("Ravi Kumar"));
        assertEquals(1, calls("TransactionSearchService"));

        // A recent row's Repeat shows the transaction's details, whose Repeat opens the transfer form for it.
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.tabs)).getTabAt(0).select();
        Phone.settle(300);
        row(recent, "CBI5F0A13").findViewById(R.id.repeate_btn).performClick();
        assertTrue(screens(), Phone.idleUntil(() -> history.findViewById(R.id.tv_txn_id) != null
                && ((TextView) history.findViewById(R.id.tv_txn_id)).getText().toString().equals("512345678903"), 5000));
        assertEquals("Tickets", ((TextView) history.findViewById(R.id.tv_remarks)).getText().toString());
        history.findViewById(R.id.btn_repeat).performClick();
        FundTransferFragment form = BankTransfersTest.await((FragmentActivity) nextScreen(5000), FundTransferFragment.class);
        assertTrue(Phone.idleUntil(() -> form.getAmountInput2().getText().toString().equals("750.00")
                && String.valueOf(form.getFromAccountSpinner().getSelectedItem()).startsWith("3012345678"), 5000));
    }

    /** Sets the date of the date picker the app shows and confirms it. */
    static void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.settle(100);
    }

    @Test
    public void missingStatementDateAndReversedSearchPeriodAreCaughtByTheApp() {
        DashBoardNavigationActivity dashboard = dashboard();
        miniStatement(dashboard);
        tap("Generate statement");
        nextScreen(5000);
        tap("Choose dates");
        tap("View statement");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Select from date"), 5000));
        tap("Ok");

        BankMiddleware.calls.clear();
        Activity history = drawer(dashboard, R.id.nav_transaction_history);
        ((com.google.android.material.tabs.TabLayout) history.findViewById(R.id.tabs)).getTabAt(1).select();
        Phone.settle(300);
        history.findViewById(R.id.chequdatepicker).performClick();
        pickDate(2026, 5, 20);
        history.findViewById(R.id.chequdatepicker1).performClick();
        pickDate(2026, 5, 10);
        history.findViewById(R.id.btn_search_duration).performClick();
        Phone.settle(300);
        assertEquals("The start date is after the end date.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls("TransactionSearchService") + calls("AccountSummaryService"));
    }

    @Test
    public void statementWithTheToDateBeforeTheFromDateIsNotRequested() {
        miniStatement(dashboard());
        tap("Generate statement");
        Activity statement = nextScreen(5000);
        tap("Choose dates");
        statement.findViewById(R.id.tv_from_date).performClick();
        pickDate(2026, 5, 20);
        statement.findViewById(R.id.tv_to_date).performClick();
        pickDate(2026, 5, 10);
        tap("View statement");
        assertTrue(screens(), Phone.idleUntil(() -> shows("Start date cannot be greater than end date"), 5000));
        assertEquals(0, calls("AccountSummaryService"));
    }

    @Test
    public void passbookLoadMoreLoadsTheNextEarlierPeriodOnEachTap() throws Exception {
        Activity vas = drawer(dashboard(), R.id.nav_vas);
        tap("mPassbook");
        assertTrue(screens(), Phone.idleUntil(() -> vas.findViewById(R.id.spn_accounts) != null, 5000));
        ((android.widget.Spinner) vas.findViewById(R.id.spn_accounts)).setSelection(1, false);
        RecyclerView rows = vas.findViewById(R.id.rv_payee_list);
        assertTrue(screens(), Phone.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 15000));

        // The last week holds 2 of the account's 6 postings (2 to 40 days ago); each tap loads the month before the last period.
        tap("Load more");
        assertTrue(screens(), Phone.idleUntil(() -> rows.getAdapter().getItemCount() >= 4, 10000));
        tap("Load more");
        assertTrue(screens(), Phone.idleUntil(() -> rows.getAdapter().getItemCount() == 6, 10000));
        assertEquals(3, calls("MPASSBOOK"));
        android.database.Cursor stored = com.zaltelin.centralbank.vas.mpassbook.TransactionDatabase.Companion.getDatabase(vas)
                .getOpenHelper().getReadableDatabase().query("SELECT journal_number FROM Transactions");
        assertEquals(6, stored.getCount());
        stored.close();
    }

    @Test
    public void passbookRecordsAreSyncedIntoTheLocalDatabaseAndShownFromIt() throws Exception {
        Activity vas = drawer(dashboard(), R.id.nav_vas);
        tap("mPassbook");
        assertTrue(screens(), Phone.idleUntil(() -> vas.findViewById(R.id.spn_accounts) != null, 5000));
        android.widget.Spinner accounts = vas.findViewById(R.id.spn_accounts);
        // Chosen as the spinner itself chooses, with one onItemSelected after its layout: Robolectric's
        // setSelection(int) also calls the listener at once, so each account would be fetched twice at the same time.
        accounts.setSelection(1, false);
        RecyclerView rows = vas.findViewById(R.id.rv_payee_list);
        assertTrue(screens(), Phone.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 15000));
        assertTrue(screens(), shows("POS CITY MART MUMBAI") && shows("121800.00") && shows("1,25,000.50"));
        assertEquals(1, calls("MPASSBOOK"));
        assertEquals(1, calls("AccountDetailsService"));

        com.zaltelin.centralbank.vas.mpassbook.TransactionDatabase db =
                com.zaltelin.centralbank.vas.mpassbook.TransactionDatabase.Companion.getDatabase(vas);
        android.database.Cursor stored = db.getOpenHelper().getReadableDatabase().query("SELECT accNum, description FROM Transactions");
        assertEquals(2, stored.getCount());
        stored.moveToFirst();
        assertFalse(stored.getString(0).contains("3012345678") || stored.getString(1).contains("MEERA"));
        stored.close();

        // Each choice is made once the screen shows the one before it: "Select" hides the balance and the rows.
        accounts.setSelection(0, false);
        assertTrue(screens(), Phone.idleUntil(() -> vas.findViewById(R.id.tv_bal).getVisibility() != View.VISIBLE && !shows("POS CITY MART MUMBAI"), 10000));
        accounts.setSelection(1, false);
        assertTrue(screens(), Phone.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && shows("POS CITY MART MUMBAI"), 10000));
        assertEquals(1, calls("MPASSBOOK"));
    }
}
