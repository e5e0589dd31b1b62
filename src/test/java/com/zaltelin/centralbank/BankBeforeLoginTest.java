package com.zaltelin.centralbank;

import static com.zaltelin.centralbank.BankLoginTest.calls;
import static com.zaltelin.centralbank.BankLoginTest.registeredLogin;
import static com.zaltelin.centralbank.BankLoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import bank.BankMiddleware;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.hamburgernavigation.WebViewActivity;
import com.zaltelin.centralbank.registration.LoginActivity;
import com.zaltelin.centralbank.utils.APP;
import com.zaltelin.centralbank.utils.UserInfoData;
import host.Phone;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The pages before login: from the login screen's icons, its More menu, and LoginActivity by flowIdentifier. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP.class)
public class BankBeforeLoginTest {
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        Phone.setUp("9876543210");
        BankMiddleware.start();
    }

    @After
    public void tearDown() throws Exception {
        BankMiddleware.stop();
        BankLoginTest.endProcess();
        Locale.setDefault(locale);
    }

    /** The login screen of a registered phone, then one of its icons. */
    private static Activity loginIcon(int icon) {
        Activity login = registeredLogin(false);
        login.findViewById(icon).performClick();
        Phone.settle(300);
        return login;
    }

    /** The More menu of the login screen, then one of its entries. */
    private static Activity more(int entry) {
        Activity login = loginIcon(R.id.moreIM);
        login.findViewById(entry).performClick();
        Phone.settle(300);
        return login;
    }

    /** A page that LoginActivity opens by its flowIdentifier on a registered phone. */
    private static Activity page(String flowIdentifier) {
        registeredLogin(false).finish();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("flowIdentifier", flowIdentifier);
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Phone.settle(300);
        return login;
    }

    /** Waits for the spinner to list this choice, then picks it (as the spinner itself chooses: one onItemSelected after its layout, where Robolectric's setSelection(int) calls it twice). */
    private static void choose(Spinner spinner, String choice) {
        assertTrue(choice, Phone.idleUntil(() -> position(spinner, choice) >= 0, 10000));
        quiet();
        spinner.setSelection(position(spinner, choice), false);
        quiet();
    }

    /** Lets the calls a choice starts come back (a spinner's selection may reach its listener twice). */
    private static void quiet() {
        int sent;
        do {
            sent = BankMiddleware.calls.size();
            Phone.settle(400);
        } while (sent != BankMiddleware.calls.size());
    }

    private static int position(Spinner spinner, String choice) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (choice.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject state() throws Exception {
        java.lang.reflect.Method section = BankMiddleware.class.getDeclaredMethod("section", String.class);
        section.setAccessible(true);
        return new JSONObject(section.invoke(null, "profileServices").toString());
    }

    @Test
    public void branchesOfAChosenStateAndCityAreListedWithABranchsDetails() {
        Activity login = loginIcon(R.id.locateusIM);
        login.findViewById(R.id.btn_ll_bank).performClick();
        Phone.settle(300);
        choose(login.findViewById(R.id.spn_state), "Maharashtra");
        choose(login.findViewById(R.id.spn_district), "Mumbai");
        choose(login.findViewById(R.id.spn_center), "Mumbai Fort");
        login.findViewById(R.id.btn_search).performClick();

        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("Kala Ghoda"), 10000));
        RecyclerView list = login.findViewById(R.id.rv_locale_searchview_locateus);
        String shown = Phone.texts(list);
        assertTrue(shown, shown.contains("Mumbai Fort") && shown.contains("Kala Ghoda") && !shown.contains("Andheri"));
        list.getChildAt(1).findViewById(R.id.container).performClick();
        Phone.settle(300);
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("CBIN0281501") && shows("14 Rampart Row, Kala Ghoda, Mumbai") && shows("022-22845510"), 5000));
        assertEquals(1, calls("ATMLocatorGetLocationsService"));

        // The phone turns: the login page opens over the re-created screens, and Back shows the same branch.
        Activity turned = BankChequesTest.turn(login);
        turned.onBackPressed();
        assertTrue(Phone.screen(turned), Phone.idleUntil(() -> Phone.texts(turned.getWindow().getDecorView()).contains("CBIN0281501"), 5000));
    }

    @Test
    public void nearbyAtmsComeOnTheMapAndAsAList() {
        Activity login = loginIcon(R.id.locateusIM);
        login.findViewById(R.id.btn_nu_atm).performClick();
        Phone.settle(300);
        assertTrue(Phone.idleUntil(() -> calls("ATMLocatorGetLocationsService") == 1, 10000));
        Phone.settle(500);
        login.findViewById(R.id.btn_view_list).performClick();
        Phone.settle(300);

        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("Opposite Flora Fountain, D N Road, Fort, Mumbai") && shows("16.6 KM"), 5000));
        assertTrue(Phone.screen(login), !shows("Central Bank Building, M G Road, Fort, Mumbai"));
        login.findViewById(R.id.btn_view_no_map).performClick();
        Phone.settle(300);
        assertNotNull(login.findViewById(R.id.map_container));
        assertEquals(1, calls("ATMLocatorGetLocationsService"));

        // The phone turns: the login page opens over the re-created screens, and Back shows the ATMs' map again.
        Activity turned = BankChequesTest.turn(login);
        turned.onBackPressed();
        assertTrue(Phone.screen(turned), Phone.idleUntil(() -> turned.findViewById(R.id.map_container) != null
                && Phone.texts(turned.getWindow().getDecorView()).contains(turned.getString(R.string.str_atm_location)), 5000));
    }

    @Test
    public void contactUsListsTheZonesAndShowsAnOfficesAddress() {
        Activity login = loginIcon(R.id.contactusIM);
        assertTrue(Phone.screen(login), shows("18005550") && shows("support@contact.example"));
        choose(login.findViewById(R.id.spn_zone), "MUMBAI");
        choose(login.findViewById(R.id.spn_underZone), "Regional Office Mumbai North");
        login.findViewById(R.id.btn_viewaddress).performClick();

        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("Shree Ram Mills Compound, Lower Parel, Mumbai"), 10000));
        assertTrue(Phone.screen(login), shows("romumbainorth@bank.example") && shows("400013"));

        // The phone turns: the login page opens over the re-created screens, and Back shows the same office.
        Activity turned = BankChequesTest.turn(login);
        turned.onBackPressed();
        assertTrue(Phone.screen(turned), Phone.idleUntil(() -> Phone.texts(turned.getWindow().getDecorView()).contains("Shree Ram Mills Compound, Lower Parel, Mumbai"), 5000));
    }

    @Test
    public void faqsAreListedInTheirOrderAndTheVisitIsCounted() throws Exception {
        Activity login = more(R.id.tv_faqIM);
        RecyclerView faqs = login.findViewById(R.id.rvFaq);
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> faqs.getChildCount() == 3, 10000));
        assertTrue(Phone.texts(faqs.getChildAt(0)), Phone.texts(faqs.getChildAt(0)).contains("Who can register for mobile banking?"));
        faqs.getChildAt(1).findViewById(R.id.tvFaqQuestion).performClick();
        assertTrue(Phone.screen(login), shows("Tap Forgot MPIN on the login screen and verify yourself with your CIF number and the OTP sent to your mobile."));
        assertTrue(Phone.idleUntil(() -> calls("ServiceCount") == 1, 5000));
        assertEquals(1, state().getJSONArray("serviceCounts").length());
    }

    @Test
    public void feedbackWithoutARatingIsCaughtAndThenSent() throws Exception {
        Activity login = page("FeedbackFragment");
        ((Spinner) login.findViewById(R.id.spn_feedback_topic)).setSelection(3);
        ((Spinner) login.findViewById(R.id.spn_feedbackType)).setSelection(1);
        ((EditText) login.findViewById(R.id.et_email_id)).setText("asha.verma@example.com");
        ((EditText) login.findViewById(R.id.et_comments)).setText("Easy to use");
        Phone.settle(200);
        login.findViewById(R.id.btn_submit).performClick();
        Phone.settle(300);
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("Please give rating for Cent Mobile Application."), 5000));
        assertEquals(0, calls("FeedBackDetailsService"));

        ((RatingBar) login.findViewById(R.id.rating_bar)).setRating(4);
        login.findViewById(R.id.btn_submit).performClick();
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows(login.getString(R.string.feedback_has_been_submitted_successfully)), 10000));
        JSONArray feedback = state().getJSONArray("feedback");
        assertEquals(1, feedback.length());
        assertEquals("4", feedback.getJSONObject(0).getString("rating"));
        assertEquals("Easy to use", feedback.getJSONObject(0).getString("text"));
        assertEquals(false, feedback.getJSONObject(0).getBoolean("signedIn"));
    }

    @Test
    public void staticPagesShowTheirTexts() {
        Activity login = more(R.id.tv_securityTipIM);
        assertTrue(Phone.screen(login), shows(login.getString(R.string.str_security_tips_dos_1)) && shows(login.getString(R.string.str_security_tips_donts_4)));
        login.onBackPressed();
        Phone.settle(300);
        login.findViewById(R.id.tv_whatsnew).performClick();
        Phone.settle(300);
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("Dear Customer, Please visit https://jeevanpramaan.gov.in for registration of Digital Life Certificate for Pensioners."), 5000));
        login.onBackPressed();
        Phone.settle(300);
        login.findViewById(R.id.tv_missed_call_service).performClick();
        Phone.settle(300);
        login.findViewById(R.id.tv_call_bal_enq_btn).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:9555244442", dial.getDataString());
        login.onBackPressed();
        Phone.settle(300);
        login.findViewById(R.id.tv_demoVideos).performClick();
        Phone.settle(300);
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("Cent Mobile Application"), 5000));

        Activity about = page("com.zaltelin.centralbank.nli.fragment.AboutusFragment");
        assertTrue(Phone.screen(about), shows(about.getString(R.string.nli_about_us_text)));
    }

    @Test
    public void theChosenLanguageApplies() {
        Activity login = loginIcon(R.id.languageIM);
        RecyclerView languages = login.findViewById(R.id.rv_language);
        assertTrue(Phone.idleUntil(() -> languages.getChildCount() > 1, 5000));
        languages.getChildAt(1).findViewById(R.id.container).performClick();
        Phone.settle(300);

        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("ऐप की भाषा बदल दी गई है।"), 5000));
        assertEquals("hi", login.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("hi", UserInfoData.getInstance().getSessionState());
    }

    @Test
    public void moreServicesOpenTheChatAssistantTheirLinksAndTheUpiApp() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Activity login = registeredLogin(false);
        login.findViewById(R.id.chatbotIM).performClick();
        Intent chat = app.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("WEBURL").startsWith("https://chatbot.example/"));

        // The UPI app as a phone has it installed: its package with its launcher activity.
        PackageInfo upi = new PackageInfo();
        upi.packageName = "com.zaltelin.centralbankupi";
        shadowOf(login.getPackageManager()).installPackage(upi);
        ComponentName launcher = new ComponentName(upi.packageName, "com.zaltelin.centralbankupi.SSA");
        shadowOf(login.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(login.getPackageManager()).addIntentFilterForActivity(launcher, main);

        login.findViewById(R.id.moreIM).performClick();
        Phone.settle(300);
        login.findViewById(R.id.tv_gem).performClick();
        Intent link = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://gem.gov.in/", link.getDataString());
        login.findViewById(R.id.tv_cent_bhim_upi).performClick();
        Intent started = app.getNextStartedActivity();
        assertEquals(launcher, started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(Phone.idleUntil(() -> calls("ServiceCount") == 1, 5000));
    }

    @Test
    public void depositSavingsAndForexRatesAreListed() {
        Activity login = more(R.id.tv_interestForxRates);
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("1 year to less than 2 years") && shows("6.85"), 10000));
        assertTrue(Phone.screen(login), shows("01-01-2025"));
        login.findViewById(R.id.btn_forex).performClick();
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("USD") && shows("83.15") && shows("105.34"), 10000));
        login.findViewById(R.id.btn_retrieve_list).performClick();
        assertTrue(Phone.screen(login), Phone.idleUntil(() -> shows("Savings balance below Rs 10 lakh"), 10000));
        assertEquals(1, calls("RateFetchDepositService"));
        assertEquals(1, calls("RetrieveListService"));
    }
}
