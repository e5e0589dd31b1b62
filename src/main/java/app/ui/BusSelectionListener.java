/*
 * Handles bus point selection: a drop-off choice stores the chosen model and its position in
 * BusPointDialogs' static fields, which code elsewhere reads.
 */
package app.ui;

import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;

public final class BusSelectionListener implements PickupDropoffListener {
    @Override
    public void onPickupSelected(PickupModel pickupPoint) {
        throw null;
    }

    @Override
    public void onDropoffSelected(int position, DropoffModel dropoffModel, PickupModel pickupModel) {
        BusPointDialogs.dropoffPoint = dropoffModel;
        BusPointDialogs.pointMode = position;
    }
}
