/*
 * Handles the reply to a member-token request made for SsoTokenValidator. On a successful reply
 * that has data, it removes the stored guest token and saves the access and refresh tokens. It
 * then decodes the middle dot-separated segment of the access token as JSON and stores its "sub"
 * field in the app data as the unique customer id. After that it loads the screen and starts a
 * profile load. Unsuccessful replies, failures and successes without data show the retry dialog;
 * an error during decoding clears the session and shows a generic error dialog.
 */
package app.ui;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.common.SessionManager;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.MemberTokenResponse;

import org.json.JSONObject;

public final class GuestTokenCallback implements ApiCallback {
    public final SsoTokenValidator owner;
    public GuestTokenCallback(SsoTokenValidator owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object response) {
        CommonJsonObjModel<MemberTokenResponse> tokenResponse = (CommonJsonObjModel<MemberTokenResponse>) response;
        // Without an activity there is nowhere to store or show anything, so the reply is dropped.
        if (owner.activity == null) {
            return;
        }

        if (tokenResponse.isSuccess() && tokenResponse.getData() != null) {
            final AppCompatActivity context = owner.activity;
            SharedPrefsManager.initialize2(context);
            final SharedPrefsManager sharedPrefsManager = SharedPrefsManager.getInstance();
            MemberTokenResponse memberTokenResponse = tokenResponse.getData();
            sharedPrefsManager.removeKey("guest_token");
            SharedPreferences preferences = sharedPrefsManager.preferences;
            // Each key is written in its own edit and committed synchronously before decoding
            // begins.
            preferences.edit().putString("member_token", memberTokenResponse.getAccessToken()).commit();
            preferences.edit().putString("refresh_token", memberTokenResponse.getRefreshToken()).commit();

            String payload = tokenResponse.getData().getAccessToken().split("\\.")[1];
            // Restore the Base64 padding of the token payload
            int padding = (int) (Math.ceil(payload.length() / 4.0) * 4 - payload.length());
            if (padding > 0) {
                StringBuilder builder = new StringBuilder(payload);
                builder.append("====".substring(0, padding));
                payload = builder.toString();
            }
            // URL-safe Base64 to standard

            payload = payload.replace("-", "+");
            payload = payload.replace("_", "/");
            try {
                byte[] decodedByte = Base64.decode(payload, Base64.DEFAULT);
                String json = new String(decodedByte, "UTF-8");
                JSONObject jsonObject = new JSONObject(json);
                String uniqueCustomerId = jsonObject.optString("sub");
                final ApplicationDataModel data = ApplicationDataManager.getInstance().getApplicationData();
                data.setUniqueCustomerId(uniqueCustomerId);
                ApplicationDataManager.getInstance().setApplicationData(data);

                // Runs only after the customer id has been stored.
                owner.listener.loadScreen();
                new ProfileLoader(context, new EmptyCallback());

            } catch (Exception e) {
                // The tokens saved above remain stored at this point; any decoding or JSON error
                // clears the session instead.
                SessionManager.getInstance(context).clearSession(context);
                SsoTokenValidator.showErrorDialog(context, context.getResources().getString(R.string.elite_sdk_generic_api_error));
            }
        } else {
            SsoTokenValidator.showRetryDialog(owner);
        }
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel model) {
        SsoTokenValidator.showRetryDialog(owner);
    }

    @Override
    public void onFailure(AppException error) {
        SsoTokenValidator.showRetryDialog(owner);
    }
}
