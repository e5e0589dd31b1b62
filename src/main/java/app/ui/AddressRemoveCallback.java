/*
 * Handles the result of removing an address for a ShoppingCartFragment. A failure or an
 * unsuccessful response shows its message as a short toast. Success drops the entry at the stored
 * index, shows the removal toast, refreshes the adapter and hands the returned list to
 * setAddresses.
 */
package app.ui;

import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class AddressRemoveCallback implements ApiCallback {
    public final int position;
    public final ShoppingCartFragment fragment;

    public AddressRemoveCallback(ShoppingCartFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onFailure(AppException apiError) {
        Utils.getToastMsg(fragment.getActivity(), apiError.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonModel) {
        Utils.getToastMsg(fragment.getActivity(), commonModel.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object response) {
        CommonJsonArrayModel arrayModel = (CommonJsonArrayModel) response;
        // Nothing is shown once the fragment is detached (getActivity null) or the model is null;
        // a model that is not successful or has no data only toasts its own message.
        if (fragment.getActivity() != null && arrayModel != null && arrayModel.isSuccess() && arrayModel.getData() != null) {
            // position is the index captured when this callback was created, so it refers to
            // addressList as it stood then.
            fragment.addressList.remove(position);
            Utils.getToastMsg(fragment.getContext(), fragment.getString(R.string.elite_sdk_remove_address_msg), Toast.LENGTH_SHORT);
            fragment.addressAdapter.notifyDataSetChanged();
            fragment.setAddresses(arrayModel.getData());
        } else if (fragment.getActivity() != null && arrayModel != null) {
            Utils.getToastMsg(fragment.getActivity(), arrayModel.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
