/*
 * Connects GlobalSearchFragment's six bound fields to views found under the inflated layout root,
 * and clears them again on unbind. The constructor looks up each id through ButterKnife's
 * required-view helpers, which throw if a view is missing; the three list fields are also checked
 * to be RecyclerView. A binding can be unbound only once.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class GlobalSearchFragment_ViewBinding implements Unbinder {
  public GlobalSearchFragment target;

  @UiThread
  public GlobalSearchFragment_ViewBinding(GlobalSearchFragment target, View source) {
    this.target = target;

    target.viewMerchandiseList = Utils.findRequiredView(source, R.id.view_merchandise_list, "field 'viewMerchandiseList'");
    target.rvMerchandise = Utils.findRequiredViewAsType(source, R.id.rv_merchandise, "field 'rvMerchandise'", RecyclerView.class);
    target.viewEVoucherList = Utils.findRequiredView(source, R.id.view_e_voucher_list, "field 'viewEVoucherList'");
    target.rvEVoucher = Utils.findRequiredViewAsType(source, R.id.rv_e_voucher, "field 'rvEVoucher'", RecyclerView.class);
    target.viewOffersList = Utils.findRequiredView(source, R.id.view_offers_list, "field 'viewOffersList'");
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.viewMerchandiseList = null;
    target.rvMerchandise = null;
    target.viewEVoucherList = null;
    target.rvEVoucher = null;
    target.viewOffersList = null;
    target.rvOffers = null;
  }
}
