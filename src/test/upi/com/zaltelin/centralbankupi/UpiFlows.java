package com.zaltelin.centralbankupi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;

import host.Phone;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import upi.UpiMiddleware;

/**
 * The UPI app's paths as a user walks them, shared by the job tests: start from the launcher,
 * register a mobile number by SMS, log in with the passcode, and find and press what the screen
 * shows.
 */
final class UpiFlows {
    /** The phone's number: the bank has an account for it, not yet registered for UPI. */
    static final String MOBILE = "91" + Phone.MOBILE_NUMBER;
    static final String PASSCODE = "2468";

    private UpiFlows() {
    }

    /** Sets the phone up, starts the middleware and opens the launcher screen. */
    static Activity launch() throws Exception {
        Phone.setUp();
        UpiMiddleware.start();
        return Robolectric.buildActivity(SSA.class).setup().get();
    }

    /** Waits for the app to ask for its next screen, then opens it. */
    static Activity next(long timeoutMillis) {
        Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, timeoutMillis);
        return Phone.followNext();
    }

    /**
     * New user: the launcher sends the user to SMS binding, the bank receives the SMS from SIM 1 and
     * texts an OTP, which the app reads; then the user's details and the passcode, twice. Returns
     * the dashboard the app opens once the number is registered.
     */
    static Activity register(String passcode) throws Exception {
        Activity splash = launch();
        Activity smsr = next(10000);
        smsr.findViewById(R.id.btnSendSms).performClick();
        String[] sms = Phone.lastSentSms();
        UpiMiddleware.receiveSms(MOBILE, sms[1]);
        Activity rha = next(15000);
        String otp = waitForSms();
        Phone.receiveSms(rha, "CBIUPI", otp);
        Phone.idleUntil(() -> rha.findViewById(R.id.edtfirstname) != null, 10000);
        ((EditText) rha.findViewById(R.id.edtfirstname)).setText("Kiran");
        ((EditText) rha.findViewById(R.id.edtlastname)).setText("Rao");
        ((EditText) rha.findViewById(R.id.edtuseremailid)).setText("kiran@example.com");
        rha.findViewById(R.id.btngonext).performClick();
        Phone.idleUntil(() -> rha.findViewById(R.id.mpinSubmit) != null, 5000);
        typePasscode(rha, passcode);
        typePasscode(rha, passcode);
        Phone.idleUntil(() -> shows("Title congratulations"), 15000);
        clickText("OK");
        return next(5000);
    }

    /** Opens the app again on the registered phone: the launcher hands over to the login screen. */
    static Activity relaunch() {
        Robolectric.buildActivity(SSA.class).setup();
        Activity login = next(10000);
        Phone.idleUntil(() -> login.findViewById(R.id.mpinSubmit) != null, 5000);
        return login;
    }

    /** The bank's next SMS to the phone's number. */
    static String waitForSms() {
        String[] sms = new String[1];
        Phone.idleUntil(() -> (sms[0] = UpiMiddleware.takeSms(MOBILE)) != null, 10000);
        return sms[0];
    }

    /** Presses the shuffled keypad's keys for these digits, then the submit key. */
    static void typePasscode(Activity activity, String digits) {
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char c : digits.toCharArray()) {
            for (int id : keys) {
                TextView key = activity.findViewById(id);
                if (key.getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                    break;
                }
            }
        }
        activity.findViewById(R.id.mpinSubmit).performClick();
        Phone.settle(300);
    }

    /** Types the UPI PIN into the NPCI library's PIN screen and submits it. */
    static void enterUpiPin(String pin) {
        List<View> windows = Phone.windows();
        EditText field = findEdit(windows.get(windows.size() - 1));
        field.setText(pin);
        clickText("Submit");
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the top-most shown view with exactly this text. */
    static boolean clickText(String text) {
        List<View> windows = Phone.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), text);
            if (view != null) {
                view.performClick();
                Phone.settle(300);
                return true;
            }
        }
        return false;
    }

    /** Whether a shown view has exactly this text. */
    static boolean shows(String text) {
        for (View window : Phone.windows()) {
            if (find(window, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Everything the windows show. */
    static String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View window : Phone.windows()) {
            sb.append(Phone.texts(window));
        }
        return sb.toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean isDashboard(Activity activity) {
        return activity instanceof DBC;
    }
}
