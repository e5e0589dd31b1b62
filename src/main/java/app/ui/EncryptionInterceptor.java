/*
 * OkHttp interceptor that adds device and client headers to each outgoing request, logs the URL,
 * then replaces the response body with the result of AesGcmCrypto.decryptGcm using
 * AppConfig.encryptionKey. Headers are added before proceed and the body is decrypted after it, so
 * callers downstream only see the decrypted text.
 */
package app.ui;

import android.os.Build;

import com.zaltelin.CentralBank.R;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class EncryptionInterceptor implements Interceptor {
    public final ApiClient2 apiContext;

    public EncryptionInterceptor(ApiClient2 client) {
        this.apiContext = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        final Request.Builder requestBuilder = original.newBuilder();
        // add appends rather than replaces, so a Content-Type already on the request stays next to
        // this one.
        final Headers.Builder newHeaders = original.headers() != null
                ? original.headers().newBuilder() : new Headers.Builder();
        newHeaders.add("Content-Type", "application/json");
        // Builds "FR" plus seven digits, each a Build field's length mod 10; e.g. a BOARD of
        // "goldfish" (8 chars) contributes 8.
        String udid = "FR" + Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10;
        try {
            // SERIAL is read by reflection; if that throws, the catch keeps the UUID form but uses
            // a fixed low half instead of the serial's hash.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            udid = new UUID(udid.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            udid = new UUID(udid.hashCode(), -905839116).toString();
        }
        newHeaders.add("UDID", udid);
        if (NetworkUtils.getLocalIpAddress() != null) {
            newHeaders.add("UserIp", NetworkUtils.getLocalIpAddress().replace("/", ""));
        }
        newHeaders.add("UserAgent", "android");
        newHeaders.add("Channel", "Android_" + apiContext.activity.getResources().getString(R.string.elite_sdk_version_name));
        newHeaders.add("authkey", "");
        requestBuilder.headers(newHeaders.build());
        final Request build = requestBuilder.build();
        final HttpUrl url = build.url();
        NetworkUtils.logMessage(5, "\nAPI End Point : " + url);

        final Response response = chain.proceed(build);
        // the response body arrives encrypted and is passed on decrypted
        final ResponseBody responseBody = response.body();
        // string() reads the whole body once and closes it, so the original body can't be read
        // again; only the rebuilt body below goes on.
        String encryptedMessage = responseBody.string();
        String decryptedResponse = AesGcmCrypto.decryptGcm(encryptedMessage, NetworkUtils.toUtf8Bytes(AppConfig.encryptionKey));
        NetworkUtils.logMessage(5, "\nAPI End Point : " + url);
        final Response.Builder builder = new Response.Builder(response);
        builder.body(ResponseBody.create(responseBody.contentType(), decryptedResponse));
        return builder.build();
    }
}
