/*
 * Loads the regions for one operator and lets the user pick one in a selection dialog. loadRegions
 * posts to a path built from the operator's code and expects a JSON array of RegionListModel; for
 * example, code "AB" gives "Recharge/Operators/AB/Region". Unlike the operator flow,
 * GetRegionListResponseClass does not call back through RegionInterface. It copies a successful
 * non-null list, casts the interface to MobileRechargeFragment and opens the RechargeUtils dialog
 * itself, applying the choice through MobileRechargeFragment.applyOperatorAndRegionTo.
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
import com.pelrolia.cboi.recharge.RechargeUtils;
import com.pelrolia.cboi.recharge.fragment.MobileRechargeFragment;
import com.pelrolia.cboi.recharge.model.OperatorListModel;
import com.pelrolia.cboi.recharge.model.RegionListModel;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionCallApi {
    /**
     * This must actually be a MobileRechargeFragment, because the response listener casts it;
     * RegionInterface itself declares no methods.
     */
    public RegionInterface regionInterface;

    public RegionCallApi(RegionInterface regionInterface) {
        this.regionInterface = regionInterface;
    }

    public void loadRegions(Context context, OperatorListModel operatorData, HashMap<String, String> headers) {
        Request request = new Request<>();
        // Throws a ClassCastException unless the context is an AppCompatActivity.
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl(ApiConfiguration.RECHARGE_BASE_URL);
        request.setUrl("Recharge/Operators/" + operatorData.getCode() + "/Region");
        request.setHeaders(headers);
        TypeToken<CommonJsonArrayModel<RegionListModel>> responseType =
                new TypeToken<CommonJsonArrayModel<RegionListModel>>() {
                };
        request.setResponseType(responseType);
        NetworkService.getInstance().postRequest(request, new GetRegionListResponseClass(), true);
    }

    public class GetRegionListResponseClass implements RetrofitListener {

        @Override
        public void onDataReceived(Object response) {
            CommonJsonArrayModel regionListData = (CommonJsonArrayModel) response;
            if (regionListData.isSuccess() && regionListData.getData() != null) {
                ArrayList<RegionListModel> list = new ArrayList<>();
                list.addAll(regionListData.getData());
                MobileRechargeFragment fragment = (MobileRechargeFragment) regionInterface;
                // The fragment may have been detached while the request was in flight; with no
                // activity, no dialog is shown and the result is dropped.
                if (fragment.getActivity() != null) {
                    // Passes no operator list and passes the region list, the reverse of
                    // DTHRechargeFragment's call; the lambda hands the pick, together with the
                    // fragment, to the static applyOperatorAndRegionTo.
                    new RechargeUtils().showSelectionDialog(fragment.getActivity(), null, list,
                            (operator, region) -> MobileRechargeFragment
                                    .applyOperatorAndRegionTo(fragment, operator, region));
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjRes) {

        }

        @Override
        public void onError2(RetrofitException e) {

        }
    }

    public interface RegionInterface {

    }
}
