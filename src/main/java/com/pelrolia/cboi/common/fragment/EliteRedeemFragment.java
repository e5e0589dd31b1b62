/*
 * Shows the redeem screen: a list of redemption options plus two product rails, one for featured
 * ("exclusive") products and one for recommended products. Each onResume restyles the toolbar of
 * the host EliteHomeActivity, then loads whichever parts are not yet loaded. While
 * RecommendedProductPresenter fetches a rail's query, that rail shows a shimmer placeholder. It
 * then swaps in a SalesListAdapter over the fragment's own list, or hides the rail if no products
 * are available. The "view all" links open a SaleFragment built with the same query as their rail.
 * Views are bound in onCreateView, which runs before onResume reads them.
 */
package com.pelrolia.cboi.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.RedemptionOptionsList;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.SalesListAdapter;
import com.pelrolia.cboi.merchandise.commonapi.RecommendedProductPresenter;
import com.pelrolia.cboi.merchandise.fragments.SaleFragment;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;

import java.util.ArrayList;
import java.util.List;

public class EliteRedeemFragment extends BaseFragment {

    @BindView(R2.id.rv_redemption_options)
    public RecyclerView rvRedemptionOptions;

    /**
     * Container of the whole exclusive rail, hidden as one unit when onProductsUnavailable fires.
     */
    @BindView(R2.id.view_exclusive_products)
    public View viewExclusiveProducts;
    @BindView(R2.id.shimmer_exclusive_products)
    public ShimmerFrameLayout shimmerExclusiveProducts;
    @BindView(R2.id.rv_exclusive_products)
    public RecyclerView rvExclusiveProducts;
    @BindView(R2.id.txt_view_all_exclusive_products)
    public CustomTextView txtExclusiveProductsViewAll;

    @BindView(R2.id.view_recommended_products)
    public View viewRecommendedProducts;
    @BindView(R2.id.shimmer_recommended_products)
    public ShimmerFrameLayout shimmerRecommendedProducts;
    @BindView(R2.id.rv_recommended_products)
    public RecyclerView rvRecommendedProducts;
    @BindView(R2.id.txt_view_all_recommended_products)
    public CustomTextView txtRecommendedProductsViewAll;

    /**
     * A non-empty list with an adapter on the rail means that rail has already loaded, so
     * setProducts skips refetching it on later resumes. The list instance is the one handed to the
     * rail's adapter.
     */
    public ArrayList<SalesProductModel.Products> exclusiveProducts = new ArrayList<>();
    /**
     * Plays the same role for the recommended rail as exclusiveProducts does for the exclusive
     * rail.
     */
    public ArrayList<SalesProductModel.Products> recommendedProducts = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();

        // The casts assume the host is EliteHomeActivity. The null check skips the toolbar changes
        // when the fragment has no activity, but the loads below still run.
        if (getActivity() != null) {
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).rlUserProfile.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).searchView.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).img_search_view.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
        // Both calls run on every resume, but each one checks its own state, so a resume after a
        // full load starts no new requests.
        redemptionOptionsList();
        setProducts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_redeem, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R2.id.txt_view_all_exclusive_products)
    protected void onClickExclusiveProductViewMore() {
        // The empty check stops navigation when the rail has nothing loaded, even though the link
        // is normally hidden until products arrive.
        if (getActivity() != null && !exclusiveProducts.isEmpty()) {
            Fragment saleFragment = new SaleFragment();
            Bundle bundle = new Bundle();
            // This query string is the same one setProducts uses for the exclusive rail, so the
            // full list matches the rail's products.
            bundle.putString("MERCHANDISE_PRODUCT_TYPE", "Products?e.IsFeatured=true");
            bundle.putString("page_title", getString(R.string.elite_sdk_exclusive_products));
            saleFragment.setArguments(bundle);
            ((EliteHomeActivity) getActivity()).addFragment(saleFragment, R.id.containerBase, true);
        }
    }

    @OnClick(R2.id.txt_view_all_recommended_products)
    protected void onClickRecommendedProductViewMore() {
        if (getActivity() != null && !recommendedProducts.isEmpty()) {
            Fragment saleFragment = new SaleFragment();
            Bundle bundle = new Bundle();
            // The query matches the recommended rail's load in setProducts.
            bundle.putString("MERCHANDISE_PRODUCT_TYPE", "Products?e.IsRecommended=true");
            bundle.putString("page_title", getString(R.string.elite_sdk_recommended_products));
            saleFragment.setArguments(bundle);
            ((EliteHomeActivity) getActivity()).addFragment(saleFragment, R.id.containerBase, true);
        }
    }

    private void redemptionOptionsList() {
        // The RedemptionOptionsList instance is not kept. This adapter check is the only thing
        // that stops it from being built again on later resumes.
        if (rvRedemptionOptions.getAdapter() == null) {
            new RedemptionOptionsList(getActivity(), rvRedemptionOptions);
        }
    }

    private void setProducts() {
        // A rail reloads when its list is empty or its recycler has no adapter. For example, on
        // the first resume the list is empty, so it loads. If that load returns zero products, the
        // adapter is set but the list stays empty, so the next resume loads again. After five
        // products arrive and the adapter is set, later resumes skip the rail.
        if (exclusiveProducts.isEmpty() || rvExclusiveProducts.getAdapter() == null) {
            // Clearing first means addAll in the callback cannot stack a new result on leftover
            // items, such as when the list has items but no adapter.
            exclusiveProducts.clear();
            // Resets the rail to its loading state. The container is shown again in case an
            // earlier onProductsUnavailable hid it, the shimmer replaces the recycler, and the
            // "view all" link stays hidden until data arrives.
            viewExclusiveProducts.setVisibility(View.VISIBLE);
            shimmerExclusiveProducts.setVisibility(View.VISIBLE);
            rvExclusiveProducts.setVisibility(View.GONE);
            txtExclusiveProductsViewAll.setVisibility(View.GONE);
            shimmerExclusiveProducts.startShimmer();
            new RecommendedProductPresenter(getActivity(), new RecommendedProductPresenter.ProductResponseListener() {
                @Override
                public void onProductsLoaded(List<SalesProductModel.Products> products) {
                    // Products are added to the same list instance the adapter receives. The "view
                    // all" click handler checks that list.
                    exclusiveProducts.addAll(products);
                    rvExclusiveProducts.setAdapter(new SalesListAdapter(getActivity(), exclusiveProducts, true, false, new SalesListAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, SalesProductModel.Products products) {
                            // A tapped product opens MerchandiseActivity with only its id passed
                            // as the extra "productId".
                            Intent saleActivity = new Intent(getActivity(), MerchandiseActivity.class);
                            saleActivity.putExtra("productId", products.getId());
                            startActivity(saleActivity);
                        }
                    }));
                    // The shimmer is hidden and stopped only after the adapter is in place, so the
                    // recycler never appears without content.
                    shimmerExclusiveProducts.setVisibility(View.GONE);
                    rvExclusiveProducts.setVisibility(View.VISIBLE);
                    txtExclusiveProductsViewAll.setVisibility(View.VISIBLE);
                    shimmerExclusiveProducts.stopShimmer();
                }

                @Override
                public void onProductsUnavailable() {
                    // Only the container is hidden. The list stays empty, so the next resume
                    // retries the load and makes the container visible again.
                    viewExclusiveProducts.setVisibility(View.GONE);
                }
            }).loadProducts("Products?e.IsFeatured=true");
        }
        // The recommended rail follows the same reload rule with its own query, list and views,
        // independently of the exclusive rail's state.
        if (recommendedProducts.isEmpty() || rvRecommendedProducts.getAdapter() == null) {
            recommendedProducts.clear();
            viewRecommendedProducts.setVisibility(View.VISIBLE);
            shimmerRecommendedProducts.setVisibility(View.VISIBLE);
            rvRecommendedProducts.setVisibility(View.GONE);
            txtRecommendedProductsViewAll.setVisibility(View.GONE);
            shimmerRecommendedProducts.startShimmer();
            new RecommendedProductPresenter(getActivity(), new RecommendedProductPresenter.ProductResponseListener() {
                @Override
                public void onProductsLoaded(List<SalesProductModel.Products> products) {
                    recommendedProducts.addAll(products);
                    rvRecommendedProducts.setAdapter(new SalesListAdapter(getActivity(), recommendedProducts, true, false, new SalesListAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, SalesProductModel.Products products) {
                            Intent saleActivity = new Intent(getActivity(), MerchandiseActivity.class);
                            saleActivity.putExtra("productId", products.getId());
                            startActivity(saleActivity);
                        }
                    }));
                    shimmerRecommendedProducts.setVisibility(View.GONE);
                    rvRecommendedProducts.setVisibility(View.VISIBLE);
                    txtRecommendedProductsViewAll.setVisibility(View.VISIBLE);
                    shimmerRecommendedProducts.stopShimmer();
                }

                @Override
                public void onProductsUnavailable() {
                    viewRecommendedProducts.setVisibility(View.GONE);
                }
            }).loadProducts("Products?e.IsRecommended=true");
        }
    }
}
