package com.zaltelin.centralbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bank.BankMiddleware;
import com.android.volley.RequestQueue;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.common.services.VolleyRequestQueue;
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity;
import com.zaltelin.centralbank.registration.LoginActivity;
import com.zaltelin.centralbank.registration.fragment.LoginFragment;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.utils.UserInfoData;
import host.Phone;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The bank app's jobs after registration: login, dashboard, balance, forgot MPIN, EFRMS, SIM change,
 * logout. The MPIN login saves the login screen as target/screenshots/bank-login.png (a 360x640dp phone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankLoginTest {
    static final String CIF = "1000000123";

    @Before
    public void setUp() throws Exception {
        Phone.setUp("9876543210");
        BankMiddleware.start();
    }

    @After
    public void tearDown() throws Exception {
        BankMiddleware.stop();
        endProcess();
    }

    /**
     * What the end of the app's process clears on a phone: the request queue singleton (it holds the
     * last screen's listener and the Application it was made with) with the replies still on their
     * way (else one reaches the main looper in the next test) and the queue's threads, the inactivity
     * countdown (a java.util.Timer thread that would show its dialog two minutes on, in whatever test
     * runs then) and the stored customer.
     */
    static void endProcess() throws Exception {
        Field queue = VolleyRequestQueue.class.getDeclaredField("instance");
        queue.setAccessible(true);
        VolleyRequestQueue open = (VolleyRequestQueue) queue.get(null);
        if (open != null && open.getRequestQueue() != null) {
            RequestQueue requests = open.getRequestQueue();
            requests.cancelAll(request -> true);
            // A reply already read is still parsed on the queue's own threads, cancelled or not, and a parse that
            // fails shows its snackbar from there (AppJSONObjectRequest.getParceValue): after the test, its show
            // could reach the next test's set-up, where the snackbar's animation can throw. The threads end here, the
            // work in hand done, as they end with the process.
            requests.stop();
            Field network = RequestQueue.class.getDeclaredField("mDispatchers");
            Field cache = RequestQueue.class.getDeclaredField("mCacheDispatcher");
            network.setAccessible(true);
            cache.setAccessible(true);
            for (Thread thread : (Thread[]) network.get(requests)) {
                thread.join(10000);
            }
            ((Thread) cache.get(requests)).join(10000);
        }
        queue.set(null, null);
        Field passbook = com.zaltelin.centralbank.vas.mpassbook.TransactionDatabase.class.getDeclaredField("instance");
        passbook.setAccessible(true);
        passbook.set(null, null);
        APP.getInstance().cancelSessionTimer();
        UserInfoData.getInstance().clear();
    }

    /**
     * What a finished registration leaves on the phone (MobileVerificationService reply, SIM slot,
     * SetMpinFragment's saveSessionValue), then LoginActivity started as SplashActivity starts it.
     * userIdTab: SendSmsFragment's IFTL flag, which shows the user-id form instead of the MPIN one.
     */
    static Activity registeredLogin(boolean userIdTab) {
        UserInfoData data = UserInfoData.getInstance();
        data.putEncryptedString("VFKS", "Asha Verma");
        data.putEncryptedString("THMD", CIF);
        data.putEncryptedString("FKDC", "9876543210");
        data.putEncryptedString("authenticationNo", "");
        data.putBoolean("KLMO", false);
        data.putEncryptedString("PERF", "Asha");
        data.putEncryptedString("FAE", "1");
        data.setFhs("1");
        data.putEncryptedString("HSS", "Y");
        data.putBoolean("IFTL", userIdTab);
        data.saveSessionValue("Y");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitLoginStartUp();
        return login;
    }

    /**
     * Lets the login screen make its own start-up calls (banners a second after it shows, then the
     * biometric token) before the MPIN is typed, as a user looks at the screen first: the app
     * routes each reply by the request sent last.
     */
    static void awaitLoginStartUp() {
        Phone.idleUntil(() -> calls("GetBannerImages") > 0 && calls("GenerateBioMetricToken") == calls("GetBannerImages"), 10000);
        Phone.settle(500);
    }

    static boolean shows(String text) {
        for (View window : Phone.windows()) {
            if (Phone.texts(window).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the shown view (button, link) with this text, in the top-most window that has one. */
    static boolean clickText(String text) {
        java.util.List<View> windows = Phone.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found.performClick();
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && view.isClickable() && text.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity nextScreen(long millis) {
        Phone.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, millis);
        return Phone.followNext();
    }

    static int calls(String subAction) {
        return (int) BankMiddleware.calls.stream().filter(subAction::equals).count();
    }

    /**
     * Runs the phone until the app has had the bank's reply to its latest request, as a user waits
     * for its progress to close. The stand-in sends an OTP's SMS before it replies, and an OTP
     * screen answered sooner reads the generation's late reply as its check's (it tells them apart
     * by the queue's current request).
     */
    static void awaitReply() {
        assertTrue(Phone.idleUntil(() -> VolleyRequestQueue.getCurrentRequest().hasHadResponseDelivered(), 10000));
        Phone.settle(100);
    }

    @Test
    public void mpinLoginOpensTheDashboardWithTheAccountsAndRevealsABalance() {
        Activity login = registeredLogin(false);
        Phone.screenshot(login, "bank-login");
        ((EditText) login.findViewById(R.id.mpinET)).setText("1357");

        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertEquals(1, calls("CustomerLogin"));
        assertTrue(Phone.screen(dashboard) + BankMiddleware.calls, Phone.idleUntil(() -> shows("XXXXXX5678") && shows("XXXXXX9999"), 15000));
        assertEquals(1, calls("FetchAllAccountsService"));

        DashBoardNavigationActivity board = (DashBoardNavigationActivity) dashboard;
        TextView balance = board.getBalanceContainer().findViewById(R.id.tvAccountBalance);
        assertFalse(balance.getText().toString().contains("25,000.50"));
        board.getBalanceContainer().findViewById(R.id.bal_visibility).performClick();
        assertTrue(Phone.screen(dashboard), Phone.idleUntil(() -> balance.getText().toString().contains("1,25,000.50"), 10000));
    }

    @Test
    public void biometricLoginOpensTheDashboardWithTheAccounts() {
        Activity login = registeredLogin(false);
        for (Fragment screen : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (screen instanceof LoginFragment) {
                // What the fingerprint button runs once the phone recognises the finger.
                ((LoginFragment) screen).setMpinFlow(true);
                ((LoginFragment) screen).callCustomerLogin("", "", "Y");
            }
        }

        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertTrue(Phone.screen(dashboard) + BankMiddleware.calls, Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
    }

    @Test
    public void wrongMpinIsRefusedWithTheBanksMessage() {
        Activity login = registeredLogin(false);
        ((EditText) login.findViewById(R.id.mpinET)).setText("2468");

        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("Invalid MPIN. 2 attempt(s) left."), 15000));
        assertEquals(1, calls("CustomerLogin"));
        assertNull(Phone.followNext());
    }

    @Test
    public void emptyMpinIsCaughtByTheApp() {
        Activity login = registeredLogin(true);
        ((EditText) login.findViewById(R.id.usernameET)).setText("asha.verma");
        login.findViewById(R.id.btnProceed).performClick();
        Phone.settle(500);

        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows(login.getString(R.string.empty_MPIN)), 5000));
        assertEquals(0, calls("CustomerUserIdLogin"));
    }

    @Test
    public void userIdLoginOpensTheDashboard() {
        Activity login = registeredLogin(true);
        ((EditText) login.findViewById(R.id.usernameET)).setText("asha.verma");
        ((EditText) login.findViewById(R.id.mpinET1)).setText("1357");
        login.findViewById(R.id.btnProceed).performClick();

        Activity dashboard = nextScreen(15000);
        assertTrue(String.valueOf(dashboard), dashboard instanceof DashBoardNavigationActivity);
        assertEquals(1, calls("CustomerUserIdLogin"));
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        ((EditText) registeredLogin(false).findViewById(R.id.mpinET)).setText("1357");
        Activity dashboard = nextScreen(15000);
        assertTrue(Phone.idleUntil(() -> shows("XXXXXX5678"), 15000));

        dashboard.onBackPressed();
        Phone.settle(300);
        assertTrue(Phone.screen(dashboard), clickText(dashboard.getString(R.string.str_logout)));

        Activity login = nextScreen(5000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        assertTrue(dashboard.isFinishing());
        assertTrue(Phone.idleUntil(() -> calls("Logout") == 1, 10000));
    }
}
