package com.zaltelin.centralbankupi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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

    @Test
    public void aRemarkWithAnAmpersandStaysWholeInTheQr() throws Exception {
        Activity dashboard = UpiFlows.login();
        dashboard.findViewById(R.id.shareQR).performClick();
        String first = UpiFlows.signedQrText();
        UpiFlows.type(R.id.txtAmount, "150");
        UpiFlows.type(R.id.txtRemark, "Tea & Snacks");
        UpiFlows.clickText("Generate QR code");
        String[] text = {first};
        Phone.idleUntil(() -> !(text[0] = qrText()).isEmpty() && !text[0].equals(first), 10000);

        Uri qr = Uri.parse(text[0]);
        assertEquals(text[0], "Tea & Snacks", qr.getQueryParameter("tn"));
        assertEquals(text[0], "150", qr.getQueryParameter("am"));
    }

    /** The text of the QR code the dialog shows. */
    private static String qrText() {
        ImageView image = UpiFlows.top(R.id.imgQR);
        try {
            return ShadowBarcodeScanning.decode(((BitmapDrawable) image.getDrawable()).getBitmap()).get(0).getRawValue();
        } catch (Exception e) {
            return "";
        }
    }
}
