/*
 * Updates the cashback offers section of an EliteDashboardFragment when an offer list arrives, and
 * hides the section when there are none. Both callbacks do nothing once the fragment has no
 * activity, so no views are touched at that point.
 */
package app.ui;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public final class ProductListCallback implements ListUpdateListener {

    public final EliteDashboardFragment fragment;

    public ProductListCallback(EliteDashboardFragment eliteDashboardFragment) {
        this.fragment = eliteDashboardFragment;
    }

    @Override
    public final void showNoOffers(boolean refreshing) {
        EliteDashboardFragment eliteDashboardFragment = this.fragment;
        if (eliteDashboardFragment.getActivity() != null) {
            eliteDashboardFragment.binding.viewCashbackOffers.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showOffers(ArrayList arrayList, int i) {
        EliteDashboardFragment eliteDashboardFragment = this.fragment;
        if (eliteDashboardFragment.getActivity() != null) {
            // Each call installs a new adapter, built with the fragment's activity and the given
            // list, which replaces any earlier one.
            eliteDashboardFragment.binding.rvCashbackOffers.setAdapter(new HomeOffersAdapter(eliteDashboardFragment.getActivity(), arrayList));
            CategoriesLayoutBinding categoriesLayoutBinding = eliteDashboardFragment.binding;
            ShimmerFrameLayout shimmerFrameLayout = categoriesLayoutBinding.shimmerCashbackOffers;
            // The shimmer placeholder is hidden and stopped, while the list and its view-all link
            // are shown.
            shimmerFrameLayout.setVisibility(View.GONE);
            categoriesLayoutBinding.rvCashbackOffers.setVisibility(View.VISIBLE);
            categoriesLayoutBinding.txtViewAllCashbackOffers.setVisibility(View.VISIBLE);
            shimmerFrameLayout.stopShimmer();
        }
    }
}
