/*
 * Starts every load for the dashboard home screen in one call without waiting for any response:
 * point balance, wish list, program config, categories and four content sections. Each section is
 * set to loading first (section and shimmer shown, list and view-all link hidden, shimmer
 * started), then its request is sent with a callback holding the fragment, which fills the section
 * later. fragment.binding and an attached activity are needed when loadScreen runs.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class HomeScreenLoader {
    public final EliteDashboardFragment fragment;

    public HomeScreenLoader(EliteDashboardFragment fragment) {
        this.fragment = fragment;
    }

    public void loadScreen() {

        new PointBalanceFetcher(fragment.getActivity(),new EliteHomeCallback(fragment),false)
                .fetchPointBalance();

        new WishListManager(new EmptyCallbacks()).loadWishList(fragment.getActivity());
        // Cleared as soon as the requests are started, not when their responses arrive.
        fragment.isFirstLoad = false;


        // The activity must be an AppCompatActivity, or this cast throws.
        new ProgramConfigLoader((AppCompatActivity) fragment.getActivity(),new NoOpCallback()).fetchProgramConfig();

        // Each section shows its shimmer while its content is loading
        fragment.binding.viewCashbackOffers.setVisibility(View.VISIBLE);
        fragment.binding.shimmerCashbackOffers.setVisibility(View.VISIBLE);
        fragment.binding.rvCashbackOffers.setVisibility(View.GONE);
        fragment.binding.txtViewAllCashbackOffers.setVisibility(View.GONE);
        fragment.binding.shimmerCashbackOffers.startShimmer();
        // The cashback section's request passes "Affiliate" where the general offers request
        // passes null.
        new OfferPinManager(new ProductListCallback(fragment)).fetchOffers(fragment.getActivity(),null,false,false,false,"Affiliate",1,10,0.0,0.0,null);

        fragment.binding.viewEVoucher.setVisibility(View.VISIBLE);
        fragment.binding.shimmerEVoucher.setVisibility(View.VISIBLE);
        fragment.binding.rvEVoucher.setVisibility(View.GONE);
        fragment.binding.txtViewAllEVoucher.setVisibility(View.GONE);
        fragment.binding.shimmerEVoucher.startShimmer();
        new GiftCardProductFetcher(fragment.getActivity(),new ProductListCallback2(fragment)).fetchProducts();

        fragment.binding.viewRecommendedProducts.setVisibility(View.VISIBLE);
        fragment.binding.shimmerRecommendedProducts.setVisibility(View.VISIBLE);
        fragment.binding.rvRecommendedProducts.setVisibility(View.GONE);
        fragment.binding.txtViewAllRecommendedProducts.setVisibility(View.GONE);
        fragment.binding.shimmerRecommendedProducts.startShimmer();
        // Recommended products come from a relative URL whose query filters on IsRecommended=true.
        new CategoryFetcher(fragment.getActivity(),new ProductsLoadListener(fragment)).fetchUrl("Products?e.IsRecommended=true");

        fragment.loadCategories();

        fragment.binding.viewOffers.setVisibility(View.VISIBLE);
        fragment.binding.shimmerOffers.setVisibility(View.VISIBLE);
        fragment.binding.rvOffers.setVisibility(View.GONE);
        fragment.binding.txtViewAllOffers.setVisibility(View.GONE);
        fragment.binding.shimmerOffers.startShimmer();
        // This offers request differs from the cashback one by two flags set to true and a null in
        // place of "Affiliate".
        new OfferPinManager(new OfferCategoriesListener(fragment)).fetchOffers(fragment.getActivity(),null,false,true,true,null,1,10,0.0,0.0,null);
    }

}
