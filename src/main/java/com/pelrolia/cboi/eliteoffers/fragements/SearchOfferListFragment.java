/*
 * Lists offers that match a search key, loaded in pages of 20, and opens the matching screen when
 * one is tapped. onResume starts the first request while the list is empty. loadOffers sends the
 * page number, the page size and the encoded key. The inner OfferListResponseListener appends
 * results to the offers list, notifies the adapter and works out whether more pages remain. A
 * scroll listener asks for the next page when the list reaches its bottom and hasMorePages is set.
 * showLoading, showOfferList and showNoOffers switch between the shimmer placeholder, the list and
 * the empty message.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.adapters.HomeOfferAdapter;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;
import com.pelrolia.cboi.eliteoffers.models.HomePageDataModel;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;

public class SearchOfferListFragment extends BaseFragment implements HomeOfferAdapter.OnItemClickListener {
    @BindView(2934)
    public LinearLayout llEmptyLayout;
    @BindView(3504)
    public TextView tvErrorMsg;
    @BindView(3275)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(3155)
    public RelativeLayout relLayProductList;
    @BindView(3193)
    public RecyclerView rvOfferList;
    @BindView(3097)
    public ProgressBar progressBar;
    @BindView(2442)
    public CustomButton btnRetry;
    @BindView(2427)
    public CustomButton btnCancel;

    public HomeOfferAdapter adapter;

    //Paging
    public int pageSize = 20;
    /**
     * pageIndex starts at 1 and pageSize is the number of offers requested per page. pageIndex
     * only grows, by one for each next-page request made from the scroll listener.
     */
    public Integer pageIndex = 1;
    /**
     * Set only after a successful page and cleared before each next-page request, so it also keeps
     * the same page from being requested twice.
     */
    public boolean hasMorePages = false;

    /**
     * Passed to the adapter when it is created. Response pages are appended to it in order, and
     * the adapter is notified after each one.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    public String searchKey = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_offers_list, container, false);
        ButterKnife.bind(this, rootView);
        showLoading();

        adapter = new HomeOfferAdapter(getActivity(), offers, this);
        rvOfferList.setAdapter(adapter);

        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move any further down.
                // hasMorePages is cleared before the request, so later scroll events during
                // loading do not raise pageIndex again; a fling that fires several events at the
                // bottom still requests page 2 only once.
                if (!rvOfferList.canScrollVertically(1)) {
                    if(hasMorePages) {
                        hasMorePages = false;
                        pageIndex++;
                        loadOffers();
                        // loadOffers calls showLoading only for an empty list, so this bar stays
                        // visible over loaded offers until showOfferList or showNoOffers hides it.
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        btnCancel.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);

        return rootView;
    }


    @Override
    public void onOfferClicked(String id, String title, HomeOffersModel offer) {
        // Affiliate and Deal are matched ignoring case. Any other type opens the in-app detail
        // screen.
        if (offer.getType().equalsIgnoreCase("Affiliate")) {
            Utils.callAffiliateDialog(offer.getId(), getActivity());
        } else if (offer.getType().equalsIgnoreCase("Deal")) {

            startActivity(new Intent(getActivity(), MerchandiseActivity.class)
                    .putExtra("deals_url", offer.getOnlineUrl()));
        } else {
            // The detail fragment gets the id and title as arguments and is added by the host
            // activity, which must be an EliteOfferActivity for the cast to work.
            OffersDetailFragment mOfferDetailsFragment = new OffersDetailFragment();

            Bundle bundle = new Bundle();
            bundle.putString("offer_id", id);
            bundle.putString("offer_title", title);
            mOfferDetailsFragment.setArguments(bundle);

            ((EliteOfferActivity) getActivity()).addFragment(mOfferDetailsFragment, R.id.fragmentContainer, Boolean.TRUE);
        }
    }

    public final void showLoading() {
        llEmptyLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.b();
        rvOfferList.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showOfferList() {
        shimmerLayout.c();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Always switches to the list first, then shows the empty message only when nothing has loaded
     * on the first page. A failed or empty later page leaves the loaded offers visible, and since
     * hasMorePages stays false, scrolling requests no further pages.
     */
    public static void showNoOffers(SearchOfferListFragment f) {
        f.showOfferList();
        if (f.pageIndex <= 1 && f.offers.isEmpty()) {
            f.relLayProductList.setVisibility(View.GONE);
            f.llEmptyLayout.setVisibility(View.VISIBLE);
            f.tvErrorMsg.setText(R.string.elite_sdk_no_offers_found);
        }
    }

    public final void loadOffers() {
        // Only the first load shows the shimmer; later pages keep the list on screen.
        if (offers.isEmpty()) {
            showLoading();
        }
        Request<CommonJsonObjModel<HomePageDataModel>> request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(ApiConfiguration.m);

        // searchKey goes through Uri.encode, so spaces become %20 and an & cannot split the query.
        // For example, page 2 with key "a&b" sends
        // request.pageIndex=2&request.pageSize=20&request.key=a%26b.
        request.setUrl("eliteoffers/offers?request.pageIndex=" + pageIndex + "&request.pageSize=" + pageSize + "&request.key=" + Uri.encode(searchKey));
        request.setHeaders(FcmExecutors.t0());
        request.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
        });

        NetworkService.getInstance().postRequest(request, new OfferListResponseListener(), false);
    }

    /**
     * A non-static inner class, so it reads and updates the fragment's offers, adapter and paging
     * fields directly.
     */
    public class OfferListResponseListener implements RetrofitListener {
        @Override
        public void onSuccess(Object response) {
            CommonJsonObjModel<HomePageDataModel> model = (CommonJsonObjModel<HomePageDataModel>) response;
            // A page counts as results only when the model, its data and a non-empty offer list
            // are all present; anything else goes to showNoOffers.
            if (model != null && model.getData() != null && model.getData().getLstOffers() != null && model.getData().getLstOffers().size() > 0) {
                offers.addAll(model.getData().getLstOffers());
                adapter.notifyDataSetChanged();

                showOfferList();

                // Compares the server's total with the number of offers held so far. With a total
                // of 45, pages of 20 give 20 and 40 (more pages remain) and then 45 (none left).
                hasMorePages = model.getData().getTotalRecords() > offers.size();
            } else {
                showNoOffers(SearchOfferListFragment.this);
            }
        }

        @Override
        public void onErrorResponse(CommonJsonObjModel response) {
            showNoOffers(SearchOfferListFragment.this);
        }

        @Override
        public void onFailure(RetrofitException error) {
            showNoOffers(SearchOfferListFragment.this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // load the offers if not loaded
        if(offers.isEmpty()) {
            showLoading();
            loadOffers();
        }
    }
}
