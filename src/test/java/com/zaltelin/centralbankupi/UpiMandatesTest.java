package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.tabs.TabLayout;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.mandate.MandateHistoryFragment2;
import com.zaltelin.centralbankupi.UPIFragments.mandate.ParentFragment;

import host.Phone;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import upi.UpiMiddleware;

/** UPI AutoPay: a mandate created, paused and revoked; one asked for approved; one executed by its payee. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiMandatesTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    /** The stand-in's mandate with this payee and name. */
    static JSONObject mandate(String name) throws Exception {
        for (int i = 0; i < UpiMiddleware.state().psp.mandates.length(); i++) {
            JSONObject m = UpiMiddleware.state().psp.mandates.getJSONObject(i);
            if (name.equals(m.optString("name")) || name.equals(m.optString("note"))) {
                return m;
            }
        }
        return null;
    }

    static void pick(Activity activity, int id, String item) {
        AutoCompleteTextView field = activity.findViewById(id);
        field.showDropDown();
        Phone.settle(300);
        assertTrue(item + " in " + UpiFlows.screenText(), UpiFlows.clickListItem(item));
    }

    static void openAutoPay(Activity dashboard) {
        UpiFlows.tap("UPI AutoPay");
        Phone.idleUntil(() -> dashboard.findViewById(R.id.llCreateMandate) != null, 5000);
    }

    /** The row with this text in the mandate list of the AutoPay screen's shown tab, scrolled into view. */
    static View row(Activity dashboard, String text) {
        ParentFragment autoPay = (ParentFragment) ((DBC) dashboard).getSupportFragmentManager().findFragmentById(R.id.fragmentHolderDashboard);
        ListView list = null;
        for (androidx.fragment.app.Fragment tab : autoPay.getChildFragmentManager().getFragments()) {
            if (tab.getUserVisibleHint()) {
                list = ((MandateHistoryFragment2) tab).lv;
            }
        }
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Phone.settle(300)) {
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
                list.setSelection(p);
                Phone.settle(100);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (Phone.texts(list.getChildAt(i)).contains(text)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no mandate " + text + " in " + UpiFlows.screenText());
    }

    static void openRow(Activity dashboard, String text) {
        View row = row(dashboard, text);
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        Phone.settle(500);
    }

    /** A monthly mandate from this UPI ID to City Grocer, filled in on AutoPay's create screen and confirmed. */
    static void fillMandate(Activity dashboard, String payer) {
        openAutoPay(dashboard);
        dashboard.findViewById(R.id.llCreateMandate).performClick();
        Phone.idleUntil(() -> UpiFlows.top(R.id.txtToAddressMandate) != null, 5000);
        pick(dashboard, R.id.spFromAddressMandate, payer);
        UpiFlows.type(R.id.txtToAddressMandate, "grocer@cbin");
        View payee = dashboard.findViewById(R.id.txtToAddressMandate);
        payee.getOnFocusChangeListener().onFocusChange(payee, false);
        Phone.idleUntil(() -> UpiFlows.shows("City Grocer"), 10000);
        UpiFlows.type(R.id.txtAmountMandate, "300");
        pick(dashboard, R.id.spnFrequnecy, "MONTHLY");
        pick(dashboard, R.id.spnRepeatday, "5");
        dashboard.findViewById(R.id.edtEndDateMandate).performClick();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 60);
        end.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UpiFlows.type(R.id.txtRemarkMandate, "Weekly vegetables");
        UpiFlows.clickText("Proceed");
        Phone.idleUntil(() -> UpiFlows.shows("Confirm"), 5000);
        UpiFlows.clickText("Confirm");
    }

    @Test
    public void aMandateIsCreatedPausedAndRevoked() throws Exception {
        Activity dashboard = UpiFlows.login();
        fillMandate(dashboard, "9876543210@cbin");
        UpiFlows.enterCredentials("MPIN", "112233");
        Phone.idleUntil(() -> UpiFlows.shows("Success!"), 10000);
        JSONObject created = mandate("Weekly vegetables");
        assertEquals("ACTIVE", created.getString("status"));
        assertEquals("300.00", created.getString("amount"));

        UpiFlows.home(dashboard);
        openAutoPay(dashboard);
        openRow(dashboard, "Weekly vegetables");
        Phone.idleUntil(() -> dashboard.findViewById(R.id.switch_comp_pause) != null, 5000);
        SwitchCompat pause = dashboard.findViewById(R.id.switch_comp_pause);
        pause.setPressed(true);
        pause.performClick();
        Phone.idleUntil(() -> UpiFlows.shows("Yes"), 5000);
        UpiFlows.clickText("Yes");
        UpiFlows.enterCredentials("MPIN", "112233");
        Phone.idleUntil(() -> "PAUSED".equals(created.optString("status")), 10000);
        assertEquals("PAUSED", created.getString("status"));

        UpiFlows.clickText("OK");
        Phone.idleUntil(() -> ((DBC) dashboard).getSupportFragmentManager().findFragmentById(R.id.fragmentHolderDashboard) instanceof ParentFragment, 5000);
        row(dashboard, "Weekly vegetables").findViewById(R.id.revokeBtn).performClick();
        Phone.settle(300);
        UpiFlows.clickText("Yes");
        UpiFlows.enterCredentials("MPIN", "112233");
        Phone.idleUntil(() -> "REVOKED".equals(created.optString("status")), 10000);
        assertEquals("REVOKED", created.getString("status"));
    }

    @Test
    public void aMandateThatCannotBeRevokedOffersNoRevokeAndKeepsItsFrequencyWhenModified() throws Exception {
        Activity dashboard = UpiFlows.login();
        fillMandate(dashboard, "9876543210@cbin");
        UpiFlows.enterCredentials("MPIN", "112233");
        Phone.idleUntil(() -> UpiFlows.shows("Success!"), 10000);
        mandate("Weekly vegetables").put("revocable", "N");
        UpiFlows.home(dashboard);
        openAutoPay(dashboard);
        assertEquals(View.GONE, row(dashboard, "Weekly vegetables").findViewById(R.id.revokeBtn).getVisibility());

        // The monthly mandate opened for a change keeps its frequency.
        row(dashboard, "Weekly vegetables").findViewById(R.id.modifyBtn).performClick();
        Phone.idleUntil(() -> UpiFlows.top(R.id.spnFrequnecy) != null && ((AutoCompleteTextView) UpiFlows.top(R.id.spnFrequnecy)).getText().length() > 0, 10000);
        Phone.settle(1000);
        assertEquals("MONTHLY", ((AutoCompleteTextView) UpiFlows.top(R.id.spnFrequnecy)).getText().toString());
    }

    @Test
    public void anAmountOfOnlyAPointIsCalledNotValid() throws Exception {
        Activity dashboard = UpiFlows.login();
        openAutoPay(dashboard);
        dashboard.findViewById(R.id.llCreateMandate).performClick();
        Phone.idleUntil(() -> UpiFlows.top(R.id.txtAmountMandate) != null, 5000);
        UpiFlows.type(R.id.txtAmountMandate, ".");
        View amount = UpiFlows.top(R.id.txtAmountMandate);
        amount.getOnFocusChangeListener().onFocusChange(amount, false);
        assertEquals("The amount is not valid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAccountAtTheBankItselfCreatesAMandateOnTheAppsPinPad() throws Exception {
        Activity dashboard = UpiFlows.login(UpiFlows.OWN_BANK_NUMBER);
        fillMandate(dashboard, UpiFlows.OWN_BANK_NUMBER + "@cbin");
        UpiPaymentsTest.enterOnPad(dashboard, "2580");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("Success!"), 10000));
        assertEquals("ACTIVE", mandate("Weekly vegetables").getString("status"));
    }

    @Test
    public void aMandateAskedForByAPayeeIsApprovedWithTheUpiPin() throws Exception {
        Activity dashboard = UpiFlows.login();
        dashboard.findViewById(R.id.btnNotification).performClick();
        Phone.idleUntil(() -> UpiFlows.shows("Accept"), 10000);
        UpiFlows.scrollTo("City Grocer requests ₹500.00");
        UpiCollectTest.act(dashboard.findViewById(R.id.listTransactionHistory), "City Grocer requests ₹500.00", R.id.right_view1);
        UpiFlows.clickText("Pay");
        UpiFlows.enterCredentials("MPIN", "112233");
        assertTrue(UpiFlows.screenText(), Phone.idleUntil(() -> UpiFlows.shows("Success!"), 10000));
        assertEquals("ACTIVE", mandate("Electricity bill").getString("status"));
    }

    @Test
    public void theMandatesPayeeExecutesAnInstalment() throws Exception {
        Activity dashboard = UpiFlows.login();
        openAutoPay(dashboard);
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        row(dashboard, "Room rent").findViewById(R.id.modifyBtn).performClick();
        Phone.settle(300);
        UpiFlows.clickText("Yes");
        Phone.idleUntil(() -> "14650.50".equals(UpiMiddleware.state().customers.get(UpiFlows.MOBILE)
                .optJSONArray("accounts").optJSONObject(0).optString("balance")), 10000);
        assertEquals("14650.50", UpiPaymentsTest.balance());
    }
}
