/*
 * Loads the signed-in customer's profile and caches part of it in the session. The constructor
 * builds a profile request that names the customer by an encrypted unique customer id and sends it
 * straight away. When the reply succeeds, ProfileResponseClass copies first name, mobile number
 * and email into the session's application data, saves it, and then calls onDetailsLoaded. Every
 * other outcome, including failure to encrypt the id, ends in onDetailsFailed.
 */
package com.pelrolia.cboi.common.apimanager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.common.model.ProfileRequestModel;
import com.pelrolia.cboi.common.model.ProfileResponseModel;
import com.pelrolia.cboi.networking.encryptoperation.Aes256Algorithm;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

public class CustomerDetailsApiManager {
    public CustomerDetailsListener listener;
    public Context context;

    /**
     * Sending happens inside the constructor, so creating the object is the call that starts the
     * request.
     */
    public CustomerDetailsApiManager(Context context, CustomerDetailsListener listener) {
        this.context = context;
        this.listener = listener;

        ProfileRequestModel profileRequestModel = new ProfileRequestModel();
        // This cast is outside any try, so a Context that is not an AppCompatActivity throws from
        // the constructor instead of reaching onDetailsFailed.
        profileRequestModel.setmActivityContext((AppCompatActivity) context);
        profileRequestModel.setBaseUrl(ApiConfiguration.baseUrl);
        profileRequestModel.setUrl("Member/GetCustomerDetails");
        profileRequestModel.setHeaders(FcmExecutors.m0());
        // Tells the server that the value set below is a customer id.
        profileRequestModel.setCustomerIdentificationMethod("CUSTOMERID");
        profileRequestModel.setRequestSource("ANDROID");

        // If encryption throws, nothing is sent and the listener is told the details failed.
        try {
            // The id is encrypted with ApiConfiguration.encryptionKey before it goes into the
            // request.
            String value = Aes256Algorithm.encryptCbc(SessionManager.getInstance(context).getApplicationData()
                    .getUniqueCustomerId(), ApiConfiguration.encryptionKey);
            profileRequestModel.setValue(value);
        } catch (Exception e) {
            listener.onDetailsFailed();
            return;
        }

        profileRequestModel.setResponseType(new TypeToken<CommonJsonObjModel<ProfileResponseModel>>() {
        });

        // Passes false as the third argument, where BinValidationApi passes true.
        NetworkService.getInstance().putRequest(profileRequestModel, new ProfileResponseClass(), false);
    }

    public class ProfileResponseClass implements RetrofitListener {
        @Override
        public void onDataReceived(Object object) {
            CommonJsonObjModel<ProfileResponseModel> profileResponseModel = null;
            profileResponseModel = (CommonJsonObjModel) object;

            // The null check on the reply comes before isSuccess, so a null reply reports failure
            // instead of throwing.
            if (profileResponseModel != null && profileResponseModel.isSuccess() && profileResponseModel.getData() != null) {
                // Takes the stored data, overwrites only three fields and saves it back, so other
                // session fields keep their values.
                ApplicationDataModel applicationData = SessionManager.getInstance(context).getApplicationData();
                applicationData.setFirstName(profileResponseModel.getData().getFirstName());
                applicationData.setMobileNumber(profileResponseModel.getData().getMobile());
                applicationData.setEmailId(profileResponseModel.getData().getEmail1());
                // The save comes before onDetailsLoaded, so the listener already sees the updated
                // session data.
                SessionManager.getInstance(context).saveApplicationData(applicationData);

                listener.onDetailsLoaded();
            } else {
                listener.onDetailsFailed();
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            listener.onDetailsFailed();
        }

        @Override
        public void onError2(RetrofitException retrofitException) {
            listener.onDetailsFailed();
        }
    }

    public interface CustomerDetailsListener {
        void onDetailsLoaded();

        void onDetailsFailed();
    }
}
