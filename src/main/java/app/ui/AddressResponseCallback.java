/*
 * Receives the result of an address-list request for a ShoppingCartFragment and updates its
 * address section. A successful non-empty list shows the address views, hides the no-address view
 * and selects the first address; an empty list shows the no-address view instead. Failures and
 * unsuccessful replies show their message as a short toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class AddressResponseCallback implements ApiCallback {

    public final ShoppingCartFragment fragment;

    public AddressResponseCallback(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onFailure(final AppException errorMessage) {
        Utils.getToastMsg(fragment.getActivity(),
                errorMessage.getMessage(),Toast.LENGTH_SHORT);
    }

    @Override
    public final void onSuccess(Object data) {

        // data must be a CommonJsonArrayModel, or this cast throws ClassCastException.
        CommonJsonArrayModel commonModel = (CommonJsonArrayModel) data;
        ShoppingCartFragment cartFragment = fragment;
        // Checked before any binding access, so a reply arriving after the fragment detaches
        // changes nothing.
        if (cartFragment.getActivity() == null)
            return;
        // A null, unsuccessful or data-less reply leaves every view as it was.
        if (commonModel != null && commonModel.isSuccess() && commonModel.getData() != null) {
            if (!commonModel.getData().isEmpty()) {
                cartFragment.binding.addressHeader.setVisibility(View.VISIBLE);
                cartFragment.binding.addressActions.setVisibility(View.VISIBLE);
                cartFragment.binding.addressContainer.setVisibility(View.VISIBLE);
                cartFragment.binding.noAddressView.setVisibility(View.GONE);
                cartFragment.addressList = commonModel.getData();
                cartFragment.selectedAddress = (AddressModel) commonModel.getData().get(0);
                // The static index is reset to 0 to match the first address chosen just above.
                ShoppingCartFragment.selectedAddressIndex = 0;
                cartFragment.showAddress(cartFragment.selectedAddress);
            } else {
                cartFragment.binding.addressContainer.setVisibility(View.GONE);
                cartFragment.binding.noAddressView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonModel) {
        Utils.getToastMsg(fragment.getActivity(),
                commonModel.getMessage(),Toast.LENGTH_SHORT);
    }
}
