/*
 * Only the position is fixed at construction; the traveller list, the times and the metadata are
 * read from the adapter's ItineraryFragment when the click happens.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.flights.model.TravellerModel;

/**
 * Row click for a traveller. It opens PaymentOptionsFragment with that traveller, its position and
 * the itinerary's dates and metadata.
 */
public final class TravellerClickListener implements View.OnClickListener {
    public final TravellerAdapter owner;
    public final int position;

    public TravellerClickListener(TravellerAdapter travellerAdapter, int i) {
        owner = travellerAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        TravellerAdapter travellerAdapter = owner;
        ItineraryFragment itineraryFragment = travellerAdapter.listener;
        // Throws NullPointerException here if the adapter has no listener, before the bundle is
        // built.
        itineraryFragment.getClass();
        Bundle bundle = new Bundle();
        int pos = position;
        // The list item at this position must be both Parcelable and a TravellerModel, since it is
        // cast to each.
        bundle.putParcelable("traveller", (Parcelable) itineraryFragment.travellers.get(pos));
        bundle.putString("traveller_type", ((TravellerModel) itineraryFragment.travellers.get(pos)).getPaxType());
        bundle.putInt("position", pos);
        // returnDate comes from the destination time and departureDate from the origin time.
        bundle.putString("returnDate", itineraryFragment.destinationFormatTime);
        bundle.putString("departureDate", itineraryFragment.originFormatTime);
        bundle.putString("ItineraryMetaData", itineraryFragment.itineraryMetaData);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity) itineraryFragment.getActivity();
        PaymentOptionsFragment countrySelectFragment = new PaymentOptionsFragment(bundle);
        FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // The fragment is added over the itinerary rather than replacing it, and the back stack
        // entry lets Back remove it.
        beginTransaction.addToBackStack(null);
        beginTransaction.add(R.id.flight_containerBase, countrySelectFragment).commit();
    }
}
