package io.zalnero.anubhav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aa.AaServer;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;
import host.Phone;
import io.zalnero.anubhav.configuration.AnubhavConfiguration;
import io.zalnero.anubhav.configuration.Auth;
import io.zalnero.anubhav.configuration.ConsentTemplate;
import io.zalnero.anubhav.result.AnubhavResult;
import io.zalnero.anubhav.result.AnubhavSuccess;
import io.zalnero.internal.Anubhav;
import io.zalnero.internal.webview.WebAppInterface;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import kotlin.coroutines.Continuation;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The consent SDK's example of use: a host app launches the OpenZalneroAnubhav activity-result
 * contract with a new-consent configuration, against the stand-in of the account-aggregator API
 * (stubs/server/aa). The SDK opens the consent journey, shows the consent page, and hands the host
 * the result once the customer approves. The host is the SDK's allow-listed demo app
 * (example.consentdemo); a plain Application stands for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenZalneroAnubhavExampleTest {

    /** The host's token provider: its backend hands it the token the aggregator issued to it. */
    static final class HostAuth implements Auth {
        @Override
        public Object token(Continuation<? super String> continuation) {
            return "demo-host-token-7f3a9c";
        }
    }

    @Test
    public void consentApprovedOnTheConsentPageComesBackAsSuccess() throws Exception {
        Application app = Phone.setUp();
        Context host = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "example.consentdemo";
            }
        };
        try (AaServer aa = AaServer.start()) {
            AnubhavConfiguration config = AnubhavConfiguration.Companion.withMobileNumber("9876543210")
                    .consentTemplate(new ConsentTemplate("BANK_STATEMENT_12M", null))
                    .auth(new HostAuth())
                    .build();
            OpenZalneroAnubhav contract = new OpenZalneroAnubhav();
            Intent intent = contract.createIntent(host, config);
            assertEquals(Anubhav.class.getName(), intent.getComponent().getClassName());

            ActivityController<Anubhav> controller = Robolectric.buildActivity(Anubhav.class, intent).setup();
            Anubhav sdk = controller.get();
            WebView web = sdk.findViewById(io.zalnero.anubhav.R.id.sdk_webview);
            assertTrue(Phone.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 20_000));
            String consentUrl = shadowOf(web).getLastLoadedUrl();
            assertTrue(consentUrl, consentUrl.startsWith("https://" + AaServer.HOST + "/consent/"));

            // Robolectric's WebView runs no page: the test reads the consent page from the
            // stand-in and does what its Approve button does (POST, then the SDK bridge).
            String page = fetch(consentUrl, "GET");
            assertTrue(page, page.contains("Central Bank SAVINGS XXXXXXXX4321"));
            String payload = fetch(consentUrl + "/approve", "POST");
            WebAppInterface bridge = (WebAppInterface) shadowOf(web).getJavascriptInterface("Android");
            bridge.anubhavExchange("app_success", payload);
            assertTrue(Phone.idleUntil(sdk::isFinishing, 10_000));

            AnubhavResult result = contract.parseResult(shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
            assertTrue(String.valueOf(result), result instanceof AnubhavSuccess);
            AnubhavSuccess success = (AnubhavSuccess) result;
            String requestId = consentUrl.substring(consentUrl.lastIndexOf('/') + 1);
            assertEquals(requestId, success.getRequestId());
            assertEquals("ACTIVE", new JSONObject(success.getMetadata().getMetadataJson()).getString("consentStatus"));
            assertEquals("ACTIVE", aa.status(requestId));
            assertEquals(Activity.RESULT_OK, shadowOf(sdk).getResultCode());
        }
    }

    @Test
    public void aHostAppOffTheAllowListGetsNoConsentScreen() {
        Application app = Phone.setUp();
        AnubhavConfiguration config = AnubhavConfiguration.Companion.withMobileNumber("9876543210")
                .consentTemplate(new ConsentTemplate("BANK_STATEMENT_12M", null))
                .auth(new HostAuth())
                .build();
        // An app off the SDK's list of host apps.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "example.unlisted";
            }
        };
        Intent intent = new OpenZalneroAnubhav().createIntent(other, config);
        assertNull(intent.getComponent());
    }

    public static String fetch(String url, String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
            connection.getOutputStream().close();
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
