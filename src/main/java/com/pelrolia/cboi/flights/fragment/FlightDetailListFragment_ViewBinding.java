/*
 * Binds the views of a FlightDetailListFragment's layout to the fragment's fields and later clears
 * them. The constructor looks up each view by resource id in the source view, checks its class and
 * assigns it to the fragment. unbind nulls those same fields. The constructor needs the layout to
 * be inflated already, and unbind works once per binding because a second call throws.
 */
package com.pelrolia.cboi.flights.fragment;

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

public class FlightDetailListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  public FlightDetailListFragment target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is missing from
   * source or the view is not of the requested class. A layout lacking any of these views
   * therefore fails the whole bind here rather than leaving a field null. The constructor must run
   * on the UI thread.
   */
  @UiThread
  public FlightDetailListFragment_ViewBinding(FlightDetailListFragment target, View source) {
    this.target = target;

    // The quoted field text only feeds the failure message; the lookup itself goes purely by
    // resource id.
    target.mLayoutAllFlights = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mLayoutAllFlights'", ConstraintLayout.class);
    target.mTxtAllFlights = Utils.findRequiredViewAsType(source, R.id.txtAllFlight, "field 'mTxtAllFlights'", CustomTextView.class);
    target.mRecAllFlights = Utils.findRequiredViewAsType(source, R.id.recAllFlights, "field 'mRecAllFlights'", RecyclerView.class);
    // Looked up only to verify the view exists; the result is not stored.
    Utils.findRequiredViewAsType(source, R.id.layoutOriginDest, "field 'mLayoutOriginDest'", ConstraintLayout.class);
    target.mOriginCity = Utils.findRequiredViewAsType(source, R.id.originCity, "field 'mOriginCity'", CustomTextView.class);
    target.mDestionationCity = Utils.findRequiredViewAsType(source, R.id.destinationCity, "field 'mDestionationCity'", CustomTextView.class);
    // Like the origin/destination layout, the divider must exist but is not kept, so unbind has no
    // field to clear for it.
    Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    target.mRecOriginDestList = Utils.findRequiredViewAsType(source, R.id.recOriginDestList, "field 'mRecOriginDestList'", RecyclerView.class);
    target.mRecDestOriginList = Utils.findRequiredViewAsType(source, R.id.recDestOriginList, "field 'mRecDestOriginList'", RecyclerView.class);
    target.mRecDepartureList = Utils.findRequiredViewAsType(source, R.id.recDepartureList, "field 'mRecDepartureList'", RecyclerView.class);
    target.mLayoutReturnMain = Utils.findRequiredViewAsType(source, R.id.layoutMainReturn, "field 'mLayoutReturnMain'", ConstraintLayout.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mImgPriceUp = Utils.findRequiredViewAsType(source, R.id.img_price_up, "field 'mImgPriceUp'", CustomImageView.class);
    target.mImgPriceDown = Utils.findRequiredViewAsType(source, R.id.img_price_down, "field 'mImgPriceDown'", CustomImageView.class);
    target.mImgTimeUp = Utils.findRequiredViewAsType(source, R.id.img_time_up, "field 'mImgTimeUp'", CustomImageView.class);
    target.mImgTimeDown = Utils.findRequiredViewAsType(source, R.id.img_time_down, "field 'mImgTimeDown'", CustomImageView.class);
    // time feeds mFlyInTime and time1 feeds mFlyOutTime, and price and price1 pair up the same
    // way. Both views in each pair are the same class, so a layout that swaps the ids swaps the
    // fields with no error.
    target.mFlyInTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mFlyInTime'", CustomTextView.class);
    target.mFlyOutTime = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mFlyOutTime'", CustomTextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", CustomTextView.class);
    target.mReturnPrice = Utils.findRequiredViewAsType(source, R.id.price1, "field 'mReturnPrice'", CustomTextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
    // The empty view is fetched as a plain View with no type check, so any view class under this
    // id is accepted.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView'");
    target.mErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'mErrorPic'", CustomImageView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", CustomButton.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", CustomButton.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'mBtnLayout'", LinearLayout.class);
    target.mTxtErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'mTxtErrorMsg'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any nulling, so a repeated
    // call sees null and throws instead of clearing the fragment twice.
    FlightDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views so the old view hierarchy
    // can be garbage collected. Only stored fields appear here, which is why the two unkept
    // lookups have no matching line.
    target.mLayoutAllFlights = null;
    target.mTxtAllFlights = null;
    target.mRecAllFlights = null;
    target.mOriginCity = null;
    target.mDestionationCity = null;
    target.mRecOriginDestList = null;
    target.mRecDestOriginList = null;
    target.mRecDepartureList = null;
    target.mLayoutReturnMain = null;
    target.mBtnContinue = null;
    target.shimmerFrameLayout = null;
    target.mImgPriceUp = null;
    target.mImgPriceDown = null;
    target.mImgTimeUp = null;
    target.mImgTimeDown = null;
    target.mFlyInTime = null;
    target.mFlyOutTime = null;
    target.mPrice = null;
    target.mReturnPrice = null;
    target.mMainLayout = null;
    target.mEmptyView = null;
    target.mErrorPic = null;
    target.mBtnRetry = null;
    target.mBtnCancel = null;
    target.mBtnLayout = null;
    target.mTxtErrorMsg = null;
  }
}
