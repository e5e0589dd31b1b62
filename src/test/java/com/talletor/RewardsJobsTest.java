package com.talletor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.ProgressBarHelper;
import app.ui.SharedPrefsManager;

import com.talletor.common.SDKCommonFields;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.CommonModelInterface;
import com.zaltelin.CentralBank.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.Phone;
import rewards.RewardsApi;

/**
 * Rewards jobs and the bad-token path, driven the way the bank dashboard's
 * rewards screen opens the SDK: EliteHomeActivity with the SSO token and the session interval
 * (a Long in milliseconds) as extras, against the rewards API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobsTest {
    private static final String CUSTOMER = "1000000123";
    private RewardsApi api;
    private ActivityController<EliteHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        endProcess();
        Phone.setUp();
        api = RewardsApi.start();
    }

    /** A new app process for each test: the SDK's singletons start empty, as after a fresh launch. */
    static void endProcess() throws Exception {
        java.lang.reflect.Field data = ApplicationDataManager.class.getDeclaredField("applicationDataManager");
        data.setAccessible(true);
        data.set(null, null);
        SharedPrefsManager.instance = null;
        ProgressBarHelper.instance = null;
        app.ui.BinListLoader.bins.clear();
        app.ui.StaticContentLoader.cacheKey = null;
        app.ui.FlightUtils.searchRequest = null;
    }

    @After
    public void tearDown() {
        Phone.idleUntilCallsEnd(10000);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RewardsApi.stop();
    }

    @AfterClass
    public static void done() {
        RewardsApi.stop();
    }

    private EliteHomeActivity open(String ssoToken) {
        return open(ssoToken, 60_000L);
    }

    private EliteHomeActivity open(String ssoToken, long sessionMillis) {
        Intent intent = new Intent(Phone.setUp(), EliteHomeActivity.class);
        intent.putExtra(SDKCommonFields.SSO_TOKEN, ssoToken);
        intent.putExtra(SDKCommonFields.SESSION_TIME_INTERVAL, sessionMillis);
        controller = Robolectric.buildActivity(EliteHomeActivity.class, intent).setup();
        return controller.get();
    }

    static boolean shows(Activity activity, String... texts) {
        String screen = Phone.screen(activity);
        for (String t : texts) {
            if (!screen.contains(t)) return false;
        }
        return true;
    }

    private static boolean showsPoints(Activity activity) {
        String screen = Phone.screen(activity);
        return screen.contains("12,500") || screen.contains("12500");
    }

    /**
     * The bank's SSO token is validated into a member session, the home shows the
     * member's points from the stand-in, and each tab opens its page.
     */
    @Test
    public void homeShowsThePointsAndEveryTab() {
        EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER));
        assertTrue(Phone.idleUntil(() -> showsPoints(home), 20000));
        assertTrue(api.calls.stream().anyMatch(c -> c.endsWith("/validate")));
        String[] tabs = home.getResources().getStringArray(R.array.elite_sdk_home_tab_names);
        for (int i = 1; i < tabs.length; i++) {
            View tabView = findByText(home, tabs[i]);
            assertTrue(tabs[i], tabView != null);
            ((View) tabView.getParent()).performClick();
            Phone.settle(500);
            assertEquals(tabs[i], i, home.homeFragment.binding.viewPager.getCurrentItem());
        }
    }

    /** The earned history lists the stand-in's accruals, the transaction history its redemptions. */
    @Test
    public void historyListsEarnedAndRedeemedEntries() {
        EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER));
        assertTrue(Phone.idleUntil(() -> showsPoints(home), 20000));
        ((View) findByText(home, home.getString(R.string.elite_sdk_profile_tab_txt)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> findByText(home, home.getString(R.string.elite_sdk_profile_earnings)) != null, 20000));
        ((View) findByText(home, home.getString(R.string.elite_sdk_profile_earnings)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> shows(home, "UPI payment #12"), 20000));
        home.findViewById(R.id.img_transaction).performClick();
        assertTrue(Phone.idleUntil(() -> shows(home, "Mobile recharge 9876543210"), 20000));
    }

    /** The profile tab shows the member. */
    @Test
    public void profileShowsTheMember() {
        EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER));
        assertTrue(Phone.idleUntil(() -> showsPoints(home), 20000));
        String profile = home.getString(R.string.elite_sdk_profile_tab_txt);
        ((View) findByText(home, profile).getParent()).performClick();
        int page = java.util.Arrays.asList(home.getResources().getStringArray(R.array.elite_sdk_home_tab_names)).indexOf(profile);
        assertTrue(Phone.idleUntil(() -> home.homeFragment.binding.viewPager.getCurrentItem() == page, 5000));
        boolean named = Phone.idleUntil(() -> shows(home, "Asha"), 20000);
        assertTrue(Phone.screen(home) + api.calls, named);
    }

    /** A member whose details hold no first name is asked for them once, not over and over. */
    @Test
    public void profileWithoutAFirstNameAsksForTheDetailsOnce() {
        api.member("M100001").getAsJsonObject("profile").addProperty("firstName", "");
        EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER));
        assertTrue(Phone.idleUntil(() -> showsPoints(home), 20000));
        ((View) findByText(home, home.getString(R.string.elite_sdk_profile_tab_txt)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.endsWith("/Member/GetCustomerDetails")), 20000));
        Phone.settle(3000);
        assertTrue(api.calls.toString(), api.calls.stream().filter(c -> c.endsWith("/Member/GetCustomerDetails")).count() <= 2);
    }

    /** Help opens the FAQ page from the stand-in's static content. */
    @Test
    public void faqOpensFromHelp() {
        EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER));
        assertTrue(Phone.idleUntil(() -> showsPoints(home), 20000));
        home.findViewById(R.id.img_help).performClick();
        Phone.settle(500);
        View faq = null;
        for (View root : Phone.windows()) {
            if (faq == null) faq = root.findViewById(R.id.linlay_faq);
        }
        assertTrue(faq != null);
        faq.performClick();
        assertTrue(Phone.idleUntil(() -> shows(home, "Frequently asked questions"), 20000));
    }

    /** A redeemed entry opens its receipt details; the download asks the stand-in for that order's receipt. */
    @Test
    public void redeemedEntryOpensItsReceipt() {
        EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER));
        assertTrue(Phone.idleUntil(() -> showsPoints(home), 20000));
        home.findViewById(R.id.img_transaction).performClick();
        assertTrue(Phone.idleUntil(() -> findByText(home, "Amazon e-gift voucher Rs 500") != null, 20000));
        clickRow(findByText(home, "Amazon e-gift voucher Rs 500"));
        assertTrue(Phone.idleUntil(() -> findByText(home, "RWD100001") != null, 5000));
        View download = null;
        for (View root : Phone.windows()) {
            if (download == null) download = root.findViewById(R.id.btnDownloadReceipt);
        }
        download.performClick();
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.endsWith("/Order/ORD-0001/Receipt")), 20000));
        View button = download;
        assertTrue(Phone.idleUntil(() -> home.getString(R.string.elite_sdk_button_view_receipt)
                .contentEquals(((android.widget.TextView) button).getText()), 20000));
    }

    /** The profile's overview row opens the programme overview page from the stand-in. */
    @Test
    public void overviewOpensFromProfile() {
        EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER));
        assertTrue(Phone.idleUntil(() -> showsPoints(home), 20000));
        ((View) findByText(home, home.getString(R.string.elite_sdk_profile_tab_txt)).getParent()).performClick();
        assertTrue(Phone.idleUntil(() -> findByText(home, home.getString(R.string.elite_sdk_profile_overview)) != null, 20000));
        clickRow(findByText(home, home.getString(R.string.elite_sdk_profile_overview)));
        assertTrue(Phone.idleUntil(() -> shows(home, "Programme overview"), 20000));
    }

    /** Logout from the profile, confirmed, clears the session, tells the bank app and closes the SDK. */
    @Test
    public void logoutReturnsToTheBankApp() {
        boolean[] loggedOut = {false};
        CommonModelInterface.getInstance().initializeSdk(new CommonModelInterface.SDKCommonInterface() {
            @Override public void SessionCallBack(boolean background) { }
            @Override public void userLogout() { loggedOut[0] = true; }
        });
        try {
            EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER));
            assertTrue(Phone.idleUntil(() -> showsPoints(home), 20000));
            ((View) findByText(home, home.getString(R.string.elite_sdk_profile_tab_txt)).getParent()).performClick();
            String logout = home.getString(R.string.elite_sdk_profile_logout);
            assertTrue(Phone.idleUntil(() -> {
                for (View root : Phone.windows()) scrollAll(root);
                return findByText(home, logout) != null;
            }, 20000));
            clickRow(findByText(home, logout));
            Phone.settle(300);
            findByText(home, home.getString(R.string.elite_sdk_yes_btn_txt)).performClick();
            assertTrue(Phone.idleUntil(home::isFinishing, 5000));
            assertTrue(loggedOut[0]);
            Intent exit = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
            assertTrue(exit.getBooleanExtra(SDKCommonFields.EXIT_ELITE_SDK, false));
        } finally {
            CommonModelInterface.getInstance().initializeSdk(null);
        }
    }

    static void clickRow(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static void scrollAll(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v;
            if (r.getAdapter() != null && r.getAdapter().getItemCount() > 0) r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) scrollAll(g.getChildAt(i));
        }
    }

    /** A token the rewards API does not accept ends in the SDK's error path, not on the home. */
    @Test
    public void badTokenGetsTheErrorPath() {
        EliteHomeActivity home = open("not-a-token");
        assertTrue(Phone.idleUntil(() -> api.calls.stream().anyMatch(c -> c.contains("validate")), 20000));
        assertTrue(Phone.idleUntil(() -> shows(home, home.getString(R.string.elite_sdk_error_text)), 20000));
        assertTrue(!showsPoints(home));
    }

    /** When the session interval passes, the SDK says the session expired and OK closes it. */
    @Test
    public void sessionExpiryClosesTheSdk() {
        EliteHomeActivity home = open(api.ssoTokenFor(CUSTOMER), 2_000L);
        assertTrue(Phone.idleUntil(() -> shows(home, home.getString(R.string.elite_sdk_session_expired)), 20000));
        findByText(home, home.getString(R.string.elite_sdk_button_ok)).performClick();
        assertTrue(Phone.idleUntil(home::isFinishing, 5000));
    }

    static View findByText(FragmentActivity activity, String text) {
        for (View root : Phone.windows()) {
            View v = findByText(root, text);
            if (v != null) return v;
        }
        return null;
    }

    static View findByText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
