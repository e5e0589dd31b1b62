package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;

import host.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import upi.UpiMiddleware;

/** The profile with the user's details, the language choice, and the PSP's FAQ. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiProfileTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void profileShownLanguageChangedAndFaqListed() throws Exception {
        Activity dashboard = UpiFlows.login();
        UpiFlows.menu(dashboard, "My profile");
        Phone.idleUntil(() -> UpiFlows.shows("kiran@example.com"), 5000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("Kiran Rao") && UpiFlows.shows("9876543210@cbin"));

        UpiFlows.profileSetting(dashboard, 1);
        Phone.idleUntil(() -> UpiFlows.shows("हिन्दी"), 5000);
        RadioButton hindi = (RadioButton) ((android.widget.RadioGroup) UpiFlows.top(R.id.rgLanguage)).getChildAt(1);
        hindi.performClick();
        Phone.settle(300);
        assertEquals("Language changed to हिन्दी", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppPrefs.getLanguageIndex());
        assertEquals("hi", dashboard.getResources().getConfiguration().locale.getLanguage());
        assertEquals("hi", UpiSessionManager.getLanguage());

        UpiFlows.menu(dashboard, "FAQ");
        Phone.idleUntil(() -> UpiFlows.shows("Q: What is a UPI ID?"), 10000);
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("- A 4 or 6 digit number you set for each linked account; every payment from that account asks for it."));
    }
}
