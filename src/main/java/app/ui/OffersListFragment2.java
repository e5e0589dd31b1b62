/*
 * Shows a paged list of offers fetched from the offers API. On resume it sets the app bar
 * elevation and the title. If nothing is loaded yet, it calls loadOffers, which shows a shimmer
 * while the list is empty and requests page pageIndex of size 20 for this pageType, with this
 * fragment set as the tracker's listener. showList swaps the shimmer for the list, or for an empty
 * message when the first page is empty. Tapping an offer opens a detail fragment on the back
 * stack, or, for the Affiliate type, an affiliate dialog.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class OffersListFragment2 extends BaseFragment implements OfferClickListener3 {
    /**
     * Set only in onCreateView, so loadOffers and showList need the view to exist first.
     */
    public OffersBinding binding;
    /**
     * Handed to the adapter in onCreateView, and its emptiness drives both the shimmer and the
     * first load.
     */
    public final ArrayList offers;
    public OffersAdapter offersAdapter;
    /**
     * Starts at 1 and goes straight into the request URL.
     */
    public int pageIndex;
    public String pageTitle;
    public String pageType;
    /**
     * Sent as request.pageSize on every request.
     */
    public final int pageSize = 20;
    public boolean loading = false;
    public static final int START_PAGE = 0;

    public OffersListFragment2() {
        this.pageIndex = 1;
        this.offers = new ArrayList();
        this.pageTitle = "Offers";
        this.pageType = "";
    }

    @Override
    public final void onOfferClick(String offerId, String offerTitle, HomeOffersModel offer) {
        // For Affiliate offers only the model's id is used, and the offerId and title arguments
        // are ignored.
        if (this.pageType.equals("Affiliate")) {
            Utils.callAffiliateDialog(offer.getId(), getActivity());
            return;
        }
        OfferDetailFragment fragment = new OfferDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("offer_id", offerId);
        bundle.putString("offer_title", offerTitle);
        fragment.setArguments(bundle);
        ((EliteOfferActivity) getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.containerBase, fragment).commit();
    }

    public final void loadOffers() {
        // The placeholder state is shown only while no offers are held, so later pages load with
        // the list still visible.
        if (this.offers.isEmpty()) {
            this.binding.emptyView.emptyLayout.setVisibility(View.GONE);
            this.binding.shimmerLayout.setVisibility(View.VISIBLE);
            this.binding.shimmerLayout.startShimmer();
            this.binding.offerList.setVisibility(View.GONE);
            this.binding.productListLayout.setVisibility(View.GONE);
            this.binding.progressBar.setVisibility(View.GONE);
        }
        BaseActivity activity = (BaseActivity) getActivity();
        OfferTracker offerTracker = new OfferTracker(activity);
        int i = this.pageIndex;
        String str = this.pageType;
        // Sets this fragment as the tracker's listener, so the tracker can reach it when the
        // response arrives.
        offerTracker.offerListener = this;
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setmActivityContext(activity);
        apiRequest.setBaseUrl(AppConfig.offersApiUrl);
        // Example: pageIndex 1 and pageType Affiliate give
        // eliteoffers/offers?request.pageIndex=1&request.pageSize=20&request.type=Affiliate.
        apiRequest.setUrl("eliteoffers/offers?request.pageIndex=" + i + "&request.pageSize=" + this.pageSize + "&request.type=" + str);
        apiRequest.setHeaders(ModuleIdParams.getModuleIdParams());
        apiRequest.setResponseType(new HomePageResponseType());
        ApiClient.getInstance().get(apiRequest, new HomeOffersResponseCallback(offerTracker), false);
    }

    public final void showList() {
        this.binding.shimmerLayout.stopShimmer();
        this.binding.shimmerLayout.setVisibility(View.GONE);
        this.binding.offerList.setVisibility(View.VISIBLE);
        this.binding.productListLayout.setVisibility(View.VISIBLE);
        this.binding.progressBar.setVisibility(View.GONE);
        // Only an empty first page shows the empty message. Example: pageIndex 2, or any held
        // offers, returns here with the list visible.
        if (this.pageIndex > 1 || !this.offers.isEmpty()) {
            return;
        }
        this.binding.productListLayout.setVisibility(View.GONE);
        this.binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);
        this.binding.emptyView.messageText.setText(R.string.elite_sdk_no_offers_found);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the title stays Offers and the type stays empty.
        if (getArguments() != null) {
            this.pageTitle = getArguments().getString("pageTitle");
            this.pageType = getArguments().getString("pageType");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.elite_sdk_home_offer_list, container, false);
        // missingId tracks the id being looked up, so the exception names the first required view
        // that is missing.
        int missingId = R.id.llEmptyView;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.llEmptyView);
        if (findChildViewById != null) {
            EliteErrorBinding bind = EliteErrorBinding.bind(findChildViewById);
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.relLayProductList;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.relLayProductList);
                if (relativeLayout != null) {
                    missingId = R.id.rvOfferList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvOfferList);
                    if (recyclerView != null) {
                        missingId = R.id.shimmer_layout;
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmer_layout);
                        if (shimmerFrameLayout != null) {
                            this.binding = new OffersBinding((LinearLayout) inflate, bind, progressBar, relativeLayout, recyclerView, shimmerFrameLayout);
                            // The adapter receives the same offers list and page type, and scroll
                            // events go to ListEndScrollListener with this fragment.
                            this.offersAdapter = new OffersAdapter(getActivity(), this.offers, this.pageType, this);
                            this.binding.offerList.setAdapter(this.offersAdapter);
                            this.binding.offerList.addOnScrollListener(new ListEndScrollListener(this));
                            // The empty view is shown without its two action buttons.
                            this.binding.emptyView.primaryAction.setVisibility(View.GONE);
                            this.binding.emptyView.secondaryAction.setVisibility(View.GONE);
                            return this.binding.root;
                        }
                    }
                }
            }
        }
        // Example: if rvOfferList is absent, missingId holds R.id.rvOfferList here, so the message
        // ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        EliteOfferActivity eliteOfferActivity = (EliteOfferActivity) getActivity();
        // 10 px expressed in dp
        float elevation = 10 / (eliteOfferActivity.getResources().getDisplayMetrics().densityDpi / 160.0f);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A state list whose only state set is empty matches every state, so the app bar keeps
        // this elevation. On a 480 dpi screen the divisor is 3.0, giving about 3.33.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(eliteOfferActivity.binding.appBar, "elevation", elevation));
        eliteOfferActivity.binding.appBar.setStateListAnimator(stateListAnimator);
        ((EliteOfferActivity) getActivity()).binding.titleText.setText(this.pageTitle);
        // Only an empty list starts a load, so a later resume keeps the offers already fetched.
        if (this.offers.isEmpty()) {
            loadOffers();
        }
    }
}
