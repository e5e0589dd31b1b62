/*
 * Forwards a debounced click on the add-address view straight to the shopping cart fragment's
 * addAddress method, adding no checks of its own.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class AddAddressClickListener extends DebouncingOnClickListener {
  public AddAddressClickListener(ShoppingCartFragment target) {
    this.fragment = target;
  }

  public final   ShoppingCartFragment fragment;

  @Override
  public void doClick(View p0) {
    fragment.addAddress();
  }
}
