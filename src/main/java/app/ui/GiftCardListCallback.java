package app.ui;

import android.view.View;

import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * The gift card catalogue for the global search: it is kept in the fragment, and the text typed
 * so far is matched against it; without a catalogue the e-voucher section stays hidden.
 */
public final class GiftCardListCallback implements ApiCallback {
    public final ActivityContext owner;

    public GiftCardListCallback(ActivityContext owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(AppException appException) {
        owner.presenter.binding.viewEVoucherList.setVisibility(View.GONE);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel<?> errorModel) {
        owner.presenter.binding.viewEVoucherList.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonArrayModel<EgvProductModel> model = (CommonJsonArrayModel<EgvProductModel>) result;
        GiftCardSearchFragment fragment = owner.presenter;
        if (model == null || !model.isSuccess() || model.getData() == null || model.getData().isEmpty()) {
            fragment.binding.viewEVoucherList.setVisibility(View.GONE);
            return;
        }
        fragment.egvProducts.clear();
        fragment.egvProducts.addAll(model.getData());
        if (fragment.searchView != null) {
            fragment.searchGiftCards(fragment.searchView.getQuery().toString());
        }
    }
}
