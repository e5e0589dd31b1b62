/*
 * Fetches the recharge operator list and hands it to a caller-supplied OperatorInterface.
 * loadOperators builds a Request against the recharge base URL with the caller's headers and a
 * response type of a JSON array of OperatorListModel. It then posts that request through the
 * shared NetworkService with the inner GetOperatorListResponseClass as listener. That listener
 * copies a successful payload into a new ArrayList and calls onOperatorsLoaded, and any other
 * outcome produces no callback.
 */
package com.pelrolia.cboi.recharge.apimanagers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.recharge.model.OperatorListModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OperatorCallApi {
    /**
     * Set once in the constructor and read by the inner listener when the response arrives.
     */
    public OperatorInterface operatorInterface;

    public OperatorCallApi(OperatorInterface operatorInterface) {
        this.operatorInterface = operatorInterface;
    }

    public void loadOperators(Context context, HashMap<String, String> headers) {
        Request request = new Request<>();
        // The context is cast, so callers must pass an AppCompatActivity or a ClassCastException
        // is thrown here.
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl(ApiConfiguration.RECHARGE_BASE_URL);
        request.setUrl("Recharge/Operators/");
        request.setHeaders(headers);

        // The anonymous TypeToken subclass keeps the generic type at runtime, so the body can be
        // parsed into CommonJsonArrayModel<OperatorListModel>.
        TypeToken<CommonJsonArrayModel<OperatorListModel>> responseType =
                new TypeToken<CommonJsonArrayModel<OperatorListModel>>() {
                };
        request.setResponseType(responseType);
        NetworkService.getInstance().postRequest(request, new GetOperatorListResponseClass(), true);
    }

    public class GetOperatorListResponseClass implements RetrofitListener {

        @Override
        public void onDataReceived(Object response) {
            CommonJsonArrayModel operatorsListData = (CommonJsonArrayModel) response;
            if (operatorsListData.isSuccess()) {
                ArrayList<OperatorListModel> list = new ArrayList<>();
                list.addAll(operatorsListData.getData());
                operatorInterface.onOperatorsLoaded(list);
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjRes) {

        }

        @Override
        public void onError2(RetrofitException e) {

        }
    }

    public interface OperatorInterface {

        void onOperatorsLoaded(ArrayList<OperatorListModel> operators);
    }
}
