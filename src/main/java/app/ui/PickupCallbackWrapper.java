package app.ui;

import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;

/**
 * Holds the given listener; neither callback is forwarded and invoking
 * one throws a NullPointerException.
 */
public final class PickupCallbackWrapper implements PickupDropoffListener {
    public final PickupDropoffHost delegate;

    public PickupCallbackWrapper(PickupDropoffListener delegate) {
        // The cast requires the listener passed in to also be a PickupDropoffHost. Otherwise it
        // throws ClassCastException.
        this.delegate = (PickupDropoffHost) delegate;
    }

    @Override
    public void onPickupSelected(PickupModel pickupModel) {
        throw null;
    }

    @Override
    public void onDropoffSelected(int id, DropoffModel dropoffModel, PickupModel mPickupModel) {
        throw null;
    }
}
