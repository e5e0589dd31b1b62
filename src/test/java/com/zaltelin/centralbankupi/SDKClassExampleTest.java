package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.Registration.SMSR;
import com.zaltelin.centralbankupi.SDKComponent.SDKClass;
import com.zaltelin.centralbankupi.SDKComponent.SdkConfig;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import upi.UpiMiddleware;

/**
 * The UPI app as a library: a host app hands SDKClass.initSDK the UPI access token its backend
 * issued and its own settings; the UPI app keeps them and opens its start screen, which checks
 * for updates with that token at the UPI middleware (stubs/server/upi) and, on a phone not yet
 * registered, goes on to SMS binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class SDKClassExampleTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        SdkConfig.instance = null;
    }

    @Test
    public void aHostStartsTheUpiAppWithItsToken() throws Exception {
        UpiFlows.freshProcess();
        Context hostApp = new ContextWrapper(Phone.setUp());
        UpiMiddleware.start();

        SDKClass.initSDK(hostApp, "centralbank", "", "upi-host-token-5c81", "", "IN", "2.1.29", "CBIMB",
                "https://api.example:9443/", "Central Bank", "ANDROID", "15", false, true);

        SdkConfig settings = SdkConfig.getInstance();
        assertEquals("upi-host-token-5c81", settings.accessToken);
        assertEquals("CBIMB", settings.clientId);
        assertEquals("https://api.example:9443/", settings.baseUrl);
        assertEquals("IN", settings.region);
        assertEquals("2.1.29", settings.appVersion);
        assertFalse(settings.hasExtraField);
        assertEquals(hostApp, AppContextHolder.appContext);

        Intent start = shadowOf((Application) hostApp.getApplicationContext()).peekNextStartedActivity();
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity splash = Phone.followNext();
        assertTrue(splash instanceof SSA);
        assertTrue(Phone.idleUntil(() -> UpiMiddleware.calls.contains("MobileService/CheckUpdate"), 10_000));
        assertTrue(UpiFlows.next(10_000) instanceof SMSR);
    }

    @Test
    public void anEmptyTokenOpensNothingAndSaysSo() {
        Application app = Phone.setUp();
        SDKClass.initSDK(app, "centralbank", "", "", "", "IN", "2.1.29", "CBIMB",
                "https://api.example:9443/", "Central Bank", "ANDROID", "15", false, true);
        assertEquals("Unable to fetch UPI Access Token. Please try again after some time. ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(SdkConfig.getInstance().accessToken);
    }
}
