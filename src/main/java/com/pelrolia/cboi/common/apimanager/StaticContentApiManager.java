/*
 * Fetches static content entries for a short name and page name. Unlike the other managers, the
 * request is sent from requestContent rather than the constructor. The reply is routed to the
 * stored listener as a non-empty list or as a failure message. Each call replaces that field, and
 * StaticContentResponseListener reads it when the reply arrives, so a second request started
 * before the first replies redirects the first reply to the new listener.
 */
package com.pelrolia.cboi.common.apimanager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.model.StaticContentRequestModel;
import com.pelrolia.cboi.common.model.StaticContentResponseModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.HashMap;
import java.util.List;

public class StaticContentApiManager {
    public StaticContentListener listener;

    /**
     * The progress flag is forwarded unchanged as putRequest's third argument; the context must be
     * an AppCompatActivity, since the cast is not caught.
     */
    public void requestContent(Context context, String shortName, String name, String type, boolean progress, StaticContentListener listener) {
        this.listener = listener;

        StaticContentRequestModel requestModel = new StaticContentRequestModel();
        requestModel.setmActivityContext((AppCompatActivity) context);
        requestModel.setBaseUrl(context.getResources().getString(R.string.elite_sdk_static_content_base_url));
        requestModel.setUrl("");
        requestModel.setUrlName(name);
        requestModel.setLang("en");
        requestModel.setType(type);

        requestModel.setProgramId(ApiConfiguration.programId);
        requestModel.setShortName(shortName);
        requestModel.setStatus("1");
        requestModel.setSourceType("android_sdk");

        // The short name and source type are sent in these headers as well as in the body.
        HashMap<String, String> header = new HashMap<>();
        header.put("shortName", shortName);
        header.put("sourcetype", "android_sdk");
        requestModel.setHeaders(header);

        requestModel.setResponseType(new TypeToken<CommonJsonArrayModel<StaticContentResponseModel>>() {
        });

        NetworkService.getInstance().putRequest(requestModel, new StaticContentResponseListener(), progress);
    }

    public class StaticContentResponseListener implements RetrofitListener {

        @Override
        public void onDataReceived(Object object) {
            CommonJsonArrayModel<StaticContentResponseModel> responseModel = null;
            responseModel = (CommonJsonArrayModel) object;

            // An unsuccessful reply and an empty list both give onFailure with an empty message,
            // so onResponse only ever receives at least one entry.
            if (responseModel != null && responseModel.isSuccess() && responseModel.getData() != null) {
                if (responseModel.getData().size() > 0) {
                    listener.onResponse(responseModel.getData());
                } else {
                    listener.onFailure("");
                }
            } else {
                listener.onFailure("");
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            // Passes the server's own message through rather than a fixed text.
            listener.onFailure(commonJsonObjModel.getMessage());
        }

        @Override
        public void onError2(RetrofitException retrofitException) {
            // getLocalizedMessage returns null when the exception carries no message, so the
            // listener must accept a null message.
            listener.onFailure(retrofitException.getLocalizedMessage());
        }
    }

    public interface StaticContentListener {
        void onResponse(List<StaticContentResponseModel> responseModels);

        void onFailure(String errorMsg);
    }
}
