package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppConfig;

import host.Phone;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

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
        UpiFlows.endProcess();
    }

    @Test
    public void logoutFromTheMenuEndsTheSessionAtTheBank() throws Exception {
        Activity dashboard = UpiFlows.register(UpiFlows.PASSCODE);
        UpiFlows.notNow(dashboard);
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
        UpiFlows.notNow(dashboard);
        String expired = dashboard.getString(R.string.str_seesionTimeOut_relogin_msg);
        assertTrue(!UpiFlows.shows(expired));

        // No touch for the app's idle time: its timer (a java.util.Timer) runs on the wall clock,
        // due three minutes after the dashboard opened. Rather than wait them out, the test moves
        // the timer's due time to now.
        Timer timer = ((DBC) dashboard).sessionTimer;
        Object queue = field(Timer.class, "queue").get(timer);
        synchronized (queue) {
            Object task = ((Object[]) field(queue.getClass(), "queue").get(queue))[1];
            Field due = field(TimerTask.class, "nextExecutionTime");
            long left = due.getLong(task) - System.currentTimeMillis();
            assertTrue(left + " ms left", left > AppConfig.timeout - 60000 && left <= AppConfig.timeout);
            due.setLong(task, System.currentTimeMillis());
            queue.notify();
        }
        Phone.idleUntil(() -> UpiFlows.shows(expired), 10000);
        assertTrue(UpiFlows.shows(expired));
        assertTrue(UpiFlows.exits(() -> ((DBC) dashboard).sessionDialog.findViewById(R.id.btnLogOut).performClick()));
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
