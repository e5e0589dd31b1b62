/*
 * Builds the rewards home screen: a banner carousel plus five horizontal sections (cashback
 * offers, e-vouchers, recommended products, popular categories and sellable offers). Each section
 * shows a shimmer placeholder while its request runs and hides its whole block on an empty result
 * or an error. onResume picks one of three paths. A logged-in user with endpoints ready gets
 * points, the wish list and any still-empty section. With no endpoints, remote config is fetched
 * first, then banners and SSO validation. Otherwise the SSO token is validated at once. Lists kept
 * in fields survive across resumes, so loaded sections are not fetched again.
 */
package com.pelrolia.cboi.common.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.FirebaseRemoteConfig;
import com.pelrolia.cboi.common.RedemptionOptionsList;
import com.pelrolia.cboi.common.SDKCommonFields;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.adapter.EliteSdkBannerInfiniteAdapter;
import com.pelrolia.cboi.common.apimanager.CustomerDetailsApiManager;
import com.pelrolia.cboi.common.apimanager.ProgramConfigManager;
import com.pelrolia.cboi.common.apimanager.StaticContentApiManager;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.customviews.EliteSdkLoopingViewPager;
import com.pelrolia.cboi.common.interfaces.ProgramConfigResponse;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.common.model.SsoTokenValidateRequest;
import com.pelrolia.cboi.common.model.StaticContentResponseModel;
import com.pelrolia.cboi.common.pageindicatorview.PageIndicatorView;
import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;
import com.pelrolia.cboi.egiftcard.adapters.EVoucherListAdapter;
import com.pelrolia.cboi.egiftcard.apimanager.EgvProductPresenter;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.adapters.HomeAffiliatePartnerAdapter;
import com.pelrolia.cboi.eliteoffers.adapters.HomeSellableOffersAdapter;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;
import com.pelrolia.cboi.member.commonapis.PointBalancePresenter;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.PopularCategoryAdapter;
import com.pelrolia.cboi.merchandise.adapters.SalesListAdapter;
import com.pelrolia.cboi.merchandise.commonapi.RecommendedProductPresenter;
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;
import com.pelrolia.cboi.merchandise.fragments.ProductDetailFragment;
import com.pelrolia.cboi.merchandise.models.CartProduct;
import com.pelrolia.cboi.merchandise.models.Group;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.model.MemberTokenResponse;
import com.pelrolia.cboi.networking.preferences.NetworkPreference;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.service.RetrofitService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered as the customer-details listener, with empty callbacks. Also registered as the
 * wish-list listener, which redraws recommended products so their wish-list state stays current.
 */
public class EliteDashboardFragment extends BaseFragment implements CustomerDetailsApiManager.CustomerDetailsListener, ProductDetailFragment.OnWishListChangeListener {

    /**
     * Page dots under the banner pager, made visible only when more than one home banner is
     * loaded.
     */
    @BindView(R2.id.mIndicator)
    public PageIndicatorView mIndicator;

    @BindView(R2.id.vpBanner)
    public EliteSdkLoopingViewPager vpBanner;

    /**
     * Container for the whole banner area, hidden when the banner request fails or no "home"
     * banners are found.
     */
    @BindView(R2.id.flBanner)
    public FrameLayout flBanner;

    /**
     * Filled once in onCreateView by RedemptionOptionsList; no other method touches it.
     */
    @BindView(R2.id.rvRedemptionOptions)
    public RecyclerView rvRedemptionOptions;



    /**
     * Each section has a list, a "view all" label, an outer block view and a shimmer placeholder.
     * showLoading and hideLoading swap the first three, while the load methods toggle the outer
     * block.
     */
    @BindView(R2.id.rvCashbackOffers)
    public RecyclerView rvCashbackOffers;

    @BindView(R2.id.txt_Cashback_offers_view_all)
    public CustomTextView txtCashbackOffersViewAll;

    @BindView(R2.id.view_cashback_offers)
    public View viewCashbackOffers;

    @BindView(R2.id.shimmer_cashback_offers)
    public ShimmerFrameLayout shimmerCashbackOffers;

    @BindView(R2.id.rvEVoucher)
    public RecyclerView rvEVoucher;

    @BindView(R2.id.txt_evoucher_view_all)
    public CustomTextView txtEVoucherViewAll;

    @BindView(R2.id.view_evoucher)
    public View viewEVoucher;

    @BindView(R2.id.shimmer_evoucher)
    public ShimmerFrameLayout shimmerEVoucher;



    @BindView(R2.id.rvRecommendedProducts)
    public RecyclerView rvRecommendedProducts;

    @BindView(R2.id.txt_products_view_all)
    public CustomTextView txtRecommendedProductsViewAll;

    @BindView(R2.id.view_recommended_products)
    public View viewRecommendedProducts;

    @BindView(R2.id.shimmer_recommended_products)
    public ShimmerFrameLayout shimmerRecommendedProducts;


    @BindView(R2.id.rvPopularCategories)
    public RecyclerView rvPopularCategories;

    @BindView(R2.id.txt_popular_categories_view_all)
    public CustomTextView txtPopularCategoriesViewAll;

    @BindView(R2.id.view_popular_categories)
    public View viewPopularCategories;

    @BindView(R2.id.shimmer_popular_categories)
    public ShimmerFrameLayout shimmerPopularCategories;



    @BindView(R2.id.rvOffers)
    public RecyclerView rvOffers;

    @BindView(R2.id.txt_offers_view_all)
    public CustomTextView txtOffersViewAll;

    @BindView(R2.id.view_offers)
    public View viewOffers;

    @BindView(R2.id.shimmer_offers)
    public ShimmerFrameLayout shimmerOffers;

    /**
     * Cleared by loadProgramConfig, so onResume requests the program config at most once per
     * fragment instance. AccessTokenResponse calls loadProgramConfig directly, without checking
     * this flag.
     */
    public boolean shouldLoadProgramConfig = true;
    /**
     * Filled either from the SessionManager cache or from the network. It is sorted in place by
     * showPopularCategories, and onResume reloads categories only while it is empty.
     */
    public List<Group> categories = new ArrayList<>();


    /**
     * The SalesListAdapter is built over this same list object. So notifyDataSetChanged in
     * onResume and onWishListChanged redraws it without rebuilding the adapter.
     */
    public ArrayList<SalesProductModel.Products> recommendedProducts = new ArrayList<>();

    /**
     * Incremented on each showErrorDialog call. Values 0 and 1 still offer a retry; from 2 on,
     * only the exit dialog is shown.
     */
    public int retryCount;

    /**
     * Read from the fragment arguments in onCreateView. It stays null when no arguments were
     * given, and is sent as-is by validateSsoToken.
     */
    public String ssoToken;

    public ArrayList<StaticContentResponseModel.Banners> banners = new ArrayList<>();

    /**
     * Static, so it is shared by every instance of this fragment. onResume requests the wish list
     * only while this list is empty.
     */
    public static ArrayList<CartProduct> wishListProducts = new ArrayList<CartProduct>();

    /**
     * Inflates and binds the layout, reads the SSO token and sets up redemption options. Banners
     * load here only when endpoints already exist; otherwise onResume loads them after remote
     * config is ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View homeRootView = inflater.inflate(R.layout.fragment_elite_dashboard, container, false);
        // Must run before any bound field is used; every view field above stays null until this
        // call.
        ButterKnife.bind(this, homeRootView);
        if (getArguments() != null) {
            ssoToken = getArguments().getString(SDKCommonFields.SSO_TOKEN);
        }

        new RedemptionOptionsList(getActivity(), rvRedemptionOptions);

        // Null endpoints mean remote config has not been fetched yet. In that case loadBanners
        // runs from the onConfigReady callback in onResume instead.
        if (RetrofitService.endpoints != null) {
            loadBanners();
        }


        return homeRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Casts the host to EliteHomeActivity, so the fragment only works inside that activity. On
        // the dashboard it hides the title, back button, search field and pinned offers, and shows
        // the logo, profile and search icon.
        if (getActivity() != null) {
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).rlUserProfile.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).searchView.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).img_search_view.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }

        // Redraws recommended products on every resume, so wish-list changes made on another
        // screen show up on the shared list.
        if (rvRecommendedProducts.getAdapter() != null) {
            rvRecommendedProducts.getAdapter().notifyDataSetChanged();
        }

        // Initialises the preference store before getInstance is read on the next line.
        NetworkPreference.init(getActivity());
        // Logged in with endpoints ready takes the load branch. If endpoints are missing, remote
        // config comes first whether or not the user is logged in. Endpoints present but logged
        // out goes straight to SSO validation.
        if (NetworkPreference.getInstance().isUserLoggedIn() && RetrofitService.endpoints != null) {
            if (shouldLoadProgramConfig) {
                loadProgramConfig();
            }
            // On success the host activity refreshes its earned-points display. On failure only
            // the static shouldFetch flag is set, with no visible change.
            PointBalancePresenter pointBalancePresenter = new PointBalancePresenter(getActivity(), new PointBalancePresenter.MemberPointListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null) {
                        ((EliteHomeActivity) getActivity()).updateEarnedPoints();
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    PointBalancePresenter.shouldFetch = true;
                }
            }, false);
            pointBalancePresenter.fetchPointBalance();
            // The wish list is requested only while the shared static list is empty; both of its
            // callbacks are left empty.
            if(wishListProducts.isEmpty()) {
                WishListApiManager wishListApiManager = new WishListApiManager(new WishListApiManager.WishListListener() {
                    @Override
                    public void onWishListLoaded() {

                    }

                    @Override
                    public void onWishListError(String errorMsg) {

                    }
                });
                wishListApiManager.fetchWishList(getActivity());
            }

            // An adapter is set only on a successful load. So a section that failed or came back
            // empty has no adapter or zero items and is requested again on the next resume.
            if (rvCashbackOffers.getAdapter() == null || rvCashbackOffers.getAdapter().getItemCount() == 0) {
                loadCashbackOffers();
            }
            if (rvEVoucher.getAdapter() == null || rvEVoucher.getAdapter().getItemCount() == 0)
                loadEVouchers();

            // Recommended products and categories use their backing lists instead of adapters,
            // because those lists are filled before or together with the adapter.
            if (recommendedProducts.isEmpty()) loadRecommendedProducts();
            if (categories.isEmpty()) loadCategories();


            if (rvOffers.getAdapter() == null || rvOffers.getAdapter().getItemCount() == 0)
                loadOffers();
        } else if (RetrofitService.endpoints == null) {
            // Banners and SSO validation wait for onConfigReady, since both need the endpoints
            // that remote config provides.
            new FirebaseRemoteConfig().fetchRemoteConfig((AppCompatActivity) getActivity(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    loadBanners();
                    validateSsoToken();
                }
            });
        } else {
            // Endpoints exist but the user is not logged in, so the SSO token is exchanged for an
            // access token first; AccessTokenResponse then loads the sections.
            validateSsoToken();
        }
    }

    @Override
    public void onDetailsLoaded() {

    }

    @Override
    public void onWishListChanged() {
        // Uses the adapter set by loadRecommendedProducts; the notify redraws items from the
        // shared recommendedProducts list.
        rvRecommendedProducts.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDetailsFailed() {

    }

    /**
     * Shows the cashback block with a shimmer, then requests offers of type "Affiliate". On
     * success the list gets a HomeAffiliatePartnerAdapter; on empty or error the whole block is
     * hidden.
     */
    public final void loadCashbackOffers() {
        viewCashbackOffers.setVisibility(View.VISIBLE);
        showLoading(shimmerCashbackOffers, rvCashbackOffers, txtCashbackOffersViewAll);
        EliteOffersListApiManager eliteOffersListApiManager = new EliteOffersListApiManager(new EliteOffersListApiManager.OnOfferListApiResponse() {
            @Override
            public void onOffersLoaded(ArrayList<HomeOffersModel> offersList, int total) {
                // The getActivity check skips UI work when the response arrives after the fragment
                // has been detached.
                if (getActivity() != null) {
                    rvCashbackOffers.setAdapter(new HomeAffiliatePartnerAdapter(getActivity(), offersList));
                    hideLoading(shimmerCashbackOffers, rvCashbackOffers, txtCashbackOffersViewAll);
                }
            }

            @Override
            public void onEmptyState(boolean error) {
                if (getActivity() != null) {
                    // Hides the block whether the error flag is true or false.
                    viewCashbackOffers.setVisibility(View.GONE);
                }
            }
        });
        eliteOffersListApiManager.fetchOffers(getActivity(), null, false, false, false, "Affiliate", 1, 5, 0.0, 0.0, null);
    }

    /**
     * Shows the placeholder and hides the list and its "view all" label until hideLoading reverses
     * this.
     */
    public void showLoading(ShimmerFrameLayout shimmerFrameLayout, RecyclerView rvData, TextView txtViewAll) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        rvData.setVisibility(View.GONE);
        txtViewAll.setVisibility(View.GONE);
        shimmerFrameLayout.b();
    }

    /**
     * Shows the e-voucher block with a shimmer and loads products through EgvProductPresenter. On
     * error the whole block is hidden instead of showing an empty list.
     */
    public final void loadEVouchers() {
        viewEVoucher.setVisibility(View.VISIBLE);
        showLoading(shimmerEVoucher, rvEVoucher, txtEVoucherViewAll);
        EgvProductPresenter egvProductPresenter = new EgvProductPresenter(getActivity(), new EgvProductPresenter.EgvProductListener() {
            @Override
            public void onProductsLoaded(List<EgvProductModel> products) {
                // A selected voucher opens GiftCardActivity with the voucher id under the "egvId"
                // extra.
                rvEVoucher.setAdapter(new EVoucherListAdapter(getActivity(), products, true, new EVoucherListAdapter.OnClickEgvListener() {
                    @Override
                    public void onEgvSelected(String egvId) {
                        Intent intent = new Intent(getActivity(), GiftCardActivity.class);
                        intent.putExtra("egvId", egvId);
                        startActivity(intent);
                    }
                }));
                hideLoading(shimmerEVoucher, rvEVoucher, txtEVoucherViewAll);
            }

            @Override
            public void onError() {
                viewEVoucher.setVisibility(View.GONE);
            }
        });
        egvProductPresenter.loadProducts();
    }

    /**
     * Reverses showLoading: hides the placeholder and shows the list with its "view all" label. It
     * runs on both success and failure paths, so the shimmer never keeps running after a result.
     */
    public void hideLoading(ShimmerFrameLayout shimmerFrameLayout, RecyclerView rvData, TextView txtViewAll) {
        shimmerFrameLayout.setVisibility(View.GONE);
        rvData.setVisibility(View.VISIBLE);
        txtViewAll.setVisibility(View.VISIBLE);
        shimmerFrameLayout.c();
    }

    /**
     * Loads products filtered by the IsRecommended=true query. The section is hidden when the
     * presenter reports none are available.
     */
    public final void loadRecommendedProducts() {
        viewRecommendedProducts.setVisibility(View.VISIBLE);
        showLoading(shimmerRecommendedProducts, rvRecommendedProducts, txtRecommendedProductsViewAll);
        RecommendedProductPresenter recommendedProductPresenter = new RecommendedProductPresenter(getActivity(), new RecommendedProductPresenter.ProductResponseListener() {
            @Override
            public void onProductsUnavailable() {
                viewRecommendedProducts.setVisibility(View.GONE);
            }

            @Override
            public void onProductsLoaded(List<SalesProductModel.Products> products) {
                // Products replace any earlier ones. onResume only calls this while the list is
                // empty.
                recommendedProducts.clear();
                recommendedProducts.addAll(products);
                // The adapter is built over the field list, not the callback list, so later
                // notifyDataSetChanged calls in onResume see the same data.
                rvRecommendedProducts.setAdapter(new SalesListAdapter(getActivity(), recommendedProducts, true, false, new SalesListAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, SalesProductModel.Products item) {
                        // Tapping a product opens MerchandiseActivity with its id under the
                        // "productId" extra.
                        Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                        intent.putExtra("productId", item.getId());
                        startActivity(intent);
                    }
                }));
                hideLoading(shimmerRecommendedProducts, rvRecommendedProducts, txtRecommendedProductsViewAll);
            }
        });
        recommendedProductPresenter.loadProducts("Products?e.IsRecommended=true");
    }

    /**
     * Uses the categories cached in SessionManager first. Only an empty cache triggers a network
     * request, whose GetProductCategoriesList listener fills both this list and the cache.
     */
    public void loadCategories() {
        categories.clear();
        categories.addAll(SessionManager.getInstance(getActivity()).getCategories());
        if (categories.isEmpty()) {
            showLoading(shimmerPopularCategories, rvPopularCategories, txtPopularCategoriesViewAll);
            Request<CommonJsonArrayModel<Group>> request = new Request<>();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl(ApiConfiguration.MERCHANDISE_BASE_URL);
            request.setUrl("Categories?categoryId= ");
            request.setHeaders(FcmExecutors.n0());
            request.setResponseType(new TypeToken<CommonJsonArrayModel<Group>>() {
            });
            // The result is handled by GetProductCategoriesList, which updates the shared
            // categories field and the section views.
            NetworkService.getInstance().postRequest(request, new GetProductCategoriesList(), false);

        } else {
            showPopularCategories(categories);
            hideLoading(shimmerPopularCategories, rvPopularCategories, txtPopularCategoriesViewAll);
            viewPopularCategories.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sorts the given list in place with Group.CategoryComparator. Callers pass the categories
     * field, so the field's order changes too before the adapter is built over it.
     */
    public final void showPopularCategories(List<Group> categories) {
        viewPopularCategories.setVisibility(View.VISIBLE);
        Collections.sort(categories, new Group.CategoryComparator());
        PopularCategoryAdapter popularCategoryAdapter = new PopularCategoryAdapter(getActivity(), categories, false);
        rvPopularCategories.setAdapter(popularCategoryAdapter);
    }

    /**
     * Same flow as loadCashbackOffers but with a different argument set and up to 10 items. Each
     * offer opens EliteOfferActivity.
     */
    public final void loadOffers() {
        viewOffers.setVisibility(View.VISIBLE);
        showLoading(shimmerOffers, rvOffers, txtOffersViewAll);
        EliteOffersListApiManager eliteOffersListApiManager = new EliteOffersListApiManager(new EliteOffersListApiManager.OnOfferListApiResponse() {
            @Override
            public void onOffersLoaded(ArrayList<HomeOffersModel> offersList, int total) {
                if (getActivity() != null) {
                    rvOffers.setAdapter(new HomeSellableOffersAdapter(getActivity(), offersList, new HomeSellableOffersAdapter.OnItemOfferClick() {
                        @Override
                        public void onOfferClick(HomeOffersModel model) {
                            Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
                            intent.putExtra("offer_id", model.getId());
                            // The title is taken from the offer's brand details, so a click reads
                            // getLstBrandDetails() on the clicked model.
                            intent.putExtra("offer_title", model.getLstBrandDetails().getName());
                            startActivity(intent);
                        }
                    }));
                    hideLoading(shimmerOffers, rvOffers, txtOffersViewAll);
                }
            }

            @Override
            public void onEmptyState(boolean error) {
                if (getActivity() != null) {
                    viewOffers.setVisibility(View.GONE);
                }
            }
        });
        eliteOffersListApiManager.fetchOffers(getActivity(), null, false, false, true, null, 1, 10, 0.0, 0.0, null);
    }

    /**
     * Can run from onCreateView or from the remote-config callback. The null check covers a call
     * before views are bound.
     */
    public void loadBanners() {
        if (flBanner != null) {
            flBanner.setVisibility(View.VISIBLE);
            new StaticContentApiManager().fetchStaticContent(getActivity(), getString(R.string.elite_sdk_static_content_short_name), "",
                    getString(R.string.elite_sdk_static_content_type_banner), false, new StaticContentApiManager.StaticContentListener() {
                @Override
                public void onFailure(String errorMsg) {
                    flBanner.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(List<StaticContentResponseModel> contentList) {
                    // Cleared first so a repeated call, such as after the config callback, does
                    // not append banners twice.
                    banners.clear();
                    // Only the banners of the "home" module are shown here
                    for (int i = 0; i < contentList.size(); i++) {
                        if (contentList.get(i).getModuleName().equalsIgnoreCase("home")) {
                            banners.addAll(contentList.get(i).getBanners());
                            // Stops at the first module named "home" in any letter case; any later
                            // "home" entries are ignored.
                            break;
                        }
                    }
                    if (banners.size() > 0) {
                        // Sorts by weight ascending: weights 3, 1, 2 end up in the order 1, 2, 3.
                        Collections.sort(banners, (first, second) -> first.getWeight() - second.getWeight());
                        EliteSdkBannerInfiniteAdapter bannerAdapter = new EliteSdkBannerInfiniteAdapter(getActivity(), banners, true, false);
                        vpBanner.setAdapter(bannerAdapter);
                    } else {
                        flBanner.setVisibility(View.GONE);
                    }
                    // A single banner stays still with no dots. With two or more, the pager
                    // auto-scrolls and the indicator tracks the pager's indicator count and
                    // current position.
                    if (banners.size() > 1) {
                        vpBanner.startAutoScroll();
                        mIndicator.setVisibility(View.VISIBLE);
                        mIndicator.setCount(vpBanner.getIndicatorCount());
                        vpBanner.setIndicatorPageChangeListener(new EliteSdkLoopingViewPager.IndicatorPageChangeListener() {
                            @Override
                            public void onIndicatorPageChanged(int position) {
                                mIndicator.setSelection(position);
                            }

                            @Override
                            public void onIndicatorProgress(int position, float progress) {

                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Clears the flag before the request, so a second onResume does not start another. The
     * anonymous ProgramConfigResponse overrides nothing, so any result is handled inside
     * ProgramConfigManager.
     */
    public final void loadProgramConfig() {
        shouldLoadProgramConfig = false;
        ProgramConfigManager programConfigManager = new ProgramConfigManager((AppCompatActivity) getActivity(), new ProgramConfigResponse() {
        });
        programConfigManager.fetchConfiguration();
    }

    /**
     * Handles the categories response. A successful response with data caches and shows the
     * categories; any other outcome, including onResponse2 and onError2, stops the shimmer and
     * hides the section.
     */
    public class GetProductCategoriesList implements RetrofitListener {

        @Override
        public void onSuccess(Object response) {
            // The raw cast relies on the response type set in loadCategories. A null body or a
            // detached fragment ends here without touching the views.
            CommonJsonArrayModel<Group> commonJsonObjModel = (CommonJsonArrayModel) response;
            if (commonJsonObjModel == null || getActivity() == null) {
                return;
            }

            if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                categories.clear();
                categories.addAll(commonJsonObjModel.getData());
                // Caches the list, so the next loadCategories finds it in SessionManager and skips
                // the network.
                SessionManager.getInstance(getActivity()).setCategories(commonJsonObjModel.getData());
                showPopularCategories(categories);
                hideLoading(shimmerPopularCategories, rvPopularCategories, txtPopularCategoriesViewAll);
                viewPopularCategories.setVisibility(View.VISIBLE);
            } else {
                hideLoading(shimmerPopularCategories, rvPopularCategories, txtPopularCategoriesViewAll);
                viewPopularCategories.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel res2) {
            hideLoading(shimmerPopularCategories, rvPopularCategories, txtPopularCategoriesViewAll);
            viewPopularCategories.setVisibility(View.GONE);
        }

        @Override
        public void onError2(RetrofitException error) {
            hideLoading(shimmerPopularCategories, rvPopularCategories, txtPopularCategoriesViewAll);
            viewPopularCategories.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the SSO validation response. Success stores the access token, marks the session as
     * logged in and loads every section. A failure response or error goes to showErrorDialog, and
     * an exception while processing a success clears the session and shows an exit dialog.
     */
    public class AccessTokenResponse implements RetrofitListener {
        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<MemberTokenResponse> commonJsonObjModel = (CommonJsonObjModel<MemberTokenResponse>) response;

            if (getActivity() == null) {
                return;
            }


            if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                NetworkPreference.init(getActivity());
                // Saves the token before decoding, so the saved token stays even if decoding below
                // fails.
                NetworkPreference.getInstance().saveAccessToken(commonJsonObjModel.getData());

                // Decode the JWT payload (base64url) to read the customer id from its "sub" claim
                String accessToken = commonJsonObjModel.getData().getAccessToken();
                // A JWT has three dot-separated parts; index 1 is the payload.
                String payload = accessToken.split("\\.")[1];
                // Pads the length up to a multiple of 4. For example, length 22 rounds up to 24,
                // so two "=" are appended, while length 24 needs none.
                int padding = (int) (Math.ceil(payload.length() / 4.0) * 4.0) - payload.length();
                // Maps the base64url characters back to the standard alphabet before decoding.
                String base64Payload = (padding > 0 ? payload + "====".substring(0, padding) : payload)
                        .replace("-", "+").replace("_", "/");
                // Any exception here, from a malformed payload, bad JSON or a failing load call,
                // lands in the catch. That clears the session and allows only an exit.
                try {
                    byte[] decoded = Base64.decode(base64Payload, Base64.DEFAULT);
                    String payloadJson = new String(decoded, "UTF-8");
                    String uniqueCustomerId = new JSONObject(payloadJson).optString("sub");
                    ApplicationDataModel applicationDataModel = SessionManager.getInstance(getActivity()).getApplicationData();
                    // Marks the session as logged in and stores the "sub" claim as the customer
                    // id. Later resumes then take the logged-in branch of onResume.
                    applicationDataModel.setLogedin(true);
                    applicationDataModel.setUniqueCustomerId(uniqueCustomerId);
                    SessionManager.getInstance(getActivity()).saveApplicationData(applicationDataModel);

                    // Same points request as in onResume; the host refreshes its points display on
                    // success.
                    PointBalancePresenter pointBalancePresenter = new PointBalancePresenter(getActivity(), new PointBalancePresenter.MemberPointListener() {
                        @Override
                        public void onSuccess() {
                            if (getActivity() != null) {
                                ((EliteHomeActivity) getActivity()).updateEarnedPoints();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            PointBalancePresenter.shouldFetch = true;
                        }
                    }, false);
                    pointBalancePresenter.fetchPointBalance();

                    WishListApiManager wishListApiManager = new WishListApiManager(new WishListApiManager.WishListListener() {
                        @Override
                        public void onWishListLoaded() {

                        }

                        @Override
                        public void onWishListError(String errorMsg) {

                        }
                    });
                    wishListApiManager.fetchWishList(getActivity());
                    // This path bypassed the load branch of onResume, so every section is loaded
                    // unconditionally here, including program config, whatever
                    // shouldLoadProgramConfig says.
                    loadProgramConfig();
                    loadCashbackOffers();
                    loadEVouchers();
                    loadRecommendedProducts();
                    loadCategories();
                    loadOffers();
                    // Passes this fragment as the listener; its onDetailsLoaded and
                    // onDetailsFailed do nothing.
                    new CustomerDetailsApiManager(getActivity(), EliteDashboardFragment.this);
                } catch (Exception e) {
                    SessionManager.getInstance(getActivity()).clearSession(getActivity());
                    AppCompatActivity genericActivity = (AppCompatActivity) getActivity();
                    String errorMsg = getString(R.string.elite_sdk_generic_api_error);
                    if (genericActivity != null) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(genericActivity, R.style.EliteSdkCustomDialogTheme);
                        dialogBuilder.setMessage(errorMsg);
                        dialogBuilder.setCancelable(false);
                        // The only button is ExitActivityClickListener, and setCancelable(false)
                        // means the dialog can't be dismissed any other way.
                        dialogBuilder.setPositiveButton(R.string.elite_sdk_txt_ok, new FirebaseRemoteConfig.ExitActivityClickListener(genericActivity));
                        AlertDialog alert11 = dialogBuilder.create();
                        alert11.show();
                    }
                }
            } else {
                showErrorDialog(EliteDashboardFragment.this);
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel res2) {
            showErrorDialog(EliteDashboardFragment.this);
        }

        @Override
        public void onError2(RetrofitException error) {
            showErrorDialog(EliteDashboardFragment.this);
        }
    }


    /**
     * Static and given the fragment explicitly, so the listener inner classes can call it. Returns
     * silently when the fragment is detached.
     */
    public static void showErrorDialog(final EliteDashboardFragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        AlertDialog.Builder dialogBuilder;
        // Post-increment compares the old value. Counts 0 and 1 show the retry dialog, and the
        // counter reaches 2. The third call sees 2 and shows the exit-only dialog.
        if (fragment.retryCount++ < 2) {
            dialogBuilder = new AlertDialog.Builder(fragment.getActivity(), R.style.EliteSdkCustomDialogTheme);
            dialogBuilder.setMessage(fragment.getString(R.string.elite_sdk_error_text));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(R.string.elite_sdk_btn_retry, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Retry sends the validation request again; another failure comes back here
                    // with a higher count.
                    fragment.validateSsoToken();

                }

            }).setNegativeButton(R.string.elite_sdk_txt_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel closes the host activity, since the dashboard cannot be used without
                    // a valid token.
                    fragment.getActivity().finish();
                }
            });
            AlertDialog alert11 = dialogBuilder.create();
            alert11.show();
        } else {
            // Retries are used up: the non-cancelable generic error dialog's only button is
            // ExitActivityClickListener.
            AppCompatActivity genericActivity = (AppCompatActivity) fragment.getActivity();
            String errorMsg = fragment.getString(R.string.elite_sdk_generic_api_error);
            if (genericActivity != null) {
                dialogBuilder = new AlertDialog.Builder(genericActivity, R.style.EliteSdkCustomDialogTheme);
                dialogBuilder.setMessage(errorMsg);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(R.string.elite_sdk_txt_ok, new FirebaseRemoteConfig.ExitActivityClickListener(genericActivity));
                AlertDialog alert11 = dialogBuilder.create();
                alert11.show();
            }
        }
    }

    /**
     * Sends the SSO token in a PUT to "validate" on the connectivity base URL. The declared
     * response type matches the cast in AccessTokenResponse, which handles the result.
     */
    public final void validateSsoToken() {
        SsoTokenValidateRequest request = new SsoTokenValidateRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setResponseType(new TypeToken<CommonJsonObjModel<MemberTokenResponse>>() {
        });
        request.setBaseUrl(ApiConfiguration.NETWORK_CONNECTIVITY_BASE_URL);
        request.setHeaders(FcmExecutors.m0());
        request.setUrl("validate");
        request.setSso_token(ssoToken);
        NetworkService.getInstance().putRequest(request, new AccessTokenResponse(), true);
    }
}
