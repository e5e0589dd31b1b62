/*
 * Requests the current customer's details as soon as it is constructed. The customer is identified
 * by their unique id, encrypted with the client secret. The reply goes to ProfileFetchCallback,
 * which refreshes the given callback on success.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ProfileRequestModel;

public final class ProfileLoader {
    public final Refreshable2 callback;

    public ProfileLoader(FragmentActivity fragmentActivity, Refreshable2 refreshable) {
        this.callback = refreshable;
        ProfileRequestModel profileRequestModel = new ProfileRequestModel();
        // The activity must be an AppCompatActivity, or the cast throws.
        profileRequestModel.setmActivityContext((AppCompatActivity) fragmentActivity);
        profileRequestModel.setBaseUrl(AppConfig.memberApiUrl);
        profileRequestModel.setUrl("Member/GetCustomerDetails");
        profileRequestModel.setHeaders(ModuleIdParams.getModuleIdParams());
        profileRequestModel.setCustomerIdentificationMethod("CUSTOMERID");
        profileRequestModel.setRequestSource("ANDROID");
        try {
            profileRequestModel.setValue(AesGcmCrypto.encryptAesCbc(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId(), AppConfig.clientSecret));
        } catch (Exception e) {
            // the request is not sent without the encrypted customer id
            return;
        }
        // Gives the client the generic type to parse the reply into.
        profileRequestModel.setResponseType(new ProfileResponseType());
        ApiClient.getInstance().request(profileRequestModel, new ProfileFetchCallback(this), false);
    }
}
