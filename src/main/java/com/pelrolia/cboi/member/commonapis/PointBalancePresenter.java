/*
 * Fetches the member's point balance from the server and caches it in the session's application
 * data, then tells a listener whether the data is ready. fetchPointBalance zeroes the cached
 * balance fields and clears the static shouldFetch flag. It then posts a request whose reply goes
 * to MemberPointResponse. Later calls skip the network and report success straight away. The reply
 * handler copies point, amount, provisional bank points and point rate into the session and
 * ProgramConfiguration, and every failure path sets shouldFetch back to true so the next call
 * fetches again.
 */
package com.pelrolia.cboi.member.commonapis;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.common.model.ProgramConfiguration;
import com.pelrolia.cboi.member.models.MemberPointResponseModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

public class PointBalancePresenter {

    public MemberPointListener listener;
    public Context context;
    public boolean showLoader;
    /**
     * Static, so every presenter instance shares it: once one fetch starts, all instances serve
     * the cached values until a failure callback sets it back to true.
     */
    public static boolean shouldFetch = true;

    /**
     * showLoader is passed through to NetworkService.postRequest; context must be an
     * AppCompatActivity, since fetchPointBalance casts it to one.
     */
    public PointBalancePresenter(Context context, MemberPointListener listener, boolean showLoader) {
        this.context = context;
        this.listener = listener;
        this.showLoader = showLoader;
    }

    public void fetchPointBalance() {
        if (shouldFetch) {
            ApplicationDataModel applicationData = SessionManager.getInstance(context).getApplicationData();

            // Zeroes the cached balance before the request, so anything reading the session while
            // the call is in flight sees 0 rather than stale figures.
            applicationData.setAvailablePoints(0d);
            applicationData.setTotalProvisionalPoints(0d);
            applicationData.setUserAvailableBalance(0d);
            applicationData.setRedemptionPointRate(0d);
            SessionManager.getInstance(context).saveApplicationData(applicationData);

            // Cleared before the request is sent, so a second call made while this one is in
            // flight takes the else branch and reports success with the zeroed values.
            shouldFetch = false;

            ApplicationDataModel dataModel = SessionManager.getInstance(context).getApplicationData();
            // The customer id goes into the path, e.g. id 123 gives Member/123/GetPointBalance,
            // relative to ApiConfiguration.b.
            String url = "Member/" + dataModel.getUniqueCustomerId() + "/GetPointBalance";
            Request request = new Request<MemberPointResponseModel>();
            request.setmActivityContext((AppCompatActivity) context);
            request.setBaseUrl(ApiConfiguration.b);
            request.setUrl(url);
            request.setHeaders(FcmExecutors.m0());
            // The anonymous TypeToken subclass keeps the MemberPointResponseModel type at runtime
            // so the reply can be parsed into it.
            request.setResponseType(new TypeToken<MemberPointResponseModel>() {
            });
            NetworkService.getInstance().postRequest(request, new MemberPointResponse(), showLoader);
        } else {
            // Cached data is taken as current; the null check lets a caller use the presenter with
            // no listener on this path.
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    public interface MemberPointListener {
        void onSuccess();

        void onError(String message);
    }

    public class MemberPointResponse implements RetrofitListener {
        @Override
        public void onDataReceived(Object response) {
            CommonJsonObjModel genericResponseObject = (CommonJsonObjModel) response;
            if (genericResponseObject != null) {
                if (genericResponseObject.isSuccess() && genericResponseObject.getData() != null) {
                    ApplicationDataModel applicationDataModel = SessionManager.getInstance(context).getApplicationData();
                    // A negative point or amount resets both to 0: point -5 with amount 100 stores
                    // 0 and 0, and so does point 10 with amount -1.
                    if (((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).getPoint()<0 || ((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).getAmount()<0 ) {
                        ((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).setPoint(0);
                        ((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).setAmount(0);
                    }
                    applicationDataModel.setMemberPointInfo(((MemberPointResponseModel.ApoinData)genericResponseObject.getData()));
                    applicationDataModel.setAvailablePoints(((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).getPoint());
                    // Reads through totalProvisionalPoints, so the reply must include that object.
                    applicationDataModel.setTotalProvisionalPoints(((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).getTotalProvisionalPoints().getTotalBankPoints());
                    applicationDataModel.setUserAvailableBalance(((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).getAmount());
                    applicationDataModel.setRedemptionPointRate(((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).getPointRate());
                    SessionManager.getInstance(context).saveApplicationData(applicationDataModel);
                    // The point rate is also pushed to ProgramConfiguration, in addition to the
                    // session copy saved just above.
                    ProgramConfiguration.getInstance().setRedemptionPointRate(((MemberPointResponseModel.ApoinData)genericResponseObject.getData()).getPointRate());
                    listener.onSuccess();

                } else {
                    // Re-enables fetching so the next fetchPointBalance retries instead of serving
                    // the zeroed cache.
                    shouldFetch = true;
                    listener.onError(genericResponseObject.getMessage());
                }
            } else {
                shouldFetch = true;
                // With no parsed body, the app's generic error string is reported instead of a
                // server message.
                listener.onError(context.getResources().getString(R.string.elite_sdk_error_text));
            }
        }

        /**
         * A response reported as an error also re-enables fetching and forwards its message.
         */
        @Override
        public void onResponse2(CommonJsonObjModel response) {
            shouldFetch = true;
            listener.onError(response.getMessage());
        }

        /**
         * A transport or parsing failure re-enables fetching and forwards the exception's message.
         */
        @Override
        public void onError2(RetrofitException error) {
            shouldFetch = true;
            listener.onError(error.getMessage());
        }
    }
}
