/*
 * Looks up each view of the flight itinerary screen in the inflated layout and stores it in the
 * matching field of the fragment, then clears those fields again on unbind. The constructor runs
 * on the UI thread, and Utils.findRequiredViewAsType throws IllegalStateException when an id is
 * absent or its view is of another class, so the layout must hold every id used here. unbind may
 * run only once, because it nulls the target and throws on a second call. The fields set in the
 * constructor are the ones nulled in unbind, so the fragment must not use them after unbind.
 */
package com.pelrolia.cboi.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class FlightItineraryFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  public FlightItineraryFragment target;

  @UiThread
  public FlightItineraryFragment_ViewBinding(FlightItineraryFragment target, View source) {
    this.target = target;

    target.mRecReviewFlights = Utils.findRequiredViewAsType(source, R.id.rec_review, "field 'mRecReviewFlights'", RecyclerView.class);
    target.mImgDownReview = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'mImgDownReview'", CustomImageView.class);
    target.mRecTravellers = Utils.findRequiredViewAsType(source, R.id.rec_traveller, "field 'mRecTravellers'", RecyclerView.class);
    // Looked up only to verify the view exists; the result is not kept.
    CustomImageView imgDownTraveller = Utils.findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDownTraveller'", CustomImageView.class);
    target.mRecMiniFare = Utils.findRequiredViewAsType(source, R.id.rec_mini_fare, "field 'mRecMiniFare'", RecyclerView.class);
    // Like the traveller arrow, this title and the traveller layout further down must exist but
    // are held only in locals, so unbind has nothing to clear for them.
    CustomTextView txtTitleMiniFare = Utils.findRequiredViewAsType(source, R.id.txt_title_mini_fare, "field 'mTxtTitleMiniFare'", CustomTextView.class);
    target.mImgMiniFare = Utils.findRequiredViewAsType(source, R.id.imgDown3, "field 'mImgMiniFare'", CustomImageView.class);
    target.mTxtFareDetailTitle = Utils.findRequiredViewAsType(source, R.id.txt_fare_detail_title, "field 'mTxtFareDetailTitle'", CustomTextView.class);
    target.mTxtPolicy = Utils.findRequiredViewAsType(source, R.id.txt_policy, "field 'mTxtPolicy'", CustomTextView.class);
    target.mCheckTermsCond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'mCheckTermsCond'", AppCompatCheckBox.class);
    target.mTxtBaseFare = Utils.findRequiredViewAsType(source, R.id.txt_value_base_fare, "field 'mTxtBaseFare'", CustomTextView.class);
    target.mTxtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_value_discount, "field 'mTxtDiscount'", CustomTextView.class);
    target.mTitleDiscount = Utils.findRequiredViewAsType(source, R.id.txt_title_discount, "field 'mTitleDiscount'", CustomTextView.class);
    target.mTxtOtherCharges = Utils.findRequiredViewAsType(source, R.id.txt_value_other_charges, "field 'mTxtOtherCharges'", CustomTextView.class);
    target.mTxtTaxes = Utils.findRequiredViewAsType(source, R.id.txt_value_taxes, "field 'mTxtTaxes'", CustomTextView.class);
    target.mTxtTotalFare = Utils.findRequiredViewAsType(source, R.id.txt_value_total_fare, "field 'mTxtTotalFare'", CustomTextView.class);
    target.mViewDivider = Utils.findRequiredViewAsType(source, R.id.view3, "field 'mViewDivider'", CustomImageView.class);
    target.mItineraryLayout = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'mItineraryLayout'", ConstraintLayout.class);
    ConstraintLayout travellerLayout = Utils.findRequiredViewAsType(source, R.id.layout_traveller, "field 'mTravellerLayout'", ConstraintLayout.class);
    target.mMiniFareLayout = Utils.findRequiredViewAsType(source, R.id.layout_mini_fare, "field 'mMiniFareLayout'", ConstraintLayout.class);
    target.mFareLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_fare, "field 'mFareLayout'", ConstraintLayout.class);
    // Bound as a plain View through findRequiredView, so only its presence is checked and no class
    // is checked, unlike the lookups around it.
    target.mFareView = Utils.findRequiredView(source, R.id.fare_layout, "field 'mFareView'");
    target.mImgDownFare = Utils.findRequiredViewAsType(source, R.id.imgDown4, "field 'mImgDownFare'", CustomImageView.class);
    target.mTxtTitleFare = Utils.findRequiredViewAsType(source, R.id.txt_title_fare, "field 'mTxtTitleFare'", CustomTextView.class);
    target.mBtnProceedPayment = Utils.findRequiredViewAsType(source, R.id.btnProceedPayment, "field 'mBtnProceedPayment'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightItineraryFragment target = this.target;
    // The field is read into a local first so the check and the clearing work on one reference,
    // and a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the fragment keeps no view
    // references once its bindings are cleared.
    target.mRecReviewFlights = null;
    target.mImgDownReview = null;
    target.mRecTravellers = null;
    target.mRecMiniFare = null;
    target.mImgMiniFare = null;
    target.mTxtFareDetailTitle = null;
    target.mTxtPolicy = null;
    target.mCheckTermsCond = null;
    target.mTxtBaseFare = null;
    target.mTxtDiscount = null;
    target.mTitleDiscount = null;
    target.mTxtOtherCharges = null;
    target.mTxtTaxes = null;
    target.mTxtTotalFare = null;
    target.mViewDivider = null;
    target.mItineraryLayout = null;
    target.mMiniFareLayout = null;
    target.mFareLayout = null;
    target.mFareView = null;
    target.mImgDownFare = null;
    target.mTxtTitleFare = null;
    target.mBtnProceedPayment = null;
  }
}
