/*
 * Routes global search results for merchandise products, gift cards and offers to the search
 * screen. The constructor only stores the context and callback and sends nothing. Each of the
 * three inner RetrofitListener classes handles one result kind: on a successful reply with a
 * non-empty list it passes the list on, otherwise it calls the matching hide method.
 * OnGlobalSearchResponse declares no methods, so every callback casts it to GlobalSearchFragment
 * to reach them, and any other implementation throws ClassCastException on the first reply.
 */
package com.pelrolia.cboi.common.apimanager;

import android.content.Context;

import com.pelrolia.cboi.common.fragment.GlobalSearchFragment;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;
import com.pelrolia.cboi.eliteoffers.models.HomePageDataModel;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.utility.RetrofitException;

public class GlobalSearchApis {

    public Context context;
    /**
     * Must be a GlobalSearchFragment at runtime.
     */
    public OnGlobalSearchResponse onGlobalSearchResponse;

    public GlobalSearchApis(Context context, OnGlobalSearchResponse onGlobalSearchResponse) {
        this.context = context;
        this.onGlobalSearchResponse = onGlobalSearchResponse;
    }

    /**
     * Handles merchandise product results, whose list sits inside the data object.
     */
    public class GetMerchandiseProducts implements RetrofitListener {

        @Override
        public void onDataReceived(Object object) {
            CommonJsonObjModel<SalesProductModel> merchandiseDataModel = (CommonJsonObjModel) object;

            // The checks short-circuit left to right, so each getter is only called on a non-null
            // result; an empty product list hides the section rather than showing it empty.
            if (merchandiseDataModel != null && merchandiseDataModel.isSuccess() && merchandiseDataModel.getData() != null && merchandiseDataModel.getData().getProducts() != null && !merchandiseDataModel.getData().getProducts().isEmpty()) {
                ((GlobalSearchFragment) onGlobalSearchResponse).onGlobalSearchMerchandiseLoaded(merchandiseDataModel.getData().getProducts());
            } else {
                ((GlobalSearchFragment) onGlobalSearchResponse).hideMerchandiseList();
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            ((GlobalSearchFragment) onGlobalSearchResponse).hideMerchandiseList();
        }

        @Override
        public void onError2(RetrofitException retrofitException) {
            ((GlobalSearchFragment) onGlobalSearchResponse).hideMerchandiseList();
        }
    }

    /**
     * Handles e-gift card/e-voucher results; the data is the list itself, so emptiness is checked
     * on getData().
     */
    public class GetGiftCardProducts implements RetrofitListener {

        @Override
        public void onDataReceived(Object object) {
            CommonJsonArrayModel<EgvProductModel> merchandiseDataModel = (CommonJsonArrayModel) object;

            if (merchandiseDataModel != null && merchandiseDataModel.isSuccess() && merchandiseDataModel.getData() != null && !merchandiseDataModel.getData().isEmpty()) {
                ((GlobalSearchFragment) onGlobalSearchResponse).onGlobalSearchGiftCardListLoaded(merchandiseDataModel.getData());
            } else {
                ((GlobalSearchFragment) onGlobalSearchResponse).hideEVoucherList();
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            ((GlobalSearchFragment) onGlobalSearchResponse).hideEVoucherList();
        }

        @Override
        public void onError2(RetrofitException retrofitException) {
            ((GlobalSearchFragment) onGlobalSearchResponse).hideEVoucherList();
        }
    }

    /**
     * Handles offer results; the checks match the other two, written as an early return.
     */
    public class OfferListResponseListener implements RetrofitListener {

        @Override
        public void onDataReceived(Object object) {
            CommonJsonObjModel<HomePageDataModel> offersResponse = (CommonJsonObjModel) object;

            if (null == offersResponse || !offersResponse.isSuccess() || offersResponse.getData() == null ||
                    (offersResponse.getData().getLstOffers() == null || offersResponse.getData().getLstOffers().isEmpty())) {
                ((GlobalSearchFragment) onGlobalSearchResponse).hideOffersList();
                return;
            }

            ((GlobalSearchFragment) onGlobalSearchResponse).onGlobalSearchOffersLoaded(offersResponse.getData().getLstOffers());
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            ((GlobalSearchFragment) onGlobalSearchResponse).hideOffersList();
        }

        @Override
        public void onError2(RetrofitException retrofitException) {
            ((GlobalSearchFragment) onGlobalSearchResponse).hideOffersList();
        }
    }

    /**
     * Has no methods; implementers only tag the callback target.
     */
    public interface OnGlobalSearchResponse {
    }
}
