package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.nextScreen;
import static com.zaltelin.centralbank.BankLoginTest.registeredLogin;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import bank.BankMiddleware;
import com.google.android.material.navigation.NavigationView;
import com.talletor.common.activity.EliteHomeActivity;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.account.AllAcountsActivity;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.utils.APP;
import host.Phone;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import rewards.RewardsApi;

/** The dashboard after MPIN login: its drawer and menu open the host screens, its rewards tile opens the rewards SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankDashboardTest {

    @Before
    public void setUp() throws Exception {
        Phone.setUp("9876543210");
        BankMiddleware.start();
    }

    @After
    public void tearDown() throws Exception {
        Phone.idleUntilCallsEnd(10000);
        BankMiddleware.stop();
        RewardsApi.stop();
        BankLoginTest.endProcess();
    }

    private static DashBoardNavigationActivity dashboard() {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
        return (DashBoardNavigationActivity) dashboard;
    }

    @Test
    public void drawerAndMenuOpenEachHostByItsFlowIdentifier() {
        DashBoardNavigationActivity dashboard = dashboard();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        List<Runnable> entries = new ArrayList<>();
        Menu drawer = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            int id = drawer.getItem(i).getItemId();
            if (id != R.id.nav_logout && id != R.id.nav_deregister) {
                entries.add(() -> drawer.performIdentifierAction(id, 0));
            }
        }
        Menu toolbar = ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu();
        entries.add(() -> toolbar.performIdentifierAction(R.id.action_notifications, 0));

        List<String> broken = new ArrayList<>();
        for (Runnable entry : entries) {
            entry.run();
            Intent started = app.getNextStartedActivity();
            assertNotNull(started);
            String flow = started.getStringExtra("flowIdentifier");
            assertNotNull(started.toString(), flow);
            try {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                Activity host = Robolectric.buildActivity(type, started).setup().get();
                Phone.settle(200);
                assertTrue("finished", !host.isFinishing());
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                String where = "";
                for (StackTraceElement frame : cause.getStackTrace()) {
                    if (frame.getClassName().startsWith("com.zaltelin") || frame.getClassName().startsWith("com.example")) {
                        where = " at " + frame;
                        break;
                    }
                }
                broken.add(started.getComponent().getShortClassName() + " " + flow + ": " + cause + where);
            }
            app.clearNextStartedActivities();
        }
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }

    @Test
    public void rewardsTileOpensTheRewardsHomeWithThePointsAndHomeReturnsToTheBank() throws Exception {
        RewardsApi.start();
        DashBoardNavigationActivity dashboard = dashboard();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView tiles = dashboard.findViewById(R.id.rv_services);
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        Phone.settle(200);
        View tile = null;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView title = tiles.getChildAt(i).findViewById(R.id.tvPaymentTitle);
            if (title.getText().toString().equals(dashboard.getString(R.string.cent_rewards))) {
                tile = tiles.getChildAt(i).findViewById(R.id.cl_main);
            }
        }
        assertNotNull(Phone.screen(dashboard), tile);
        tile.performClick();

        Activity rewards = nextScreen(5000);
        assertTrue(String.valueOf(rewards), rewards instanceof AllAcountsActivity);
        Activity home = nextScreen(15000);
        assertTrue(String.valueOf(home) + BankMiddleware.calls, home instanceof EliteHomeActivity);
        assertEquals(1, calls("LoyaltyRewardsServices"));
        assertTrue(Phone.screen(home), Phone.idleUntil(() -> Phone.screen(home).contains("12,500") || Phone.screen(home).contains("12500"), 20000));

        home.findViewById(R.id.ivHomeIcon).performClick();
        Intent back = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(DashBoardNavigationActivity.class.getName())) {
                back = next;
            }
        }
        assertNotNull(back);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(rewards.isFinishing());
        assertTrue(home.isFinishing());
    }
}
