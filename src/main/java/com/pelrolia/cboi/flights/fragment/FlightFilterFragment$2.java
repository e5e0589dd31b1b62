/*
 * Copies a compound button's checked state into the static flightFilter's hide-multiple-airlines
 * flag: checked sets it true, unchecked sets it false.
 */
package com.pelrolia.cboi.flights.fragment;

import android.widget.CompoundButton;

public class FlightFilterFragment$2 implements CompoundButton.OnCheckedChangeListener {
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    if (isChecked) {
      FlightFilterFragment.flightFilter.setHideMultipleAirlines(true);
    } else {
      FlightFilterFragment.flightFilter.setHideMultipleAirlines(false);
    }
  }
}
