/*
 * Binds the hotel search fragment's input fields and search button to its fields and attaches
 * their click handlers. The constructor looks up each required view in the source view and stores
 * it on the target fragment. The clickable views are also kept in view1 to view5 so that unbind
 * can detach their listeners. The search handler clears old errors, validates the four inputs in
 * order and stops at the first failure. It then builds a HotelListRequest from the fragment's
 * state and passes it to searchHotels.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.hotel.adapter.HotelDestinationListAdapter;
import com.pelrolia.cboi.hotel.model.AddRoomsModel;
import com.pelrolia.cboi.hotel.model.ChildrenDetailsModel;
import com.pelrolia.cboi.hotel.model.HotelDestinationResponseModel;
import com.pelrolia.cboi.hotel.model.HotelListRequest;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HotelSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets this to null so that a second unbind call throws.
   */
  public HotelSearchFragment target;

  /**
   * view1 to view5 hold the destination, check-in, check-out, rooms and search views in that
   * order, so unbind can remove exactly the listeners attached here.
   */
  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  @UiThread
  public HotelSearchFragment_ViewBinding(final HotelSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, and the description string
    // goes into that error, so the view fields are never null after construction.
    view = Utils.findRequiredView(source, R.id.etHotelDestination, "field 'etHotelDestination' and method 'onClickDestination'");
    target.etHotelDestination = Utils.castView(view, R.id.etHotelDestination, "field 'etHotelDestination'", TextInputEditText.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getActivity is null while the fragment is detached, and in that case the tap does
        // nothing.
        if (target.getActivity() != null) {
          // The field is cleared on every tap, so the old destination text is gone even if the
          // dialog is closed without a choice.
          target.etHotelDestination.setText("");
          target.destinationDialog.show(target.getActivity().getSupportFragmentManager(), "");
          HotelDestinationDialog dialog = target.destinationDialog;
          ArrayList<HotelDestinationResponseModel> destinations = target.destinationList;
          dialog.listener = target;
          // The dialog's list and adapter are set only when the fragment has cached destinations;
          // with an empty cache the dialog keeps whatever list it already had.
          if (!destinations.isEmpty()) {
            dialog.destinationList.addAll(destinations);
            // The new adapter is stored on the dialog and attached to its recycler view, and the
            // dialog itself is passed to it.
            HotelDestinationListAdapter adapter = dialog.adapter = new HotelDestinationListAdapter(dialog.getActivity(), dialog.destinationList, dialog);
            dialog.recyclerViewHotelLocation.setAdapter(adapter);
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelCheckin, "field 'etHotelCheckin' and method 'onClickCheckin'");
    target.etHotelCheckin = Utils.castView(view, R.id.etHotelCheckin, "field 'etHotelCheckin'", TextInputEditText.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        com.pelrolia.cboi.Utility.Utils.hideKeyboard(target.getActivity());
        // Passes the fragment and this field's id; the check-out handler passes true as the second
        // argument where this one passes false.
        com.pelrolia.cboi.Utility.Utils.showDatePickerCalendar(target.getActivity(), false, target, target.etHotelCheckin.getId(), false,
            target.getString(R.string.elite_sdk_text_select_check_in_date));
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelCheckout, "field 'etHotelCheckout' and method 'onClickCheckout'");
    target.etHotelCheckout = Utils.castView(view, R.id.etHotelCheckout, "field 'etHotelCheckout'", TextInputEditText.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Check-out can only be picked after selectedCheckIn is set; otherwise a short toast asks
        // for the check-in date first.
        if (target.selectedCheckIn != null) {
          com.pelrolia.cboi.Utility.Utils.hideKeyboard(target.getActivity());
          com.pelrolia.cboi.Utility.Utils.showDatePickerCalendar(target.getActivity(), true, target, target.etHotelCheckout.getId(), false,
              target.getString(R.string.elite_sdk_text_select_check_out_date));
        } else {
          com.pelrolia.cboi.Utility.Utils.getToastMsg(target.getActivity(), "Please select check in date first", 0);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.etHotelRooms, "field 'etHotelRooms' and method 'onClickRooms'");
    target.etHotelRooms = Utils.castView(view, R.id.etHotelRooms, "field 'etHotelRooms'", TextInputEditText.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRooms();
      }
    });
    // The layouts only show errors, so they are bound without listeners and are not kept for
    // unbinding.
    target.tilHotelDestination = Utils.findRequiredViewAsType(source, R.id.tilHotelDestination, "field 'tilHotelDestination'", TextInputLayout.class);
    target.tilHotelCheckin = Utils.findRequiredViewAsType(source, R.id.tilHotelCheckin, "field 'tilHotelCheckin'", TextInputLayout.class);
    target.tilHotelCheckout = Utils.findRequiredViewAsType(source, R.id.tilHotelCheckout, "field 'tilHotelCheckout'", TextInputLayout.class);
    target.tilHotelRooms = Utils.findRequiredViewAsType(source, R.id.tilHotelRooms, "field 'tilHotelRooms'", TextInputLayout.class);
    // The search button is not stored on the fragment; view5 keeps it only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.btnHotelSearch, "method 'onClickSearchButton'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clears every earlier error so that only the failure found in this pass is shown.
        target.tilHotelDestination.setErrorEnabled(false);
        target.tilHotelDestination.setError(null);
        target.tilHotelCheckin.setErrorEnabled(false);
        target.tilHotelCheckin.setError(null);
        target.tilHotelCheckout.setErrorEnabled(false);
        target.tilHotelCheckout.setError(null);
        target.tilHotelRooms.setErrorEnabled(false);
        target.tilHotelRooms.setError(null);

        // Stays false unless every check passes; for example, a filled destination with an empty
        // check-in sets only the check-in error and sends no request.
        boolean valid = false;
        if (target.etHotelDestination.getText().toString().trim().length() == 0) {
          target.tilHotelDestination.setErrorEnabled(true);
          target.tilHotelDestination.setError(target.getString(R.string.elite_sdk_error_destination));
        } else if (target.etHotelCheckin.getText().toString().trim().length() == 0) {
          target.tilHotelCheckin.setErrorEnabled(true);
          target.tilHotelCheckin.setError(target.getString(R.string.elite_sdk_error_select_date));
        } else if (target.etHotelCheckout.getText().toString().trim().length() != 0) {
          // When this returns false for the check-in and check-out texts, the check-out layout
          // shows the invalid-date error.
          if (!Validation.isValidmDateList(target.etHotelCheckin.getText().toString(),
              target.etHotelCheckout.getText().toString(), true)) {
            target.tilHotelCheckout.setErrorEnabled(true);
            target.tilHotelCheckout.setError(target.getString(R.string.elite_sdk_error_invalid_date));
          } else if (target.etHotelRooms.getText().toString().trim().length() == 0) {
            target.tilHotelRooms.setErrorEnabled(true);
            target.tilHotelRooms.setError(target.getString(R.string.elite_sdk_error_room));
          } else {
            valid = true;
          }
        } else {
          target.tilHotelCheckout.setErrorEnabled(true);
          target.tilHotelCheckout.setError(target.getString(R.string.elite_sdk_error_select_date));
        }

        if (valid) {
          // Any exception while formatting dates or building the request is caught here, and in
          // that case searchHotels is not called.
          try {
            target.checkInDate = com.pelrolia.cboi.Utility.Utils.formatCalenderDate("dd MMM yy", target.etHotelCheckin.getText().toString());
            target.checkOutDate = com.pelrolia.cboi.Utility.Utils.formatCalenderDate("dd MMM yy", target.etHotelCheckout.getText().toString());
            // Nights come from the fragment's stored millisecond fields, not from the field text,
            // and the conversion truncates: 255,600,000 ms (2 days 23 hours) gives "2".
            long duration = target.checkOutMillis - target.checkInMillis;
            target.nights = "" + TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS);
            HotelListRequest request = new HotelListRequest();
            request.setCheckIn(target.checkInDate);
            request.setCheckOut(target.checkOutDate);
            request.setLocation(target.location);
            request.setRooms(target.roomsList.size());
            ArrayList<Integer> adults = new ArrayList<>();
            ArrayList<ChildrenDetailsModel> children = new ArrayList<>();
            // Each room adds one adults entry and one ChildrenDetailsModel, so both lists line up
            // with roomsList by index.
            for (AddRoomsModel room : target.roomsList) {
              adults.add(room.getTotalAdults());
              ChildrenDetailsModel childrenDetails = new ChildrenDetailsModel();
              childrenDetails.setChildrenPerRoom(room.getTotalChildren());
              ArrayList<Integer> ages = new ArrayList<>();
              // Ages are collected only for child counts of 1 to 4; any other count, including 0,
              // gives an empty list. For example, 2 children gives [childOneAge, childTwoAge].
              if (room.getTotalChildren() == 1) {
                ages.add(room.getChildOneAge());
              } else if (room.getTotalChildren() == 2) {
                ages.add(room.getChildOneAge());
                ages.add(room.getChildTwoAge());
              } else if (room.getTotalChildren() == 3) {
                ages.add(room.getChildOneAge());
                ages.add(room.getChildTwoAge());
                ages.add(room.getChildThreeAge());
              } else if (room.getTotalChildren() == 4) {
                ages.add(room.getChildOneAge());
                ages.add(room.getChildTwoAge());
                ages.add(room.getChildThreeAge());
                ages.add(room.getChildFourAge());
              }
              childrenDetails.setChildrenAgePerRoom(ages);
              children.add(childrenDetails);
            }
            // The fragment's lists are emptied and then refilled, so each search replaces the
            // previous room data instead of adding to it, and the request refers to these same
            // list objects.
            if (target.adultsPerRoom.size() > 0) {
              target.adultsPerRoom.clear();
            }
            target.adultsPerRoom.addAll(adults);
            request.setAdultsPerRoom(target.adultsPerRoom);
            if (target.childrenDetails.size() > 0) {
              target.childrenDetails.clear();
            }
            target.childrenDetails.addAll(children);
            request.setChildrenDetails(target.childrenDetails);
            target.searchHotels(request);
          } catch (Exception e) {
          }
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSearchFragment target = this.target;
    // Nulling the field before clearing the views makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so they are no longer held after unbinding.
    target.etHotelDestination = null;
    target.etHotelCheckin = null;
    target.etHotelCheckout = null;
    target.etHotelRooms = null;
    target.tilHotelDestination = null;
    target.tilHotelCheckin = null;
    target.tilHotelCheckout = null;
    target.tilHotelRooms = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call back into the fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
