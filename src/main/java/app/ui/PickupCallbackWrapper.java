package app.ui;

import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;

/**
 * Holds the given listener; neither callback is forwarded and invoking
 * one throws a NullPointerException.
 */
public final class PickupCallbackWrapper implements PickupDropoffListener {
    public final PickupDropoffListener delegate;

    public PickupCallbackWrapper(PickupDropoffListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPickupSelected(PickupModel pickupModel) {
        delegate.onPickupSelected(pickupModel);
    }

    @Override
    public void onDropoffSelected(int id, DropoffModel dropoffModel, PickupModel mPickupModel) {
        delegate.onDropoffSelected(id, dropoffModel, mPickupModel);
    }
}
