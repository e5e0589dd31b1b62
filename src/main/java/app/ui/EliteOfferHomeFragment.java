/*
 * Drives an offers home screen whose sections (banners, categories, savings, recommended,
 * spotlight, affiliate, nearby, deals, gift cards, category tiles) are each switched on or off by
 * boolean resources and filled by network calls. onCreateView binds one RecyclerView adapter per
 * section list. Every onResume then requests only the sections whose list is still empty, showing
 * a shimmer meanwhile, and passes each result to a callback object built around this fragment.
 * Banners arrive through a static-content request, and showBanners spreads them over three
 * auto-scrolling pagers whose handlers and page listeners clearBannerCallbacks removes on pause
 * and before each rebuild. Nearby offers need a location: launchers are registered in onAttach and
 * onCreate, requestLocation asks for permission and then reads the last known location, and
 * loadNearbyOffers queries by its coordinates.
 */
package app.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.OffersListRequest;
import com.talletor.eliteoffers.models.OffersViewModel;
import com.talletor.merchandise.activities.MerchandiseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own click listener, so the single onClick below tells every "view more" link
 * and category tile apart by view id.
 */
public class EliteOfferHomeFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Assigned in onCreateView; every method that touches views assumes it is set, so none of them
     * may run before the view exists.
     */
    public HomeFragmentBinding binding;

    public LocationRequest locationRequest;
    /**
     * onClick checks this for null before use, but loadNearbyOffers and resolveLocality read its
     * coordinates directly, so it must be set before either is called.
     */
    public Location lastLocation;
    public LocationUpdateCallback locationSettingsHelper;

    public static final int DEFAULT_INDEX = 0;

    /**
     * onResume checks whether this dialog is showing, so it does not start another location
     * request while the dialog is still on screen.
     */
    public AlertDialog locationDialog;

    public FusedLocationProviderClient locationClient;
    public ResolvableApiException resolvableException;
    /**
     * Both launchers are registered during attach and create, because the Activity Result API
     * allows registration only before the fragment reaches the started state.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;
    /**
     * When true, requestLocation skips the permission prompt and goes straight to the fused
     * location client.
     */
    public boolean locationPermissionAsked;
    /**
     * Each section keeps its data in one of these lists across resumes; onResume treats an empty
     * list as "not loaded yet" and requests it again, while a non-empty list is left as it is.
     */
    public final ArrayList categories = new ArrayList<>();
    public final ArrayList recommendedOffers = new ArrayList<>(), exclusiveOffers = new ArrayList<>(), affiliateOffers = new ArrayList<>(), nearbyOffers = new ArrayList<>(), collectedOffers = new ArrayList<>(), exclusiveDeals = new ArrayList<>();
    public final ArrayList giftCards = new ArrayList<>();
    /**
     * Holds every banner from the static-content response; showBanners sorts them into the three
     * slot lists below.
     */
    public final ArrayList<StaticContentResponseModel.Banners> offerBanners = new ArrayList<>();
    /**
     * Rebuilt from scratch on each showBanners call, so a banner appears in at most one slot and
     * never twice within one.
     */
    public final ArrayList<StaticContentResponseModel.Banners> primaryBanners = new ArrayList<>(), secondaryBanners = new ArrayList<>(), tertiaryBanners = new ArrayList<>();
    public OfferListAdapter recommendedOffersAdapter;
    public HomeOffersAdapter3 spotlightOffersAdapter;
    public HomeOffersAdapter affiliateOffersAdapter;
    public PurchasedOfferAdapter collectedOffersAdapter;
    public HomeOffersAdapter5 nearbyOffersAdapter;
    public HomeDealsAdapter exclusiveDealsAdapter;
    public EgvListAdapter giftCardOffersAdapter;

    /**
     * Set before the banner request starts, so resumes that happen while the request is in flight
     * do not start a second one; after that, a resume with no banners goes to showBanners, which
     * hides all three frames.
     */
    public boolean bannersRequested = false;

    /**
     * Kept in fields only so the exact listener instances can be unregistered later; a new
     * anonymous listener could not be removed.
     */
    private IndicatorPageListener primaryPageListener, secondaryPageListener, tertiaryPageListener;
    /**
     * One handler per slot that had banners, so up to three; each carries that slot's pending
     * auto-scroll task.
     */
    private final ArrayList<Handler> bannerHandlers = new ArrayList<>();

    /**
     * Passing null to removeCallbacksAndMessages drops every pending task on each handler. Without
     * this, each showBanners call would add another auto-scroll loop and page listener next to the
     * old ones, and scrolling would speed up with every resume.
     */
    private void clearBannerCallbacks() {
        for (Handler handler : bannerHandlers) {
            handler.removeCallbacksAndMessages(null);
        }
        bannerHandlers.clear();
        if (primaryPageListener != null) {
            binding.pagerPrimary.unregisterOnPageChangeCallback(primaryPageListener);
            primaryPageListener = null;
        }
        if (secondaryPageListener != null) {
            binding.pagerSecondary.unregisterOnPageChangeCallback(secondaryPageListener);
            secondaryPageListener = null;
        }
        if (tertiaryPageListener != null) {
            binding.pagerTertiary.unregisterOnPageChangeCallback(tertiaryPageListener);
            tertiaryPageListener = null;
        }
    }

    /**
     * The behaviour depends on the host: from EliteHomeActivity it starts EliteOfferActivity with
     * the filter in extras, and inside EliteOfferActivity it stacks an EliteOfferListFragment with
     * the same values. Any other host does nothing. Both paths pass 10 as the visible threshold.
     */
    public void openOfferList(String intent, String title, String bannerTitle) {
        if (getActivity() instanceof EliteHomeActivity) {
            Intent offerListIntent = new Intent(getActivity(), EliteOfferActivity.class);
            offerListIntent.putExtra("isDisplayOffer", true);
            offerListIntent.putExtra("intent", intent);
            offerListIntent.putExtra("title", title);
            offerListIntent.putExtra("bannerTitle", bannerTitle);
            offerListIntent.putExtra("visibleThreshold",10);
            getActivity().startActivity(offerListIntent);
        }

        if (getActivity() instanceof EliteOfferActivity) {
            FragmentActivity activity = (BaseActivity) getActivity();
            EliteOfferListFragment fragment = EliteOfferListFragment.newInstance(null,
                    null, null,
                    true, false, intent, false, title, bannerTitle, 10);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // A back-stacked add keeps this fragment's view underneath, so Back pops the list and
            // shows the home screen again without recreating it.
            transaction.addToBackStack(null);
            transaction.add(R.id.fragmentContainer, fragment).commit();
        }
    }

    /**
     * The loop runs over banners' size but reads offerBanners, so callers pass offerBanners
     * itself, as onResume does. clearBannerCallbacks runs first so the old auto-scroll tasks stop
     * before the pagers get new adapters.
     */
    public void showBanners(ArrayList<StaticContentResponseModel.Banners> banners) {
        clearBannerCallbacks();
        primaryBanners.clear();
        secondaryBanners.clear();
        tertiaryBanners.clear();
        for (int i = 0; i < banners.size(); i++) {
            // Slot membership is decided only by a case-insensitive match of the banner URL
            // against three string resources; a banner matching none of them is dropped.
            if (offerBanners.get(i).getUrl().equalsIgnoreCase(getString(R.string.static_content_offer_home_primary_url))) {
                primaryBanners.add(offerBanners.get(i));
            } else if (offerBanners.get(i).getUrl().equalsIgnoreCase(getString(R.string.static_content_offer_home_secondary_url))) {
                secondaryBanners.add(offerBanners.get(i));
            } else if (offerBanners.get(i).getUrl().equalsIgnoreCase(getString(R.string.elite_sdk_static_content_offer_home_tertiary_url))) {
                tertiaryBanners.add(offerBanners.get(i));
            }
        }

        // Each slot is ordered by its own SortComparator before its adapter and dots are built, so
        // the position of a banner in the response has no effect on its order.
        Collections.sort(primaryBanners, new SortComparator(12));
        Collections.sort(secondaryBanners, new SortComparator(13));
        Collections.sort(tertiaryBanners, new SortComparator(14));

        if (primaryBanners.size() > 0) {
            binding.shimmerOne.stopShimmer();
            binding.shimmerOne.setVisibility(View.GONE);
            binding.pagerPrimary.setVisibility(View.VISIBLE);
            // All three BannerIndicator instances share binding.indicator and the horizontal
            // scroll view, so the indicator visibility ends up set by the last non-empty slot; for
            // example, 3 primary and 1 tertiary banner leave the indicator hidden.
            BannerIndicator bannerIndicator = new BannerIndicator(getActivity(), primaryBanners, binding.pagerPrimary, binding.indicator, binding.horizontalScrollView);
            if (!primaryBanners.isEmpty()) {
                binding.pagerPrimary.setAdapter(new BannerSliderAdapter(getActivity(), primaryBanners));
                bannerIndicator.createDots(primaryBanners.size());
            } else {
                binding.pagerPrimary.setVisibility(View.GONE);
            }
            // The listener is stored before it is registered so clearBannerCallbacks can
            // unregister it on the next pause or rebuild.
            primaryPageListener = new IndicatorPageListener(bannerIndicator);
            binding.pagerPrimary.registerOnPageChangeCallback(primaryPageListener);
            // Created on the main thread during onResume, so it posts to the main looper. It is
            // added to bannerHandlers so the first auto-scroll, posted 3000 ms later, can be
            // cancelled.
            bannerIndicator.handler = new Handler();
            bannerHandlers.add(bannerIndicator.handler);
            bannerIndicator.handler.postDelayed(new AutoScrollTask2(bannerIndicator), 3000);
            if (primaryBanners.size() > 1) {
                binding.indicator.setVisibility(View.VISIBLE);
            } else {
                binding.indicator.setVisibility(View.GONE);
            }
        } else {
            binding.shimmerOne.stopShimmer();
            binding.flBanner.setVisibility(View.GONE);
        }

        if (secondaryBanners.size() > 0) {
            binding.pagerSecondary.setVisibility(View.VISIBLE);
            BannerIndicator bannerIndicator = new BannerIndicator(getActivity(), secondaryBanners, binding.pagerSecondary, binding.indicator, binding.horizontalScrollView);
            if (!secondaryBanners.isEmpty()) {
                binding.pagerSecondary.setAdapter(new BannerSliderAdapter(getActivity(), secondaryBanners));
                bannerIndicator.createDots(secondaryBanners.size());
            } else {
                binding.pagerSecondary.setVisibility(View.GONE);
            }
            secondaryPageListener = new IndicatorPageListener(bannerIndicator);
            binding.pagerSecondary.registerOnPageChangeCallback(secondaryPageListener);
            bannerIndicator.handler = new Handler();
            bannerHandlers.add(bannerIndicator.handler);
            bannerIndicator.handler.postDelayed(new AutoScrollTask2(bannerIndicator), 3000);
            if (secondaryBanners.size() > 1) {
                binding.indicator.setVisibility(View.VISIBLE);
            } else {
                binding.indicator.setVisibility(View.GONE);
            }
        } else {
            // The secondary slot uses shimmerSix and the tertiary slot uses shimmerTwo; a
            // maintainer renaming views must keep these pairings.
            binding.shimmerSix.stopShimmer();
            binding.flBannerSceondary.setVisibility(View.GONE);
        }

        if (tertiaryBanners.size() > 0) {
            binding.pagerTertiary.setVisibility(View.VISIBLE);
            BannerIndicator bannerIndicator = new BannerIndicator(getActivity(), tertiaryBanners, binding.pagerTertiary, binding.indicator, binding.horizontalScrollView);
            if (!tertiaryBanners.isEmpty()) {
                binding.pagerTertiary.setAdapter(new BannerSliderAdapter(getActivity(), tertiaryBanners));
                bannerIndicator.createDots(tertiaryBanners.size());
            } else {
                binding.pagerTertiary.setVisibility(View.GONE);
            }
            tertiaryPageListener = new IndicatorPageListener(bannerIndicator);
            binding.pagerTertiary.registerOnPageChangeCallback(tertiaryPageListener);
            bannerIndicator.handler = new Handler();
            bannerHandlers.add(bannerIndicator.handler);
            bannerIndicator.handler.postDelayed(new AutoScrollTask2(bannerIndicator), 3000);
            if (tertiaryBanners.size() > 1) {
                binding.indicator.setVisibility(View.VISIBLE);
            } else {
                binding.indicator.setVisibility(View.GONE);
            }
        } else {
            binding.shimmerTwo.stopShimmer();
            binding.flBannerTertiary.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // LocationResultHandler is shared by three result sources, and its second argument tells
        // them apart: 1 here for the permission result, 2 for the settings resolution, 0 for the
        // last-location fetch.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new LocationResultHandler(this, 1)
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings-resolution results come back through handler code 2, registered here in
        // onCreate while registration is still allowed.
        intentSenderLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartIntentSenderForResult(),
                        new LocationResultHandler(this, 2));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_offer_home, container, false);
        binding = HomeFragmentBinding.bind(view);
        // This static flag makes the next onResume always refetch collected offers, even if that
        // list already has entries.
        OfferPinManager.busy = true;

        // Each RecyclerView gets its adapter once per view, built over the section list that
        // onResume fills; the spotlight, gift-card and recommended adapters also get a click path
        // back into this fragment.
        recommendedOffersAdapter = new OfferListAdapter(getActivity(), recommendedOffers, this);
        binding.recyclerSeven.setAdapter(recommendedOffersAdapter);

        spotlightOffersAdapter = new HomeOffersAdapter3(getActivity(), exclusiveOffers, new OfferClickHandler(this));
        binding.recyclerEight.setAdapter(spotlightOffersAdapter);

        affiliateOffersAdapter = new HomeOffersAdapter(getActivity(), affiliateOffers);
        binding.recyclerOne.setAdapter(affiliateOffersAdapter);

        collectedOffersAdapter = new PurchasedOfferAdapter(getActivity(), collectedOffers);
        binding.recyclerThree.setAdapter(collectedOffersAdapter);

        nearbyOffersAdapter = new HomeOffersAdapter5(getActivity(), nearbyOffers);
        binding.recyclerSix.setAdapter(nearbyOffersAdapter);

        exclusiveDealsAdapter = new HomeDealsAdapter((BaseActivity) getActivity(), exclusiveDeals);
        binding.recyclerFour.setAdapter(exclusiveDealsAdapter);

        giftCardOffersAdapter = new EgvListAdapter(getActivity(), giftCards, new GiftCardLauncher(this));
        binding.recyclerFive.setAdapter(giftCardOffersAdapter);

        // All eight "view more" texts and the four category tiles go to onClick, which matches
        // them by id.
        binding.textTwelve.setOnClickListener(this);
        binding.textNine.setOnClickListener(this);
        binding.textEight.setOnClickListener(this);
        binding.textThirteen.setOnClickListener(this);
        binding.textFourteen.setOnClickListener(this);
        binding.textSeven.setOnClickListener(this);
        binding.textTen.setOnClickListener(this);
        binding.textEleven.setOnClickListener(this);

        binding.imageTwo.setOnClickListener(this);
        binding.imageOne.setOnClickListener(this);
        binding.imageThree.setOnClickListener(this);
        binding.imageFour.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The ViewModel is taken with the activity as owner, so a pin change made by another
        // fragment in the same activity reaches this one. Observing with the view lifecycle owner
        // stops delivery once the view is destroyed.
        super.onViewCreated(view, savedInstanceState);

        // observe pinned/unpinned offer changes
        new ViewModelProvider(getActivity())
                .get(OffersViewModel.class)
                .getPinnedOrUnPinnedOfferId()
                .observe(getViewLifecycleOwner(),
                        new PinnedOffersObserver(this)
                );
    }

    /**
     * The flag decides which activity type the host is cast to, so callers must pass true only
     * under EliteHomeActivity and false only under EliteOfferActivity; onResume picks the flag
     * with instanceof checks for that reason.
     */
    public void setHeaderMode(final boolean isHome) {
        if (isHome) {
            if (getActivity() != null) {
                ((EliteHomeActivity) (getActivity())).binding.searchLayout.setVisibility(View.GONE);
                ((EliteHomeActivity) (getActivity())).binding.backButton.setVisibility(View.GONE);
                ((EliteHomeActivity) (getActivity())).binding.logoImage.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) (getActivity())).binding.notificationButton.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) (getActivity())).binding.titleText.setVisibility(View.GONE);
                ((EliteHomeActivity) (getActivity())).binding.cartButton.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) (getActivity())).binding.profileButton.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) (getActivity())).binding.filterButton.setVisibility(View.GONE);
            }

        } else {
            if (getActivity() != null) {

                ((EliteOfferActivity) getActivity()).getSupportActionBar().setElevation(10f);

                ((EliteOfferActivity) (getActivity())).binding.backButton.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) (getActivity())).binding.titleText.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) (getActivity())).binding.titleText.setText(getString(R.string.elite_sdk_offers_tab_txt));
                ((EliteOfferActivity) (getActivity())).binding.logoImage.setVisibility(View.GONE);
                ((EliteOfferActivity) (getActivity())).binding.cartButton.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) (getActivity())).binding.notificationButton.setVisibility(View.VISIBLE);
                // The home button visibility comes from a resource flag, so the choice can be
                // changed per build without code changes.
                if (getResources().getBoolean(R.bool.elite_sdk_home_icon_available)) {
                    ((EliteOfferActivity) (getActivity())).binding.homeButton.setVisibility(View.VISIBLE);
                } else {
                    ((EliteOfferActivity) (getActivity())).binding.homeButton.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each block below follows one pattern: a resource flag shows or hides the section, and an
        // empty backing list triggers a request with the shimmer visible and the recycler hidden
        // until the callback runs.
        if (getActivity() instanceof EliteHomeActivity) {
            setHeaderMode(true);
        } else if (getActivity() instanceof EliteOfferActivity) {
            setHeaderMode(false);
        }

        if (getResources().getBoolean(R.bool.elite_sdk_is_nearby_offer_enabled)) {
            binding.relativeSix.setVisibility(View.VISIBLE);
            // Location is requested only while no nearby offers are loaded and no location dialog
            // is showing; once offers exist, later resumes leave location alone.
            if (nearbyOffers.isEmpty()) {
                if (locationDialog == null) {
                    requestLocation();
                } else {
                    if (!locationDialog.isShowing()) {
                        requestLocation();
                    }
                }
            }
        } else {
            binding.relativeSix.setVisibility(View.GONE);
        }

        if (getResources().getBoolean(R.bool.elite_sdk_is_offer_banner_enabled)) {
            // First resume: nothing loaded and nothing requested, so the frames are shown with
            // their shimmers and the static content request starts. Later resumes go to
            // showBanners, which rebuilds the pagers that onPause cleared.
            if (offerBanners.isEmpty() && !bannersRequested) {
                bannersRequested = true;
                if (getActivity() != null) {
                    binding.flBanner.setVisibility(View.VISIBLE);
                    binding.flBannerSceondary.setVisibility(View.VISIBLE);
                    binding.flBannerTertiary.setVisibility(View.VISIBLE);
                    new StaticContentLoader()
                            .loadStaticContent(getActivity(),
                                    getResources().getString(R.string.elite_sdk_static_content_short_name),
                                    "",
                                    getResources().getString(R.string.elite_sdk_static_content_type_banner),
                                    false,
                                    new StaticContentCallback4(this));
                }
            } else {
                showBanners(offerBanners);
            }
        } else {
            binding.flBanner.setVisibility(View.GONE);
            binding.flBannerSceondary.setVisibility(View.GONE);
            binding.flBannerTertiary.setVisibility(View.GONE);
        }

        if (getResources().getBoolean(R.bool.elite_sdk_is_your_category_enabled)) {
            binding.relativeTwo.setVisibility(View.VISIBLE);
            if (categories.isEmpty()) {
                binding.relativeTwo.setVisibility(View.VISIBLE);
                binding.shimmerFour.setVisibility(View.VISIBLE);
                binding.recyclerTwo.setVisibility(View.GONE);
                // Asks only for recommended categories (request.isRecommended=true), with the
                // response parsed through EliteOfferCategoriesTypeToken.
                ApiRequest categoriesRequest = new OffersListRequest();
                categoriesRequest.setmActivityContext((AppCompatActivity) getActivity());
                categoriesRequest.setBaseUrl(AppConfig.offersApiUrl);
                categoriesRequest.setUrl("eliteoffers/categories?request.isRecommended=true");
                categoriesRequest.setHeaders(ModuleIdParams.getModuleIdParamsG());
                categoriesRequest.setResponseType(new EliteOfferCategoriesTypeToken());
                ApiClient.getInstance().get(categoriesRequest, new OffersCategoryCallback(this), false);
            }
        } else {
            binding.relativeTwo.setVisibility(View.GONE);
        }

        if (getResources().getBoolean(R.bool.elite_sdk_is_your_saving_enabled)) {
            binding.cardContainer.setVisibility(View.VISIBLE);
            binding.textFifteen.setVisibility(View.VISIBLE);
            // A request goes out only while OfferPinManager.busy is set; with busy false and an
            // empty list the outer test passes but nothing is fetched, and the section keeps
            // whatever it shows.
            if (collectedOffers.isEmpty() || OfferPinManager.busy) {
                if (OfferPinManager.busy) {
                    binding.relativeThree.setVisibility(View.VISIBLE);
                    binding.shimmerFive.setVisibility(View.VISIBLE);
                    binding.recyclerThree.setVisibility(View.GONE);
                    OfferPinManager offerPinManager = new OfferPinManager(new FragmentHolder(this));
                    FragmentActivity activity = getActivity();
                    if (OfferPinManager.busy) {
                        ApiRequest collectedOffersRequest = new ApiRequest();
                        collectedOffersRequest.setmActivityContext((AppCompatActivity) activity);
                        collectedOffersRequest.setBaseUrl(AppConfig.offersApiUrl);
                        // The member id and program id are concatenated into the query string as
                        // they are, with no encoding applied.
                        collectedOffersRequest.setUrl("eliteoffers/optedoffers?request.memberUniqueId="
                                + ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId()
                                + "&request.programId=" + AppConfig.programId);
                        collectedOffersRequest.setHeaders(ModuleIdParams.getModuleIdParamsG());
                        collectedOffersRequest.setResponseType(new EliteOptedOffersTypeToken());
                        // The response is handed to an OfferPinManager wrapped around this
                        // fragment, not to a fragment-level callback.
                        ApiClient.getInstance().get(collectedOffersRequest, new OffersResponseCallback(offerPinManager), false);
                    }
                }
            }
        } else {
            binding.relativeThree.setVisibility(View.GONE);
            binding.cardContainer.setVisibility(View.GONE);
            binding.textFifteen.setVisibility(View.GONE);
        }
        if (recommendedOffers.isEmpty()) {
            binding.relativeSeven.setVisibility(View.VISIBLE);
            binding.shimmerNine.setVisibility(View.VISIBLE);
            binding.recyclerSeven.setVisibility(View.GONE);
            // The recommended and spotlight requests differ only in which of the two booleans
            // after the first true is set.
            new OfferPinManager(new OffersListener(this)).fetchOffers(getActivity(), null, true, true, false,
                    null, 1, 20, 0.0, 0.0, null);
        }

        if (exclusiveOffers.isEmpty()) {
            binding.relativeEight.setVisibility(View.VISIBLE);
            binding.shimmerTen.setVisibility(View.VISIBLE);
            binding.recyclerEight.setVisibility(View.GONE);
            new OfferPinManager(new OfferCategoriesCallback(this)).fetchOffers(getActivity(), null, true, false, true, null, 1, 20, 0.0, 0.0, null);
        }

        if (getResources().getBoolean(R.bool.elite_sdk_is_affiliate_offer_enabled)) {
            binding.relativeFour.setVisibility(View.VISIBLE);
            if (affiliateOffers.isEmpty()) {
                binding.relativeFour.setVisibility(View.VISIBLE);
                binding.shimmerSeven.setVisibility(View.VISIBLE);
                binding.recyclerOne.setVisibility(View.GONE);
                // Affiliate and deal requests pass a type string ("Affiliate", "Deal") where the
                // other requests pass null.
                new OfferPinManager(new BusListCallback2(this)).fetchOffers(getActivity(), null,
                        true, false, false, "Affiliate", 1, 20, 0.0, 0.0, null);
            }
        } else {
            binding.relativeFour.setVisibility(View.GONE);
        }

        // Deals appear only when the shopping module is included and the resource flag is on;
        // either one failing hides the section.
        if (Utils.isModuleIncluded(getActivity(), R.string.elite_sdk_shopping)
                && getResources().getBoolean(R.bool.elite_sdk_is_exclusive_deals_enabled)) {
            if (exclusiveDeals.isEmpty()) {
                binding.relativeFive.setVisibility(View.VISIBLE);
                binding.shimmerEleven.setVisibility(View.VISIBLE);
                binding.recyclerFour.setVisibility(View.GONE);
                new OfferPinManager(new ListLoadCallback(this))
                        .fetchOffers(getActivity(), null, true,
                                false, false,
                                "Deal",1, 20, 0.0, 0.0, null);
            }
        } else {
            binding.relativeFive.setVisibility(View.GONE);
        }


        if (getResources().getBoolean(R.bool.elite_sdk_is_giftcard_enabled_for_offer)) {
            binding.relativeNine.setVisibility(View.VISIBLE);
            if (giftCards.isEmpty()) {
                binding.relativeNine.setVisibility(View.VISIBLE);
                binding.shimmerEight.setVisibility(View.VISIBLE);
                binding.recyclerFive.setVisibility(View.GONE);
                // Gift cards come from a product fetcher, not from OfferPinManager, and results go
                // to ItemListCallback.
                new GiftCardProductFetcher(getActivity(),
                        new ItemListCallback(this)).fetchProducts();
            }
        } else {
            binding.relativeNine.setVisibility(View.GONE);
        }

        if (getResources().getBoolean(R.bool.elite_sdk_is_category_wise_offer_included)) {
            // The four tile images are reloaded on every resume from URLs in string resources.
            binding.imageTwo.loadRoundedImage(getActivity(),
                    getString(R.string.elite_sdk_exclusive_offer_banner));
            binding.imageOne.loadRoundedImage(getActivity(),
                    getString(R.string.elite_sdk_search_base_offer_banner));
            binding.imageThree.loadRoundedImage(getActivity(),
                    getString(R.string.elite_sdk_spotlights_offer_banner));
            binding.imageFour.loadRoundedImage(getActivity(),
                    getString(R.string.elite_sdk_top_pics_offer_banner));

            // Empty textThree serves as the "not loaded" marker: this TOPCATEGORY request, with a
            // page size argument of 1 instead of 20, repeats on every resume until textThree has
            // text.
            if (TextUtils.isEmpty(binding.textThree.getText())) {
                new OfferPinManager(new ExclusiveOffersCallback(this)).fetchOffers(getActivity(),
                        "", true, true, false,
                        null,
                        1, 1, 0.0, 0.0, "TOPCATEGORY");
            }

        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        // Cleared before super so no auto-scroll task or page listener runs while the fragment is
        // paused; onResume rebuilds them through showBanners.
        clearBannerCallbacks();
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // The nearby "view more" link reads lastLocation, so it does nothing until a location has
        // been obtained.
        if (view.getId() == binding.textTwelve.getId()) {
            if (lastLocation == null) {
                return;
            }
            if (getActivity() instanceof EliteHomeActivity) {
                Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
                intent.putExtra("isViewMoreNearByOffer", true);
                intent.putExtra("latitude", lastLocation.getLatitude());
                intent.putExtra("longitude", lastLocation.getLongitude());
                getActivity().startActivity(intent);
            } else if (getActivity() instanceof EliteOfferActivity) {
                FragmentActivity activity = (EliteOfferActivity) getActivity();
                double latitude = lastLocation.getLatitude();
                double longitude = lastLocation.getLongitude();
                Fragment fragment = new NearByOffersFragment();
                Bundle bundle = new Bundle();
                bundle.putDouble("LATITUDE", latitude);
                bundle.putDouble("LONGITUDE", longitude);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fragmentContainer, fragment).commit();
            }
        } else if (view.getId() == binding.textNine.getId()) {
            if (getActivity() instanceof EliteHomeActivity) {
                Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
                intent.putExtra("isViewMoreCollectedOffer", true);
                // The activity path sends the collected offers as a parcelable list and the
                // fragment path as a serializable bundle entry, so the items must support
                // whichever mechanism the branch uses.
                intent.putParcelableArrayListExtra("collectedOfferList", collectedOffers);
                getActivity().startActivity(intent);
            } else if (getActivity() instanceof EliteOfferActivity) {
                FragmentActivity activity = (EliteOfferActivity) getActivity();
                Fragment fragment = new CollectedOffersFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("COLLECTED_OFFERS", collectedOffers);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fragmentContainer, fragment).commit();
            }

        } else if (view.getId() == binding.textEight.getId()) {
            // Both hosts get the same categories fragment, but EliteHomeActivity places it in
            // R.id.containerBase and EliteOfferActivity in R.id.fragmentContainer.
            if (getActivity() instanceof EliteHomeActivity) {
                FragmentActivity activity = (EliteHomeActivity) getActivity();
                Fragment fragment = new EliteCategoriesFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ELITE_CATEGORIES", categories);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.containerBase, fragment).commit();
            } else if (getActivity() instanceof EliteOfferActivity) {
                FragmentActivity activity = (EliteOfferActivity) getActivity();
                Fragment fragment = new EliteCategoriesFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ELITE_CATEGORIES", categories);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fragmentContainer, fragment).commit();
            }

        } else if (view.getId() == binding.textThirteen.getId()) {
            if (getActivity() instanceof EliteHomeActivity) {
                Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
                intent.putExtra("isViewMoreRecommendedOffer", true);
                getActivity().startActivity(intent);
            } else if (getActivity() instanceof EliteOfferActivity) {
                FragmentActivity activity = (EliteOfferActivity) getActivity();
                // This path passes 20 as the final newInstance argument, while openOfferList
                // passes 10 for the category tiles.
                EliteOfferListFragment fragment = EliteOfferListFragment.newInstance(null,
                        null, null,
                        true, false, null, false, null,
                        getString(R.string.elite_sdk_recommended_offers), 20);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fragmentContainer, fragment).commit();
            }
        } else if (view.getId() == binding.textFourteen.getId()) {
            if (getActivity() instanceof EliteHomeActivity) {
                Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
                intent.putExtra("isViewMoreBuyOffer",true);
                getActivity().startActivity(intent);
            } else if (getActivity() instanceof EliteOfferActivity) {
                FragmentActivity activity = (EliteOfferActivity) getActivity();
                EliteOfferListFragment fragment = EliteOfferListFragment.newInstance(null, null, null, false,
                        true, null, false, null,
                        getString(R.string.elite_sdk_buy_offers),20);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fragmentContainer, fragment).commit();
            }
        } else if (view.getId() == binding.textSeven.getId()) {
            // Unlike the other links, this one and the two below start an activity whatever the
            // host is, and never add a fragment.
            String title = getString(R.string.elite_sdk_affiliate_partners);
            Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
            intent.putParcelableArrayListExtra("offer_list", affiliateOffers);
            intent.putExtra("page_title", title);
            intent.putExtra("offer_type", "Affiliate");
            startActivity(intent);
        } else if (view.getId() == binding.textTen.getId()) {
            Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
            intent.putParcelableArrayListExtra("offer_list", exclusiveDeals);
            startActivity(intent);
        } else if (view.getId() == binding.textEleven.getId()) {
            Intent intent = new Intent(getActivity(), GiftCardActivity.class);
            intent.putExtra("show_e_voucher", true);
            startActivity(intent);
        } else if (view.getId() == binding.imageTwo.getId()) {
            // Header and tile text are joined, and each line separator becomes a space, so a label
            // shown on two lines as "Top" and "Deals" becomes "Top Deals" for the banner title.
            String title = binding.headerText.getText().toString() + " " + binding.textThree.getText().toString();
            String bannerTitle = title.replaceAll(System.getProperty("line.separator"), " ");
            // Each tile sends its own intent string (TOPCATEGORY, SEARCH, AGE, GENDER) to
            // openOfferList along with a title from resources.
            openOfferList("TOPCATEGORY", getString(R.string.elite_sdk_top_categories), bannerTitle);
        } else if (view.getId() == binding.imageOne.getId()) {
            String title = binding.textTwo.getText().toString();
            String bannerTitle = title.replaceAll(System.getProperty("line.separator"), " ");
            openOfferList("SEARCH", getString(R.string.elite_sdk_title_more_to_explore), bannerTitle);
        } else if (view.getId() == binding.imageThree.getId()) {
            String title = binding.textFour.getText().toString();
            String bannerTitle = title.replaceAll(System.getProperty("line.separator"), " ");
            openOfferList("AGE", getString(R.string.elite_sdk_title_specially_curated_offer), bannerTitle);
        } else if (view.getId() == binding.imageFour.getId()) {
            String title = binding.textFive.getText().toString();
            String bannerTitle = title.replaceAll(System.getProperty("line.separator"), " ");
            openOfferList("GENDER", getString(R.string.elite_sdk_txt_top_picks_for_you), bannerTitle);
        }
    }

    public void resolveLocality() {
        // Requires lastLocation to be set. getFromLocation blocks the calling thread and asks for
        // up to 5 addresses; an IOException from the geocoder is ignored, so the screen is left
        // unchanged.
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            List<Address> fromLocation = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 5);
            if ((fromLocation != null) && (fromLocation.size() > 0) && getActivity() != null) {
                fromLocation.get(0).getLocality();
            }
        } catch (IOException e) {
        }
    }

    public void loadNearbyOffers() {
        // Returns quietly once detached. Otherwise it needs lastLocation set, and it passes the
        // coordinates in place of the 0.0 values used by the other requests.
        if (getActivity() == null) {
            return;
        }
        binding.relativeSix.setVisibility(View.VISIBLE);
        binding.shimmerThree.setVisibility(View.VISIBLE);
        binding.recyclerSix.setVisibility(View.GONE);
        new OfferPinManager(new OffersCallback2(this)).fetchOffers(getActivity(), null, true, false, false,
                null, 1, 20, lastLocation.getLatitude(), lastLocation.getLongitude(), null);
    }

    /**
     * Flow: if permission was never asked and is not granted, the prompt launches and its answer
     * goes to handler code 1. Otherwise, whether asked before or already granted, it reads the
     * last known location, which goes to handler code 0.
     */
    public void requestLocation() {

        if (getActivity() == null) return;

        if (!locationPermissionAsked
                && ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {

            // The fragment can detach between the getActivity check above and here, so the context
            // is checked again before the client is built.
            if (getContext() == null) return;

            locationClient = LocationServices.getFusedLocationProviderClient(getContext());
            // Only success is observed. The fused provider can succeed with a null Location when
            // none is cached, and LocationResultHandler receives that null too.
            locationClient.getLastLocation().addOnSuccessListener(new LocationResultHandler(this, 0));
        }
    }
}
