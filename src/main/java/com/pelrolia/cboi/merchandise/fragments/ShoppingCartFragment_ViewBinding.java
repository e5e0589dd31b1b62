/*
 * Connects ShoppingCartFragment's view fields to the views in its inflated layout and attaches the
 * four click listeners for checkout and address handling. The constructor looks up each view by
 * id. Each lookup throws if the id is missing or the view has the wrong type, and the view is
 * written straight into the fragment's fields. unbind undoes this once: it nulls the fragment
 * fields, detaches the listeners and drops its own references. A second call throws.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as already released.
   */
  public ShoppingCartFragment target;

  /**
   * The four views that get click listeners are kept here so that unbind can detach those
   * listeners later.
   */
  public View btnCheckoutView;

  public View tvAddAddressView;

  public View tvEditAddressView;

  public View tvNewAddressView;

  /**
   * Must run on the UI thread, with source as an inflated root that contains every id looked up
   * below.
   */
  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error that is thrown when the view is missing or has
    // a different type.
    target.tvOfferPrice = Utils.findRequiredViewAsType(source, R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tvRealPrice, "field 'tvRealPrice'", TextView.class);
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tvShipPrice, "field 'tvShippingPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.cvSummary = Utils.findRequiredViewAsType(source, R.id.cvSummary, "field 'cvSummary'", CardView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the fragment field,
    // kept for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.btnCheckout, "field 'btnCheckout' and method 'gotoPayment'");
    target.btnCheckout = Utils.castView(view, R.id.btnCheckout, "field 'btnCheckout'", Button.class);
    btnCheckoutView = view;
    // A checkout click checks the address and the terms box before any request is sent.
    view.setOnClickListener(new CheckoutClickListener(target));
    target.divider = Utils.findRequiredView(source, R.id.div1, "field 'divider'");
    target.clDiscountPrice = Utils.findRequiredViewAsType(source, R.id.clDiscountPrice, "field 'clDiscountPrice'", ViewGroup.class);
    target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tvEmailValue, "field 'tvEmailValue'", TextView.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tvPhoneValue, "field 'tvPhoneValue'", TextView.class);
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tvAddressValue, "field 'tvAddressValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress' and method 'addAddress'");
    target.tvAddAddress = Utils.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new AddAddressClickListener(target));
    // The receipt-details view is looked up and type-checked but not stored, so the layout must
    // still contain it.
    Utils.findRequiredViewAsType(source, R.id.tvReceiptDetails, "field 'tvReceiptDetails'", TextView.class);
    target.llFilledAddress = Utils.findRequiredViewAsType(source, R.id.llFilledAddress, "field 'llFilledAddress'", ViewGroup.class);
    target.cvReceipt = Utils.findRequiredViewAsType(source, R.id.cvReceipt, "field 'cvReceipt'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llTnC = Utils.findRequiredViewAsType(source, R.id.llTnC, "field 'llTnC'", ViewGroup.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvSaveForLater = Utils.findRequiredViewAsType(source, R.id.rvSaveForLater, "field 'rvSaveForLater'", RecyclerView.class);
    target.conLaySaveForLater = Utils.findRequiredViewAsType(source, R.id.conLaySaveForLater, "field 'conLaySaveForLater'", ConstraintLayout.class);
    target.txtSaveForLater = Utils.findRequiredViewAsType(source, R.id.txtSaveForLater, "field 'txtSaveForLater'", TextView.class);
    target.shimmerSaveForLater = Utils.findRequiredViewAsType(source, R.id.shimmerSaveForLater, "field 'shimmerSaveForLater'", ShimmerFrameLayout.class);
    target.conLayProduct = Utils.findRequiredViewAsType(source, R.id.conLayProduct, "field 'conLayProduct'", ConstraintLayout.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.shimmerProduct = Utils.findRequiredViewAsType(source, R.id.shimmerProduct, "field 'shimmerProduct'", ShimmerFrameLayout.class);
    target.shimmerOrderSummary = Utils.findRequiredViewAsType(source, R.id.shimmerOrderSummary, "field 'shimmerOrderSummary'", ShimmerFrameLayout.class);
    // The edit and new-address views are only click targets, so they are kept here but never
    // written into the fragment.
    view = Utils.findRequiredView(source, R.id.tvEditAddress, "method 'editAddress'");
    tvEditAddressView = view;
    view.setOnClickListener(new EditAddressClickListener(target));
    // The new-address view opens the address picker sheet, or the add form when no addresses
    // exist.
    view = Utils.findRequiredView(source, R.id.tvNewAddress, "method 'selectAddress'");
    tvNewAddressView = view;
    view.setOnClickListener(new SelectAddressClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
    this.target = null;

    // Nulling these fields stops the fragment from holding on to views from the old layout.
    target.tvOfferPrice = null;
    target.tvRealPrice = null;
    target.tvShippingPrice = null;
    target.tvTotalPrice = null;
    target.cvSummary = null;
    target.tvSummary = null;
    target.btnCheckout = null;
    target.divider = null;
    target.clDiscountPrice = null;
    target.tvEmailValue = null;
    target.tvPhoneValue = null;
    target.tvAddressValue = null;
    target.tvAddAddress = null;
    target.llFilledAddress = null;
    target.cvReceipt = null;
    target.tvName = null;
    target.llTnC = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.nestedScrollView = null;
    target.rvSaveForLater = null;
    target.conLaySaveForLater = null;
    target.txtSaveForLater = null;
    target.shimmerSaveForLater = null;
    target.conLayProduct = null;
    target.rvProducts = null;
    target.shimmerProduct = null;
    target.shimmerOrderSummary = null;

    // Removing the listeners drops the views' references to listener objects that hold the
    // fragment.
    btnCheckoutView.setOnClickListener(null);
    btnCheckoutView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvEditAddressView.setOnClickListener(null);
    tvEditAddressView = null;
    tvNewAddressView.setOnClickListener(null);
    tvNewAddressView = null;
  }
}
