package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

/** My QR: the dashboard's QR code of the user's UPI ID, signed by the PSP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiMyQrTest {
    @After
    public void tearDown() {
        UpiMiddleware.stop();
        UpiFlows.endProcess();
    }

    @Test
    public void myQrDecodesToTheUpiId() throws Exception {
        Activity dashboard = UpiFlows.login();
        dashboard.findViewById(R.id.shareQR).performClick();
        String text = UpiFlows.signedQrText();
        assertTrue(text, text.startsWith("upi://pay?") && text.contains("pa=9876543210@cbin"));
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("UPI ID : 9876543210@cbin"));
        assertTrue(text, text.contains("sign="));
    }
}
