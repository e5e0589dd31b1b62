package app.ui;

import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class SalesProductsCallback implements ApiCallback {
    public final RecordAudioHostFragment fragment;
    public final int searchId;

    public SalesProductsCallback(RecordAudioHostFragment searchFragment) {
        fragment = searchFragment;
        searchId = ++searchFragment.latestSearchId;
    }

    @Override
    public final void onFailure(AppException exc) {
    }

    /**
     * Ignored when the fragment has no activity or a later search has started. A successful non-empty response replaces the
     * product list. Any other response clears it, so earlier results don't remain. Failures leave
     * the list as it is.
     */
    @Override
    public final void onSuccess(Object result) {
        CommonJsonObjModel<SalesProductModel> commonJsonObjModel = (CommonJsonObjModel<SalesProductModel>) result;
        RecordAudioHostFragment frag = fragment;
        if (searchId != frag.latestSearchId) {
            return;
        }
        if (commonJsonObjModel != null && frag.getActivity() != null) {
            boolean isSuccess = commonJsonObjModel.isSuccess();
            ArrayList arrayList = frag.cartProducts;
            if (isSuccess && commonJsonObjModel.getData() != null && commonJsonObjModel.getData().getProducts() != null && !commonJsonObjModel.getData().getProducts().isEmpty()) {
                arrayList.clear();
                arrayList.addAll(commonJsonObjModel.getData().getProducts());
                frag.adapter.notifyDataSetChanged();
                return;
            }
            arrayList.clear();
            frag.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        CommonJsonObjModel<SalesProductModel> commonJsonObjModel = (CommonJsonObjModel<SalesProductModel>) errorModel;
    }
}
