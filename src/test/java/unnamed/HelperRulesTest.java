package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.common.model.SuccessModel;
import com.zaltelin.centralbank.common.model.UserModel;
import com.zaltelin.centralbank.dashboard.model.AccountModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The shared helpers' rules that the bank's account pickers, result screens and error messages
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    private AccountModel account(String number, String typeCode) {
        AccountModel account = UiHelpers.accountWithNumber(number);
        account.setAccTypeCode(typeCode);
        return account;
    }

    /** Account pickers list the customer's accounts of the asked types, after their hint row. */
    @Test
    public void accountListsKeepTheAskedTypesInOrder() {
        UserModel user = UserModel.getInstance();
        AccountModel savings = account("1001", "HSS");
        AccountModel current = account("2002", "CAA");
        AccountModel cashCredit = account("3003", "CCA");
        AccountModel deposit = account("4004", "TDA");
        user.setAccounts(new ArrayList<>(Arrays.asList(deposit, cashCredit, current, account("5005", null), savings)));

        ArrayList<AccountModel> picker = new ArrayList<>();
        picker.add(UiHelpers.accountWithNumber("Select"));
        UiHelpers.addFilteredAccounts(picker, user, "HSS");
        UiHelpers.addFilteredAccounts(picker, user, "CAA");
        assertEquals(Arrays.asList("Select", "1001", "2002"), numbers(picker));

        // savings, then current, then overdraft and cash credit; deposits and untyped rows are left out
        assertEquals(Arrays.asList("1001", "2002", "3003"), numbers(user.getRemarksList()));
        assertEquals("2002", UiHelpers.getAccNumOrThrow(picker.get(2)));
    }

    /**
     * Names, GSTINs and transaction ids are checked and sent trimmed, so a blank entry is empty;
     * passwords and account-number lengths keep what was typed; an unbound field is an error.
     */
    @Test
    public void formTextIsTrimmedWhereTheFormsCheckItAndKeptWhereTheyDoNot() throws JSONException {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("  Asha K ");
        assertEquals("Asha K", UiHelpers.getTrimmedText(field));
        assertEquals("Asha K", UiHelpers.getTrimmedTextOrThrow(field));
        assertEquals("  Asha K ", UiHelpers.getText(field));

        field.setText("   ");
        assertTrue(UiHelpers.getTrimmedText(field).isEmpty());
        assertThrows(NullPointerException.class, () -> UiHelpers.getTrimmedTextOrThrow(null));

        // values read from a reply are trimmed too, and a missing key falls back to the default
        JSONObject reply = new JSONObject("{\"ifsc\":\" CBIN0280001 \"}");
        assertEquals("CBIN0280001", UiHelpers.optTrimmedString(reply, "ifsc", "", "ifsc"));
        assertEquals("NA", UiHelpers.optTrimmedString(reply, "micr", " NA ", "micr"));
    }

    /** Result screens get the success model and their header in one bundle. */
    @Test
    public void resultBundlesCarryTheModelAndTheHeader() {
        SuccessModel model = new SuccessModel("Request Completed", "REF1", true, false, false, null);
        Bundle result = UiHelpers.successBundle("keySuccessData", model, "header", "Successful");
        assertSame(model, result.getParcelable("keySuccessData"));
        assertEquals("Successful", result.getString("header"));

        Bundle flow = UiHelpers.stringBundle("flowIdentifier", "Create");
        assertEquals(1, flow.size());
        assertEquals("Create", flow.getString("flowIdentifier"));
    }

    /** Error messages shown to the customer carry the time of the failure; the report keeps the cause. */
    @Test
    public void errorReportsAreStampedWithTheCurrentTime() throws Exception {
        long before = System.currentTimeMillis() / 1000 * 1000;
        String stamp = UiHelpers.formatWithCurrentTime("dd-MM-yyyy HH:mm:ss");
        Date stamped = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).parse(stamp);
        assertTrue(stamp, stamped.getTime() >= before && stamped.getTime() <= System.currentTimeMillis());
        assertEquals(new SimpleDateFormat("ddMMyyyy", Locale.US).format(new Date()), UiHelpers.formatWithCurrentTime("ddMMyyyy"));

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getString(R.string.str_something_went_wrong, stamp).contains(stamp));

        StringBuilder report = new StringBuilder("");
        UiHelpers.appendErrorAndReport(new JSONException("bad response"), report, "CENT");
        assertEquals("bad response", report.toString());
    }

    private static ArrayList<String> numbers(ArrayList<AccountModel> accounts) {
        ArrayList<String> numbers = new ArrayList<>();
        for (AccountModel account : accounts) numbers.add(account.getAccNum());
        return numbers;
    }
}
