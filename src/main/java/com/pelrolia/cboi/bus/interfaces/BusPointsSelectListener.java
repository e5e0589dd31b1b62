/*
 * Callback for choosing bus pickup and drop points. A drop choice is reported together with a
 * pickup model and the list position.
 */
package com.pelrolia.cboi.bus.interfaces;

import com.pelrolia.cboi.bus.model.DropoffModel;
import com.pelrolia.cboi.bus.model.PickupModel;

public interface BusPointsSelectListener {

    void onPickupPointSelected(int position, PickupModel pickupModel);

    void onDropPointSelected(int position, DropoffModel dropoffModel, PickupModel pickupModel);
}
