package com.zaltelin.centralbankupi;

import android.app.Activity;

import com.zaltelin.centralbankupi.PushNotification.AppContextHolder;

import host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import upi.UpiMiddleware;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class UpiExploreTest {
    @Test
    public void launch() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        UpiMiddleware.start();
        Phone.setUp();
        Activity a = Robolectric.buildActivity(SSA.class).setup().get();
        Phone.settle(5000);
        System.out.println("SCREEN1:\n" + Phone.screen(a));
        System.out.println("CALLS " + UpiMiddleware.calls);
        Activity smsr = Phone.followNext();
        smsr.findViewById(com.zaltelin.CentralBank.R.id.btnSendSms).performClick();
        String[] sms = Phone.lastSentSms();
        System.out.println("SMS " + java.util.Arrays.toString(sms));
        UpiMiddleware.receiveSms("91" + Phone.MOBILE_NUMBER, sms[1]);
        Phone.idleUntil(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
        Activity rha = Phone.followNext();
        Phone.settle(3000);
        System.out.println("SCREEN3:\n" + Phone.screen(rha));
        System.out.println("CALLS " + UpiMiddleware.calls);
        String otp = UpiMiddleware.takeSms("91" + Phone.MOBILE_NUMBER);
        System.out.println("OTP SMS " + otp);
        Phone.receiveSms(rha, "CBIUPI", otp);
        Phone.settle(4000);
        System.out.println("SCREEN4:\n" + Phone.screen(rha));
        ((android.widget.EditText) rha.findViewById(com.zaltelin.CentralBank.R.id.edtfirstname)).setText("Kiran");
        ((android.widget.EditText) rha.findViewById(com.zaltelin.CentralBank.R.id.edtlastname)).setText("Rao");
        ((android.widget.EditText) rha.findViewById(com.zaltelin.CentralBank.R.id.edtuseremailid)).setText("kiran@example.com");
        rha.findViewById(com.zaltelin.CentralBank.R.id.btngonext).performClick();
        Phone.settle(3000);
        System.out.println("SCREEN5:\n" + Phone.screen(rha));
        typePin(rha, "2468");
        rha.findViewById(com.zaltelin.CentralBank.R.id.mpinSubmit).performClick();
        Phone.settle(1000);
        typePin(rha, "2468");
        rha.findViewById(com.zaltelin.CentralBank.R.id.mpinSubmit).performClick();
        Phone.settle(8000);
        System.out.println("SCREEN6:\n" + Phone.screen(rha));
        clickText("OK");
        Phone.settle(3000);
        System.out.println("SCREEN7:\n" + Phone.screen(rha));
        Activity n = Phone.followNext();
        System.out.println("NEXT " + n);
        if (n != null) { Phone.settle(4000); System.out.println("SCREEN8:\n" + Phone.screen(n)); }
        System.out.println("CALLS " + UpiMiddleware.calls);
        System.out.println("CALLS " + UpiMiddleware.calls);
    }

    static void typePin(Activity a, String digits) {
        int[] ids = {com.zaltelin.CentralBank.R.id.button0, com.zaltelin.CentralBank.R.id.button1, com.zaltelin.CentralBank.R.id.button2, com.zaltelin.CentralBank.R.id.button3, com.zaltelin.CentralBank.R.id.button4, com.zaltelin.CentralBank.R.id.button5, com.zaltelin.CentralBank.R.id.button6, com.zaltelin.CentralBank.R.id.button7, com.zaltelin.CentralBank.R.id.button8, com.zaltelin.CentralBank.R.id.button9};
        for (char c : digits.toCharArray()) {
            for (int id : ids) {
                android.widget.TextView b = a.findViewById(id);
                if (b.getText().toString().equals(String.valueOf(c))) { b.performClick(); break; }
            }
        }
    }

    static boolean clickText(String text) {
        java.util.List<android.view.View> ws = Phone.windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            android.view.View v = find(ws.get(i), text);
            if (v != null) { v.performClick(); return true; }
        }
        return false;
    }
    static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { android.view.View f = find(g.getChildAt(i), text); if (f != null) return f; }
        }
        return null;
    }
}
