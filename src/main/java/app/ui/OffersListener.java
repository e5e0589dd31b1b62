/*
 * Fills the recommended section of the offers home screen from a loaded list, then reveals the
 * section. Every offer is kept when the shopping module is included; otherwise offers of type Deal
 * are dropped. An empty result hides the section.
 */
package app.ui;

import android.view.View;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public final class OffersListener implements ListUpdateListener {
    public final EliteOfferHomeFragment fragment;

    public OffersListener(EliteOfferHomeFragment eliteOfferHomeFragment) {
        this.fragment = eliteOfferHomeFragment;
    }

    @Override
    public final void showOffers(ArrayList arrayList, int i) {
        EliteOfferHomeFragment eliteOfferHomeFragment = this.fragment;
        // A detached fragment skips all updates, since the module check and the views need the
        // activity.
        if (eliteOfferHomeFragment.getActivity() != null) {
            ArrayList recommendedOffers = eliteOfferHomeFragment.recommendedOffers;
            // The shared list is cleared first, so a repeat load replaces the entries instead of
            // appending to them.
            recommendedOffers.clear();
            if (Utils.isModuleIncluded(eliteOfferHomeFragment.getActivity(), R.string.elite_sdk_shopping)) {
                recommendedOffers.addAll(arrayList);
            } else {
                for (int index = 0; index < arrayList.size(); index++) {
                    // The type match ignores case: for the types Deal, deal and Dining, only
                    // Dining is kept.
                    if (!((HomeOffersModel) arrayList.get(index)).getType().equalsIgnoreCase("Deal")) {
                        recommendedOffers.add((HomeOffersModel) arrayList.get(index));
                    }
                }
            }
            // The section and content show and the loader hides.
            eliteOfferHomeFragment.recommendedOffersAdapter.notifyDataSetChanged();
            eliteOfferHomeFragment.binding.relativeSeven.setVisibility(View.VISIBLE);
            eliteOfferHomeFragment.binding.shimmerNine.setVisibility(View.GONE);
            eliteOfferHomeFragment.binding.recyclerSeven.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showNoOffers(boolean isRefreshing) {
        EliteOfferHomeFragment eliteOfferHomeFragment = this.fragment;
        if (eliteOfferHomeFragment.getActivity() != null) {
            eliteOfferHomeFragment.binding.relativeSeven.setVisibility(View.GONE);
        }
    }
}
