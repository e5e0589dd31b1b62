/*
 * Click handler for a row in the saved-address list: type 0 or 1 makes the tapped address the
 * cart's selected address, shows it and closes the picker dialog, while any other type sends a
 * DELETE request for that address. The position is captured when the listener is built, so it must
 * still match the row when the click arrives.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talletor.merchandise.models.AddressModel;

public final class AddressClickListener implements View.OnClickListener {

    // 0 and 1 select the address, anything else deletes it
    public final int type;
    public final AddressListAdapter adapter;
    public final int position;

    public AddressClickListener(AddressListAdapter addressListAdapter, int position, int type) {
        this.type = type;
        this.adapter = addressListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        AddressListAdapter addressListAdapter = this.adapter;
        switch (type) {
            case 0:
                addressListAdapter.getClass();
                // The static index is updated before the adapter is notified, so any bind that
                // reads it after the notify sees the new selection.
                ShoppingCartFragment.selectedAddressIndex = position;
                addressListAdapter.notifyDataSetChanged();
                AddressModel addressModel = (AddressModel) addressListAdapter.addresses.get(position);
                ShoppingCartFragment shoppingCartFragment = addressListAdapter.listener;
                shoppingCartFragment.selectedAddress = addressModel;
                shoppingCartFragment.showAddress(addressModel);
                shoppingCartFragment.addressDialog.dismiss();
                return;
            case 1:
                addressListAdapter.getClass();
                ShoppingCartFragment.selectedAddressIndex = position;
                addressListAdapter.notifyDataSetChanged();
                AddressModel addressModel2 = (AddressModel) addressListAdapter.addresses.get(position);
                ShoppingCartFragment shoppingCartFragment2 = addressListAdapter.listener;
                shoppingCartFragment2.selectedAddress = addressModel2;
                shoppingCartFragment2.showAddress(addressModel2);
                shoppingCartFragment2.addressDialog.dismiss();
                return;
            default:
                ShoppingCartFragment shoppingCartFragment3 = addressListAdapter.listener;
                // The id is read from the fragment's addressList, not the adapter's addresses, so
                // both lists must hold the same address at this position.
                String id = ((AddressModel) shoppingCartFragment3.addressList.get(position)).getId();
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.setmActivityContext((AppCompatActivity) shoppingCartFragment3.getActivity());
                apiRequest.setBaseUrl(AppConfig.merchandiseApiUrl);
                apiRequest.setHeaders(ModuleIdParams.getModuleIdParamsF());
                apiRequest.setResponseType(new AddressListResponseType());
                // For an address id of 42 the path becomes "Address/42", resolved against the
                // merchandise API base URL.
                apiRequest.setUrl("Address/" + id);
                // The fragment and position go to the callback, which handles the server's reply.
                ApiClient.getInstance().delete(apiRequest, new AddressRemoveCallback(shoppingCartFragment3, position), false);
                return;
        }
    }
}
