package hostapp.fisdom.com.fisdomsdk;

import static hostapp.fisdom.com.fisdomsdk.FisdomSdkExampleTest.fetch;
import static hostapp.fisdom.com.fisdomsdk.FisdomSdkExampleTest.pageLoaded;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import fisdom.FisdomServer;
import host.Phone;
import hostapp.fisdom.com.fisdomsdk.FisdomSdkExampleTest.Host;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The investment SDK as its web app drives it: the web app page (stubs/server/fisdom) calls
 * Android.callbackNative({action, action_data}) on the bridge the SDK adds to its WebView. The
 * WebView runs no script here, so each test hands the bridge what the page's button sends, and
 * checks what the page gets back (the JavaScript the SDK evaluates, the URL it loads) or what the
 * host and the phone get (callbacks, started screens).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FisdomWebBridgeTest {
    private static final String WEB_URL = "https://" + FisdomServer.WEB_HOST + "/";

    private Application app;
    private FisdomServer server;
    private Host host;
    private FisdomSdkStart sdk;
    private LoginFragment page;
    private WebView web;
    private String html;

    @After
    public void forgetSdk() {
        if (server != null) {
            server.close();
        }
        FisdomSdk.instance = null;
        FisdomSdk.fisdomCallbackInterface = null;
        FisdomSdkStart.myActvity = null;
        FisdomJavascriptInterface.instance = null;
    }

    /** Starts the SDK as the host does and opens the web app page (as in FisdomSdkExampleTest). */
    private void open() throws Exception {
        app = Phone.setUp();
        server = FisdomServer.start();
        host = new Host();
        FisdomSdk.getInstance(app).startFisdom(new JSONObject().put("user_id", "CBI100234"), "cbi", "UAT", host);
        Phone.followNext();
        assertTrue(Phone.idleUntil(() -> host.userDetails != null || host.failure != null, 20_000));
        showPage((FisdomSdkStart) Phone.followNext());
    }

    /** The SDK screen loads the prepare page, then the page it asks for next. */
    private void showPage(FisdomSdkStart screen) throws Exception {
        sdk = screen;
        page = (LoginFragment) sdk.getSupportFragmentManager().findFragmentByTag("login_webview");
        web = page.webView;
        pageLoaded(web, page.url);
        html = fetch(page.url, CookieManager.getInstance().getCookie(AppConstants.SERVER_BASE_URL));
        pageLoaded(web, page.url);
    }

    /** Does what the page's button with this label does: hands the bridge its data-action. */
    private void press(String label) {
        Matcher button = Pattern.compile("data-action='([^']*)'>" + Pattern.quote(label) + "<").matcher(html);
        assertTrue(label, button.find());
        bridge(button.group(1));
    }

    private void bridge(String callback) {
        ((FisdomJavascriptInterface) shadowOf(web).getJavascriptInterface("Android")).callbackNative(callback);
        Phone.settle(100);
    }

    private String lastJavascript() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The blob the SDK last handed the page's upload_blob('...'). */
    private JSONObject uploaded() throws Exception {
        String js = lastJavascript();
        return new JSONObject(js.substring(js.indexOf("upload_blob('") + 13, js.lastIndexOf("')")));
    }

    /** The screen the SDK started for a result, answered as that screen would. */
    private IntentForResult started(String action) {
        IntentForResult request = shadowOf(sdk).getNextStartedActivityForResult();
        assertNotNull(action, request);
        assertEquals(action, request.intent.getAction());
        return request;
    }

    private void answer(IntentForResult request, Intent result) {
        shadowOf(sdk).receiveResult(request.intent, Activity.RESULT_OK, result);
        Phone.settle(100);
    }

    /** A file the phone's gallery or file manager offers. */
    private Uri offered(String name, byte[] content) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), content);
        return Uri.fromFile(file);
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static String dialogMessage() {
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    private static void clickDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        Phone.settle(100);
    }

    @Test
    public void navigationAndControlActionsMoveTheWebViewAndTheScreen() throws Exception {
        open();
        press("Show header");
        assertEquals(View.VISIBLE, sdk.toolbar.getVisibility());
        assertEquals("Invest", sdk.getSupportActionBar().getTitle());
        press("Hide header");
        assertEquals(View.GONE, sdk.toolbar.getVisibility());

        press("Fund details");
        assertEquals(WEB_URL + "funds", shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(WEB_URL + "funds", null).contains("Nifty 50 Index Fund - Direct Growth: NAV 182.41"));
        press("Fund details in browser");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(WEB_URL + "funds"), browser.getData());
        press("Open in browser");
        assertEquals(Uri.parse(WEB_URL + "funds"), shadowOf(app).getNextStartedActivity().getData());
        press("Invite friends");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent invite = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Invest in direct mutual funds with Central Bank: " + WEB_URL, invite.getStringExtra(Intent.EXTRA_TEXT));

        press("Refresh");
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // While the page holds the back button, back asks first and then opens the page's URL.
        press("Confirm before leaving");
        sdk.onBackPressed();
        assertEquals("Discard this order?", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(WEB_URL, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, sdk.toolbar.getVisibility());
        // Given back, back goes to the page's own handler.
        press("Leave without asking");
        sdk.onBackPressed();
        assertEquals("javascript:callbackWeb.back_pressed()", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        press("Back");
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        press("Start over");
        assertTrue(shadowOf(web).wasClearHistoryCalled());
        assertEquals(WEB_URL + "?is_secure=true", shadowOf(web).getLastLoadedUrl());
        web.loadUrl(WEB_URL + "funds");
        press("Restart module");
        assertEquals(WEB_URL + "?is_secure=true", shadowOf(web).getLastLoadedUrl());

        press("Close");
        assertTrue(sdk.isFinishing());
        assertEquals(1, host.closed);
    }

    @Test
    public void photosAndVideosFromTheCameraAndTheGalleryReachThePage() throws Exception {
        open();
        // The camera app writes its photo where the SDK asked (the file behind the SDK's provider
        // URI: Robolectric's resolver opens no provider file descriptors); the SDK compresses it
        // and hands it to the page.
        press("Take PAN photo");
        IntentForResult camera = started(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app.getPackageName() + ".hostapp.fisdom.com.fisdomsdk.fileprovider", photo.getAuthority());
        assertTrue(photo.getPath().endsWith(new File(page.currentFilePath).getName()));
        try (OutputStream out = new java.io.FileOutputStream(page.currentFilePath)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        answer(camera, null);
        assertTrue(Phone.idleUntil(() -> String.valueOf(lastJavascript()).contains("upload_blob"), 5_000));
        JSONObject blob = uploaded();
        assertTrue(lastJavascript().startsWith("javascript:callbackWeb.upload_blob('"));
        assertEquals("pan_card", blob.getString("doc_type"));
        assertEquals(base64(Files.readAllBytes(new File(page.currentFilePath).toPath())), blob.getString("blobBase64"));

        press("Upload PAN photo");
        IntentForResult gallery = started(Intent.ACTION_GET_CONTENT);
        assertArrayEquals(new String[] {"image/*"}, gallery.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        String before = lastJavascript();
        answer(gallery, new Intent().setData(offered("pan.jpg", jpeg.toByteArray())));
        assertTrue(Phone.idleUntil(() -> !before.equals(lastJavascript()), 5_000));
        assertEquals(base64(Files.readAllBytes(new File(page.currentFilePath).toPath())), uploaded().getString("blobBase64"));

        press("Record video");
        IntentForResult video = started(MediaStore.ACTION_VIDEO_CAPTURE);
        byte[] recorded = "recorded video frames".getBytes(StandardCharsets.UTF_8);
        Uri clipUri = video.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(clipUri.getPath().endsWith(new File(page.currentFilePath).getName()));
        try (OutputStream out = new java.io.FileOutputStream(page.currentFilePath)) {
            out.write(recorded);
        }
        answer(video, null);
        blob = uploaded();
        assertEquals("ipv_video", blob.getString("doc_type"));
        assertEquals(base64(recorded), blob.getString("blobBase64"));

        press("Upload video");
        IntentForResult videos = started(Intent.ACTION_GET_CONTENT);
        assertArrayEquals(new String[] {"video/*"}, videos.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        byte[] clip = "a clip from the gallery".getBytes(StandardCharsets.UTF_8);
        answer(videos, new Intent().setData(offered("clip.mp4", clip)));
        blob = uploaded();
        assertEquals("ipv_video", blob.getString("doc_type"));
        assertEquals(base64(clip), blob.getString("blobBase64"));
    }

    @Test
    public void documentsDownloadsAndTheFileChooser() throws Exception {
        open();
        press("Upload bank statement");
        IntentForResult pdf = started(Intent.ACTION_GET_CONTENT);
        assertArrayEquals(new String[] {"application/pdf"}, pdf.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        byte[] statement = "%PDF-1.4 statement".getBytes(StandardCharsets.UTF_8);
        answer(pdf, new Intent().setData(offered("statement.pdf", statement)));
        JSONObject blob = uploaded();
        assertEquals("bank_statement", blob.getString("file_name"));
        assertEquals(base64(statement), blob.getString("blobBase64"));

        press("Upload address proof");
        IntentForResult proof = started(Intent.ACTION_GET_CONTENT);
        assertArrayEquals(new String[] {"application/pdf", "image/*"}, proof.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        byte[] bill = "%PDF-1.4 electricity bill".getBytes(StandardCharsets.UTF_8);
        answer(proof, new Intent().setData(offered("bill.pdf", bill)));
        blob = uploaded();
        assertEquals("address_proof", blob.getString("file_name"));
        assertEquals(base64(bill), blob.getString("blobBase64"));

        // The phone's download manager fetches the page's file from the stand-in.
        press("Download NAV list");
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(Uri.parse(WEB_URL + "docs/nav.csv"), request.getUri());
        assertEquals("nav.csv", request.getTitle());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());
        assertTrue(fetch(WEB_URL + "docs/nav.csv", null).contains("SDUR-DG,Short Duration Debt Fund - Direct Growth,31.07"));

        // The page's <input type=file>: the engine asks the SDK's chrome client for a file.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> field = value -> chosen[0] = value;
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, field, null));
        IntentForResult chooser = started(Intent.ACTION_GET_CONTENT);
        Uri document = offered("aadhaar.pdf", statement);
        answer(chooser, new Intent().setData(document));
        assertArrayEquals(new Uri[] {document}, chosen[0]);
    }

    @Test
    public void theSignatureDrawnOnTheCanvasGoesBackToThePage() throws Exception {
        open();
        press("Sign mandate");
        IntentForResult request = started(null);
        assertEquals(SignatureActivity.class.getName(), request.intent.getComponent().getClassName());
        assertTrue(request.intent.getBooleanExtra("electronic", false));

        SignatureActivity signing = Robolectric.buildActivity(SignatureActivity.class, request.intent).setup().get();
        Phone.settle(100);
        long now = SystemClock.uptimeMillis();
        float[][] stroke = {{40, 60}, {90, 80}, {150, 50}, {210, 90}};
        for (int i = 0; i < stroke.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == stroke.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            signing.signView.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, action, stroke[i][0], stroke[i][1], 0));
        }
        signing.done.performClick();
        assertTrue(Phone.idleUntil(signing::isFinishing, 5_000));
        Intent result = shadowOf(signing).getResultIntent();
        String path = result.getStringExtra("current_file_path");
        assertTrue(path, new File(path).getName().startsWith("otm-sign"));

        answer(request, result);
        JSONObject blob = uploaded();
        assertEquals("otm-sign", blob.getString("doc_type"));
        assertEquals("image/png", blob.getString("file_type"));
        assertEquals(base64(Files.readAllBytes(new File(path).toPath())), blob.getString("blobBase64"));
    }

    @Test
    public void aBankPaymentGoesThroughTheHostAndItsResultBackToThePage() throws Exception {
        open();
        // Invest now: the page orders on the API host, then hands the order to the SDK.
        HttpURLConnection order = (HttpURLConnection) new URL("https://" + FisdomServer.API_HOST + "/api/invest").openConnection();
        order.setRequestMethod("POST");
        order.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(AppConstants.SERVER_BASE_URL));
        order.setDoOutput(true);
        order.getOutputStream().write("{\"scheme\":\"NIFTY50-DG\",\"amount\":5000}".getBytes(StandardCharsets.UTF_8));
        JSONObject payment = new JSONObject(new String(order.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        String investId = payment.getString("invest_id");
        bridge(new JSONObject().put("action", "make_bank_payment").put("action_data", payment).toString());

        // The SDK closes and asks the host to pay from the user's account.
        assertTrue(sdk.isFinishing());
        assertEquals(1, host.closed);
        assertArrayEquals(new String[] {"5000", investId, "3012345678", "Investment " + investId + " NIFTY50-DG"}, host.payment);
        assertEquals("PAYMENT_PENDING", server.orderStatus(investId));

        // The host paid and hands the result back; the SDK opens again at the page's return URL.
        FisdomSdk.getInstance(app).onPaymentCompleted(5000, investId, "3012345678", "CBI-TXN-778812", true);
        showPage((FisdomSdkStart) Phone.followNext());
        Uri back = Uri.parse(page.url);
        assertEquals(WEB_URL + "payment/status", back.buildUpon().clearQuery().build().toString());
        JSONObject result = new JSONObject(back.getQueryParameter("data"));
        assertEquals(investId, result.getString("invest_id"));
        assertEquals("CBI-TXN-778812", result.getString("transactionId"));
        assertTrue(result.getBoolean("paymnentstatus"));
        assertTrue(html, html.contains("Payment received: 27.411 units of Nifty 50 Index Fund - Direct Growth allotted"));
        assertEquals("PAID", server.orderStatus(investId));
    }

    @Test
    public void aMandateRedirectShowsItsBarAndReturnsThroughThePagesBackDialog() throws Exception {
        open();
        String userAgent = web.getSettings().getUserAgentString();
        press("Set up mandate");
        assertEquals(View.VISIBLE, sdk.toolbar.getVisibility());
        assertEquals("Bank mandate", sdk.getSupportActionBar().getTitle());
        assertTrue(web.getSettings().getUserAgentString().startsWith("Mozilla/5.0 (X11; Linux x86_64)"));

        // Back on the bank's mandate page: the page's dialog, then its return page.
        sdk.onBackPressed();
        assertEquals("Cancel the mandate setup?", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Uri back = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals(WEB_URL + "mandate/status", back.buildUpon().clearQuery().build().toString());
        assertEquals("mandate", new JSONObject(back.getQueryParameter("data")).getString("type"));
        assertTrue(fetch(back.toString(), null).contains("Your Central Bank mandate was not set up."));
        assertEquals(userAgent, web.getSettings().getUserAgentString());
        assertEquals(View.GONE, sdk.toolbar.getVisibility());
    }

    @Test
    public void anExpiredSessionEndsTheSdkAndTellsTheHost() throws Exception {
        open();
        Matcher expired = Pattern.compile("id=\"expired\" data-action='([^']*)'").matcher(html);
        assertTrue(expired.find());
        bridge(expired.group(1));
        assertEquals("Session expired ", host.timedOut);
        assertTrue(sdk.isFinishing());
        assertTrue(host.closed > 0);
    }

    @Test
    public void messagesEventsAndDataForThePage() throws Exception {
        open();
        press("Share");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Direct mutual funds", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I invest in direct mutual funds with Central Bank: " + WEB_URL, share.getStringExtra(Intent.EXTRA_TEXT));

        press("Copy folio number");
        assertEquals("Folio number copied", ShadowToast.getTextOfLatestToast());
        press("Save draft");
        assertTrue(Phone.texts(sdk.getWindow().getDecorView()).contains("Draft saved"));
        press("About direct plans");
        assertEquals("Direct plans carry no distributor commission.", dialogMessage());

        press("Track");
        assertEquals("fund_viewed", host.event.getString("event_name"));
        assertEquals("NIFTY50-DG", host.event.getString("scheme"));

        press("Load partner data");
        assertEquals("javascript:callbackWeb.return_data({\"partner_code\":\"cbi\",\"callback_version\":3})", lastJavascript());
        press("Partner code");
        assertEquals("javascript:callbackWeb.set_partner_code('cbi')", lastJavascript());
    }
}
