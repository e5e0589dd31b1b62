package com.zaltelin.centralbankupi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.ShadowBarcodeScanning;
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
    /** A number whose account is at the bank itself (IFSC CBIN...): its UPI PIN has the app's own PIN pad's 4 digits. */
    static final String OWN_BANK_NUMBER = "9822233344";

    private UpiFlows() {
    }

    /**
     * The app's process state as a fresh start has it. Robolectric runs every test in one JVM and
     * keeps the app's static fields from test to test, while each test is a new install on a new
     * phone: the session, CL and registry state an earlier test left must not carry over.
     */
    static void freshProcess() {
        endProcess();
        com.zaltelin.centralbankupi.UPIFragments.AccountFragment.pinFlowDone = false;
        com.zaltelin.centralbankupi.Utils.AppConfig.enabled = false;
        com.zaltelin.centralbankupi.Utils.AppConfig.sessionKey = "";
        com.zaltelin.centralbankupi.payments.ServerRequestTask.sessionId = "";
        DBC.notificationHandled = false;
        com.zaltelin.centralbankupi.session.AppRegistry.ready = false;
        com.zaltelin.centralbankupi.session.AppRegistry.entries.clear();
        com.zaltelin.centralbankupi.session.AppRegistry.registeredItems.clear();
        com.zaltelin.centralbankupi.session.AppRegistry.bankList.clear();
        com.zaltelin.centralbankupi.session.XmlHolder.xml = "";
        com.zaltelin.centralbankupi.session.XmlHolder.token = "";
        com.zaltelin.centralbankupi.credential.UpiSessionManager.clServices = null;
        com.zaltelin.centralbankupi.credential.UpiSessionManager.isServiceBound = false;
        com.zaltelin.centralbankupi.credential.UpiSessionManager.isClRegistered = false;
        com.zaltelin.centralbankupi.session.AppSession.instance = null;
        com.zaltelin.centralbankupi.session.AppSession.activeMandate = null;
        com.zaltelin.centralbankupi.Registration.PinHandlerFragment.googleApiClient = null;
        com.zaltelin.centralbankupi.Utils.OTPReader.SmsReceiver.listener = null;
        com.zaltelin.centralbankupi.model.UserRole.instance = null;
        com.zaltelin.centralbankupi.session.BankRegistry.available = false;
        com.zaltelin.centralbankupi.Utils.SimStateChecker.instance = null;
    }

    /** The dashboards opened since the last endProcess. */
    private static final List<DBC> dashboards = new java.util.ArrayList<>();

    /**
     * Ends what the app's process left running, as the end of the process does: each dashboard's
     * idle timer, a java.util.Timer thread that would otherwise show its session-expired dialog
     * three minutes on, in whatever test runs then; and the requests still open, whose replies
     * (an error dialog once the middleware stops) would otherwise reach the next test's set-up,
     * where no application exists yet to show them.
     */
    static void endProcess() {
        idleUntilRequestsEnd(10000);
        for (DBC dashboard : dashboards) {
            if (dashboard.sessionTimer != null) {
                dashboard.sessionTimer.cancel();
            }
        }
        dashboards.clear();
    }

    /** Sets the phone up, starts the middleware and opens the launcher screen. */
    static Activity launch() throws Exception {
        return launch(Phone.MOBILE_NUMBER);
    }

    /** The same with this number's SIM in the phone. */
    static Activity launch(String number) throws Exception {
        freshProcess();
        android.app.Application app = Phone.setUp(number);
        // The phone plays the app's sounds (Robolectric's media player knows a sound by its length).
        for (int sound : new int[]{R.raw.upi_mogo_one_sec, R.raw.upi_mogo_three_sec}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                    "android.resource://" + app.getPackageName() + "/" + sound), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        UpiMiddleware.start();
        return Robolectric.buildActivity(SSA.class).setup().get();
    }

    /** Waits for the app to ask for its next screen, then opens it. */
    static Activity next(long timeoutMillis) {
        Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, timeoutMillis);
        Activity next = Phone.followNext();
        if (next instanceof DBC) {
            dashboards.add((DBC) next);
        }
        return next;
    }

    /**
     * New user: the launcher sends the user to SMS binding, the bank receives the SMS from SIM 1 and
     * texts an OTP, which the app reads; then the user's details and the passcode, twice. Returns
     * the dashboard the app opens once the number is registered.
     */
    static Activity register(String passcode) throws Exception {
        return register(passcode, Phone.MOBILE_NUMBER);
    }

    /** The same for this number's SIM. */
    static Activity register(String passcode, String number) throws Exception {
        Activity splash = launch(number);
        Activity smsr = next(10000);
        smsr.findViewById(R.id.btnSendSms).performClick();
        String[] sms = Phone.lastSentSms();
        UpiMiddleware.receiveSms("91" + number, sms[1]);
        Activity rha = next(15000);
        String otp = waitForSms("91" + number);
        Phone.receiveSms(rha, "CBIUPI", otp);
        Phone.idleUntil(() -> rha.findViewById(R.id.edtfirstname) != null, 10000);
        ((EditText) rha.findViewById(R.id.edtfirstname)).setText("Kiran");
        ((EditText) rha.findViewById(R.id.edtlastname)).setText("Rao");
        ((EditText) rha.findViewById(R.id.edtuseremailid)).setText("kiran@example.com");
        rha.findViewById(R.id.btngonext).performClick();
        Phone.idleUntil(() -> rha.findViewById(R.id.mpinSubmit) != null, 5000);
        typePasscode(rha, passcode);
        typePasscode(rha, passcode);
        Phone.idleUntil(() -> shows(rha.getString(R.string.title_congratulations)), 15000);
        clickText("OK");
        return next(5000);
    }

    /** Registers the phone's number, opens the app again and logs in with the passcode: the dashboard. */
    static Activity login() throws Exception {
        return login(Phone.MOBILE_NUMBER);
    }

    /** The same for this number's SIM, whose UPI ID is the number at cbin. */
    static Activity login(String number) throws Exception {
        register(PASSCODE, number);
        Activity login = relaunch();
        typePasscode(login, PASSCODE);
        Activity dashboard = next(15000);
        Phone.idleUntil(() -> shows(number + "@cbin"), 10000);
        notNow(dashboard);
        return dashboard;
    }

    /**
     * The dashboard offers a UPI number once its recent transactions have come: waits for the
     * offer and declines it.
     */
    static void notNow(Activity dashboard) {
        Phone.idleUntil(() -> shows(dashboard.getString(R.string.btn_not_now)), 10000);
        clickText(dashboard.getString(R.string.btn_not_now));
    }

    /**
     * Runs the main looper until no request of the app is open: the app sends its requests one at
     * a time through AsyncTask's pool, whose worker hands the reply to the main looper before it
     * is done, so a pool seen idle three rounds in a row has no reply left on its way.
     */
    static boolean idleUntilRequestsEnd(long timeoutMillis) {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        int[] quiet = {0};
        return Phone.idleUntil(() -> {
            quiet[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        }, timeoutMillis);
    }

    /** A receipt's Home: the dashboard activity, brought back to the front, shows the dashboard again. */
    static void home(Activity dashboard) {
        clickText("Home");
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ((DBC) dashboard).onNewIntent(intent);
        Phone.settle(500);
    }

    /** The OTP (the last word) of the bank's next SMS to the phone's number. */
    static String smsOtp() {
        return smsOtp(MOBILE);
    }

    /** The same for this mobile number. */
    static String smsOtp(String mobile) {
        String[] words = waitForSms(mobile).split(" ");
        return words[words.length - 1];
    }

    /**
     * Fills the NPCI library's credential page, each entry by its sub-type (SMS, MPIN, NMPIN,
     * AADHAAR, CARDDETAILS...), given as sub-type, value pairs, and submits it.
     */
    static void enterCredentials(String... subTypeValues) {
        Phone.idleUntil(() -> shows("Submit"), 15000);
        List<View> windows = Phone.windows();
        View page = windows.get(windows.size() - 1);
        for (int i = 0; i < subTypeValues.length; i += 2) {
            EditText field = findByDescription(page, subTypeValues[i]);
            if (field == null) {
                throw new AssertionError("no " + subTypeValues[i] + " entry on " + screenText() + " after " + UpiMiddleware.calls);
            }
            field.setText(subTypeValues[i + 1]);
        }
        clickText("Submit");
    }

    private static EditText findByDescription(View view, String description) {
        if (view instanceof EditText && description.equals(String.valueOf(view.getContentDescription()))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findByDescription(group.getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        return waitForSms(MOBILE);
    }

    static String waitForSms(String mobile) {
        String[] sms = new String[1];
        Phone.idleUntil(() -> (sms[0] = UpiMiddleware.takeSms(mobile)) != null, 10000);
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

    /** Opens the dashboard's overflow menu and picks the item with this title. */
    static void menu(Activity dashboard, String title) {
        dashboard.findViewById(R.id.btnMenu).performClick();
        Phone.settle(300);
        clickListItem(title);
    }

    /** Presses the row with this text in the top-most shown list (popup menus, dialogs). */
    static boolean clickListItem(String text) {
        List<View> windows = Phone.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            android.widget.AdapterView<?> list = findList(windows.get(i), text);
            if (list != null) {
                for (int p = 0; p < list.getChildCount(); p++) {
                    View row = list.getChildAt(p);
                    if (find(row, text) != null) {
                        int position = list.getFirstVisiblePosition() + p;
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                        Phone.settle(500);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static android.widget.AdapterView<?> findList(View view, String text) {
        if (view instanceof android.widget.AdapterView && find(view, text) != null) {
            return (android.widget.AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.AdapterView<?> found = findList(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a row of the profile's settings list (0 change passcode, 5 deregister). */
    static void profileSetting(Activity dashboard, int position) {
        Phone.idleUntil(() -> dashboard.findViewById(R.id.lvSettingsList) != null, 5000);
        android.widget.ListView list = dashboard.findViewById(R.id.lvSettingsList);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Phone.settle(500);
    }

    /** Presses the keys of the passcode screen (keys in order, not shuffled) and its submit key. */
    static void typeOnPad(Activity activity, String digits) {
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char c : digits.toCharArray()) {
            activity.findViewById(keys[c - '0']).performClick();
        }
        activity.findViewById(R.id.mpinSubmit).performClick();
        Phone.settle(300);
    }

    /**
     * Runs the action and reports whether the app asked to end its process (System.exit), which
     * the test's JVM refuses while the action runs.
     */
    @SuppressWarnings("removal")
    static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        boolean[] exited = new boolean[1];
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            if (!exited[0]) {
                throw e;
            }
        } finally {
            System.setSecurityManager(previous);
        }
        return exited[0];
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

    /** Presses the shown view with this text, or the nearest of its parents that listens for clicks (list and grid cells). */
    static boolean tap(String text) {
        if (!shows(text)) {
            scrollTo(text);
        }
        List<View> windows = Phone.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), text);
            while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                Phone.settle(300);
                return true;
            }
        }
        return false;
    }

    /** Scrolls the shown lists (recycler views), top-most window first, until a row with this text is laid out. */
    static void scrollTo(String text) {
        List<View> windows = Phone.windows();
        for (int w = windows.size() - 1; w >= 0; w--) {
            for (androidx.recyclerview.widget.RecyclerView list : recyclers(windows.get(w), new java.util.ArrayList<>())) {
                for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount() && !shows(text); p++) {
                    list.scrollToPosition(p);
                    Phone.settle(50);
                }
            }
        }
    }

    private static List<androidx.recyclerview.widget.RecyclerView> recyclers(View view, List<androidx.recyclerview.widget.RecyclerView> found) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
            found.add((androidx.recyclerview.widget.RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                recyclers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The text of the PSP-signed QR code the top screen shows (imgQR), once it is drawn. */
    static String signedQrText() throws Exception {
        Phone.idleUntil(() -> UpiMiddleware.calls.contains("GenerateQRSignature/GenerateQRSignature") && !shownQr().isEmpty(), 10000);
        return shownQr().get(0).getRawValue();
    }

    /** The QR codes read from imgQR's picture (none while it shows none yet). */
    private static List<com.google.mlkit.vision.barcode.common.Barcode> shownQr() {
        ImageView image = top(R.id.imgQR);
        try {
            return image != null && image.getDrawable() instanceof BitmapDrawable
                    ? ShadowBarcodeScanning.decode(((BitmapDrawable) image.getDrawable()).getBitmap()) : List.of();
        } catch (Exception e) {
            return List.of();
        }
    }

    /** The shown view with this id in the top-most window that has one (a dialog before the screen under it). */
    @SuppressWarnings("unchecked")
    static <T extends View> T top(int id) {
        List<View> windows = Phone.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        return null;
    }

    /** Types into the shown field with this id in the top-most window. */
    static void type(int id, String text) {
        Phone.idleUntil(() -> top(id) != null, 5000);
        EditText field = top(id);
        if (field == null) {
            throw new AssertionError("no field " + id + " on " + screenText());
        }
        field.setText(text);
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
