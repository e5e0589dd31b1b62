/*
 * Lists offers near a latitude and longitude received as fragment arguments, one row per
 * offer-store pair. onCreateView binds the views and creates the OfferPinManager presenter with
 * this fragment as its listener. onResume asks the presenter for offers while none have arrived,
 * and results come back through showOffers or showNoOffers. offers keeps the raw offers for
 * counting, while nearbyOffers holds the expanded rows that NearByOffersAdapter displays. The
 * retry button repeats the first fetch, and a FragmentBackCallback is registered for back presses.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.eliteoffers.models.StoreDetailsModel;

import java.util.ArrayList;

public class NearByOffersFragment extends BaseFragment implements ListUpdateListener, View.OnClickListener {


    /**
     * Null until onCreateView builds it.
     */
    public NearByOffersBinding binding;
    public OfferPinManager presenter;
    public NearByOffersAdapter adapter;
    /**
     * Read from the LATITUDE and LONGITUDE arguments in onCreate; with no arguments bundle or a
     * missing key they stay 0.0.
     */
    public double latitude, longitude;
    /**
     * Set by showOffers: true while the server's total count exceeds the offers received so far.
     */
    public boolean hasMore = false;
    /**
     * Fixed at 3 and passed as the span count to each fetch.
     */
    public final int spanCount = 3;
    /**
     * Passed as the page size of each fetch made here; nothing in this class changes it.
     */
    public Integer pageSize = 1;
    /**
     * Raw offers as received; its size drives hasMore, and its emptiness gates the fetch in
     * onResume and the empty panel.
     */
    public final ArrayList<HomeOffersModel> offers = new ArrayList<>();
    /**
     * Rows shown by the adapter: one copy of an offer per store, carrying that store's name and
     * distance.
     */
    public final ArrayList<HomeOffersModel> nearbyOffers = new ArrayList<>();


    /**
     * Appends a page: stores the raw offers, expands them into rows, refreshes the adapter, swaps
     * the shimmer for the list and recomputes hasMore from offersCount, the server's total.
     */
    @Override
    public final void showOffers(ArrayList offersDataList, int offersCount) {
        // A reply arriving with no host activity is dropped before anything is stored or shown.
        if (getActivity() == null) {
            return;
        }
        // Raw offers are counted before expansion, so hasMore compares offers, not rows.
        offers.addAll(offersDataList);
        for (HomeOffersModel dataList : (ArrayList<HomeOffersModel>) offersDataList) {
            // An offer with a null or empty store list counts in offers but adds no row. Example:
            // an offer with 3 stores adds 3 rows sharing its id, name and images.
            if (dataList.getStoreDetails() != null && dataList.getStoreDetails().size() > 0) {
                // One list entry per store of the offer
                for (StoreDetailsModel storeDetails : dataList.getStoreDetails()) {
                    HomeOffersModel data = new HomeOffersModel();
                    data.setBrandDetails(dataList.getBrandDetails());
                    data.setImages(dataList.getImages());
                    data.setSellable(dataList.isSellable());
                    data.setName(dataList.getName());
                    data.setEndDate(dataList.getEndDate());
                    data.setTrending(dataList.isTrending());
                    data.setStartDate(dataList.getStartDate());
                    data.setId(dataList.getId());
                    data.setType(dataList.getType());
                    data.setOnlineUrl(dataList.getOnlineUrl());
                    // The store's name goes into storeAddress and the distance is per store, so
                    // rows of one offer can differ.
                    data.setStoreAddress(storeDetails.getName());
                    data.setDistance(storeDetails.getDistance());
                    nearbyOffers.add(data);
                }
            }
        }
        adapter.notifyDataSetChanged();

        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(GONE);
        binding.rvNearByOffers.setVisibility(VISIBLE);
        binding.relLayProductList.setVisibility(VISIBLE);
        binding.progressBar.setVisibility(GONE);

        // Example: offersCount 25 with 10 offers held gives hasMore true; once 25 are held it
        // becomes false, as does any count not above the list size.
        if (offersCount <= offers.size()) {
            hasMore = false;
        } else {
            hasMore = true;
        }
    }

    /**
     * Acts only while no offers are held, so a failure on a later page leaves the filled list in
     * place.
     */
    @Override
    public final void showNoOffers(boolean isEmpty) {
        if (getActivity() != null && offers.isEmpty()) {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(GONE);
            binding.rvNearByOffers.setVisibility(VISIBLE);
            binding.relLayProductList.setVisibility(VISIBLE);
            binding.progressBar.setVisibility(GONE);
            binding.relLayProductList.setVisibility(GONE);
            // The empty panel reuses the error layout, with the no-offers message.
            binding.llEmptyView.container.setVisibility(VISIBLE);
            binding.llEmptyView.errorMessage.setText(R.string.elite_sdk_no_offers_found);
        }
    }

    /**
     * Both ids are checked separately against the clicked view; a view matching neither does
     * nothing.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == binding.llEmptyView.cancelButton.getId()) {
            if (getActivity() != null) getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        // Retry resets to the loading state and repeats the first-page fetch with the same
        // arguments as onResume.
        if (v.getId() == binding.llEmptyView.retryButton.getId()) {
            binding.llEmptyView.container.setVisibility(GONE);
            binding.llEmptyView.container.setVisibility(GONE);
            binding.shimmerLayout.setVisibility(VISIBLE);
            binding.shimmerLayout.startShimmer();
            binding.rvNearByOffers.setVisibility(GONE);
            binding.relLayProductList.setVisibility(GONE);
            binding.progressBar.setVisibility(GONE);

            presenter.fetchOffers(getActivity(), null, true,
                    false, false, null, pageSize,
                    spanCount, latitude, longitude, null);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Coordinates are read once here, before any view exists.
        if (getArguments() != null) {
            latitude = getArguments().getDouble("LATITUDE");
            longitude = getArguments().getDouble("LONGITUDE");
        }
    }

    /**
     * Builds the binding with the same missingId scheme as BusCityListFragment: the id about to be
     * looked up is recorded first, so a missing view is named in the exception.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_near_by_offers, container, false);
        int missingId = R.id.llEmptyView;
        View emptyView = ViewBindings.findChildViewById(view, R.id.llEmptyView);
        if (emptyView != null) {
            EliteErrorBinding emptyViewBinding = EliteErrorBinding.bind(emptyView);
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.relLayProductList;
                RelativeLayout relLayProductList = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relLayProductList);
                if (relLayProductList != null) {
                    missingId = R.id.rv_near_by_offers;
                    RecyclerView rvNearByOffers = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_near_by_offers);
                    if (rvNearByOffers != null) {
                        missingId = R.id.shimmer_layout;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                R.id.shimmer_layout);
                        if (shimmerLayout != null) {
                            // The layout root is cast to FrameLayout, so the layout's root view
                            // must be one.
                            binding = new NearByOffersBinding((FrameLayout) view, emptyViewBinding, progressBar,
                                    relLayProductList, rvNearByOffers, shimmerLayout);
                            presenter = new OfferPinManager(this);
                            // The adapter is given nearbyOffers, the list that showOffers appends
                            // to before calling notifyDataSetChanged.
                            adapter = new NearByOffersAdapter(getActivity(), nearbyOffers);
                            binding.rvNearByOffers.setAdapter(adapter);

                            // Scroll events on the list go to a ScrollLoadMoreListener constructed
                            // with this fragment.
                            ScrollLoadMoreListener listener = new ScrollLoadMoreListener(this);
                            binding.rvNearByOffers.addOnScrollListener(listener);
                            binding.llEmptyView.cancelButton.setOnClickListener(this);
                            binding.llEmptyView.retryButton.setOnClickListener(this);
                            // Registered with the view lifecycle owner, so the callback is removed
                            // when this view is destroyed and a recreated view adds a fresh one.
                            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new FragmentBackCallback(this));
                            return binding.root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Restyles the host toolbar for the two known host types; any other host keeps its toolbar as
     * is.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof EliteHomeActivity) {
            ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteHomeActivity) getActivity()).binding.toolbarLogo.setVisibility(GONE);
            ((EliteHomeActivity) getActivity()).binding.toolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.toolbarTitle.setText(getResources().getString(R.string.elite_sdk_offers_near_by_you));
            ((EliteHomeActivity) getActivity()).binding.toolbarBack.setVisibility(VISIBLE);
        } else if (getActivity() != null && getActivity() instanceof EliteOfferActivity) {
            ((EliteOfferActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteOfferActivity) getActivity()).binding.toolbarLogo.setVisibility(GONE);
            ((EliteOfferActivity) getActivity()).binding.toolbarTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).binding.toolbarTitle.setText(getResources().getString(R.string.elite_sdk_offers_near_by_you));
            ((EliteOfferActivity) getActivity()).binding.toolbarBack.setVisibility(VISIBLE);
        }

        // Fetches only while no offer has been received, so returning to a filled list does not
        // refetch.
        if (offers.isEmpty()) {
            // Loading state: shimmer shown and running; list, product layout, progress bar and
            // empty panel hidden until a result arrives.
            binding.llEmptyView.container.setVisibility(GONE);
            binding.shimmerLayout.setVisibility(VISIBLE);
            binding.shimmerLayout.startShimmer();
            binding.rvNearByOffers.setVisibility(GONE);
            binding.relLayProductList.setVisibility(GONE);
            binding.progressBar.setVisibility(GONE);

            presenter.fetchOffers(getActivity(), null, true,
                    false, false, null, pageSize,
                    spanCount, latitude, longitude, null);
        }
    }
}
