/*
 * All work starts in the constructor. It compares the stored SSL_KEYS_FETCH_DATE with today's date
 * in dd MMM yy form. It then either calls applySslKeys at once or sends a signed, encrypted POST
 * for the initial config, whose reply goes to SslKeyFetchCallback through a ProviderHolder
 * wrapping this loader. applySslKeys chooses the stored SSL_KEYS value or the bundled resource,
 * builds the shared name array, hides loadingDialog if one exists and runs the callback.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Validation;
import com.talletor.common.SessionManager;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Sets ActivityHolder2.sharedNames and then runs the callback. The config fetch happens only when the
 * stored fetch date differs from today's date. Otherwise stored or bundled keys are used.
 */
public final class SslKeyLoader {
    public final FragmentActivity activity;
    public final VoidCallback callback;
    /**
     * Created only on the fetch path, so it stays null when cached keys are applied straight away.
     */
    public ProgressBarHelper loadingDialog;

    public SslKeyLoader(FragmentActivity activity, VoidCallback callback) {
        this.activity = activity;
        this.callback = callback;
        SessionManager.getInstance(activity);
        String lastFetchDate = PreferencesHelper.prefs.getString("SSL_KEYS_FETCH_DATE", "");
        // Dates are compared per calendar day on the device clock with US-locale month names, so a
        // stored value must use the same pattern and locale to match.
        String nowDate = new SimpleDateFormat("dd MMM yy", Locale.US).format(Calendar.getInstance().getTime());
        // Keys already fetched today: use the stored ones
        if (!TextUtils.isEmpty(lastFetchDate) && lastFetchDate.equals(nowDate)) {
            applySslKeys();
        } else {
            loadingDialog = ProgressBarHelper.forActivity(activity);
            loadingDialog.progressBar.setVisibility(View.VISIBLE);
            ApiRequest request = new ApiRequest();
            request.setmActivityContext((AppCompatActivity) activity);
            request.setBaseUrl("https://config-service.example/");
            HashMap<String, String> map = new HashMap<>();
            map.put("ShortName", activity.getResources().getString(R.string.elite_sdk_static_content_short_name));
            map.put("source", "android_sdk");
            request.setHeaders(map);
            request.setUrl("appapi/appProgram/getInitialConfig");
            request.setResponseType(new StaticContentType());
            String baseUrl = request.getBaseUrl();
            // ApiClient3 is created lazily under its lock, using this request's base URL.
            synchronized (ApiClient3.lock) {
                if (ApiClient3.instance == null) {
                    ApiClient3.instance = new ApiClient3(baseUrl);
                }
            }
            ApiClient3 client = ApiClient3.instance;
            String url = request.getUrl();
            ProviderHolder providerHolder = new ProviderHolder(this);
            AppCompatActivity requestActivity = request.getmActivityContext();
            // The client's progress service is set lazily to the shared
            // ProgressBarHelper.instance, which is built from the request's activity on first use.
            if (client.service == null) {
                if (ProgressBarHelper.instance == null) {
                    ProgressBarHelper.instance = new ProgressBarHelper(requestActivity);
                }
                client.service = ProgressBarHelper.instance;
            }
            client.service.progressBar.setVisibility(View.VISIBLE);
            // This Gson serialises only @Expose fields and writes nulls explicitly, which shapes
            // both the clientSecret copy and the encrypted body.
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithoutExposeAnnotation();
            builder.serializeNulls();
            Gson gson = builder.create();
            ApiClient3.deviceId = "POST";
            // userIdentifier receives the full URL: base URL plus path.
            ApiClient3.userIdentifier = request.getBaseUrl().concat(request.getUrl());
            if (!ApiClient3.deviceId.equalsIgnoreCase("GET") && !ApiClient3.deviceId.equalsIgnoreCase("DELETE")) {
                ApiClient3.clientSecret = String.valueOf(gson.toJsonTree(request));
            }
            request.setHeaders(ApiClient3.signRequest(request.getHeaders()));
            // The serialised request is sent encrypted
            String encryptedBody = AesGcmCrypto.encryptGcm(gson.toJsonTree(request).toString(), NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey));
            // Clearing the instance makes the next call build a new ApiClient3. The local client
            // is still used for this post.
            ApiClient3.instance = null;
            HashMap<String, String> headers = request.getHeaders();
            // postJson returns a call that is queued asynchronously, so the constructor returns
            // before the reply arrives.
            client.apiService.postJson(url, ApiClient3.signRequest(headers), encryptedBody).enqueue(new SslKeyFetchCallback(client, providerHolder));
        }
    }

    public final void applySslKeys() {
        Context context = this.activity;
        SessionManager.getInstance(context);
        // A stored value that Validation.isEmpty judges empty counts as absent.
        String sslKeysStr = !Validation.isEmpty(PreferencesHelper.prefs.getString("SSL_KEYS", ""))
            ? PreferencesHelper.prefs.getString("SSL_KEYS", "") : null;
        String sslKeysBase64;
        if (!TextUtils.isEmpty(sslKeysStr)) {
            SessionManager.getInstance(context);
            sslKeysBase64 = !Validation.isEmpty(PreferencesHelper.prefs.getString("SSL_KEYS", ""))
                ? PreferencesHelper.prefs.getString("SSL_KEYS", "")
                : null;
        } else {
            // Fall back to the keys bundled with the app
            sslKeysBase64 = context.getResources().getString(R.string.elite_sdk_ssl_keys);
        }
        // Base64.decode throws IllegalArgumentException on malformed input, so a bad stored or
        // bundled value stops here before the callback runs.
        byte[] decodedBytes = Base64.decode(sslKeysBase64, Base64.DEFAULT);
        String keysString = new String(decodedBytes, StandardCharsets.UTF_8);
        // Brackets and spaces are stripped before splitting on commas, so decoded text "[a, b]"
        // becomes the array {"a", "b"}. An empty string yields one empty element.
        keysString = keysString
            .replace("[", "")
            .replace("]", "")
            .replace(" ", "");
        ActivityHolder2.sharedNames = keysString.split(",");
        ProgressBarHelper loadingDialog = this.loadingDialog;
        if (loadingDialog != null)
            loadingDialog.hide();
        // The callback runs on both paths, after the names are set and any dialog is hidden.
        this.callback.run();
    }
}
