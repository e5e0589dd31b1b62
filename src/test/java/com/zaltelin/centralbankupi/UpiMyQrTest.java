package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.ShadowBarcodeScanning;
import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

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
    }

    @Test
    public void myQrDecodesToTheUpiId() throws Exception {
        Activity dashboard = UpiFlows.login();
        dashboard.findViewById(R.id.shareQR).performClick();
        Phone.idleUntil(() -> UpiFlows.top(R.id.imgQR) != null
                && ((ImageView) UpiFlows.top(R.id.imgQR)).getDrawable() instanceof BitmapDrawable
                && UpiMiddleware.calls.contains("GenerateQRSignature/GenerateQRSignature"), 10000);
        Phone.settle(500);
        Bitmap qr = ((BitmapDrawable) ((ImageView) UpiFlows.top(R.id.imgQR)).getDrawable()).getBitmap();
        String text = ShadowBarcodeScanning.decode(qr).get(0).getRawValue();
        assertTrue(text, text.startsWith("upi://pay?") && text.contains("pa=9876543210@cbin"));
        assertTrue(UpiFlows.screenText(), UpiFlows.shows("UPI ID : 9876543210@cbin"));
        assertTrue(text, text.contains("sign="));
    }
}
