/*
 * Connects a GuestDetailsFragment to the views of its inflated layout using Butter Knife's
 * helpers. The constructor looks up each required view by id, checks its class, stores it in a
 * fragment field, and attaches focus and click listeners that forward to fragment methods. The six
 * views that carry listeners are also kept in this object's own fields so that unbind can detach
 * them later. The fragment reference is set once in the constructor and cleared by unbind, which
 * may run only once per binding.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding with one
 * unbind call.
 */
public class GuestDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It is null after unbind, which is how a second unbind
   * is detected.
   */
  public GuestDetailsFragment target;

  /**
   * Kept so unbind can clear the focus listener on the first-name input. The other FocusView and
   * ClickView fields below serve the same purpose for their own views.
   */
  public View firstNameFocusView;

  public View lastNameFocusView;

  public View emailFocusView;

  public View mobileFocusView;

  public View continueClickView;

  public View fareLayoutClickView;

  /**
   * Must run on the main thread, with source as the root of the inflated layout. Any missing id,
   * or any view of the wrong class, throws at once, so a layout change that drops or retypes one
   * of these ids fails here rather than at first use. Fields are filled in the order listed, so a
   * failure partway leaves the earlier fields already set.
   */
  @UiThread
  public GuestDetailsFragment_ViewBinding(final GuestDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast. The quoted text only names the
    // field in the error message.
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.ivHotel, "field 'ivHotel'", CustomImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelDate = Utils.findRequiredViewAsType(source, R.id.tvHotelDate, "field 'tvHotelDate'", CustomTextView.class);
    target.tvHotelRoomType = Utils.findRequiredViewAsType(source, R.id.tvHotelRoomType, "field 'tvHotelRoomType'", CustomTextView.class);
    target.tvRoomCount = Utils.findRequiredViewAsType(source, R.id.tvRoomCount, "field 'tvRoomCount'", CustomTextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvFareDetails, "field 'tvRoomDetail'", CustomTextView.class);
    target.ivViewFareDetail = Utils.findRequiredViewAsType(source, R.id.ivViewFareDetail, "field 'ivViewFareDetail'", CustomImageView.class);
    View view;
    // Lookup and cast are split here because the raw view is needed both for the field and for the
    // listener. The description names the method too, so an error reports both uses.
    view = Utils.findRequiredView(source, R.id.etGuestFirstName, "field 'etGuestFirstName' and method 'onFocusChangeFirstName'");
    target.etGuestFirstName = Utils.castView(view, R.id.etGuestFirstName, "field 'etGuestFirstName'", TextInputEditText.class);
    firstNameFocusView = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind removes the listener. Only the new focus state is forwarded and the view
    // argument is dropped; for example, leaving the field calls onFocusChangeFirstName(false).
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeFirstName(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestLastName, "field 'etGuestLastName' and method 'onFocusChangeLastName'");
    target.etGuestLastName = Utils.castView(view, R.id.etGuestLastName, "field 'etGuestLastName'", TextInputEditText.class);
    lastNameFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeLastName(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestEmail, "field 'etGuestEmail' and method 'onFocusChangeEmail'");
    target.etGuestEmail = Utils.castView(view, R.id.etGuestEmail, "field 'etGuestEmail'", TextInputEditText.class);
    emailFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeEmail(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.etGuestMobileNumber, "field 'etGuestMobileNumber' and method 'onFocusChangeMobile'");
    target.etGuestMobileNumber = Utils.castView(view, R.id.etGuestMobileNumber, "field 'etGuestMobileNumber'", TextInputEditText.class);
    mobileFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeMobile(p1);
      }
    });
    // The cast only checks that this view is a CustomButton. The fragment gets no field for the
    // button, only the click callback.
    view = Utils.findRequiredView(source, R.id.btnGuestContinue, "field 'btnGuestContinue' and method 'OnClickContinue'");
    Utils.castView(view, R.id.btnGuestContinue, "field 'btnGuestContinue'", CustomButton.class);
    continueClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its re-enable
    // step. That state is shared by all such listeners, so this button and the fare layout cannot
    // both fire within the same window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickContinue();
      }
    });
    target.fareConstraintLayout = Utils.findRequiredViewAsType(source, R.id.fareConstraintLayout, "field 'fareConstraintLayout'", ConstraintLayout.class);
    target.tvBaseFare = Utils.findRequiredViewAsType(source, R.id.tvBaseFare, "field 'tvBaseFare'", CustomTextView.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tvTaxes, "field 'tvTaxes'", CustomTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", CustomTextView.class);
    target.tvDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvDiscountLabel, "field 'tvDiscountLabel'", CustomTextView.class);
    target.tvOtherCharges = Utils.findRequiredViewAsType(source, R.id.tvOtherCharges, "field 'tvOtherCharges'", CustomTextView.class);
    // The whole fare layout is the click target for onClickViewFareDetail, not only the icon bound
    // as ivViewFareDetail.
    view = Utils.findRequiredView(source, R.id.constraintFareLayout, "field 'constraintFareLayout' and method 'onClickViewFareDetail'");
    Utils.castView(view, R.id.constraintFareLayout, "field 'constraintFareLayout'", ConstraintLayout.class);
    fareLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewFareDetail();
      }
    });
    // These remaining views get no listeners, so unbind only has to null their fields.
    target.tilGuestFirstName = Utils.findRequiredViewAsType(source, R.id.tilGuestFirstName, "field 'tilGuestFirstName'", TextInputLayout.class);
    target.tilGuestLastName = Utils.findRequiredViewAsType(source, R.id.tilGuestLastName, "field 'tilGuestLastName'", TextInputLayout.class);
    target.tilGuestMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilGuestMobileNumber, "field 'tilGuestMobileNumber'", TextInputLayout.class);
    target.tilGuestEmail = Utils.findRequiredViewAsType(source, R.id.tilGuestEmail, "field 'tilGuestEmail'", TextInputLayout.class);
    target.guestScrollView = Utils.findRequiredViewAsType(source, R.id.guestScrollView, "field 'guestScrollView'", ScrollView.class);
    target.tvHotelTotalAmt = Utils.findRequiredViewAsType(source, R.id.tvHotelTotalAmt, "field 'tvHotelTotalAmt'", CustomTextView.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.spinner_title = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'spinner_title'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the fragment's fields can still be cleared after the shared
    // reference is dropped.
    GuestDetailsFragment target = this.target;
    // A second call throws instead of passing silently, because the listener-view fields below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means that even if a later step fails, this binding stays
    // marked as used.
    this.target = null;

    // Each field set in the constructor is nulled so the fragment does not keep the old view
    // hierarchy after its view is destroyed.
    target.ivHotel = null;
    target.tvHotelName = null;
    target.tvHotelDate = null;
    target.tvHotelRoomType = null;
    target.tvRoomCount = null;
    target.ivViewFareDetail = null;
    target.etGuestFirstName = null;
    target.etGuestLastName = null;
    target.etGuestEmail = null;
    target.etGuestMobileNumber = null;
    target.fareConstraintLayout = null;
    target.tvBaseFare = null;
    target.tvTaxes = null;
    target.tvDiscount = null;
    target.tvDiscountLabel = null;
    target.tvOtherCharges = null;
    target.tilGuestFirstName = null;
    target.tilGuestLastName = null;
    target.tilGuestMobileNumber = null;
    target.tilGuestEmail = null;
    target.guestScrollView = null;
    target.tvHotelTotalAmt = null;
    target.tvTnC = null;
    target.cbTnC = null;
    target.spinner_title = null;

    // Listeners are removed before the references are dropped. Otherwise the views would still
    // hold the anonymous listeners and, through them, the fragment.
    firstNameFocusView.setOnFocusChangeListener(null);
    firstNameFocusView = null;
    lastNameFocusView.setOnFocusChangeListener(null);
    lastNameFocusView = null;
    emailFocusView.setOnFocusChangeListener(null);
    emailFocusView = null;
    mobileFocusView.setOnFocusChangeListener(null);
    mobileFocusView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    fareLayoutClickView.setOnClickListener(null);
    fareLayoutClickView = null;
  }
}
