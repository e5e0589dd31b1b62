/*
 * Shows saved addresses in a RecyclerView, one row per AddressModel with the name, a joined
 * address line, a radio button and a remove control. The selection lives in ShoppingCartFragment's
 * static selectedAddressIndex. Tapping a row or its radio stores the position, redraws every row
 * so only that radio stays checked, hands the model to the fragment and dismisses its bottom
 * sheet. Tapping remove sends a request to the server and leaves the follow-up to the fragment's
 * RemoveAddress callback. The click listener passed in must be a ShoppingCartFragment, because
 * each handler casts it.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R$layout;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.merchandise.fragments.ShoppingCartFragment;
import com.pelrolia.cboi.merchandise.fragments.ShoppingCartFragment$2;
import com.pelrolia.cboi.merchandise.models.AddressModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter {

    public List<AddressModel> addresses;
    public AddressClickListener clickListener;

    public AddressListAdapter(List<AddressModel> addresses, AddressClickListener clickListener) {
        this.addresses = addresses;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.elite_sdk_item_address_list, parent, false);
        return new AddressListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressListViewHolder viewHolder = (AddressListViewHolder) holder;

        // A null or empty name is written as an empty string, so a recycled row never keeps the
        // previous row's name.
        if (!TextUtils.isEmpty(addresses.get(position).getFullName()))
            viewHolder.tvUserName.setText(addresses.get(position).getFullName());
        else
            viewHolder.tvUserName.setText("");

        // Parts are joined in the order address1, address2, state, city, pincode, and empty ones
        // are skipped. For example "12 Main St", "Block B", "KA", "Bengaluru", "560001" gives "12
        // Main St Block B, KA, Bengaluru, 560001".
        String strAddress = "";
        if (!TextUtils.isEmpty(addresses.get(position).getAddress1())) {
            strAddress = strAddress.concat(addresses.get(position).getAddress1()).concat(" ");
        }

        if (!TextUtils.isEmpty(addresses.get(position).getAddress2())) {
            strAddress = strAddress.concat(addresses.get(position).getAddress2()).concat(", ");
        }

        if (!TextUtils.isEmpty(addresses.get(position).getState())) {
            strAddress = strAddress.concat(addresses.get(position).getState()).concat(", ");
        }

        if (!TextUtils.isEmpty(addresses.get(position).getCity())) {
            strAddress = strAddress.concat(addresses.get(position).getCity()).concat(", ");
        }
        if (!TextUtils.isEmpty(addresses.get(position).getPincode())) {
            strAddress = strAddress.concat(addresses.get(position).getPincode());
        }

        viewHolder.tvUserAddress.setText(strAddress);

        viewHolder.itemView.setOnClickListener(v -> {
            onItemClicked(position, v);
        });

        // Only the row whose position equals the shared selected index is checked, so a rebind
        // after notifyDataSetChanged clears the old choice.
        viewHolder.rdSelect.setChecked(ShoppingCartFragment.selectedAddressIndex == position);

        viewHolder.rdSelect.setOnClickListener(v -> {
            onRadioClicked(position, v);
        });

        viewHolder.tvAddRemove.setOnClickListener(v -> {
            onRemoveClicked(position, v);
        });
    }

    public final void onItemClicked(int position, View v) {
        ShoppingCartFragment.selectedAddressIndex = position;
        // Rebinding every row, not just this one, is what unchecks the radio at the previously
        // selected index.
        notifyDataSetChanged();
        AddressModel model = addresses.get(position);
        ShoppingCartFragment cartFragment = ((ShoppingCartFragment) clickListener);
        cartFragment.selectedAddress = model;
        cartFragment.showAddress(model);
        cartFragment.addressBottomSheet.dismiss();
    }

    public final void onRadioClicked(int position, View v) {
        ShoppingCartFragment.selectedAddressIndex = position;
        notifyDataSetChanged();
        AddressModel model = addresses.get(position);
        ShoppingCartFragment cartFragment = ((ShoppingCartFragment) clickListener);
        cartFragment.selectedAddress = model;
        cartFragment.showAddress(model);
        cartFragment.addressBottomSheet.dismiss();
    }

    public final void onRemoveClicked(int position, View v) {
        ShoppingCartFragment cartFragment = ((ShoppingCartFragment) clickListener);

        // remove the address on the server
        String addressId = cartFragment.addressList.get(position).getId();
        // The request targets "Address/<id>" relative to ApiConfiguration.baseUrl. The id is taken
        // from the fragment's addressList at this position, so that list must be in the same order
        // as this adapter's rows.
        Request mRequest = new Request<>();
        mRequest.setmActivityContext((AppCompatActivity) cartFragment.getActivity());

        mRequest.setBaseUrl(ApiConfiguration.baseUrl);
        mRequest.setHeaders(FcmExecutors.n0());
        mRequest.setResponseType(new ShoppingCartFragment$2());
        mRequest.setUrl(("Address/" + addressId));
        // RemoveAddress receives the position so the fragment can act on the matching row once the
        // server answers.
        NetworkService.getInstance().sendRequest(mRequest, cartFragment.new RemoveAddress(position), false);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (addresses == null)
            return 0;
        return addresses.size();
    }

    public class AddressListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tvUserName)
        public TextView tvUserName;
        @BindView(R2.id.tvUserAddress)
        public TextView tvUserAddress;
        @BindView(R2.id.tvAddRemove)
        public TextView tvAddRemove;
        @BindView(R2.id.rdSelect)
        public RadioButton rdSelect;

        public AddressListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the four annotated fields from itemView; they stay null until this
            // call.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AddressClickListener {
    }
}
