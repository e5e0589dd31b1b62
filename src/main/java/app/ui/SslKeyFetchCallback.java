/*
 * Retrofit callback for fetching SSL public keys. A successful response with a non-empty key list
 * fills ActivityHolder2.sharedNames with keys prefixed by sha256/. It then stores them
 * Base64-encoded with the fetch date through PreferencesHelper, runs the provider's callback and
 * hides its loading dialog. Every other outcome hands over to provider.applySslKeys(), and both
 * methods end by hiding presenter.service when it exists.
 */
package app.ui;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.talletor.common.SessionManager;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.sslPinning.SslKeyResponse;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SslKeyFetchCallback implements Callback {

    public final ApiClient3 presenter;
    public final ProviderHolder request;

    public SslKeyFetchCallback(ApiClient3 sslKeyPresenter, ProviderHolder sslKeyProvider) {
        presenter = sslKeyPresenter;
        request = sslKeyProvider;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        request.provider.applySslKeys();

        if (presenter.service != null) presenter.service.hide();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The labeled block lets a failed key conversion jump past the storing steps straight to
        // the shared hide step at the end.
        label_0:
        {
            if (response != null && response.body() != null && response.isSuccessful()) {
                Gson gson = new Gson();
                final Type userType = new SslKeyTypeToken().getType();
                // The body must be a JsonElement, or this cast throws. The type token keeps the
                // generic data type for Gson.
                CommonJsonObjModel<SslKeyResponse> bean = gson.fromJson((JsonElement) response.body(), userType);
                if (bean.isSuccess()) {

                    // A missing or empty key list counts as failure and takes the fallback.
                    if (bean.getData().getSsl_public_key() == null || bean.getData().getSsl_public_key().size() == 0) {
                        request.provider.applySslKeys();
                    } else {
                        ActivityHolder2.sharedNames = new String[bean.getData().getSsl_public_key().size()];
                        for (int i = 0; i < bean.getData().getSsl_public_key().size(); i++) {
                            try {
                                ActivityHolder2.sharedNames[i] = "sha256/" + bean.getData().getSsl_public_key().get(i).toString();
                            } catch (Exception e) {
                                request.provider.applySslKeys();
                                // The fallback runs once and the loop stops, which skips storage
                                // and the provider callback.
                                break label_0;
                            }
                        }

                        // Store the pins Base64-encoded together with the fetch date.
                        SessionManager.getInstance(request.provider.activity);
                        String[] keys = ActivityHolder2.sharedNames;
                        if (keys != null) {
                            String encodedKeys = null;
                            try {
                                // Example: keys abc and def become sha256/abc and sha256/def.
                                // Arrays.toString joins them as [sha256/abc, sha256/def], which is
                                // then Base64-encoded from its UTF-8 bytes.
                                encodedKeys = Base64.encodeToString(Arrays.toString(keys).getBytes("UTF-8"), Base64.DEFAULT);
                            } catch (Exception e) {
                            }
                            PreferencesHelper.saveString("SSL_KEYS", encodedKeys);
                        }

                        SessionManager.getInstance(request.provider.activity);
                        // The date uses day, English short month and two-digit year. It is fixed
                        // to Locale.US so the stored text does not depend on the device language.
                        String fetchDate = new SimpleDateFormat("dd MMM yy", Locale.US).format(Calendar.getInstance().getTime());
                        PreferencesHelper.saveString("SSL_KEYS_FETCH_DATE", fetchDate);

                        request.provider.callback.run();
                        request.provider.loadingDialog.hide();
                    }
                } else {
                    request.provider.applySslKeys();
                }
            } else {
                request.provider.applySslKeys();
            }
        }

        if (presenter.service != null) presenter.service.hide();

    }
}
