/*
 * Listener that updates the header texts of the offers home fragment after an offers load.
 * showOffers puts the name of the first category of the first offer into textThree, and
 * showNoOffers blanks that text and shows the exclusive offers heading. Both return without
 * changes when the fragment is no longer attached to an activity.
 */
package app.ui;

import com.zaltelin.CentralBank.R;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.OfferCategories;

import java.util.ArrayList;

public final class ExclusiveOffersCallback implements ListUpdateListener {

    public final EliteOfferHomeFragment fragment;

    public ExclusiveOffersCallback(final EliteOfferHomeFragment liveDataObserver) {
        fragment = liveDataObserver;
    }

    @Override
    public void showOffers(final ArrayList offers, final int i) {
        // A detached fragment has no activity, so both callbacks skip the update instead of
        // touching its views.
        if (fragment.getActivity() != null) {
            // Only the first element of offers is read, and i is not used. For example, if the
            // first offer's categories are [Dining, Travel], textThree shows "Dining".
            if (((HomeOffersModel) offers.get(0)).getOfferCategories() != null && !((HomeOffersModel) offers.get(0)).getOfferCategories().isEmpty()) {
                fragment.binding.textThree.setText(((OfferCategories) ((HomeOffersModel) offers.get(0)).getOfferCategories().get(0)).getName());
            } else {
                fragment.binding.textThree.setText("");
            }
        }
    }

    @Override
    public void showNoOffers(final boolean isRefreshing) {
        if (fragment.getActivity() != null) {
            fragment.binding.textThree.setText("");
            // Only the header is changed here; showOffers leaves it untouched.
            fragment.binding.headerText.setText(fragment.getString(R.string.elite_sdk_exclusive_offers));
        }
    }
}
