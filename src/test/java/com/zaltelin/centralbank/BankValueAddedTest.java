package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.registeredLogin;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bank.BankMiddleware;
import com.google.android.material.navigation.NavigationView;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.vas.VASActivity;
import host.Phone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The value-added services (B40-B50), from MPIN login through the dashboard's drawer into VASActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankValueAddedTest {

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

    /** Logs in with the MPIN and opens the drawer's value-added services entry. */
    static VASActivity vas() {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_vas, 0);
        Activity vas = nextScreen(5000);
        assertTrue(String.valueOf(vas), vas instanceof VASActivity);
        Phone.settle(300);
        return (VASActivity) vas;
    }

    /** Scrolls the list to the row that shows this text and taps it. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Phone.settle(50);
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                if (Phone.texts(row).contains(text)) {
                    row.performClick();
                    Phone.settle(300);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text + " in\n" + Phone.texts(list));
    }

    /** The texts of the top-most window. */
    static String top() {
        java.util.List<View> windows = Phone.windows();
        return Phone.texts(windows.get(windows.size() - 1));
    }

    @Test
    public void neftRtgsChargesAreShownAsTheBanksTable() {
        VASActivity vas = vas();
        tapRow(vas.findViewById(R.id.rv_vas), vas.getString(R.string.str_neft_rtgs_charges));

        assertTrue(top(), Phone.idleUntil(() -> vas.findViewById(R.id.iv_success) != null
                && ((ImageView) vas.findViewById(R.id.iv_success)).getDrawable() != null, 10000));
        assertEquals(1, calls("NEFTRTGSChargesService"));
        android.graphics.Bitmap table = ((BitmapDrawable) ((ImageView) vas.findViewById(R.id.iv_success)).getDrawable()).getBitmap();
        assertEquals(720, table.getWidth());
        vas.findViewById(R.id.btnOK).performClick();
        Phone.settle(300);
        assertTrue(top(), vas.findViewById(R.id.rv_vas) != null);
    }
}
