/*
 * Fills a RedeemFragment's recommended products section when products load, or hides the whole
 * section when clear() is called.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public final class OffersLoadCallback implements ListCallback {
    public final RedeemFragment fragment;

    public OffersLoadCallback(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setItems(ArrayList items) {
        // Items are appended to the fragment's list, so repeated calls accumulate; each call sets
        // a new adapter over the whole list.
        fragment.recommendedProducts.addAll(items);
        RedeemFragmentBinding binding = fragment.binding;
        ProductsAdapter adapter = new ProductsAdapter(fragment.getActivity(), fragment.recommendedProducts, new ProductClickListener3(this));
        binding.rvRecommendedProducts.setAdapter(adapter);
        // The shimmer placeholder is hidden and stopped once the real list and its view-all link
        // are shown.
        binding.shimmerRecommendedProducts.setVisibility(View.GONE);
        binding.rvRecommendedProducts.setVisibility(View.VISIBLE);
        binding.txtViewAllRecommendedProducts.setVisibility(View.VISIBLE);
        binding.shimmerRecommendedProducts.stopShimmer();
    }

    @Override
    public void clear() {
        fragment.binding.viewRecommendedProducts.setVisibility(View.GONE);
    }
}
