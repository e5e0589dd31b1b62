/*
 * Binds the hotel detail layout's views into a HotelDetailFragment's fields and routes taps on the
 * continue button to its onClickContinue, with a debounce. The constructor looks up every view by
 * id and assigns it straight into the target. unbind later nulls those same fields and detaches
 * the click listener. The two must be called in that order, and only once each, because the target
 * reference is the only state that says whether binding is still live.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HotelDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings as already released.
   */
  public HotelDetailFragment target;

  /**
   * Kept so unbind can remove the click listener it installed, since the target has no field for
   * this button.
   */
  public View continueButton;

  @UiThread
  public HotelDetailFragment_ViewBinding(final HotelDetailFragment target, View source) {
    // Stored before any lookup so unbind can find the target again.
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup throws if the id is absent or the view is not of the
    // requested class, so a layout change that drops or retypes one of these views fails here at
    // bind time.
    target.tvHotelDescription = Utils.findRequiredViewAsType(source, R.id.tvHotelDescription, "field 'tvHotelDescription'", CustomTextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tvHotelPrice, "field 'tvHotelPrice'", CustomTextView.class);
    target.tvNightStay = Utils.findRequiredViewAsType(source, R.id.tvNightStay, "field 'tvNightStay'", CustomTextView.class);
    target.roomRating = Utils.findRequiredViewAsType(source, R.id.roomRating, "field 'roomRating'", RatingBar.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.recyclerViewHotelImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerViewHotelImages'", RecyclerView.class);
    target.recyclerViewRooms = Utils.findRequiredViewAsType(source, R.id.recyclerViewRooms, "field 'recyclerViewRooms'", RecyclerView.class);
    target.recyclerViewAmenities = Utils.findRequiredViewAsType(source, R.id.recyclerViewAmenities, "field 'recyclerViewAmenities'", RecyclerView.class);
    target.hotelAddress = Utils.findRequiredViewAsType(source, R.id.hotelAddress, "field 'hotelAddress'", CustomTextView.class);
    target.nestedScrollViewHotelDetails = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewHotelDetails, "field 'nestedScrollViewHotelDetails'", NestedScrollView.class);
    // These lookups are not stored on the target, but they still make binding fail if the layout
    // lacks any of these ids.
    view = Utils.findRequiredView(source, R.id.layoutDescription, "field 'layoutDescription'");
    view = Utils.findRequiredView(source, R.id.layoutRoomList, "field 'layoutRoomList'");
    view = Utils.findRequiredView(source, R.id.layoutLocation, "field 'layoutLocation'");
    view = Utils.findRequiredView(source, R.id.layoutAmenities, "field 'layoutAmenities'");
    target.HotelDetailTabLayout = Utils.findRequiredViewAsType(source, R.id.HotelDetailTabLayout, "field 'HotelDetailTabLayout'", TabLayout.class);
    view = Utils.findRequiredViewAsType(source, R.id.llMainLayout, "field 'llMainLayout'", LinearLayout.class);
    target.tvDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.tvDescriptionLabel, "field 'tvDescriptionLabel'", CustomTextView.class);
    target.tvRoomTypeLabel = Utils.findRequiredViewAsType(source, R.id.tvRoomTypeLabel, "field 'tvRoomTypeLabel'", CustomTextView.class);
    target.tvLocationLabel = Utils.findRequiredViewAsType(source, R.id.tvLocationLabel, "field 'tvLocationLabel'", CustomTextView.class);
    target.tvAmenitiesLabel = Utils.findRequiredViewAsType(source, R.id.tvAmenitiesLabel, "field 'tvAmenitiesLabel'", CustomTextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.customButtonContinue, "method 'onClickContinue'");
    continueButton = view;
    // DebouncingOnClickListener only passes a click through to doClick when another click has not
    // just been handled, so rapid double taps do not call onClickContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a second
    // unbind call sees null and throws instead of clearing twice.
    HotelDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotelDescription = null;
    target.tvHotelName = null;
    target.tvHotelPrice = null;
    target.tvNightStay = null;
    target.roomRating = null;
    target.tvPoints = null;
    target.recyclerViewHotelImages = null;
    target.recyclerViewRooms = null;
    target.recyclerViewAmenities = null;
    target.hotelAddress = null;
    target.nestedScrollViewHotelDetails = null;
    target.HotelDetailTabLayout = null;
    target.tvDescriptionLabel = null;
    target.tvRoomTypeLabel = null;
    target.tvLocationLabel = null;
    target.tvAmenitiesLabel = null;
    target.tvShowMore = null;

    // The listener is removed before the reference is dropped so the button no longer holds a
    // lambda that captures the fragment.
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
