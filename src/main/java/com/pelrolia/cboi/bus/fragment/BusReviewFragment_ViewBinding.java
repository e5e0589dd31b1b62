/*
 * Binds and releases the views of BusReviewFragment. The constructor looks up each view by its R
 * id in the inflated layout and stores it straight into the fragment's public field. unbind sets
 * every one of those fields back to null and drops its link to the fragment. The constructor must
 * run before the fragment reads any bound view, and unbind can succeed only once per binding.
 */
package com.pelrolia.cboi.bus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

/**
 * Implements Unbinder so the caller holding this object can release the bindings.
 */
public class BusReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  public BusReviewFragment target;

  @UiThread
  public BusReviewFragment_ViewBinding(BusReviewFragment target, View source) {
    this.target = target;

    // Each lookup is required. If source lacks the id, or the view has another type, ButterKnife
    // throws an IllegalStateException naming the field from the quoted description. A layout
    // change that drops or retypes a view therefore fails here at bind time, not later in the
    // fragment.
    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtTravellingInfo = Utils.findRequiredViewAsType(source, R.id.tvTravellingInfo, "field 'mTxtTravellingInfo'", CustomTextView.class);
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departure_city, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTxtTotalDuration'", CustomTextView.class);
    target.mTxtArrrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrrivalTime'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtBoardingValue = Utils.findRequiredViewAsType(source, R.id.txt_boarding_value, "field 'mTxtBoardingValue'", CustomTextView.class);
    target.mTxtBoardingChange = Utils.findRequiredViewAsType(source, R.id.txt_boarding_change, "field 'mTxtBoardingChange'", CustomTextView.class);
    target.mTxtDropValue = Utils.findRequiredViewAsType(source, R.id.txt_drop_value, "field 'mTxtDropValue'", CustomTextView.class);
    target.mTxtDropChange = Utils.findRequiredViewAsType(source, R.id.txt_drop_change, "field 'mTxtDropChange'", CustomTextView.class);
    target.mTxtSeatValue = Utils.findRequiredViewAsType(source, R.id.txt_seat_value, "field 'mTxtSeatValue'", CustomTextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", CustomTextView.class);
    target.mTxtEmailId = Utils.findRequiredViewAsType(source, R.id.txt_email_id, "field 'mTxtEmailId'", CustomTextView.class);
    target.mTxtMobileNum = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'mTxtMobileNum'", CustomTextView.class);
    target.mCheckTermsnCond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'mCheckTermsnCond'", AppCompatCheckBox.class);
    target.mLayoutReview = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'mLayoutReview'", ConstraintLayout.class);
    target.mLayoutTraveller = Utils.findRequiredViewAsType(source, R.id.layout_traveller, "field 'mLayoutTraveller'", ConstraintLayout.class);
    target.mTxtBaseFare = Utils.findRequiredViewAsType(source, R.id.txt_value_base_fare, "field 'mTxtBaseFare'", CustomTextView.class);
    target.mTxtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_value_discount, "field 'mTxtDiscount'", CustomTextView.class);
    target.mTitleDiscount = Utils.findRequiredViewAsType(source, R.id.txt_title_discount, "field 'mTitleDiscount'", CustomTextView.class);
    target.mTxtOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_value_other_charges, "field 'mTxtOtherCharges'", CustomTextView.class);
    target.mTxtOnward = Utils.findRequiredViewAsType(source, R.id.txt_value_onward, "field 'mTxtOnward'", CustomTextView.class);
    target.mTxtTotalFare = Utils.findRequiredViewAsType(source, R.id.txt_value_total_fare, "field 'mTxtTotalFare'", CustomTextView.class);
    // mViewDivider is declared as a plain View, so it uses findRequiredView and needs no type
    // check.
    target.mViewDivider = Utils.findRequiredView(source, R.id.bus_view, "field 'mViewDivider'");
    target.mLayoutMainFare = Utils.findRequiredViewAsType(source, R.id.layout_main_fare, "field 'mLayoutMainFare'", ConstraintLayout.class);
    target.mLayoutItinerary = Utils.findRequiredViewAsType(source, R.id.itinerary_details, "field 'mLayoutItinerary'", ConstraintLayout.class);
    target.mImgDownItinerary = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'mImgDownItinerary'", CustomImageView.class);
    target.mLayoutTravellerDetails = Utils.findRequiredViewAsType(source, R.id.traveller_values, "field 'mLayoutTravellerDetails'", ConstraintLayout.class);
    target.mImgDownTraveller = Utils.findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDownTraveller'", CustomImageView.class);
    target.mLayoutFareDetails = Utils.findRequiredViewAsType(source, R.id.fare_layout, "field 'mLayoutFareDetails'", ConstraintLayout.class);
    target.mImgDownFare = Utils.findRequiredViewAsType(source, R.id.imgDown4, "field 'mImgDownFare'", CustomImageView.class);
    target.mTxtPolicy = Utils.findRequiredViewAsType(source, R.id.txt_policy, "field 'mTxtPolicy'", CustomTextView.class);
    // This is the last binding; once the constructor returns, onCreateView can read every bound
    // field.
    target.mBtnProceed = Utils.findRequiredViewAsType(source, R.id.btnProceedPayment, "field 'mBtnProceed'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusReviewFragment target = this.target;
    // A second call finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the check above relies on this on any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views
    // afterwards, and code that reads a bound field after unbind gets null.
    target.mTxtBusName = null;
    target.mTxtTravellingInfo = null;
    target.mTxtDepartureTime = null;
    target.mTxtDepartureCity = null;
    target.mTxtTotalDuration = null;
    target.mTxtArrrivalTime = null;
    target.mTxtArrivalCity = null;
    target.mTxtBoardingValue = null;
    target.mTxtBoardingChange = null;
    target.mTxtDropValue = null;
    target.mTxtDropChange = null;
    target.mTxtSeatValue = null;
    target.mTxtName = null;
    target.mTxtEmailId = null;
    target.mTxtMobileNum = null;
    target.mCheckTermsnCond = null;
    target.mLayoutReview = null;
    target.mLayoutTraveller = null;
    target.mTxtBaseFare = null;
    target.mTxtDiscount = null;
    target.mTitleDiscount = null;
    target.mTxtOtherCharges = null;
    target.mTxtOnward = null;
    target.mTxtTotalFare = null;
    target.mViewDivider = null;
    target.mLayoutMainFare = null;
    target.mLayoutItinerary = null;
    target.mImgDownItinerary = null;
    target.mLayoutTravellerDetails = null;
    target.mImgDownTraveller = null;
    target.mLayoutFareDetails = null;
    target.mImgDownFare = null;
    target.mTxtPolicy = null;
    target.mBtnProceed = null;
  }
}
