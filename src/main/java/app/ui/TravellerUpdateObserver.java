/*
 * LiveData observer that replaces one traveller in ItineraryFragment when an update bundle
 * arrives. The bundle's "position" picks the index in travellers, its "traveller" parcelable
 * becomes the new entry, and then the whole list is redrawn.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.talletor.flights.model.TravellerModel;

public final class TravellerUpdateObserver implements Observer {

    public final ItineraryFragment firebaseReadObserver;

    public TravellerUpdateObserver(final ItineraryFragment firebaseReadObserver){
        this.firebaseReadObserver = firebaseReadObserver;
    }

    @Override
    public void onChanged(final Object o) {
        final Bundle bundle = (Bundle) o;
        // A null value is ignored. A bundle without "position" gives 0 from getInt, so it replaces
        // the first traveller.
        if (bundle !=null){
            firebaseReadObserver.travellers.set(bundle.getInt("position"),(TravellerModel) bundle.getParcelable("traveller"));
            firebaseReadObserver.binding.rvTravellers.getAdapter().notifyDataSetChanged();
        }
    }
}
