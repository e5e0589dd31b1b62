/*
 * Shows a list of AddressModel entries in a RecyclerView, one row per address with a name, a
 * joined address line, a selection radio button and an add/remove label. onCreateViewHolder
 * inflates the row, checks its required children and wraps them in an AddressListItemBinding held
 * by a BindingViewHolder9, and onBindViewHolder fills that binding for one position. The checked
 * radio comes from the static ShoppingCartFragment.selectedAddressIndex, so one shared index
 * decides which row shows as selected. Clicks on the row, the radio and the add/remove label each
 * get an AddressClickListener carrying this adapter, the position and a type of 0, 1 or 2.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.AddressModel;

import java.util.List;

public final class AddressListAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference, not copied, and is read again on every bind, so changes to it
     * need a matching notify call on the adapter.
     */
    public final List addresses;
    public final ShoppingCartFragment listener;

    public AddressListAdapter(List addresses, ShoppingCartFragment fragment) {
        this.addresses = addresses;
        this.listener = fragment;
    }

    @Override
    public int getItemCount() {
        List addresses = this.addresses;
        // A null list counts as empty, so no rows are requested; onBindViewHolder has no null
        // check of its own.
        if (addresses == null) return 0;
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder9 holder1 = (BindingViewHolder9) holder;

        List addresses = this.addresses;
        // An empty name clears the name view.
        if (!TextUtils.isEmpty(((AddressModel) addresses.get(position)).getFullName())) {
            holder1.binding.tvUserName.setText(((AddressModel) addresses.get(position)).getFullName());
        } else {
            holder1.binding.tvUserName.setText("");
        }

        // Parts are joined in the order address1, address2, state, city, pincode, and each empty
        // part is skipped with its separator. Example: "12 Main St", "Flat 4", "Goa", "Panaji",
        // "403001" gives "12 Main St Flat 4, Goa, Panaji, 403001"; with an empty pincode the text
        // ends in ", ".
        StringBuilder address = new StringBuilder();

        if (!TextUtils.isEmpty(((AddressModel) addresses.get(position)).getAddress1()))
            address.append(((AddressModel) addresses.get(position)).getAddress1()).append(" ");

        if (!TextUtils.isEmpty(((AddressModel) addresses.get(position)).getAddress2()))
            address.append(((AddressModel) addresses.get(position)).getAddress2()).append(", ");

        if (!TextUtils.isEmpty(((AddressModel) addresses.get(position)).getState()))
            address.append(((AddressModel) addresses.get(position)).getState()).append(", ");

        if (!TextUtils.isEmpty(((AddressModel) addresses.get(position)).getCity()))
            address.append(((AddressModel) addresses.get(position)).getCity()).append(", ");

        if (!TextUtils.isEmpty(((AddressModel) addresses.get(position)).getPincode()))
            address.append(((AddressModel) addresses.get(position)).getPincode());

        holder1.binding.tvUserAddress.setText(address);

        // The position is captured at bind time, so the listener acts on the index this row had
        // when it was last bound.
        View.OnClickListener onClickListener = new AddressClickListener(this, position, 0);
        holder1.itemView.setOnClickListener(onClickListener);

        AddressListItemBinding binding = holder1.binding;

        // Only a rebind refreshes the check mark; changing selectedAddressIndex alone leaves rows
        // already on screen as they were.
        binding.rdSelect.setChecked(ShoppingCartFragment.selectedAddressIndex == position);

        View.OnClickListener radioClickListener = new AddressClickListener(this, position, 1);
        binding.rdSelect.setOnClickListener(radioClickListener);

        View.OnClickListener addRemoveClickListener = new AddressClickListener(this, position, 2);
        binding.tvAddRemove.setOnClickListener(addRemoveClickListener);
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p1) {
        // Required children are checked in this order, and missingId names the first one missing.
        // div and llUserAdd are only checked, not kept in the binding.
        int missingId = R.id.div;
        View view = ViewInflater.inflateLayout(parent, R.layout.elite_sdk_item_address_list, parent, false);
        if (ViewBindings.findChildViewById(view, R.id.div) != null) {
            missingId = R.id.llUserAdd;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llUserAdd) != null) {
                missingId = R.id.rdSelect;
                RadioButton rdSelect = (RadioButton) ViewBindings.findChildViewById(view, R.id.rdSelect);
                if (rdSelect != null) {
                    missingId = R.id.tvAddRemove;
                    CustomTextView tvAddRemove = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvAddRemove);
                    if (tvAddRemove != null) {
                        missingId = R.id.tvUserAddress;
                        CustomTextView tvUserAddress = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvUserAddress);
                        if (tvUserAddress != null) {
                            missingId = R.id.tvUserName;
                            CustomTextView tvUserName = (CustomTextView) ViewBindings.findChildViewById(view, R.id.tvUserName);
                            if (tvUserName != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root view must be one.
                                AddressListItemBinding binding = new AddressListItemBinding((ConstraintLayout) view, rdSelect, tvAddRemove, tvUserAddress, tvUserName);
                                return new BindingViewHolder9(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null; getResourceName turns missingId into the
        // full resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
