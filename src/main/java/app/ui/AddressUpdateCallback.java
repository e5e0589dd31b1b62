/*
 * Handles the result of an address update request started from AddAddressFragment. A failure or an
 * unsuccessful reply shows that reply's message as a short toast. A successful reply with data
 * stores the returned address list on the fragment's listener, confirms with a toast and pops the
 * fragment off the back stack.
 */
package app.ui;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class AddressUpdateCallback implements ApiCallback {
    public final AddAddressFragment fragment;

    public AddressUpdateCallback(AddAddressFragment addAddressFragment) {
        this.fragment = addAddressFragment;
    }

    @Override
    public final void onFailure(AppException apiError) {
        Utils.getToastMsg(this.fragment.getContext(), apiError.getMessage(), 0);
    }

    @Override
    public final void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        Utils.getToastMsg(this.fragment.getContext(), commonJsonObjModel.getMessage(), 0);
    }

    @Override
    public final void onSuccess(Object response) {
        CommonJsonArrayModel responseModel = (CommonJsonArrayModel) response;
        if (responseModel != null && responseModel.isSuccess() && responseModel.getData() != null) {
            AddAddressFragment addAddressFragment = this.fragment;
            // A detached fragment or an empty list does nothing. Element 0 is written below, and
            // the typed email is copied onto it before the list is handed to the listener.
            if (addAddressFragment.getActivity() != null && !responseModel.getData().isEmpty()) {
                ((AddressModel) responseModel.getData().get(0)).setEmail(addAddressFragment.binding.emailInput.getText().toString().trim());
                addAddressFragment.listener.setAddresses(responseModel.getData());
                Utils.getToastMsg(addAddressFragment.getContext(), addAddressFragment.getString(R.string.elite_sdk_address_update_msg), 0);
                addAddressFragment.getParentFragmentManager().popBackStack();
            }
        }
    }
}
