/*
 * Builds the offers home screen as a set of sections that load on their own: categories,
 * collected, recommended, sellable, affiliate, nearby, exclusive deals, gift cards and three
 * banner carousels. onCreateView binds the views and attaches each adapter to a list field.
 * onResume then requests each section whose data is missing and shows its shimmer, until the
 * matching listener refills the list in place and reveals it or hides the section. Nearby offers
 * depend on a location chain: permission check, last known location, settings check, then live
 * updates. A view model scoped to the activity flips pin state in three of the lists.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.zzv;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzw;
import com.google.firebase.messaging.FcmExecutors;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.adapter.EliteSdkBannerInfiniteAdapter;
import com.pelrolia.cboi.common.apimanager.StaticContentApiManager;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.customviews.EliteSdkLoopingViewPager;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.model.StaticContentResponseModel.Banners;
import com.pelrolia.cboi.common.pageindicatorview.PageIndicatorView;
import com.pelrolia.cboi.egiftcard.adapters.EVoucherListAdapter;
import com.pelrolia.cboi.egiftcard.apimanager.EgvProductPresenter;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.adapters.EliteCollectedOfferAdapter;
import com.pelrolia.cboi.eliteoffers.adapters.EliteOfferCategoriesAdapter;
import com.pelrolia.cboi.eliteoffers.adapters.HomeAffiliatePartnerAdapter;
import com.pelrolia.cboi.eliteoffers.adapters.HomePageDealsAdapter;
import com.pelrolia.cboi.eliteoffers.adapters.HomeSellableOffersAdapter;
import com.pelrolia.cboi.eliteoffers.adapters.NearByOffersAdapter;
import com.pelrolia.cboi.eliteoffers.adapters.OffersListAdapter;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager$3;
import com.pelrolia.cboi.eliteoffers.models.EliteOfferCategoriesResponse;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;
import com.pelrolia.cboi.eliteoffers.models.OffersListRequest;
import com.pelrolia.cboi.eliteoffers.models.OffersViewModel;
import com.pelrolia.cboi.eliteoffers.models.PurchasedOfferDetailsModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the pin listener of the recommended offers adapter. Its two pin callbacks are empty, and
 * the pinned flags in the lists change through the view model observer set up in onViewCreated.
 */
public class EliteOfferHomeFragment extends BaseFragment implements OffersListAdapter.OnOfferPinUnpinSelected {

    /**
     * Each adapter is created once in onCreateView over the list field of the same section.
     * Listeners refresh it with notifyDataSetChanged after refilling that list.
     */
    public EliteCollectedOfferAdapter collectedOffersAdapter;
    public OffersListAdapter recommendedOffersAdapter;
    public HomeSellableOffersAdapter salableOffersAdapter;
    public HomeAffiliatePartnerAdapter affiliateOffersAdapter;
    public NearByOffersAdapter nearByOffersAdapter;
    public HomePageDealsAdapter exclusiveDealsAdapter;
    public EVoucherListAdapter giftCardOffersAdapter;

    /**
     * The location used for nearby offers and reverse geocoding. It is set from the last known
     * location or the first live update, and it must be non-null before loadNearByOffers or
     * reverseGeocodeLocation run, since both read its coordinates directly.
     */
    public Location location;

    /**
     * Views injected by ButterKnife.bind in onCreateView; none of these fields may be used before
     * that call.
     */
    @BindView(3200)
    public RecyclerView rvCategories;
    @BindView(3201)
    public RecyclerView rvCollectedOffers;
    @BindView(3212)
    public RecyclerView rvRecommendedOffers;
    @BindView(3215)
    public RecyclerView rvSalableOffers;
    @BindView(3198)
    public RecyclerView rvAffiliateOffers;
    @BindView(3208)
    public RecyclerView rvNearByOffers;
    @BindView(3203)
    public RecyclerView rvExclusiveDeals;
    @BindView(3205)
    public RecyclerView rvGiftCardOffers;
    @BindView(2774)
    public PageIndicatorView primaryIndicator;
    @BindView(3248)
    public PageIndicatorView indicatorSecondary;
    @BindView(3360)
    public PageIndicatorView indicatorTertiary;
    @BindView(2669)
    public FrameLayout flBanner;
    @BindView(2670)
    public FrameLayout flBannerSceondary;
    @BindView(2671)
    public FrameLayout flBannerTertiary;
    @BindView(2759)
    public CustomImageView imgExclusiveOffers;
    @BindView(2758)
    public CustomImageView imgContinueSearch;
    @BindView(2765)
    public CustomImageView imgSpotlightOffers;
    @BindView(2768)
    public CustomImageView imgTopPicks;
    @BindView(3720)
    public CustomTextView txtTotalCollectedOffers;
    @BindView(3816)
    public CustomTextView txtTotalOfferDiscount;
    @BindView(3721)
    public CustomTextView txtContinueSearch;
    @BindView(3796)
    public CustomTextView txtSpotlightOffers;
    @BindView(3814)
    public CustomTextView txtTopPicks;
    @BindView(2851)
    public CustomTextView labelExclusiveOffers;
    @BindView(3737)
    public CustomTextView txtExclusiveOffers;
    @BindView(3290)
    public ShimmerFrameLayout shimmerTravelBanner;
    @BindView(3271)
    public ShimmerFrameLayout shimmerDealBanner;
    @BindView(3273)
    public ShimmerFrameLayout shimmerExclusiveBanner;
    @BindView(3073)
    public EliteSdkLoopingViewPager pagerPrimary;
    @BindView(3074)
    public EliteSdkLoopingViewPager pagerSecondary;
    @BindView(3075)
    public EliteSdkLoopingViewPager pagerTertiary;
    @BindView(3178)
    public View viewCategoriesList;
    @BindView(3183)
    public View viewRecommendedOffersList;
    @BindView(3184)
    public View viewSalableOffersList;
    @BindView(3177)
    public View viewAffiliateOffersList;
    @BindView(3182)
    public View viewNearByOffersList;
    @BindView(3180)
    public View viewExclusiveDealsList;
    @BindView(3181)
    public View viewGiftCardOffersList;
    @BindView(3179)
    public View viewCollectedOffersList;
    @BindView(3283)
    public ShimmerFrameLayout shimmerRvCategory;
    @BindView(3284)
    public ShimmerFrameLayout shimmerRvCollectedOffers;
    @BindView(3288)
    public ShimmerFrameLayout shimmerRvRecommendedOffers;
    @BindView(3289)
    public ShimmerFrameLayout shimmerRvSalableOffers;
    @BindView(3282)
    public ShimmerFrameLayout shimmerRvAffiliateOffers;
    @BindView(3287)
    public ShimmerFrameLayout shimmerRvNearByOffers;
    @BindView(3285)
    public ShimmerFrameLayout shimmerRvExclusiveDeals;
    @BindView(3286)
    public ShimmerFrameLayout shimmerRvGiftCardOffers;

    /**
     * Section data lists, each owned by the fragment and shared with its adapter, so listeners
     * must refill them in place. onResume treats an empty list as not yet loaded and requests it
     * again.
     */
    public ArrayList<EliteOfferCategoriesResponse.ElitePageData> categories = new ArrayList<>();
    public ArrayList<HomeOffersModel> recommendedOffers = new ArrayList<>();
    public ArrayList<HomeOffersModel> salableOffers = new ArrayList<>();
    public ArrayList<HomeOffersModel> affiliateOffers = new ArrayList<>();
    public ArrayList<HomeOffersModel> nearByOffers = new ArrayList<>();
    public ArrayList<PurchasedOfferDetailsModel> collectedOffers = new ArrayList<>();
    public ArrayList<HomeOffersModel> exclusiveDeals = new ArrayList<>();
    public ArrayList<EgvProductModel> giftCardOffers = new ArrayList<>();

    /**
     * Banners of the offers module. bindBanners splits them by url into the three carousel lists
     * below and rebuilds those lists on each call.
     */
    public ArrayList<Banners> allBanners = new ArrayList<>();
    public ArrayList<Banners> primaryBanners = new ArrayList<>();
    public ArrayList<Banners> secondaryBanners = new ArrayList<>();
    public ArrayList<Banners> tertiaryBanners = new ArrayList<>();

    /**
     * True while the banner request is in flight, so a quick second resume does not send another.
     * The banner listener resets it on both success and failure.
     */
    public boolean bannersRequested = false;

    /**
     * The live location request and its callback are created in handleLocation only when no last
     * known location is available.
     */
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * The rationale dialog shown after a denial of location permission. While it is showing,
     * onResume does not request location.
     */
    public AlertDialog permissionDialog;
    /**
     * Set when the system will no longer show the permission prompt. From then on, requestLocation
     * skips the permission request and goes straight to the location client.
     */
    public boolean permissionDenied;
    /**
     * The first resolvable settings failure. Nothing clears it, so the settings dialog is launched
     * at most once per fragment instance.
     */
    public ResolvableApiException resolvableException;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned view.
        View view = inflater.inflate(R.layout.fragment_elite_offer_home, container, false);
        // Binding must come before the adapter setup below, because the RecyclerView fields are
        // null until then.
        ButterKnife.bind(this, view);
        // Marks collected offers for refresh, so the next onResume sends the opted offers request
        // even if the list is already filled.
        EliteOffersListApiManager.refreshCollectedOffers = true;

        // The recommended adapter receives this fragment as its pin listener.
        recommendedOffersAdapter = new OffersListAdapter(getActivity(), recommendedOffers, false, this);
        rvRecommendedOffers.setAdapter(recommendedOffersAdapter);

        // Taps in the sellable list go to $5, and voucher choices in the gift card list go to $4;
        // both open detail screens.
        salableOffersAdapter = new HomeSellableOffersAdapter(getActivity(), salableOffers, new EliteOfferHomeFragment$5(this));
        rvSalableOffers.setAdapter(salableOffersAdapter);

        affiliateOffersAdapter = new HomeAffiliatePartnerAdapter(getActivity(), affiliateOffers);
        rvAffiliateOffers.setAdapter(affiliateOffersAdapter);

        collectedOffersAdapter = new EliteCollectedOfferAdapter(getActivity(), collectedOffers, false);
        rvCollectedOffers.setAdapter(collectedOffersAdapter);

        nearByOffersAdapter = new NearByOffersAdapter(getActivity(), nearByOffers, false);
        rvNearByOffers.setAdapter(nearByOffersAdapter);

        // The cast requires the host activity to be a BaseActivity.
        exclusiveDealsAdapter = new HomePageDealsAdapter(exclusiveDeals, (BaseActivity) getActivity());
        rvExclusiveDeals.setAdapter(exclusiveDealsAdapter);

        giftCardOffersAdapter = new EVoucherListAdapter(getActivity(), giftCardOffers, true, new EliteOfferHomeFragment$4(this));
        rvGiftCardOffers.setAdapter(giftCardOffersAdapter);

        return view;
    }

    /**
     * Handles the return from the location settings dialog launched with request code 12 in
     * onLocationSettingsResult. Only RESULT_OK restarts requestLocation; any other result leaves
     * nearby offers unloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case 12:
                LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        requestLocation();
                        break;
                }
                break;
        }
    }

    /**
     * Reacts only to a denial of the fine location request sent with code 2 from requestLocation.
     * If Android allows a rationale, the dialog is shown; otherwise permissionDenied is set. A
     * grant gets no handling here, so location is fetched on a later call to requestLocation, such
     * as from onResume while the nearby list is empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // The dialog below needs an activity, so a detached fragment ignores the result.
        if (getActivity() == null) {
            return;
        }

        switch (requestCode) {

            case 2:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // Show an explanation to the user *asynchronously* -- don't block
                        // this thread waiting for the user's response! After the user
                        // sees the explanation, try again to request the permission.
                        if (getActivity() == null) {
                            return;
                        }
                        permissionDialog = new AlertDialog.Builder(getActivity())
                                .setCancelable(false)
                                .setTitle(R.string.elite_sdk_title_location_access)
                                .setMessage(R.string.elite_sdk_location_permission_deny_message)
                                .setPositiveButton(R.string.elite_sdk_button_try_again, null)
                                .setNegativeButton(R.string.elite_sdk_button_ok, this::onPermissionDialogCancel)
                                .show();
                        // The positive listener is attached after show(), because getButton
                        // returns null before then. Setting it this way also bypasses the
                        // builder's automatic dismiss, so onTryAgainClicked dismisses the dialog
                        // itself.
                        permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this::onTryAgainClicked);
                    } else {
                        // The user asked not to be prompted again; stop requesting the permission
                        permissionDenied = true;
                    }
                    return;
                }
        }
    }

    /**
     * Runs each time the screen returns and reloads every section whose list is empty. Collected
     * offers are also reloaded while the refresh flag is set, and the four banner images are
     * reloaded every time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The toolbar layout depends on the host: EliteHomeActivity gets the logo and profile, and
        // EliteOfferActivity gets a title and a back button.
        if (getActivity() instanceof EliteHomeActivity) {
            updateToolbar(true);
        } else if (getActivity() instanceof EliteOfferActivity) {
            updateToolbar(false);
        }

        // Location is requested only while no nearby offers are held and the rationale dialog is
        // not on screen, so a second prompt does not open over it.
        if (nearByOffers.isEmpty() && (permissionDialog == null || !permissionDialog.isShowing())) {
            requestLocation();
        }

        // Banners are fetched once. Later resumes bind the held list again, and bannersRequested
        // stops a duplicate request while one is pending.
        if (allBanners.isEmpty() && !bannersRequested) {
            bannersRequested = true;
            if (getActivity() != null) {
                // The frames are shown first so their shimmer placeholders appear while loading;
                // bindBanners later hides any frame that has no banners.
                flBanner.setVisibility(View.VISIBLE);
                flBannerSceondary.setVisibility(View.VISIBLE);
                new StaticContentApiManager().requestContent(getActivity(), getResources().getString(R.string.elite_sdk_static_content_short_name), "",
                        getResources().getString(R.string.elite_sdk_static_content_type_banner), false, new EliteOfferHomeFragment$2(this));
            }

        } else {
            bindBanners(allBanners);
        }

        // Categories are fetched only while none are held; the listener refills this list in
        // place, so an answer to a repeated request does not duplicate entries.
        if (categories.isEmpty()) {
            viewCategoriesList.setVisibility(View.GONE);
            shimmerRvCategory.setVisibility(View.VISIBLE);
            rvCategories.setVisibility(View.GONE);

            // The category request is built here directly. CategoryListResponseListener receives
            // the answer, parsed with the type token in $12.
            OffersListRequest request = new OffersListRequest();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl(ApiConfiguration.offersBaseUrl);
            request.setUrl("eliteoffers/categories?request.isRecommended=true");
            // The request url asks for recommended categories only, through its isRecommended
            // query parameter.
            request.setHeaders(FcmExecutors.t0());
            request.setResponseType(new EliteOfferHomeFragment$12());
            NetworkService.getInstance().postRequest(request, new CategoryListResponseListener(), false);
        }

        // The opted offers request inside is sent only while the static refresh flag is set, and
        // onCreateView sets that flag.
        if (collectedOffers.isEmpty() || EliteOffersListApiManager.refreshCollectedOffers == true) {
            viewCollectedOffersList.setVisibility(View.GONE);
            shimmerRvCollectedOffers.setVisibility(View.VISIBLE);
            rvCollectedOffers.setVisibility(View.GONE);

            // A manager instance is needed because OptedOffersListResponseListener is an inner
            // class of it. Its error callback goes to $8, which hides the section.
            EliteOffersListApiManager tempManager = new EliteOffersListApiManager(new EliteOfferHomeFragment$8(this));
            FragmentActivity activity = getActivity();
            if (EliteOffersListApiManager.refreshCollectedOffers) {
                Request request = new Request<>();
                request.setmActivityContext((AppCompatActivity) activity);
                request.setBaseUrl(ApiConfiguration.offersBaseUrl);
                // The url carries the member's unique customer id from the session and the program
                // id from ApiConfiguration.
                request.setUrl("eliteoffers/optedoffers?request.memberUniqueId=" + SessionManager.getInstance(activity).getApplicationData().getUniqueCustomerId() + "&request.programId=" + ApiConfiguration.programId);
                request.setHeaders(FcmExecutors.t0());
                request.setResponseType(new EliteOffersListApiManager$3());
                NetworkService.getInstance().postRequest(request, tempManager.new OptedOffersListResponseListener(), false);
            }
        }

        // The recommended, sellable, affiliate and deal sections use the same fetchOffers call.
        // They differ in the boolean flags and the type string: null, Affiliate or Deal.
        if (recommendedOffers.isEmpty()) {
            viewRecommendedOffersList.setVisibility(View.GONE);
            shimmerRvRecommendedOffers.setVisibility(View.VISIBLE);
            rvRecommendedOffers.setVisibility(View.GONE);
            // Each section gets its own manager and listener, so answers arriving in any order
            // fill only their own list.
            new EliteOffersListApiManager(new EliteOfferHomeFragment$6(this))
                    .fetchOffers(getActivity(), null, true, true, false, null, 1, 20, 0, 0, null);
        }

        if (salableOffers.isEmpty()) {
            viewSalableOffersList.setVisibility(View.GONE);
            shimmerRvSalableOffers.setVisibility(View.VISIBLE);
            rvSalableOffers.setVisibility(View.GONE);
            new EliteOffersListApiManager(new EliteOfferHomeFragment$7(this))
                    .fetchOffers(getActivity(), null, true, false, true, null, 1, 20, 0, 0, null);
        }

        if (affiliateOffers.isEmpty()) {
            viewAffiliateOffersList.setVisibility(View.GONE);
            shimmerRvAffiliateOffers.setVisibility(View.VISIBLE);
            rvAffiliateOffers.setVisibility(View.GONE);
            new EliteOffersListApiManager(new EliteOfferHomeFragment$9(this))
                    .fetchOffers(getActivity(), null, true, false, false, "Affiliate", 1, 20, 0, 0, null);
        }

        if (exclusiveDeals.isEmpty()) {
            viewExclusiveDealsList.setVisibility(View.GONE);
            shimmerRvExclusiveDeals.setVisibility(View.VISIBLE);
            rvExclusiveDeals.setVisibility(View.GONE);
            new EliteOffersListApiManager(new EliteOfferHomeFragment$10(this))
                    .fetchOffers(getActivity(), null, true, false, false, "Deal", 1, 20, 0, 0, null);
        }

        if (giftCardOffers.isEmpty()) {
            viewGiftCardOffersList.setVisibility(View.GONE);
            shimmerRvGiftCardOffers.setVisibility(View.VISIBLE);
            rvGiftCardOffers.setVisibility(View.GONE);
            // Gift cards come from a separate presenter, and $11 fills giftCardOffers from its
            // answer.
            new EgvProductPresenter(getActivity(), new EliteOfferHomeFragment$11(this)).loadProducts();
        }

        // Each banner image url is read from a string resource and loaded with rounded corners on
        // every resume.
        imgExclusiveOffers.loadRoundedImage(getActivity(), getString(R.string.elite_sdk_exclusive_offer_banner));
        imgContinueSearch.loadRoundedImage(getActivity(), getString(R.string.elite_sdk_search_base_offer_banner));
        imgSpotlightOffers.loadRoundedImage(getActivity(), getString(R.string.elite_sdk_spotlights_offer_banner));
        imgTopPicks.loadRoundedImage(getActivity(), getString(R.string.elite_sdk_top_pics_offer_banner));

        // An empty heading marks the top category as not yet loaded. $16 clears it again on
        // failure, so a later resume retries.
        if (TextUtils.isEmpty(txtExclusiveOffers.getText())) {
            new EliteOffersListApiManager(new EliteOfferHomeFragment$16(this))
                    .fetchOffers(getActivity(), "", true, true, false, null, 1, 1, 0, 0, "TOPCATEGORY");
        }

    }



    /**
     * Splits the banners by url into primary, secondary and tertiary lists, comparing each url
     * ignoring case with a string resource; banners matching none of the three are dropped. Each
     * list is then sorted by weight, and its pager is shown or its frame hidden. The three lists
     * are cleared first, so repeated calls from onResume rebuild them instead of growing them.
     */
    public final void bindBanners(List<Banners> bannerList) {

        primaryBanners.clear();
        secondaryBanners.clear();
        tertiaryBanners.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            if (allBanners.get(i).getUrl().equalsIgnoreCase(getString(R.string.static_content_offer_home_primary_url))) {
                primaryBanners.add(allBanners.get(i));
            } else if (allBanners.get(i).getUrl().equalsIgnoreCase(getString(R.string.static_content_offer_home_secondary_url))) {
                secondaryBanners.add(allBanners.get(i));
            } else if (allBanners.get(i).getUrl().equalsIgnoreCase(getString(R.string.elite_sdk_static_content_offer_home_tertiary_url))) {
                tertiaryBanners.add(allBanners.get(i));
            }

        }

        // Sorts by ascending weight, so weights 3, 1, 2 give the order 1, 2, 3 and the lowest
        // weight shows first.
        Collections.sort(primaryBanners, new Comparator<Banners>() {
            @Override
            public int compare(Banners banners, Banners banners2) {
                return banners.getWeight() - banners2.getWeight();
            }
        });

        Collections.sort(secondaryBanners, new Comparator<Banners>() {
            @Override
            public int compare(Banners banners, Banners banners2) {
                return banners.getWeight() - banners2.getWeight();
            }
        });

        Collections.sort(tertiaryBanners, new Comparator<Banners>() {
            @Override
            public int compare(Banners banners, Banners banners2) {
                return banners.getWeight() - banners2.getWeight();
            }
        });

        // With banners, the shimmer is hidden and the pager shown and set up. Without banners, the
        // whole frame is hidden. The same pattern repeats for the secondary and tertiary
        // carousels.
        if (primaryBanners.size() > 0 ){
            shimmerExclusiveBanner.c();
            shimmerExclusiveBanner.setVisibility(View.GONE);
            pagerPrimary.setVisibility(View.VISIBLE);
            setupBannerPager(primaryBanners, pagerPrimary, primaryIndicator);
        }else{
            shimmerExclusiveBanner.c();
            flBanner.setVisibility(View.GONE);
        }
        if (secondaryBanners.size() > 0 ){
            shimmerTravelBanner.c();
            shimmerTravelBanner.setVisibility(View.GONE);
            pagerSecondary.setVisibility(View.VISIBLE);
            setupBannerPager(secondaryBanners, pagerSecondary, indicatorSecondary);
        }else{
            shimmerTravelBanner.c();
            flBannerSceondary.setVisibility(View.GONE);
        }
        if (tertiaryBanners.size() > 0 ){
            shimmerDealBanner.c();
            shimmerDealBanner.setVisibility(View.GONE);
            pagerTertiary.setVisibility(View.VISIBLE);

            setupBannerPager(tertiaryBanners, pagerTertiary, indicatorTertiary);
        }else{
            shimmerDealBanner.c();
            flBannerTertiary.setVisibility(View.GONE);
        }

    }


    /**
     * Attaches a looping banner adapter and sets side padding of 30 with clipping to padding
     * turned off, so the next and previous pages show at the edges. Auto scroll and the indicator
     * start only with two or more banners. The indicator count is taken from the pager rather than
     * the list size, and $3 keeps the selection in step.
     */
    public final void setupBannerPager(ArrayList<Banners> banners, EliteSdkLoopingViewPager pager, PageIndicatorView indicator) {
        pager.setAdapter(new EliteSdkBannerInfiniteAdapter(getActivity(), banners, true, true));
        pager.setClipToPadding(false);
        pager.setPadding(30, 0, 30, 0);
        pager.setPageMargin(10);
        if (banners.size() > 1) {
            pager.startAutoScroll();
            indicator.setVisibility(View.VISIBLE);
            indicator.setCount(pager.getIndicatorCount());
            pager.setIndicatorPageChangeListener(new EliteOfferHomeFragment$3(indicator));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Observes the view model scoped to the activity, so a pin or unpin reported there flips the
     * pinned flag of the matching offer in these lists. Using the view lifecycle owner ends the
     * observation when this view is destroyed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ViewModelProvider(getActivity()).get(OffersViewModel.class).getPinnedOrUnPinnedOfferId().observe(getViewLifecycleOwner(), new Observer () {
            @Override
            public void onChanged(Object o) {
                // The emitted value is cast to a String holding the offer id.
                String pinnedId = (String) o;
                if (recommendedOffers != null) {
                    for (HomeOffersModel pojo : recommendedOffers
                    ) {
                        // The flag is toggled rather than set, so each emission flips its state.
                        // Only the first match in each list changes before the loop breaks, and
                        // only the recommended, sellable and nearby lists are scanned.
                        if (pinnedId.equals(pojo.getId())) {
                            pojo.setPinned(!pojo.isPinned());
                            recommendedOffersAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                if (salableOffers != null) {
                    for (HomeOffersModel pojo : salableOffers
                    ) {
                        if (pinnedId.equals(pojo.getId())) {
                            pojo.setPinned(!pojo.isPinned());
                            salableOffersAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                if (nearByOffers != null) {
                    for (HomeOffersModel pojo : nearByOffers
                    ) {
                        if (pinnedId.equals(pojo.getId())) {
                            pojo.setPinned(!pojo.isPinned());
                            nearByOffersAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * A non-static inner class, so it can reach the fragment's views and categories list. A
     * successful answer with at least one page item fills and shows the section. A successful
     * answer without page data returns without changing any view. A null or unsuccessful answer
     * hides the section.
     */
    public class CategoryListResponseListener implements RetrofitListener {

        @Override
        public void onDataReceived(Object object) {
            CommonJsonObjModel<EliteOfferCategoriesResponse> resp = (CommonJsonObjModel<EliteOfferCategoriesResponse>) object;
            if (getActivity() != null) {
                if (resp != null && resp.isSuccess()) {
                    if (resp.getData() != null && resp.getData().getPageData() != null && resp.getData().getPageData().size() > 0) {
                        // Refills the shared list in place, so a second answer replaces the
                        // first rather than appending to it.
                        categories.clear();
                        categories.addAll(resp.getData().getPageData());
                        if (!categories.isEmpty()) {
                            viewCategoriesList.setVisibility(View.VISIBLE);
                            shimmerRvCategory.setVisibility(View.GONE);
                            rvCategories.setVisibility(View.VISIBLE);
                            // A new adapter is created on each successful answer, over the same
                            // categories list.
                            rvCategories.setAdapter(new EliteOfferCategoriesAdapter(getActivity(), categories, false));
                            return;
                        }
                    } else {
                        return;
                    }
                }
                viewCategoriesList.setVisibility(View.GONE);
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel response) {
            // Other response shapes and network errors both just hide the category section.
            viewCategoriesList.setVisibility(View.GONE);
        }

        @Override
        public void onError2(RetrofitException error) {
            viewCategoriesList.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the host's toolbar. Each branch casts getActivity() to one activity type, so true
     * must be passed only for EliteHomeActivity and false only for EliteOfferActivity. onResume
     * picks the flag with instanceof checks, so any other host leaves the toolbar unchanged.
     */
    public final void updateToolbar(boolean isStaticHamburgerBack) {

        if (isStaticHamburgerBack && getActivity() != null) {

            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).rlUserProfile.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).searchView.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).img_search_view.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.VISIBLE);


        } else if (!isStaticHamburgerBack && getActivity() != null) {
            ((EliteOfferActivity) getActivity()).getSupportActionBar().setElevation(10F);
            ((EliteOfferActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_offers_tab_txt));
            ((EliteOfferActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).ivPinnedOffers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the location chain. Without fine location permission, and while permissionDenied is
     * false, it asks for permission with request code 2 and stops; onRequestPermissionsResult
     * handles the answer. Otherwise it builds a location client from the context and a task whose
     * successful result goes to handleLocation.
     */
    public final void requestLocation() {
        if (getActivity() == null) {
            return;
        }

        if (!permissionDenied && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {


            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    2);
        } else {
            // The client below is built from the context, so a missing context ends the chain.
            if (getContext() == null) {
                return;
            }

            fusedLocationClient = LocationServices.b(getContext());
            // Read the last known location
            TaskApiCall.Builder builder = new TaskApiCall.Builder<>();
            builder.a = new zzv(fusedLocationClient);
            builder.d = 2414;
            Task task = fusedLocationClient.c(0, builder.a());
            // A null location is possible here; handleLocation then turns to live updates.
            OnSuccessListener<Location> listener = location -> handleLocation(location);
            ((zzw) task).e(TaskExecutors.a, listener);
        }
    }

    /**
     * With a location, stores it, looks up its address and loads nearby offers. Without one,
     * builds a high accuracy live request and the $15 callback, then checks the device location
     * settings for that request; onLocationSettingsResult continues from there.
     */
    private void handleLocation(Location location) {

        if (location != null) {
            this.location = location;
            reverseGeocodeLocation();
            loadNearByOffers();
        } else {
            locationRequest = LocationRequest.h();
            locationRequest.o(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.m(5000L);

            locationCallback = new EliteOfferHomeFragment$15(this);

            ArrayList<LocationRequest> requests = new ArrayList<>();
            if (locationRequest != null) {
                requests.add(locationRequest);
            }
            // The settings client needs an activity, so a detached fragment stops here without a
            // location.
            if (getActivity() != null) {
                Task<LocationSettingsResponse> task = LocationServices.c(getActivity())
                        .d(new LocationSettingsRequest(requests, false, false, null));
                task.b(task1 -> onLocationSettingsResult(task1));
            }
        }


    }

    /**
     * On success, if either fine or coarse location permission is granted, passes the live request
     * and the $15 callback to the client with the main looper, so updates arrive on the UI thread.
     * When the caught ApiException carries RESOLUTION_REQUIRED, the system settings dialog is
     * launched with request code 12 and answered in onActivityResult. Other failure codes end the
     * chain with no further action.
     */
    private void onLocationSettingsResult(Task task) {
        try {
            LocationSettingsResponse response = (LocationSettingsResponse) task.k(ApiException.class);
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getActivity(),
                            android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                fusedLocationClient.f(locationRequest, locationCallback, Looper.getMainLooper());
            }
        } catch (ApiException exception) {
            switch (exception.a.b) {
                case ConnectionResult.RESOLUTION_REQUIRED:
                    try {
                        // Because resolvableException is never reset, later resolvable failures
                        // are passed over without a dialog.
                        if (resolvableException == null) {
                            resolvableException = (ResolvableApiException) exception;
                            startIntentSenderForResult(
                                    resolvableException.a.d.getIntentSender(),
                                    12,
                                    null,
                                    0,
                                    0,
                                    0,
                                    null);
                        }
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                    break;
            }
        }
    }

    /**
     * Dismisses the rationale dialog. If nearby offers are still missing, it calls requestLocation
     * again, which asks for the permission anew unless permissionDenied has been set.
     */
    private void onTryAgainClicked(View view) {
        permissionDialog.dismiss();
        if (nearByOffers.isEmpty()) {
            requestLocation();
        }
    }

    /**
     * The OK button only closes the dialog; nearby offers stay unloaded until requestLocation runs
     * again, for example on a later resume.
     */
    private void onPermissionDialogCancel(DialogInterface dialogInterface, int id) {
        permissionDialog.dismiss();
    }

    /**
     * Shows the nearby shimmer, then fetches offers for the stored coordinates, so location must
     * already be set. The listener rebuilds nearByOffers from copies of the returned offers; an
     * empty or failed answer hides the section.
     */
    public final void loadNearByOffers() {

        if (getActivity() == null) {
            return;
        }

        viewNearByOffersList.setVisibility(View.GONE);
        shimmerRvNearByOffers.setVisibility(View.VISIBLE);
        rvNearByOffers.setVisibility(View.GONE);

        new EliteOffersListApiManager(new EliteOffersListApiManager.OnOfferListApiResponse() {
            @Override
            public void onOffersLoaded(ArrayList<HomeOffersModel> list, int totalCount) {
                if (getActivity() != null) {
                    nearByOffers.clear();
                    // Each offer is copied field by field into a fresh model, so fields not set
                    // below keep their defaults in the copy.
                    HomeOffersModel tempModel;
                    for (HomeOffersModel offer : list
                    ) {
                        tempModel = new HomeOffersModel();
                        tempModel.setBrandDetails(offer.getBrandDetails());
                        tempModel.setImages(offer.getImages());
                        tempModel.setSellable(offer.isSellable());
                        tempModel.setName(offer.getName());
                        tempModel.setEndDate(offer.getEndDate());
                        tempModel.setTrending(offer.isTrending());
                        tempModel.setStartDate(offer.getStartDate());
                        tempModel.setId(offer.getId());
                        tempModel.setType(offer.getType());
                        tempModel.setOnlineUrl(offer.getOnlineUrl());
                        // The distance shown prefers the first store. An offer with a non-empty
                        // store list uses store 0's distance, otherwise the offer's own distance.
                        tempModel.setDistance(offer.getStoreDetails() != null && !offer.getStoreDetails().isEmpty() ? offer.getStoreDetails().get(0).getDistance() : offer.getDistance());
                        tempModel.setStoreDetails(offer.getStoreDetails());
                        nearByOffers.add(tempModel);
                    }
                    nearByOffersAdapter.notifyDataSetChanged();
                    viewNearByOffersList.setVisibility(View.VISIBLE);
                    shimmerRvNearByOffers.setVisibility(View.GONE);
                    rvNearByOffers.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEmptyState(boolean isError) {
                if (getActivity() != null) {
                    viewNearByOffersList.setVisibility(View.GONE);
                }
            }
        }).fetchOffers(getActivity(), null, true, false, false, null, 1, 20, location.getLatitude(), location.getLongitude(), null);
    }

    /**
     * Looks up at most five addresses for the stored location using the default locale. An
     * IOException leaves the list null, and the address step is then skipped; a detached fragment
     * skips it as well.
     */
    public final void reverseGeocodeLocation() {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        List<Address> addresses = null;

        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    5);
        } catch (IOException ex) {

        }
        if (addresses != null && addresses.size() > 0 && getActivity() != null) {
            Address address = addresses.get(0);
            String addressText = address.getLocality();

        }
    }

    /**
     * Pin state in the lists changes through the view model observer in onViewCreated, not through
     * this callback.
     */
    @Override
    public void onOfferPinned(String offerId, int rvPosition) {

    }

    @Override
    public void onOfferUnpinned(String offerId, int rvPosition) {
    }


    /**
     * Adds an EliteOfferListFragment to R.id.containerBase in the host, which must be a
     * BaseActivity. It passes parent, subCategoryIdNeeded, title and position through newInstance,
     * with fixed values for the other arguments, including the coordinate strings 0.0.
     */
    public final void openOfferList(String parent, String subCategoryIdNeeded, String title, int position) {
        ((BaseActivity) getActivity()).addFragment(EliteOfferListFragment.newInstance(null, null, null, true, true, false, "0.0", "0.0", parent, false, subCategoryIdNeeded, title, position), R.id.containerBase, Boolean.TRUE);
    }

}
