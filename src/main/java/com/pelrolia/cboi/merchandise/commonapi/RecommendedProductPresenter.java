/*
 * Loads a list of sales products from a path the caller gives on the merchandise service and
 * reports the result to a ProductResponseListener. loadProducts posts the request with error
 * display off. FeaturedProductsResponseClass copies a non-empty product list into the products
 * field and then passes that same list to the listener.
 */
package com.pelrolia.cboi.merchandise.commonapi;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that loads recommended products and reports them to a {@link ProductResponseListener}.
 */
public class RecommendedProductPresenter
{

    /**
     * onProductsUnavailable covers failed replies, missing data and an empty list alike, so the
     * screen cannot tell them apart.
     */
    public interface ProductResponseListener
    {
        void onProductsLoaded(List<SalesProductModel.Products> modelList);
        void onProductsUnavailable();
    }

    /**
     * Passed to the listener by reference and cleared and refilled on each usable reply, so a held
     * reference changes on the next load; failed loads leave it as it was.
     */
    public List<SalesProductModel.Products> products = new ArrayList<>();
    public ProductResponseListener productResponseListener;
    public Context context;

    /**
     * productUrl is a path relative to the merchandise base URL; the context set in the
     * constructor must be an AppCompatActivity for the cast below.
     */
    public void loadProducts(String productUrl)
    {
        Request mRequestClass = new Request();
        mRequestClass.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        mRequestClass.setUrl(productUrl);
        mRequestClass.setmActivityContext((AppCompatActivity) context);
        mRequestClass.setHeaders(FcmExecutors.n0());
        mRequestClass.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });
        NetworkService.getInstance().postRequest(mRequestClass, new FeaturedProductsResponseClass(), false);
    }

    public RecommendedProductPresenter(Context context, ProductResponseListener productResponseListener)
    {
        this.context = context;
        this.productResponseListener = productResponseListener;
    }
    public class FeaturedProductsResponseClass implements RetrofitListener {
        @Override
        public void onDataReceived(Object data) {
            CommonJsonObjModel clssobj = (CommonJsonObjModel) data;
            // If the reply or the context is null, neither listener method is called.
            if (clssobj != null && context != null) {
                // All four checks must pass; a successful reply with an empty products list, for
                // instance, calls onProductsUnavailable and keeps the earlier list.
                if (clssobj.getData() != null && clssobj.isSuccess() && ((SalesProductModel) clssobj.getData()).getProducts() != null && !((SalesProductModel) clssobj.getData()).getProducts().isEmpty()) {
                    products.clear();
                    products.addAll(((SalesProductModel) clssobj.getData()).getProducts());
                    productResponseListener.onProductsLoaded(products);

                } else {
                    productResponseListener.onProductsUnavailable();

                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel clssobj) {
            productResponseListener.onProductsUnavailable();

        }

        @Override
        public void onError2(RetrofitException clssobj) {
            productResponseListener.onProductsUnavailable();
        }
    }
}
