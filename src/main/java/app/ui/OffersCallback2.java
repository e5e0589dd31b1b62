/*
 * Fills the nearby-offers section of EliteOfferHomeFragment from a loaded offer list. showOffers
 * rebuilds fragment.nearbyOffers from new HomeOffersModel copies, notifies the adapter, then shows
 * the section and its list and hides the shimmer. An empty list, a detached fragment or a call to
 * showNoOffers hides the whole section instead.
 */
package app.ui;

import android.view.View;

import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.StoreDetailsModel;

import java.util.ArrayList;

public final class OffersCallback2 implements ListUpdateListener {
    public final EliteOfferHomeFragment fragment;

    public OffersCallback2(EliteOfferHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showNoOffers(boolean value) {
        final EliteOfferHomeFragment f = fragment;
        if (f.getActivity() != null) {
            f.binding.relativeSix.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOffers(ArrayList items, int totalItems) {
        final EliteOfferHomeFragment f = fragment;
        // An empty result hides the whole section instead of showing an empty list.
        if (f.getActivity() == null || items.isEmpty()) {
            f.binding.relativeSix.setVisibility(View.GONE);
            return;
        }

        f.nearbyOffers.clear();

        for (HomeOffersModel offer : (ArrayList<HomeOffersModel>) items) {
            // Each offer is copied field by field into a new model; brand details, images and
            // store details are passed on as the same objects.
            HomeOffersModel model = new HomeOffersModel();
            model.setBrandDetails(offer.getBrandDetails());
            model.setImages(offer.getImages());
            model.setSellable(offer.isSellable());
            model.setName(offer.getName());
            model.setEndDate(offer.getEndDate());
            model.setTrending(offer.isTrending());
            model.setStartDate(offer.getStartDate());
            model.setId(offer.getId());
            model.setType(offer.getType());
            model.setOnlineUrl(offer.getOnlineUrl());
            // Prefer the distance of the first store when one is present
            if (offer.getStoreDetails() != null && !offer.getStoreDetails().isEmpty())
                model.setDistance(((StoreDetailsModel) offer.getStoreDetails().get(0)).getDistance());
            else model.setDistance(offer.getDistance());
            model.setStoreDetails(offer.getStoreDetails());
            f.nearbyOffers.add(model);
        }
        // The adapter is notified only after the whole list has been rebuilt.
        f.nearbyOffersAdapter.notifyDataSetChanged();

        f.binding.relativeSix.setVisibility(View.VISIBLE);
        f.binding.shimmerThree.setVisibility(View.GONE);
        f.binding.recyclerSix.setVisibility(View.VISIBLE);
    }
}
