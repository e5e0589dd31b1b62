/*
 * Receives a chosen bus pickup point, and a chosen dropoff with its position and the pickup passed
 * alongside it.
 */
package app.ui;

import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;

public interface PickupDropoffListener {
    void onPickupSelected(PickupModel pickup);

    void onDropoffSelected(int dropoffPos, DropoffModel dropoff, PickupModel pickup);
}
