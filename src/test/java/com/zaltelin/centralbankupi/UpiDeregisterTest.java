package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiDeregisterTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void deregisteringWithThePasscodeUnlinksTheNumberAndClosesTheApp() throws Exception {
        Activity dashboard = UpiFlows.register(UpiFlows.PASSCODE);
        UpiFlows.notNow(dashboard);
        UpiFlows.menu(dashboard, dashboard.getString(R.string.upi_menu_my_profile));
        UpiFlows.profileSetting(dashboard, 5);

        UpiFlows.typeOnPad(dashboard, UpiFlows.PASSCODE);
        UpiFlows.clickText(dashboard.getString(R.string.btn_yes));
        Phone.idleUntil(() -> !UpiMiddleware.state().customers.containsKey(UpiFlows.MOBILE), 10000);
        assertFalse(UpiMiddleware.state().customers.containsKey(UpiFlows.MOBILE));
        Phone.idleUntil(() -> UpiFlows.shows(dashboard.getString(R.string.btn_ok)), 10000);

        assertTrue(UpiFlows.exits(() -> UpiFlows.clickText(dashboard.getString(R.string.btn_ok))));
        assertNull(AppPrefs.getInstance().getPlain("QWE"));
    }
}
