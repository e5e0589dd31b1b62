package hostapp.fisdom.com.fisdomsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fisdom.FisdomServer;
import host.Phone;
import hostapp.fisdom.com.fisdomsdk.utils.FisdomCallbackInterface;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The investment SDK's example of use: a host app starts it the documented way,
 * FisdomSdk.getInstance(ctx).startFisdom(user, partner, env, callback), against the stand-in of
 * its servers (stubs/server/fisdom). The SDK logs the user in over its encrypted envelope, tells
 * the host, and shows its web screen. A plain Application stands for the host app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FisdomSdkExampleTest {
    private static final String WEB_URL = "https://" + FisdomServer.WEB_HOST + "/";

    /** What a host app hears from the SDK. */
    static final class Host implements FisdomCallbackInterface {
        JSONObject userDetails;
        String failure;
        boolean launched;
        int heartBeats;
        String timedOut;
        int closed;
        JSONObject event;
        String[] payment;

        @Override public void onSDKLaunchSuccess() { launched = true; }
        @Override public void onSDKLaunchFailed(String message) { failure = message; }
        @Override public void onInitializationFailed(String message) { failure = message; }
        @Override public void onInitializationComplete(JSONObject userDetails) { this.userDetails = userDetails; }
        @Override public void receiveFisdomHeartBeat(boolean isLive) { heartBeats++; }
        @Override public void receiveEventCallback(JSONObject event) { this.event = event; }
        @Override public void onSDKClosed() { closed++; }
        @Override public void onPaymentRequired(long amount, String investId, String accountNumber, String remark) {
            payment = new String[] {String.valueOf(amount), investId, accountNumber, remark};
        }
        @Override public void onFisdomSessionTimedOut(String reason) { timedOut = reason; }
    }

    @After
    public void forgetSdk() {
        FisdomSdk.instance = null;
        FisdomSdk.fisdomCallbackInterface = null;
        FisdomSdkStart.myActvity = null;
    }

    @Test
    public void startFisdomLogsTheUserInAndShowsTheInvestmentScreen() throws Exception {
        Application app = Phone.setUp();
        try (FisdomServer server = FisdomServer.start()) {
            Host host = new Host();
            JSONObject user = new JSONObject().put("user_id", "CBI100234").put("mobile", "9876543210");

            FisdomSdk.getInstance(app).startFisdom(user, "cbi", "UAT", host);

            // The SDK screen opens at once, before the login answers.
            assertTrue(Phone.followNext() instanceof FisdomSdkStart);

            assertTrue(Phone.idleUntil(() -> host.userDetails != null || host.failure != null, 20_000));
            assertNull(host.failure);
            assertEquals("Asha Verma", host.userDetails.getString("name"));
            assertEquals("compliant", host.userDetails.getString("kyc_status"));
            assertEquals(Collections.singletonList("CBI100234"), server.loggedInUsers("cbi"));
            assertTrue(host.launched);
            assertTrue(host.heartBeats > 0);

            // Logged in, the SDK starts its screen again, now with the user's data.
            FisdomSdkStart sdk = (FisdomSdkStart) Phone.followNext();
            assertNotNull(sdk.getIntent().getStringExtra(FisdomSdkStart.EXTRA_USER_DATA));
            LoginFragment page = (LoginFragment) sdk.getSupportFragmentManager().findFragmentByTag("login_webview");
            assertEquals(WEB_URL + "prepare?is_secure=true", page.url);

            // Robolectric's WebView has no engine: the test fetches each page the SDK asks for from
            // the stand-in and then reports it loaded.
            assertTrue(fetch(page.url, null).contains("Preparing"));
            pageLoaded(page.webView, page.url);
            assertTrue(page.isPrepared);
            assertEquals(WEB_URL + "?is_secure=true", page.url);

            assertTrue(fetch(page.url, null).contains("<h1>Investments</h1>"));
            pageLoaded(page.webView, page.url);
            // The web app reaches the API with the session cookies the SDK handed the WebView,
            // and the SDK keeps that session alive with its pings.
            String cookies = CookieManager.getInstance().getCookie(AppConstants.SERVER_BASE_URL);
            assertTrue(cookies, cookies.contains("plutus-session=") && cookies.contains("plutus-auth="));
            assertTrue(Phone.idleUntil(() -> server.pings("CBI100234") > 0, 10_000));
            assertEquals(View.GONE, page.vOverlay.getVisibility());
            assertEquals(sdk, FisdomSdkStart.myActvity);
        }
    }

    @Test
    public void anIdleUserIsLoggedOutAfterThePartnersInactivityTimeout() throws Exception {
        Application app = Phone.setUp();
        try (FisdomServer server = FisdomServer.start()) {
            Host host = new Host();
            FisdomSdk.getInstance(app).startFisdom(new JSONObject().put("user_id", "CBI100234"), "cbi", "UAT", host);
            Phone.followNext();
            assertTrue(Phone.idleUntil(() -> host.userDetails != null || host.failure != null, 20_000));
            FisdomSdkStart sdk = (FisdomSdkStart) Phone.followNext();
            // The partner allows 300 s without a touch (stubs/data/fisdom.json).
            ShadowLooper.idleMainLooper(299, TimeUnit.SECONDS);
            assertNull(host.timedOut);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals("user idle", host.timedOut);
            assertTrue(sdk.isFinishing());
            assertTrue(host.closed > 0);
        }
    }

    @Test
    public void aLaunchBeforeInitializationOpensNoScreen() {
        Application app = Phone.setUp();
        FisdomSdk.getInstance(app).startFisdom();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aUserWhoLogsInAgainAfterALogoutKeepsTheNewSession() throws Exception {
        Application app = Phone.setUp();
        try (FisdomServer server = FisdomServer.start()) {
            Host host = new Host();
            JSONObject user = new JSONObject().put("user_id", "CBI100234");
            FisdomSdk.getInstance(app).startFisdom(user, "cbi", "UAT", host);
            Phone.followNext();
            assertTrue(Phone.idleUntil(() -> host.userDetails != null || host.failure != null, 20_000));
            Phone.followNext();
            // The host beats, then the user logs out and comes back after the partner's timeout
            // (3 missed beats of 60 s).
            FisdomSdk.getInstance().sendPartnerHeartBeat(true);
            FisdomSdk.getInstance().logoutFisdom();
            ShadowLooper.idleMainLooper(200, TimeUnit.SECONDS);

            Host again = new Host();
            FisdomSdk.getInstance(app).startFisdom(user, "cbi", "UAT", again);
            Phone.followNext();
            assertTrue(Phone.idleUntil(() -> again.userDetails != null || again.failure != null, 20_000));
            Phone.settle(200);
            assertNull(again.timedOut);
            assertTrue(again.launched);
            assertTrue(FisdomSdk.getInstance().isLoggedIn);
        }
    }

    /** What the WebView's engine reports once it has loaded a page. */
    static void pageLoaded(WebView view, String url) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
        Phone.settle(200);
    }

    /** GET of a page as the WebView would ask for it, with the SDK's cookies. */
    static String fetch(String url, String cookies) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (cookies != null) {
            connection.setRequestProperty("Cookie", cookies);
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
