/*
 * Fetches the list of card BIN numbers for the current program as soon as an instance is built.
 * The constructor builds a "GetAllBins" request carrying the program id and hands it to
 * NetworkService with the inner getBinResponseList as callback. On a successful reply that
 * listener parses the JSON string in the response content, takes its "payload" array and passes it
 * to parseBinList. parseBinList refills the static binNumbersArr and reports it through
 * BinListResponseListener. Every failure path reports the same generic "something went wrong"
 * string.
 */
package com.pelrolia.cboi.common.apimanager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.member.models.AllBinsModel;
import com.pelrolia.cboi.member.models.BinRequestModel;
import com.pelrolia.cboi.member.models.BinResponseModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinValidationApi {

    /**
     * Static, so it is shared by every instance; each parse clears and refills it, and this same
     * list object is what onBinListSuccess receives, so a later parse changes the list earlier
     * listeners still hold.
     */
    public static ArrayList<String> binNumbersArr = new ArrayList<>();

    public Context context;
    public BinListResponseListener binListResponseListener;

    /**
     * The request is sent from the constructor itself, and the context is kept because every
     * failure message is read from its resources when the reply arrives.
     */
    public BinValidationApi(Context context, BinListResponseListener listener){
        this.context = context;
        this.binListResponseListener = listener;

        // Exceptions thrown while building the request or inside putRequest itself all end in
        // onBinListFailure rather than reaching the caller.
        try {
            // The body content is an empty JSON object; the program id travels in the api
            // parameters instead.
            JSONObject jobj = new JSONObject();

            JsonObject jsonObject = new JsonObject();
            String programId = ApiConfiguration.programId;

            // The "programid" key is always present; a missing program id is sent as JSON null
            // rather than dropped.
            JsonElement value = programId == null ? JsonNull.INSTANCE : new JsonPrimitive(programId);
            jsonObject.add("programid", value);

            BinRequestModel requestModel = new BinRequestModel();
            requestModel.setApiKey("GetAllBins");
            requestModel.setApiParameters(jsonObject);
            requestModel.setContent(jobj.toString());
            requestModel.setUrl("");
            requestModel.setBaseUrl(ApiConfiguration.binBaseUrl);
            // The context must be an AppCompatActivity. Any other Context throws here, and the catch
            // below reports it through onBinListFailure.
            requestModel.setmActivityContext((AppCompatActivity) context);
            requestModel.setHeaders(FcmExecutors.m0());
            requestModel.setResponseType(new TypeToken<CommonJsonObjModel<BinResponseModel>>() {
            });

            // Passes true as the third argument, where CustomerDetailsApiManager passes false.
            NetworkService.getInstance().putRequest(requestModel, new getBinResponseList(), true);
        } catch (Exception ex) {
            binListResponseListener.onBinListFailure(context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong));
        }
    }

    public class getBinResponseList implements RetrofitListener {
        @Override
        public void onDataReceived(Object object) {
            // Unchecked cast that relies on the response type set just above, so getData() yields
            // a BinResponseModel.
            CommonJsonObjModel<BinResponseModel> responseModel = (CommonJsonObjModel) object;

            if (responseModel.isSuccess() && responseModel.getData() != null) {
                try {
                    // The data's content is itself a JSON string; a missing "payload" key, or one
                    // that is not an array, throws JSONException and becomes a failure.
                    JSONObject resObj = new JSONObject(responseModel.getData().getContent());
                    parseBinList(resObj.getJSONArray("payload"));
                } catch (JSONException e) {
                    binListResponseListener.onBinListFailure(context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong));
                }
            } else {
                binListResponseListener.onBinListFailure(context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong));
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            binListResponseListener.onBinListFailure(context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong));
        }

        @Override
        public void onError2(RetrofitException retrofitException) {
            binListResponseListener.onBinListFailure(context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong));
        }
    }

    /**
     * Serializes the array back to text and lets Gson map each element to AllBinsModel. For
     * example, a payload of three entries adds their three numbers in payload order and calls
     * onBinListSuccess once.
     */
    public void parseBinList(JSONArray resArray) {
        TypeToken<List<AllBinsModel>> token = new TypeToken<List<AllBinsModel>>() {
        };
        Gson gson = new Gson();
        ArrayList<AllBinsModel> allBinsModels = gson.fromJson(String.valueOf(resArray), token.getType());
        // Clearing comes before the empty check, so a null or empty payload also wipes numbers
        // kept from an earlier successful call.
        binNumbersArr.clear();
        if (null == allBinsModels || allBinsModels.isEmpty()) {
            binListResponseListener.onBinListFailure(context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong));
            return;
        } else {
            for (int i = 0; i < allBinsModels.size(); i++) {
                binNumbersArr.add(allBinsModels.get(i).getNumber());
            }

            binListResponseListener.onBinListSuccess(binNumbersArr);
        }
    }

    /**
     * Exactly one of these two methods is called per reply.
     */
    public interface BinListResponseListener {
        void onBinListSuccess(ArrayList<String> binList);

        void onBinListFailure(String errorMsg);
    }
}
