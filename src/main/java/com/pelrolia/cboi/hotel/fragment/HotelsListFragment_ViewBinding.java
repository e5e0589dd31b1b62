/*
 * Connects a HotelsListFragment to its inflated layout: the constructor finds each required view
 * by id, stores it in the fragment's fields, and attaches the retry and cancel handlers from
 * HotelsListFragment_ViewBinding$1 and $2. unbind reverses this by nulling those fields and
 * removing both click listeners. A missing or wrongly typed view makes the constructor throw
 * rather than leave a field null.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HotelsListFragment_ViewBinding implements Unbinder {
  public HotelsListFragment target;

  public View viewBtnRetry;

  public View viewBtnCancel;

  @UiThread
  public HotelsListFragment_ViewBinding(final HotelsListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewHotelList = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotelList, "field 'recyclerViewHotelList'", RecyclerView.class);
    target.HotelListTabLayout = Utils.findRequiredViewAsType(source, R.id.HotelListTabLayout, "field 'HotelListTabLayout'", TabLayout.class);
    target.shimmerHotelListView = Utils.findRequiredViewAsType(source, R.id.shimmerHotelListView, "field 'shimmerHotelListView'", ShimmerFrameLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    // ivErrorPic is looked up only so that its absence fails binding; the result is overwritten on
    // the next line and no field keeps it.
    view = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    // Both button views are kept so that unbind can detach their listeners.
    viewBtnRetry = view;
    view.setOnClickListener(new HotelsListFragment_ViewBinding$1(target));
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new HotelsListFragment_ViewBinding$2(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelsListFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHotelList = null;
    target.HotelListTabLayout = null;
    target.shimmerHotelListView = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;

    // Removing the listeners drops the handlers' references to the fragment.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
