/*
 * Shows a paged list of deal offers in a RecyclerView, with a shimmer placeholder while loading
 * and an error panel when the first page is empty. onCreateView binds the views by hand and wires
 * the adapter and a pagination scroll listener to the shared offers list. onResume adjusts the
 * host MerchandiseActivity toolbar and calls loadOffers while the list is still empty. loadOffers
 * builds a GET request from pageIndex and pageSize and hands the response to HomeOffersCallback2.
 * The static updateLoadingState switches the views out of the loading state.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;

public class ExclusiveOffersFragment extends BaseFragment {

    /**
     * Fixed page size, sent as request.pageSize with every offers request.
     */
    public final int pageSize = 20;
    /**
     * Page number sent as request.pageIndex; updateLoadingState treats any value of 1 or less as
     * the first page.
     */
    public int pageIndex = 1;
    public boolean loading = false;

    /**
     * Raw list handed to ExclusiveDealsAdapter in onCreateView. Whether it is empty decides if
     * loadOffers shows the shimmer, if onResume loads, and if the no-offers panel appears.
     */
    public final ArrayList offers = new ArrayList<>();

    public OffersLayoutBinding binding;


    public ExclusiveOffersFragment() {
        // Required empty public constructor
    }

    public ExclusiveDealsAdapter offersAdapter;

    /**
     * Ends the loading state: stops and hides the shimmer, shows the list container and
     * RecyclerView, and hides the progress bar. binding must already be set by onCreateView.
     */
    public static void updateLoadingState(ExclusiveOffersFragment fragment) {
        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.offersList.setVisibility(View.VISIBLE);
        fragment.binding.productListLayout.setVisibility(View.VISIBLE);
        fragment.binding.progressBar.setVisibility(View.GONE);

        // Only an empty first page counts as no offers. With pageIndex 1 and no items, the list is
        // hidden and the error panel shows the no-offers text; with pageIndex 2 and an empty list,
        // the list stays visible.
        if (fragment.pageIndex <= 1 && fragment.offers.isEmpty()) {
            fragment.binding.productListLayout.setVisibility(View.GONE);
            fragment.binding.errorView.container.setVisibility(View.VISIBLE);
            fragment.binding.errorView.errorMessage.setText(R.string.elite_sdk_no_offers_found);
        }
    }

    public final void loadOffers() {
        // With nothing loaded yet, the shimmer replaces the list and any earlier error panel is
        // hidden. When offers already exist, the current list stays on screen while the next page
        // is fetched.
        if (offers.isEmpty()) {
            binding.errorView.container.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            binding.offersList.setVisibility(View.GONE);
            binding.productListLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }

        ApiRequest request = new ApiRequest();
        // The host activity must be an AppCompatActivity, or this cast throws.
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.offersApiUrl);
        // For pageIndex 1 this gives
        // eliteoffers/offers?request.pageIndex=1&request.pageSize=20&request.type=Deal, resolved
        // against offersApiUrl.
        request.setUrl("eliteoffers/offers?request.pageIndex=" + pageIndex + "&request.pageSize=" + pageSize + "&request.type=Deal");
        request.setHeaders(ModuleIdParams.getHeaders());
        request.setResponseType(new HomePageDataTypeToken());
        ApiClient.getInstance().get(request, new HomeOffersCallback2(this), false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup ViewBinding.

        View view = inflater.inflate(R.layout.elite_sdk_home_exclusive_deals, container, false);
        // missingId holds the ID of the lookup in progress, so a failed lookup is named in the
        // exception below. For example, a missing progress bar leaves missingId at
        // R.id.progressBar.
        int missingId = R.id.llEmptyView;
        View emptyView = ViewBindings.findChildViewById(view, R.id.llEmptyView);
        if (emptyView != null) {
            EliteErrorBinding errorView = EliteErrorBinding.bind(emptyView);
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.relLayProductList;
                RelativeLayout productListLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relLayProductList);
                if (productListLayout != null) {
                    missingId = R.id.rvOfferList;
                    RecyclerView offersList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvOfferList);
                    if (offersList != null) {
                        missingId = R.id.shimmer_layout;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                R.id.shimmer_layout);
                        if (shimmerLayout != null) {
                            // The inflated layout root must be a LinearLayout for this cast to
                            // succeed.
                            binding = new OffersLayoutBinding((LinearLayout) view, errorView, progressBar, productListLayout, offersList, shimmerLayout);

                            // The adapter is built over the offers field itself, the same list the
                            // empty checks in this class read. The host must be a BaseActivity.
                            offersAdapter = new ExclusiveDealsAdapter((BaseActivity) getActivity(), offers);
                            binding.offersList.setAdapter(offersAdapter);
                            binding.offersList.addOnScrollListener(new PaginationScrollListener(this));

                            // The error panel's cancel and retry buttons stay hidden on this
                            // screen.
                            binding.errorView.cancelButton.setVisibility(View.GONE);
                            binding.errorView.retryButton.setVisibility(View.GONE);

                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns missingId into
        // a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // When the fragment container holds a RecordAudioHostFragment, the search bar is shown
            // instead of the merchandise toolbar. Both branches require the host to be a
            // MerchandiseActivity.
            if (currentFragment instanceof RecordAudioHostFragment) {
                ((MerchandiseActivity) getActivity()).showSearchBar();
            } else {
                ((MerchandiseActivity) getActivity()).resetToolbar();
                ((MerchandiseActivity) getActivity()).binding.toolbarIconStart.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).binding.toolbarIconEnd.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
                ((MerchandiseActivity) getActivity()).binding.toolbarTitle.setText(getString(R.string.elite_sdk_merchandise_title));
            }
        }
        // Loading only when the list is empty keeps a return to this screen from refetching pages
        // already shown.
        if (offers.isEmpty()) {
            loadOffers();
        }
    }
}
