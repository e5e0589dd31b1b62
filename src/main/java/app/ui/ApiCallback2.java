/*
 * Bridges Retrofit's callback to the app's ApiCallback listener for one request, first hiding the
 * client's loader when it has one. A successful body is turned back into JSON text and parsed into
 * the request's response type for onSuccess. A 401 hands the request, client and listener to
 * TokenManager for a token refresh. Other statuses are parsed into a CommonJsonObjModel for
 * onUnsuccessful, and transport errors become an AppException for onFailure.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonObjModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiCallback2 implements Callback {
    public final ApiClient2 apiClient;
    public final ApiRequest request;
    public final ApiCallback listener;

    public ApiCallback2(ApiClient2 apiClient, ApiRequest request, ApiCallback listener) {
        this.apiClient = apiClient;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (apiClient.loader != null)
            apiClient.loader.hide();
        // An HTTP error is described by its status code and reason phrase, for example "500
        // Internal Server Error", with no cause attached.
        if (t instanceof HttpException) {
            Response<?> response = ((HttpException) t).response();
            okhttp3.Response rawResponse = response.raw();
            listener.onFailure(new AppException(rawResponse.code() + " " + rawResponse.message(), null));
        }
        if (t instanceof IOException) {
            IOException exception = (IOException) t;
            listener.onFailure(new AppException(exception.getMessage(), exception));
        }
        // Reached for every throwable, since neither branch above returns; the throwable's own
        // message is used, and the throwable is passed as the cause.
        listener.onFailure(new AppException(t.getMessage(), t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (apiClient.loader != null)
            apiClient.loader.hide();
        // This branch needs a response, a body and a declared response type; if any one is
        // missing, control goes to the else branch below.
        if (response != null && response.body() != null && request.getResponseType() != null) {
            if (response.isSuccessful()) {
                Object object = response.body();
                // The body is cast to a Gson JsonElement and serialised again, so fromJson can
                // parse it into the type held by the request's response-type token.
                String rawJson = ((JsonElement) object).toString();
                Object responseObject = ApiClient2.fromJson(apiClient, rawJson, request.getResponseType().getType());
                listener.onSuccess(responseObject);
            } else if (response.raw().code() == 401) {
                // TokenManager gets the request's activity context and a RequestDispatcher that
                // holds this same client, request and listener.
                TokenManager tokenManager = new TokenManager(request.getmActivityContext(), request, new RequestDispatcher(apiClient, request, listener));
                tokenManager.refreshToken();
            } else {
                CommonJsonObjModel jsonObjModel = new CommonJsonObjModel<>();
                try {
                    // An IOException while reading the error body leaves the empty model from the
                    // line above, and a null parse result is swapped for an empty model, so
                    // onUnsuccessful never receives null here.
                    jsonObjModel = (CommonJsonObjModel) ApiClient2.fromJson(apiClient, response.errorBody().string(), new RawCommonJsonTypeToken().getType());
                } catch (IOException e) {
                }
                listener.onUnsuccessful(jsonObjModel != null ? jsonObjModel : new CommonJsonObjModel<>());
            }
        } else {
            // Status 401 starts the same token refresh as in the branch above, even when there is
            // no body or response type.
            if (response != null && response.raw().code() == 401) {
                TokenManager tokenManager = new TokenManager(request.getmActivityContext(), request, new RequestDispatcher(apiClient, request, listener));
                tokenManager.refreshToken();
            } else if (response != null) {
                CommonJsonObjModel jsonObjModel = new CommonJsonObjModel<>();
                try {
                    // A successful status without a body has no error body either.
                    jsonObjModel = (CommonJsonObjModel) ApiClient2.fromJson(apiClient, response.errorBody() == null ? null : response.errorBody().string(), new CommonJsonObjTypeToken().getType());
                } catch (IOException e) {
                }
                // When no model comes back, the user sees the generic error toast, and the
                // listener still gets a model built from the status below.
                if (jsonObjModel == null) {
                    Utils.getToastMsg(request.getmActivityContext(), request.getmActivityContext().getString(R.string.elite_sdk_generic_api_error), android.widget.Toast.LENGTH_SHORT);
                } else {
                    listener.onUnsuccessful(jsonObjModel);
                }
                // Without a parsed model, one is built from the HTTP status, for example code "404"
                // with its message.
                if (jsonObjModel == null) {
                    CommonJsonObjModel commonJsonObjModel = new CommonJsonObjModel<>();
                    commonJsonObjModel.setCode(String.valueOf(response.raw().code()));
                    commonJsonObjModel.setMessage(response.raw().message());
                    commonJsonObjModel.setSuccess(response.isSuccessful());
                    listener.onUnsuccessful(commonJsonObjModel);
                }
            } else {
                // With no response at all, only the toast is shown and the listener is not called.
                Utils.getToastMsg(request.getmActivityContext(), request.getmActivityContext().getString(R.string.elite_sdk_generic_api_error), android.widget.Toast.LENGTH_SHORT);
            }
        }
    }
}
