package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class HomeScreenLoader {
    public final EliteDashboardFragment fragment;

    public HomeScreenLoader(EliteDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each section is switched to its loading state (shimmer shown, list and view-all hidden)
     * before its request starts. A response therefore lands on a section already prepared for it.
     */
    public void loadScreen() {

        new PointBalanceFetcher(fragment.getActivity(),new EliteHomeCallback(fragment),false)
                .fetchPointBalance();

        new WishListManager(new EmptyCallbacks()).loadWishList(fragment.getActivity());
        // isFirstLoad is cleared once the requests are started, not when they complete.
        fragment.isFirstLoad = false;


        new ProgramConfigLoader((AppCompatActivity) fragment.getActivity(),new NoOpCallback()).fetchProgramConfig();

        // Each section shows its shimmer while its content is loading
        fragment.binding.affiliateOffersSection.setVisibility(View.VISIBLE);
        fragment.binding.affiliateOffersShimmer.setVisibility(View.VISIBLE);
        fragment.binding.affiliateOffersList.setVisibility(View.GONE);
        fragment.binding.affiliateOffersViewAll.setVisibility(View.GONE);
        fragment.binding.affiliateOffersShimmer.startShimmer();
        // Affiliate offers are requested with the "Affiliate" type. The later offers request uses
        // the same manager with other flags and no type.
        new OfferPinManager(new ProductListCallback(fragment)).fetchOffers(fragment.getActivity(),null,false,false,false,"Affiliate",1,10,0.0,0.0,null);

        fragment.binding.bannerSection.setVisibility(View.VISIBLE);
        fragment.binding.bannerShimmer.setVisibility(View.VISIBLE);
        fragment.binding.bannerList.setVisibility(View.GONE);
        fragment.binding.bannerViewAll.setVisibility(View.GONE);
        fragment.binding.bannerShimmer.startShimmer();
        new BannerLoader(fragment.getActivity(),new ProductListCallback2(fragment)).fetchProducts();

        fragment.binding.recommendedSection.setVisibility(View.VISIBLE);
        fragment.binding.recommendedShimmer.setVisibility(View.VISIBLE);
        fragment.binding.recommendedList.setVisibility(View.GONE);
        fragment.binding.recommendedViewAll.setVisibility(View.GONE);
        fragment.binding.recommendedShimmer.startShimmer();
        // Only recommended products are requested, through the IsRecommended=true filter in the
        // path.
        new CategoryFetcher(fragment.getActivity(),new ProductsLoadListener(fragment)).fetchUrl("Products?e.IsRecommended=true");

        // Categories get no shimmer setup here.
        fragment.loadCategories();

        fragment.binding.offersSection.setVisibility(View.VISIBLE);
        fragment.binding.offersShimmer.setVisibility(View.VISIBLE);
        fragment.binding.offersList.setVisibility(View.GONE);
        fragment.binding.offersViewAll.setVisibility(View.GONE);
        fragment.binding.offersShimmer.startShimmer();
        new OfferPinManager(new OfferCategoriesListener(fragment)).fetchOffers(fragment.getActivity(),null,false,true,true,null,1,10,0.0,0.0,null);
    }

}
