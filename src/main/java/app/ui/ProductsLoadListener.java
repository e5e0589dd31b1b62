/*
 * Fills the dashboard's recommended products section from a loaded list. setItems swaps the
 * shimmer placeholder for the list and shows the view-all link, and clear hides the whole section.
 */
package app.ui;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public final class ProductsLoadListener implements ListCallback {
    public final EliteDashboardFragment fragment;

    public ProductsLoadListener(EliteDashboardFragment eliteDashboardFragment) {
        this.fragment = eliteDashboardFragment;
    }

    @Override
    public final void setItems(ArrayList list) {
        EliteDashboardFragment fragment = this.fragment;
        // The products replace any listed before, so a second answer does not repeat them.
        fragment.recommendedProducts.clear();
        fragment.recommendedProducts.addAll(list);
        // A new adapter over the fragment's list is set on each result, and its click listener is
        // given this listener.
        fragment.binding.rvRecommendedProducts.setAdapter(new ProductsAdapter(fragment.getActivity(), fragment.recommendedProducts, new ProductClickListener(this)));
        CategoriesLayoutBinding binding = fragment.binding;
        ShimmerFrameLayout shimmerLayout = binding.shimmerRecommendedProducts;
        shimmerLayout.setVisibility(View.GONE);
        binding.rvRecommendedProducts.setVisibility(View.VISIBLE);
        binding.txtViewAllRecommendedProducts.setVisibility(View.VISIBLE);
        // The shimmer is stopped after it is hidden, so its animation does not keep running out of
        // view.
        shimmerLayout.stopShimmer();
    }

    @Override
    public final void clear() {
        this.fragment.binding.viewRecommendedProducts.setVisibility(View.GONE);
    }
}
