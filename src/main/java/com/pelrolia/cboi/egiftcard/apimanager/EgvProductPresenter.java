/*
 * Fetches the gift card product list from the gift card service and reports the outcome to an
 * EgvProductListener. loadProducts builds a POST request whose reply is parsed as an array model
 * of EgvProductModel, and the inner ProductsListResponse receives the network callback. Only a
 * successful reply with a non-empty data list reaches onProductsLoaded, and every other path ends
 * in onError, including an object-shaped reply, a transport error, or a null context.
 */
package com.pelrolia.cboi.egiftcard.apimanager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.List;

public class EgvProductPresenter {

    public Context context;

    public EgvProductListener listener;

    /**
     * The context must be an AppCompatActivity because loadProducts casts it to one, and the
     * listener is called later without a null check.
     */
    public EgvProductPresenter(Context context, EgvProductListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadProducts() {

        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl(ApiConfiguration.GIFT_CARD_BASE_URL);
        request.setUrl("GiftCard/Products");
        request.setHeaders(FcmExecutors.T());
        // The anonymous TypeToken subclass keeps the full generic type, so the reply is turned
        // into CommonJsonArrayModel<EgvProductModel> rather than a raw model.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<EgvProductModel>>() {
        });
        // The false flag is passed straight to postRequest, and the result comes back later
        // through a new ProductsListResponse.
        NetworkService.getInstance().postRequest(request, new ProductsListResponse(), false);
    }

    public interface EgvProductListener {

        void onError();

        void onProductsLoaded(List<EgvProductModel> products);

    }

    public class ProductsListResponse implements RetrofitListener {

        @Override
        public void onDataReceived(Object o) {
            CommonJsonArrayModel<EgvProductModel> commonJsonObjModel = (CommonJsonArrayModel<EgvProductModel>) o;
            // A null model or a context cleared after the request was sent both count as failure.
            if (commonJsonObjModel != null && context != null) {
                // For example, a reply with isSuccess true but an empty list still goes to
                // onError, so the listener never receives an empty product list.
                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null && !commonJsonObjModel.getData().isEmpty()) {

                    listener.onProductsLoaded(commonJsonObjModel.getData());

                } else {
                    listener.onError();
                }
            } else {
                listener.onError();
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel jsonObjModel) {
            listener.onError();
        }

        @Override
        public void onError2(RetrofitException error) {
            listener.onError();
        }

    }
}
