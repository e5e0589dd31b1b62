package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppConfig;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiSessionTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
    }

    @Test
    public void logoutFromTheMenuEndsTheSessionAtTheBank() throws Exception {
        Activity dashboard = UpiFlows.register(UpiFlows.PASSCODE);
        UpiFlows.clickText(dashboard.getString(R.string.btn_not_now));
        assertTrue(UpiMiddleware.state().sessions.containsValue(UpiFlows.MOBILE));

        UpiFlows.menu(dashboard, dashboard.getString(R.string.upi_menu_logout));
        UpiFlows.clickText(dashboard.getString(R.string.menu_logout));
        Phone.idleUntil(dashboard::isFinishing, 10000);

        assertTrue(dashboard.isFinishing());
        assertTrue(UpiMiddleware.calls.contains("MobileService/LogOut"));
        assertTrue(!UpiMiddleware.state().sessions.containsValue(UpiFlows.MOBILE));
    }

    @Test
    public void idleDashboardExpiresTheSessionAfterThreeMinutes() throws Exception {
        Activity dashboard = UpiFlows.register(UpiFlows.PASSCODE);
        UpiFlows.clickText(dashboard.getString(R.string.btn_not_now));
        String expired = dashboard.getString(R.string.str_seesionTimeOut_relogin_msg);
        assertTrue(!UpiFlows.shows(expired));

        // No touch for the app's idle time: its timer runs on the wall clock.
        Phone.idleUntil(() -> UpiFlows.shows(expired), AppConfig.timeout + 20000);
        assertTrue(UpiFlows.shows(expired));
        assertTrue(UpiFlows.exits(() -> ((DBC) dashboard).sessionDialog.findViewById(R.id.btnLogOut).performClick()));
    }
}
