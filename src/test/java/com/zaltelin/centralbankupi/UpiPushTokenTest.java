package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.PushNotification.FCMTokenService;
import com.zaltelin.centralbankupi.PushNotification.MyFirebaseMessagingService;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiPushTokenTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void newPushTokenIsRegisteredWithTheBankByTheAlarm() throws Exception {
        UpiFlows.register(UpiFlows.PASSCODE);
        Application app = RuntimeEnvironment.getApplication();

        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-42");
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FCMTokenService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(FCMTokenService.class, service).create().startCommand(0, 1);

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        alarm.operation.send();

        Phone.idleUntil(() -> "fcm-token-42".equals(
                UpiMiddleware.state().customers.get(UpiFlows.MOBILE).optString("notificationId")), 15000);
        assertEquals("fcm-token-42", UpiMiddleware.state().customers.get(UpiFlows.MOBILE).optString("notificationId"));
        Phone.idleUntil(() -> AppPrefs.getInstance().getFlag("STB"), 10000);
        assertTrue(AppPrefs.getInstance().getFlag("STB"));
        assertNull(alarms.getNextScheduledAlarm());
    }
}
