/*
 * Butter Knife binding for BusDetailListFragment: the constructor copies the three date labels,
 * the three filter labels, the bus RecyclerView, the shimmer layout and the empty and error views
 * into the fragment's fields. unbind sets every one of them back to null. Each lookup is required,
 * so a missing id or a mismatched view class stops binding with an error that names the field.
 */
package com.pelrolia.cboi.bus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BusDetailListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind; null afterwards means the bindings have been
   * cleared.
   */
  public BusDetailListFragment target;

  /**
   * Must run on the UI thread, after the layout has been inflated into source.
   */
  @UiThread
  public BusDetailListFragment_ViewBinding(BusDetailListFragment target, View source) {
    this.target = target;

    // The date1, date2 and date3 ids map to the today, tomorrow and day-after fields, in that
    // order.
    target.mTodayDate = Utils.findRequiredViewAsType(source, R.id.date1, "field 'mTodayDate'", CustomTextView.class);
    target.mTommrowDate = Utils.findRequiredViewAsType(source, R.id.date2, "field 'mTommrowDate'", CustomTextView.class);
    target.mTommrowNextDate = Utils.findRequiredViewAsType(source, R.id.date3, "field 'mTommrowNextDate'", CustomTextView.class);
    // The earliest, price and fastest filter labels are bound as CustomTextView, so the layout
    // entries must be of that class or a subclass.
    target.mFilterEarliest = Utils.findRequiredViewAsType(source, R.id.filter_earliest, "field 'mFilterEarliest'", CustomTextView.class);
    target.mFilterPrice = Utils.findRequiredViewAsType(source, R.id.filter_price, "field 'mFilterPrice'", CustomTextView.class);
    target.mFilterFastest = Utils.findRequiredViewAsType(source, R.id.filter_fastest, "field 'mFilterFastest'", CustomTextView.class);
    target.mRecyclerBus = Utils.findRequiredViewAsType(source, R.id.rec_bus_list, "field 'mRecyclerBus'", RecyclerView.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    // Here the main_content id fills mMainLayout, unlike the city list binding, where mMainLayout
    // comes from main_layout.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainLayout'", ConstraintLayout.class);
    // The untyped lookup lets the empty_list_view element be any view class.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
    // The error picture, the retry and cancel buttons, their container and the message text make
    // up the empty and error panel shown in place of the content.
    target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
    target.mTxtErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mTxtErrorMsg'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusDetailListFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, fifteen in all, so views are not kept
    // after unbind.
    target.mTodayDate = null;
    target.mTommrowDate = null;
    target.mTommrowNextDate = null;
    target.mFilterEarliest = null;
    target.mFilterPrice = null;
    target.mFilterFastest = null;
    target.mRecyclerBus = null;
    target.mShimmerLayout = null;
    target.mMainLayout = null;
    target.mEmptyView = null;
    target.mErrorPic = null;
    target.mBtnRetry = null;
    target.mBtnCancel = null;
    target.mBtnLayout = null;
    target.mTxtErrorMsg = null;
  }
}
