/*
 * Receives e-voucher product lists for the dashboard fragment. clear() hides the whole e-voucher
 * section. setItems() attaches a new list adapter, then replaces the loading shimmer with the list
 * and its view-all link.
 */
package app.ui;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

public final class ProductListCallback2 implements DataListener {
    public final EliteDashboardFragment fragment;

    public ProductListCallback2(EliteDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void clear() {
        fragment.binding.viewEVoucher.setVisibility(View.GONE);
    }

    @Override
    public void setItems(List products) {
        // The update is skipped once the fragment is detached, since the adapter is built with the
        // activity.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.binding.rvEVoucher.setAdapter(new EgvListAdapter(
                fragment.getActivity(),
                products,
                new GiftCardOpenCallback(this)
        ));
        final CategoriesLayoutBinding binding = fragment.binding;
        ShimmerFrameLayout shimmerLayout = binding.shimmerEVoucher;
        shimmerLayout.setVisibility(View.GONE);
        binding.rvEVoucher.setVisibility(View.VISIBLE);
        binding.txtViewAllEVoucher.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmer();
    }
}
