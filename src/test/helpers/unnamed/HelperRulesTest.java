package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.common.model.SuccessModel;
import com.zaltelin.centralbank.common.model.UserModel;
import com.zaltelin.centralbank.dashboard.model.AccountModel;

import org.json.JSONException;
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
 * rest on. Kept outside the test sources until unnamed/UiHelpers.kt enters the build with the bank
 * core (UserModel, UserInfoData, Utilities); it then moves to src/test/java/unnamed.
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
        UiHelpers.addFilteredAccTypes(UserModel.Companion, "HSS", picker);
        UiHelpers.addFilteredAccTypes(UserModel.Companion, "CAA", picker);
        assertEquals(Arrays.asList("Select", "1001", "2002"), numbers(picker));

        // savings, then current, then overdraft and cash credit; deposits and untyped rows are left out
        assertEquals(Arrays.asList("1001", "2002", "3003"), numbers(user.getRemarksList()));
        assertEquals("2002", UiHelpers.getAccNumOrThrow(picker.get(2)));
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
