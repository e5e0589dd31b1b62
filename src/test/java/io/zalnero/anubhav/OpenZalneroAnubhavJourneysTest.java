package io.zalnero.anubhav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aa.AaServer;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import host.Phone;
import io.zalnero.anubhav.configuration.AnubhavConfiguration;
import io.zalnero.anubhav.configuration.ConsentTemplate;
import io.zalnero.anubhav.event.AnubhavEvent;
import io.zalnero.anubhav.result.AnubhavExit;
import io.zalnero.anubhav.result.AnubhavResult;
import io.zalnero.anubhav.result.AnubhavSuccess;
import io.zalnero.internal.Anubhav;
import io.zalnero.internal.data.DataManager;
import io.zalnero.internal.webview.WebAppInterface;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The consent SDK's journeys beside the example's approved new consent: a journey the host
 * resumes from its page URL and request id, a consent the customer rejects, a customer who leaves,
 * the AA's OTP read from the SMS with the customer's consent, and a link to another site. The host is the allow-listed demo
 * app, against the account-aggregator stand-in (stubs/server/aa).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenZalneroAnubhavJourneysTest {
    private AaServer aa;
    private Context host;
    private final OpenZalneroAnubhav contract = new OpenZalneroAnubhav();
    private Anubhav sdk;
    private WebView web;
    private String pageUrl;

    @After
    public void endProcess() {
        if (aa != null) {
            aa.close();
        }
        DataManager.instance = null;
        Zalnero.clearEventListener();
    }

    private void start() throws Exception {
        Application app = Phone.setUp();
        host = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "example.consentdemo";
            }
        };
        aa = AaServer.start();
    }

    /** The host launches the contract; the SDK opens the consent page it was given or asked for. */
    private void launch(AnubhavConfiguration config) {
        sdk = Robolectric.buildActivity(Anubhav.class, contract.createIntent(host, config)).setup().get();
        web = sdk.findViewById(R.id.sdk_webview);
        assertTrue(Phone.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 20_000));
        pageUrl = shadowOf(web).getLastLoadedUrl();
    }

    private void newConsent() {
        launch(AnubhavConfiguration.Companion.withMobileNumber("9876543210")
                .consentTemplate(new ConsentTemplate("BANK_STATEMENT_12M", null))
                .auth(new OpenZalneroAnubhavExampleTest.HostAuth())
                .build());
    }

    /** What a button of the consent page does: its call to the AA, then the SDK bridge. */
    private void pageSends(String event, String path, String body) throws Exception {
        String payload = call(pageUrl + path, "POST", body);
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).anubhavExchange(event, payload);
    }

    private AnubhavResult result() {
        assertTrue(Phone.idleUntil(sdk::isFinishing, 10_000));
        return contract.parseResult(shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
    }

    private static String requestId(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    @Test
    public void aResumedJourneyOpensItsPageAndEndsWithItsRequestId() throws Exception {
        start();
        // The host's backend opened the journey with the AA and hands the app its page and id.
        JSONObject journey = new JSONObject(call("https://" + AaServer.HOST + "/factory/v1/dp/mikt", "POST",
                "{\"customerMobileNumber\":\"9876543210\",\"consentTemplateId\":\"BANK_STATEMENT_12M\","
                        + "\"extraParams\":{\"packageName\":\"example.consentdemo\"}}", "demo-host-token-7f3a9c"));
        launch(AnubhavConfiguration.Companion.withWebViewUrl(journey.getString("url"))
                .requestId(journey.getString("requestId"))
                .build());
        assertEquals(journey.getString("url"), pageUrl);

        pageSends("app_success", "/approve", "");
        AnubhavResult result = result();
        assertTrue(String.valueOf(result), result instanceof AnubhavSuccess);
        assertEquals(journey.getString("requestId"), ((AnubhavSuccess) result).getRequestId());
        assertEquals("ACTIVE", aa.status(journey.getString("requestId")));
    }

    @Test
    public void aRejectedConsentComesBackAsAnExitWithTheReason() throws Exception {
        start();
        newConsent();
        pageSends("app_failure", "/reject", "");
        AnubhavResult result = result();
        assertTrue(String.valueOf(result), result instanceof AnubhavExit);
        AnubhavExit exit = (AnubhavExit) result;
        assertEquals("CONSENT_REJECTED", exit.getError().getErrorCode());
        assertEquals("DENY", exit.getMetadata().getStatus());
        assertEquals(requestId(pageUrl), exit.getRequestId());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
        assertEquals("REJECTED", aa.status(requestId(pageUrl)));
    }

    @Test
    public void leavingTheConsentPageComesBackAsCancelled() throws Exception {
        start();
        newConsent();
        sdk.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AnubhavResult result = result();
        assertTrue(String.valueOf(result), result instanceof AnubhavExit);
        AnubhavExit exit = (AnubhavExit) result;
        assertEquals("CANCELLED", exit.getError().getErrorCode());
        assertEquals(requestId(pageUrl), exit.getRequestId());
        assertEquals("PENDING", aa.status(requestId(pageUrl)));
    }

    @Test
    public void aVolumeKeyDuringTheJourneyLeavesItRunning() throws Exception {
        start();
        newConsent();
        sdk.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(sdk.isFinishing());
        pageSends("app_success", "/approve", "");
        assertTrue(result() instanceof AnubhavSuccess);
        assertEquals("ACTIVE", aa.status(requestId(pageUrl)));
    }

    @Test
    public void theAasOtpIsReadFromTheSmsWithTheCustomersConsent() throws Exception {
        start();
        List<AnubhavEvent> events = new ArrayList<>();
        Zalnero.setEventListener(event -> {
            events.add(event);
            return kotlin.Unit.INSTANCE;
        });
        newConsent();
        // Send OTP: the AA texts the customer.
        call(pageUrl + "/otp", "POST", "");
        String sms = aa.takeSms("9876543210");
        assertNotNull(sms);

        // Play services hands the SDK the SMS's consent prompt; the customer allows it.
        Application app = (Application) host.getApplicationContext();
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION);
        Intent prompt = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT_PROMPT");
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, prompt));
        Phone.settle(100);
        IntentForResult shown = shadowOf(sdk).getNextStartedActivityForResult();
        assertEquals(prompt.getAction(), shown.intent.getAction());
        shadowOf(sdk).receiveResult(shown.intent, Activity.RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));

        // The page gets the OTP, verifies it with the AA and tells the host through the bridge.
        String otp = sms.substring(0, 6);
        assertEquals("javascript:anubhavExchange('OTP_DETECTED','{\"value\":\"" + otp + "\"}')", shadowOf(web).getLastLoadedUrl());
        assertFalse(aa.mobileVerified(requestId(pageUrl)));
        pageSends("OTP_VERIFIED", "/verify", new JSONObject().put("otp", otp).toString());
        Phone.settle(100);
        assertTrue(aa.mobileVerified(requestId(pageUrl)));
        assertEquals(1, events.size());
        assertEquals("OTP_VERIFIED", events.get(0).getName());
        assertEquals(requestId(pageUrl), events.get(0).getRequestId());
        assertFalse(sdk.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndTheJourneyGoesOn() throws Exception {
        start();
        newConsent();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A link to the aggregator's own pages stays in the consent screen.
        assertFalse(client.shouldOverrideUrlLoading(web, linkTo(pageUrl + "/terms")));
        // A link to another site opens in the browser, not in the WebView with the SDK bridge.
        assertTrue(client.shouldOverrideUrlLoading(web, linkTo("https://www.example.org/privacy")));
        Intent browser = shadowOf(sdk).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/privacy", browser.getDataString());
        pageSends("app_success", "/approve", "");
        assertTrue(result() instanceof AnubhavSuccess);
    }

    /** The request the WebView hands its client when the customer taps a link of the page. */
    private static WebResourceRequest linkTo(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static String call(String url, String method, String body) throws Exception {
        return call(url, method, body, null);
    }

    private static String call(String url, String method, String body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
