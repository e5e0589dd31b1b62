/*
 * Fills the home fragment's spotlight section from a loaded offer list. Each offer gets a custom
 * image address built from its first category's SKU in lower case and a counter that cycles from 1
 * to 5. The offers then replace exclusiveOffers, the adapter is refreshed, and the section is
 * shown with its shimmer hidden. showNoOffers hides the section.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.OfferCategories;

import java.util.ArrayList;

public final class OfferCategoriesCallback implements ListUpdateListener {

    public final EliteOfferHomeFragment fragment;

    public OfferCategoriesCallback(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showOffers(ArrayList allOffers, int count) {
        if (fragment.getActivity() == null) {
            return;
        }

        fragment.exclusiveOffers.clear();
        String imgUrl = "https://images.offers.example/other/offers/categories/";
        // The counter wraps after 5, so seven offers get suffixes 1, 2, 3, 4, 5, 1, 2. Every offer
        // needs a non-empty category list with a non-null SKU, or this loop throws.
        int no = 1;

        for (int i = 0; i<allOffers.size(); i++) {
            if (no > 5)
            {
                no = 1;
            }
            ((HomeOffersModel) allOffers.get(i)).setCustomImageUrl(imgUrl + ((OfferCategories) ((HomeOffersModel) allOffers.get(i)).getOfferCategories().get(0)).getSKU().toLowerCase() + "-" + no + ".png");
            no++;
        }
        fragment.exclusiveOffers.addAll(allOffers);
        fragment.spotlightOffersAdapter.notifyDataSetChanged();

        fragment.binding.relativeEight.setVisibility(View.VISIBLE);
        fragment.binding.shimmerTen.setVisibility(View.GONE);
        fragment.binding.recyclerEight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoOffers(boolean refreshing) {
        if (fragment.getActivity() != null) {
            fragment.binding.relativeEight.setVisibility(View.GONE);
        }
    }
}
