/*
 * Opens the address detail screen filled in with the currently selected address and pushes it onto
 * the merchandise activity's fragment container.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;

public class EditAddressClickListener extends DebouncingOnClickListener {
  public EditAddressClickListener(ShoppingCartFragment target) {
    this.fragment = target;
  }

  public final   ShoppingCartFragment fragment;

  @Override
  public void doClick(View p0) {
    // Does nothing while the fragment is detached, because the activity cast and the fragment
    // transaction below need a host activity.
    if(fragment.getActivity() != null) {
      AddressDetailFragment addressFragment = new AddressDetailFragment(fragment);
      Bundle bundle = new Bundle();
      // When an email is shown, the model's email is replaced by the fragment's emailId, or by an
      // empty string if emailId is empty.
      if(!TextUtils.isEmpty(fragment.tvEmailValue.getText().toString().trim())) {
        fragment.selectedAddress.setEmail(TextUtils.isEmpty(fragment.emailId) ? "" : fragment.emailId);
      }
      bundle.putParcelable("addressModel", fragment.selectedAddress);
      addressFragment.setArguments(bundle);

      ((MerchandiseActivity) fragment.getActivity()).addFragment(addressFragment, R.id.fragmentContainer, true);
    }
  }
}
