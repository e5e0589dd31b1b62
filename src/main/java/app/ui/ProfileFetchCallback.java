/*
 * Receives the customer profile response that ProfileLoader requests. On a successful reply with
 * data, it copies the first name, mobile number and email into the shared application data. It
 * then asks the loader's callback to refresh. Every other outcome leaves the data untouched and
 * calls no refresh.
 */
package app.ui;

import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProfileResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ProfileFetchCallback implements ApiCallback {
    public final ProfileLoader loader;

    public ProfileFetchCallback(ProfileLoader profileLoader) {
        this.loader = profileLoader;
    }

    @Override
    public void onFailure(AppException appException) {
        Refreshable2 callback = this.loader.callback;
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        Refreshable2 callback = this.loader.callback;
    }

    @Override
    public void onSuccess(Object response) {
        CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) response;
        ApplicationDataModel applicationData;
        ProfileLoader profileLoader = this.loader;
        // A null reply, a failure flag or missing data all end here.
        if (commonJsonObjModel == null || !commonJsonObjModel.isSuccess() || commonJsonObjModel.getData() == null) {
            Refreshable2 callback = profileLoader.callback;
            return;
        }
        // The singleton's data object is updated and then stored back through setApplicationData.
        applicationData = ApplicationDataManager.getInstance().getApplicationData();
        applicationData.setFirstName(((ProfileResponseModel) commonJsonObjModel.getData()).getFirstName());
        applicationData.setMobileNumber(((ProfileResponseModel) commonJsonObjModel.getData()).getMobile());
        // The email value comes from the profile's getEmail1.
        applicationData.setEmailId(((ProfileResponseModel) commonJsonObjModel.getData()).getEmail1());
        ApplicationDataManager.getInstance().setApplicationData(applicationData);
        profileLoader.callback.refresh();
    }
}
