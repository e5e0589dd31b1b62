/*
 * Lists offers for one category, or the user's wish list, under a banner carousel. newInstance
 * writes the creation arguments, and onCreate reads them back. onCreateView builds the view
 * binding by hand, wires the banner pager, the offer adapter and a pagination scroll listener, and
 * starts the first load when no offers are held yet. loadOffers either sends a wish-list GET
 * handled by a callback around the presenter, or asks the presenter for a category page. Results
 * come back through showOffers or showNoOffers, which switch between the shimmer placeholder, the
 * list and the empty view.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.AutoScrollViewPager;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.OffersViewModel;

import java.util.ArrayList;

/**
 * Serves as the list-update target given to OfferPinManager and as the click listener for the
 * empty view's retry and cancel buttons.
 */
public class EliteOfferListFragment extends Fragment implements ListUpdateListener, View.OnClickListener {
    public OffersViewModel viewModel;
    public OffersLayoutBinding2 binding;
    public HomeOffersAdapter4 adapter;
    /**
     * Page size sent with each category fetch. It is 20 until onCreate replaces it from the
     * visible_threshold argument.
     */
    public int visibleThreshold = 20;
    public String categoryId, categoryName, intentExtra;
    public boolean isPinned, isRecommended, isSalable, isWishListCall;
    /**
     * Page number sent with each category fetch; it starts at 1.
     */
    public Integer page = 1;
    public OfferPinManager presenter;
    /**
     * Set by showOffers: true while the server's total record count is larger than the number of
     * offers held.
     */
    public boolean hasMore = false;
    /**
     * Every offer received across loads, in arrival order. Its emptiness decides whether
     * onCreateView starts a load and whether showNoOffers shows the empty view.
     */
    public final ArrayList<HomeOffersModel> products = new ArrayList<>();
    /**
     * The offers whose type is not Deal. It is filled, and handed to the adapter, only when the
     * shopping module is not included.
     */
    public final ArrayList<HomeOffersModel> nonDealOffers = new ArrayList<>();
    /**
     * Raw list because it comes from a parcelable array list argument. onCreate replaces it only
     * when that argument is non-null, so otherwise it stays an empty list.
     */
    public ArrayList bannerUrls = new ArrayList<>();

    /**
     * Packs the parameters into the argument bundle that onCreate unpacks. is_pinned is always
     * written as true, and latitude and longitude as the string 0.0, whatever parameters are
     * given.
     */
    public static EliteOfferListFragment newInstance(String categoryId,
                                                     String categoryName,
                                                     ArrayList bannerUrls,
                                                     boolean isRecommended,
                                                     boolean isSalable,
                                                     String intentExtra,
                                                     boolean isWishListCall,
                                                     String title,
                                                     String bannerTitle,
                                                     int visibleThreshold) {
        EliteOfferListFragment fragment = new EliteOfferListFragment();
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        args.putString("category_name", categoryName);
        args.putParcelableArrayList("banner_url", bannerUrls);
        args.putBoolean("is_pinned", true);
        args.putBoolean("is_recommended", isRecommended);
        args.putBoolean("is_salable", isSalable);
        args.putString("latitude", "0.0");
        args.putString("longitude", "0.0");
        args.putString("mIntent", intentExtra);
        args.putBoolean("is_wish_list_call", isWishListCall);
        args.putString("title", title);
        args.putString("banner_title", bannerTitle);
        args.putInt("visible_threshold", visibleThreshold);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes one of two routes. A wish-list call goes straight to the API client with the module
     * headers and a type token for the offer list, and a callback holding the presenter handles
     * the response. Any other call has the presenter fetch the current page of the category with
     * the stored flags, page size, the coordinates 0.0 and 0.0, and the intent extra.
     */
    public void loadOffers() {
        if (isWishListCall) {
            final ApiRequest request = new ApiRequest();
            // The request is given the host activity cast to AppCompatActivity, so the host must
            // be one.
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl(AppConfig.offersApiUrl);
            request.setUrl("eliteoffers/wishlist");
            request.setHeaders(ModuleIdParams.getModuleIdParams());
            request.setResponseType(new HomeOffersTypeToken());
            ApiClient.getInstance().get(request,
                    new ListResponseCallback3(presenter), false);
        } else {
            presenter.fetchOffers(getActivity(), categoryId, isPinned, isRecommended, isSalable, null, page, visibleThreshold, 0., 0., intentExtra);
        }
    }

    /**
     * Appends one page of results and reveals the list. Offers are stored only while the fragment
     * is attached, but the view switches below run either way.
     */
    @Override
    public void showOffers(ArrayList offerList, int totalRecords) {
        if (getActivity() != null) {
            products.addAll(offerList);
            // This uses the same module check that onCreateView uses to pick the adapter's list,
            // so nonDealOffers is only filled when the adapter actually shows it.
            if (!Utils.isModuleIncluded(getActivity(), R.string.elite_sdk_shopping)) {
                for (int i = 0; i < offerList.size(); i++) {
                    // Each offer's type must be non-null here, or equalsIgnoreCase is called on
                    // null.
                    if (!((HomeOffersModel) offerList.get(i)).getType().equalsIgnoreCase("Deal")) {
                        nonDealOffers.add((HomeOffersModel) offerList.get(i));
                    }
                }
            }
        }
        // The adapter was built over products or nonDealOffers in onCreateView, so a full data-set
        // refresh follows the append.
        adapter.notifyDataSetChanged();
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.rvOfferList.setVisibility(View.VISIBLE);
        binding.relLayProductList.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        // Example: a totalRecords of 45 with 40 offers held sets hasMore to true. Once a later
        // page brings products to 45, it becomes false.
        if (totalRecords <= products.size()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    /**
     * The two buttons belong to the error binding, so they are told apart by id. Retry puts the
     * screen back into its loading state and reloads. Cancel acts as a back press while an
     * activity is attached.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.llEmptyView.retryButton.getId()) {
            binding.llEmptyView.container.setVisibility(View.GONE);
            binding.llEmptyView.container.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            binding.rvOfferList.setVisibility(View.GONE);
            binding.relLayProductList.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            loadOffers();
        } else if (v.getId() == binding.llEmptyView.cancelButton.getId() && getActivity() != null && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Restores the fields from the arguments that newInstance wrote. With no arguments, the
     * strings stay null, the flags stay false and the threshold stays 20.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
            categoryName = getArguments().getString("category_name");
            if (getArguments().getParcelableArrayList("banner_url") != null) {
                bannerUrls = getArguments().getParcelableArrayList("banner_url");
            }
            getArguments().getString("latitude");
            getArguments().getString("longitude");
            isPinned = getArguments().getBoolean("is_pinned", false);
            isRecommended = getArguments().getBoolean("is_recommended", false);
            isSalable = getArguments().getBoolean("is_salable", false);
            intentExtra = getArguments().getString("mIntent", null);
            isWishListCall = getArguments().getBoolean("is_wish_list_call", false);
            getArguments().getString("title");
            getArguments().getString("banner_title");
            // A missing key yields 0 here, not the initial value of 20.
            visibleThreshold = getArguments().getInt("visible_threshold");
        }
    }

    /**
     * Looks up each required child view in turn. missingId always holds the id currently being
     * looked for, so the exception at the end names the first view that is absent. Only when every
     * view is found does it build the binding, wire the listeners, presenter, banner, adapter and
     * pagination, and possibly start a load.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_elite_offer_list, container, false);
        int missingId = R.id.cv_banner;
        CardView cvBanner = (CardView) ViewBindings.findChildViewById(view, R.id.cv_banner);
        if (cvBanner != null) {
            missingId = R.id.flBanner;
            FrameLayout flBanner = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flBanner);
            if (flBanner != null) {
                missingId = R.id.llEmptyView;
                View emptyView = ViewBindings.findChildViewById(view, R.id.llEmptyView);
                if (emptyView != null) {
                    EliteErrorBinding errorLayoutFragmentBinding = EliteErrorBinding.bind(emptyView);
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.relLayProductList;
                        RelativeLayout relLayProductList = (RelativeLayout) ViewBindings.findChildViewById(view,
                                R.id.relLayProductList);
                        if (relLayProductList != null) {
                            missingId = R.id.rvOfferList;
                            RecyclerView rvOfferList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvOfferList);
                            if (rvOfferList != null) {
                                missingId = R.id.shimmer_layout;
                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                        R.id.shimmer_layout);
                                if (shimmerLayout != null) {
                                    missingId = R.id.tlDots;
                                    TabLayout tlDots = (TabLayout) ViewBindings.findChildViewById(view, R.id.tlDots);
                                    if (tlDots != null) {
                                        missingId = R.id.vpBanner;
                                        AutoScrollViewPager vpBanner = (AutoScrollViewPager) ViewBindings.findChildViewById(view,
                                                R.id.vpBanner);
                                        if (vpBanner != null) {
                                            binding = new OffersLayoutBinding2((LinearLayout) view, cvBanner, flBanner,
                                                    errorLayoutFragmentBinding, progressBar, relLayProductList, rvOfferList,
                                                    shimmerLayout, tlDots, vpBanner);
                                            // The fragment listens to both empty-view buttons;
                                            // onClick tells them apart by view id.
                                            errorLayoutFragmentBinding.retryButton.setOnClickListener(this);
                                            binding.llEmptyView.cancelButton.setOnClickListener(this);
                                            // The presenter is created before any load, because
                                            // both routes in loadOffers use it.
                                            presenter = new OfferPinManager(this);

                                            binding.flBanner.setVisibility(View.VISIBLE);
                                            // The banner adapter is built over bannerUrls, which
                                            // is empty unless the banner_url argument held a list.
                                            BannerAdapter adapter1 = new BannerAdapter(getActivity(), bannerUrls, new ControllerHolder(this));
                                            binding.vpBanner.setAdapter(adapter1);

                                            // Dots and auto-scroll are set up only with two or
                                            // more banners. With one banner or none, the dot strip
                                            // is hidden and auto-scroll is not started.
                                            if (adapter1.banners.size() > 1) {
                                                binding.tlDots.setVisibility(View.VISIBLE);
                                                binding.tlDots.setupWithViewPager(binding.vpBanner, true);
                                                binding.vpBanner.startAutoScroll();
                                            } else {
                                                binding.tlDots.setVisibility(View.GONE);
                                            }

                                            // Deals are left out when the shopping module is not included
                                            if (!Utils.isModuleIncluded(getActivity(),
                                                    R.string.elite_sdk_shopping)) {

                                                adapter = new HomeOffersAdapter4(getActivity(), nonDealOffers, this);

                                            } else {
                                                adapter = new HomeOffersAdapter4(getActivity(), products, this);
                                            }
                                            binding.rvOfferList.setAdapter(adapter);
                                            binding.rvOfferList.addOnScrollListener(new ScrollPaginationListener(this));
                                            // A first load starts only when nothing is held. If
                                            // the same fragment instance gets a new view while
                                            // offers are already in products, the existing list is
                                            // bound without a new request.
                                            if (products.isEmpty()) {
                                                binding.llEmptyView.container.setVisibility(View.GONE);
                                                binding.shimmerLayout.setVisibility(View.VISIBLE);
                                                binding.shimmerLayout.startShimmer();
                                                binding.rvOfferList.setVisibility(View.GONE);
                                                binding.relLayProductList.setVisibility(View.GONE);
                                                binding.progressBar.setVisibility(View.GONE);
                                                loadOffers();
                                            }
                                            return binding.rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message names it by resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets up the host's toolbar each time the fragment resumes, depending on which of two host
     * activities it sits in. The back button and title are shown, and the logo and search are
     * hidden. The title is the category name, or else the title argument, or else the default
     * offers title string.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof EliteHomeActivity) {
            ((EliteHomeActivity) getActivity()).binding.ivLogo.setVisibility(View.GONE);

            ((EliteHomeActivity) getActivity()).binding.ivBack.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.tvTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.ivSearch.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.ivCart.setVisibility(View.GONE);

            // getString with a default falls back when the title key is missing or null. An empty
            // title string is shown as-is.
            if (TextUtils.isEmpty(categoryName)) {
                ((EliteHomeActivity) getActivity()).binding.tvTitle.setText(getArguments() != null ? getArguments().getString("title", getString(R.string.elite_sdk_offers_title))
                        : getString(R.string.elite_sdk_offers_title));
            } else {
                ((EliteHomeActivity) getActivity()).binding.tvTitle.setText(categoryName);
            }

            ((EliteHomeActivity) getActivity()).binding.ivHome.setVisibility(View.VISIBLE);

        } else if (getActivity() != null && getActivity() instanceof EliteOfferActivity) {
            ((EliteOfferActivity) getActivity()).getSupportActionBar().setElevation(10f);
            ((EliteOfferActivity) getActivity()).binding.
                    ivBack.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).binding.
                    tvTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).binding.
                    ivLogo.setVisibility(View.GONE);
            ((EliteOfferActivity) getActivity()).binding.ivSearch.setVisibility(View.GONE);

            if (TextUtils.isEmpty(categoryName)) {
                ((EliteOfferActivity) getActivity()).binding.tvTitle.setText(getArguments() != null ? getArguments().getString("title", getString(R.string.elite_sdk_offers_title)) : getString(R.string.elite_sdk_offers_title));
            } else {
                ((EliteOfferActivity) getActivity()).binding.tvTitle.setText(categoryName);
            }

            // In this host, the home icon is controlled by a boolean resource, so its visibility
            // can differ between resource configurations.
            if (getResources().getBoolean(R.bool.elite_sdk_home_icon_available)) {
                ((EliteOfferActivity) getActivity()).binding.ivHome.setVisibility(View.VISIBLE);
            } else {
                ((EliteOfferActivity) getActivity()).binding.ivHome.setVisibility(View.GONE);
            }

            ((EliteOfferActivity) getActivity()).binding.ivExplore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view model is scoped to the host activity, so other fragments of the same activity that
     * ask for OffersViewModel get the same instance.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(OffersViewModel.class);
    }

    /**
     * Shows the empty view only while the fragment is attached and no offer has been received.
     * Once offers are held, a later empty result leaves the list on screen.
     */
    @Override
    public void showNoOffers(boolean reload) {
        if (getActivity() != null && products.isEmpty()) {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.rvOfferList.setVisibility(View.VISIBLE);
            binding.relLayProductList.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.relLayProductList.setVisibility(View.GONE);
            binding.llEmptyView.container.setVisibility(View.VISIBLE);
            binding.llEmptyView.errorMessage.setText(R.string.elite_sdk_no_offers_found);
            // reload decides whether the retry and cancel button row is offered.
            if (reload) {
                binding.llEmptyView.buttonLayout.setVisibility(View.VISIBLE);
            } else binding.llEmptyView.buttonLayout.setVisibility(View.GONE);
        }
    }
}
