package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

/**
 * Transaction history: the stored transactions listed and searched, one opened, marked favourite
 * and its status checked; the favourites switch, and a favourite repeated; a failed payment of the
 * test listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiHistoryTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void historyListsTheTransactionsAndADetailShowsItsStatus() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.clickText(dashboard.getString(R.string.upi_history_view_all));
        Phone.idleUntil(() -> UpiFlows.shows("grocer@cbin") && UpiFlows.shows("employer@cbin"), 10000);
        assertTrue(UpiMiddleware.calls.contains("TransactionLog/TransactionHistory"));
        ListView list = dashboard.findViewById(R.id.listTransactionHistory);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Send To") && UpiFlows.shows("Received From"));
        UpiFlows.clickText("Search");
        UpiFlows.type(R.id.search_src_text, "grocer");
        Phone.idleUntil(() -> list.getAdapter().getCount() == 1, 5000);
        assertEquals(1, list.getAdapter().getCount());

        UpiFlows.clickListItem("grocer@cbin");
        Phone.idleUntil(() -> UpiFlows.shows("To City Grocer"), 5000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("COMPLETED") && UpiFlows.shows("CBI7D00A2") && UpiFlows.shows("Groceries"));

        UpiFlows.clickText("Add to favourites");
        Phone.idleUntil(() -> UpiFlows.shows("The transaction was added to your favourites"), 5000);
        assertEquals("Y", UpiMiddleware.state().customers.get(UpiFlows.MOBILE).getJSONArray("transactions")
                .getJSONObject(1).getString("favourite"));

        UpiFlows.clickText("Check status");
        Phone.idleUntil(() -> UpiFlows.shows("Transaction Successful"), 5000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("The payment was completed"));

        // Back on the history, the favourites switch keeps only the favourite transaction.
        dashboard.onBackPressed();
        dashboard.onBackPressed();
        Phone.idleUntil(() -> UpiFlows.shows("employer@cbin"), 5000);
        UpiFlows.clickText(dashboard.getString(R.string.upi_history_favourite_transactions));
        Phone.idleUntil(() -> !UpiFlows.shows("employer@cbin"), 5000);
        ListView favourites = dashboard.findViewById(R.id.listTransactionHistory);
        assertEquals(1, favourites.getAdapter().getCount());
        assertTrue(UpiFlows.shows("grocer@cbin") && !UpiFlows.shows("employer@cbin"));

        // Repeat payment opens the payment form with the payee and amount of the transaction.
        UpiFlows.clickListItem("grocer@cbin");
        Phone.idleUntil(() -> UpiFlows.shows("To City Grocer"), 5000);
        UpiFlows.clickText("Repeat payment");
        Phone.idleUntil(() -> UpiFlows.top(R.id.txtPayeeAddress) != null, 5000);
        assertEquals(UpiFlows.screenText(), "grocer@cbin", ((EditText) UpiFlows.top(R.id.txtPayeeAddress)).getText().toString());
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("2349.50"));
    }

    @Test
    public void aPaymentThatFailedIsListedAndItsStatusSaysFailed() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiPaymentsTest.addPayee("ravi@cbin", "75");
        UpiFlows.clickText("Proceed");
        UpiFlows.clickText("Pay");
        UpiPaymentsTest.confirmAndEnterPin("999999");
        UpiFlows.home(dashboard);

        UpiFlows.clickText(dashboard.getString(R.string.upi_history_view_all));
        Phone.idleUntil(() -> UpiFlows.shows("ravi@cbin"), 10000);
        assertEquals(3, ((ListView) dashboard.findViewById(R.id.listTransactionHistory)).getAdapter().getCount());
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("FAILED"));
        UpiFlows.clickListItem("ravi@cbin");
        Phone.idleUntil(() -> UpiFlows.shows("To Ravi Kumar"), 5000);
        UpiFlows.clickText("Check status");
        Phone.idleUntil(() -> UpiFlows.shows("Transaction Failed"), 5000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("The payment failed"));
    }
}
