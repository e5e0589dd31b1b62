/*
 * Checks the cart before checkout and, when both checks pass, sends a PUT request to the Checkout
 * endpoint. The two checks are a chosen address and a ticked terms box. Each failed check shows a
 * short toast and returns early, so no request is sent. The reply goes to a new GetCheckOut object
 * belonging to this fragment.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.merchandise.models.CheckoutRequest;
import com.pelrolia.cboi.merchandise.models.CheckoutResponse;
import com.pelrolia.cboi.networking.service.NetworkService;

public class CheckoutClickListener extends DebouncingOnClickListener {
  public CheckoutClickListener(ShoppingCartFragment target) {
    this.fragment = target;
  }

  public final   ShoppingCartFragment fragment;

  @Override
  public void doClick(View p0) {
    // An address counts as chosen only when the model is set and the address text on screen is not
    // blank after trimming. Otherwise the add-address flow opens first and the toast follows.
    if(fragment.selectedAddress == null || TextUtils.isEmpty(fragment.tvAddressValue.getText().toString().trim())) {
      fragment.addAddress();
      Utils.getToastMsg(fragment.getContext(), fragment.getString(R.string.elite_sdk_add_address_msg), Toast.LENGTH_SHORT);
      return;
    }
    if(!fragment.cbTnC.isChecked()) {
      // Scrolls the terms row into view so the user can see the unchecked box the toast refers to.
      fragment.nestedScrollView.scrollTo(0, fragment.llTnC.getTop());
      Utils.getToastMsg(fragment.getContext(), fragment.getString(R.string.elite_sdk_tnc_agree_txt), Toast.LENGTH_SHORT);
      return;
    }

    CheckoutRequest checkoutRequest = new CheckoutRequest();
    checkoutRequest.setmActivityContext((AppCompatActivity) fragment.getActivity());
    // The same selected address id is sent for both billing and shipping.
    checkoutRequest.setBillingAddressId(fragment.selectedAddress.getId());
    checkoutRequest.setShippingAddressId(fragment.selectedAddress.getId());
    checkoutRequest.setBaseUrl(ApiConfiguration.baseUrl);
    checkoutRequest.setUrl("Checkout");
    checkoutRequest.setHeaders(FcmExecutors.n0());
    // The anonymous subclass keeps the generic CheckoutResponse type at runtime, so the reply can
    // be read into that class.
    checkoutRequest.setResponseType(new TypeReference<CheckoutResponse>() {
    });
    // GetCheckOut is an inner class of the fragment, so the callback can reach this fragment's own
    // fields when the reply arrives.
    NetworkService.getInstance().putRequest(checkoutRequest, fragment.new GetCheckOut(), true);

  }
}
