/*
 * Opens an OfferMapFragment for the store whose list index is in the clicked view's tag. The store
 * is looked up in the owner fragment's storeList. When both its latitude and longitude are
 * present, the coordinates and store name are set on the new fragment's public fields, and it is
 * added to fragmentContainer on the back stack. A store missing either coordinate makes the click
 * do nothing.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.StoreDetailsModel;

/** Shows the store location in a map fragment on button click. */
public final class StoreMapClickListener implements View.OnClickListener {

        public final OfferDetailFragment owner;

        public StoreMapClickListener(OfferDetailFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // The tag must hold the row's index as text: "3" selects storeList.get(3), and a
            // missing or non-numeric tag throws.
            int position = Integer.parseInt(v.getTag().toString());

            if ((((StoreDetailsModel) owner.storeList.get(position)).getLatitude() != null) &&
                (((StoreDetailsModel) owner.storeList.get(position)).getLongitude() != null)) {

                // The host must be an EliteOfferActivity; the cast throws otherwise.
                EliteOfferActivity activity =
                        (EliteOfferActivity) owner.getActivity();

                String latitude   = ((StoreDetailsModel) owner.storeList.get(position)).getLatitude();
                String longitude  = ((StoreDetailsModel) owner.storeList.get(position)).getLongitude();
                String storeName  = ((StoreDetailsModel) owner.storeList.get(position)).getName();

                Bundle bundle = new Bundle();
                OfferMapFragment offerMapFragment = new OfferMapFragment();
                offerMapFragment.setArguments(bundle);
                offerMapFragment.latitude = latitude;
                offerMapFragment.longitude = longitude;
                offerMapFragment.title = storeName;

                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                // On the back stack, pressing back removes the map and shows the offer detail
                // again.
                ft.addToBackStack(null);
                ft.add(R.id.fragmentContainer, offerMapFragment).commit();
            }
        }
    }
