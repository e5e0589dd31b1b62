/*
 * Fills the dashboard's offers strip when offer data arrives. Each offer gets a custom image URL
 * built from its first category's SKU, lowercased, plus a rotating numeric suffix. The list then
 * goes into a new adapter, and the shimmer placeholder gives way to the list and its view-all
 * link. When there are no offers, the whole offers view is hidden. Both paths do nothing once the
 * fragment has no activity.
 */
package app.ui;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.OfferCategories;

import java.util.ArrayList;

public final class OfferCategoriesListener implements ListUpdateListener {
    public final EliteDashboardFragment fragment, host;

    public OfferCategoriesListener(EliteDashboardFragment eliteDashboardFragment) {
        this.fragment = this.host = eliteDashboardFragment;
    }

    @Override
    public final void showOffers(ArrayList arrayList, int i) {
        int nextSuffix = 1;
        EliteDashboardFragment eliteDashboardFragment = this.fragment;
        if (eliteDashboardFragment.getActivity() != null) {
            for (int index = 0; index < arrayList.size(); index++) {
                // Suffixes run from 1 to 5 and then wrap: offers at indexes 0 to 6 get 1, 2, 3, 4,
                // 5, 1, 2.
                int suffix = nextSuffix > 5 ? 1 : nextSuffix;
                ((HomeOffersModel) arrayList.get(index)).setCustomImageUrl("https://images.offers.example/other/offers/categories/" + ((OfferCategories) ((HomeOffersModel) arrayList.get(index)).getOfferCategories().get(0)).getSKU().toLowerCase() + "-" + suffix + ".png");
                nextSuffix = suffix + 1;
            }
            eliteDashboardFragment.binding.rvOffers.setAdapter(new HomeOffersAdapter3(eliteDashboardFragment.getActivity(), arrayList, new EliteOfferOpener(this)));
            ShimmerFrameLayout shimmerFrameLayout = eliteDashboardFragment.binding.shimmerOffers;
            shimmerFrameLayout.setVisibility(View.GONE);
            eliteDashboardFragment.binding.rvOffers.setVisibility(View.VISIBLE);
            eliteDashboardFragment.binding.txtViewAllOffers.setVisibility(View.VISIBLE);
            shimmerFrameLayout.stopShimmer();
        }
    }

    @Override
    public final void showNoOffers(boolean isRefreshing) {
        EliteDashboardFragment eliteDashboardFragment = this.fragment;
        if (eliteDashboardFragment.getActivity() != null) {
            eliteDashboardFragment.binding.viewOffers.setVisibility(View.GONE);
        }
    }
}
