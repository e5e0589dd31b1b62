/*
 * Shows a paged, searchable list of offers and opens a different screen for each kind of offer
 * when one is tapped. The adapter is built over this fragment's own offers list, and
 * PagingScrollListener receives the fragment itself so it can drive further pages. loadOffers
 * builds a request from pageIndex, pageSize and searchKey and passes this fragment to
 * HomeOffersCallback with the request. showShimmer and updateEmptyState switch the screen between
 * the loading placeholder, the list and the error panel.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.HomeOffersModel;
import com.talletor.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;

public class OffersListFragment extends BaseFragment implements OfferClickListener3  {
    public OffersListBinding binding;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Number of offers asked for per request; together with pageIndex it fixes which slice of
     * offers the server returns.
     */
    public final int pageSize = 20;

    /**
     * Pages are numbered from 1, and updateEmptyState treats any value of 1 or less as the first
     * page.
     */
    public Integer pageIndex = 1;
    public boolean loading = false;

    /**
     * Handed to the adapter in onCreateView; being final, the field can never be pointed at a
     * different list.
     */
    public final ArrayList<HomeOffersModel> offers = new ArrayList<>();

    public OffersAdapter adapter;
    /**
     * Empty by default, so an unsearched request carries an empty request.key.
     */
    public String searchKey = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout using ViewBinding
        binding = OffersListBinding.inflate(inflater, container, false);
        showShimmer();
        adapter = new OffersAdapter(getActivity(), offers, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new PagingScrollListener(this));
        // Only the message part of the error panel is used on this screen, so its retry and cancel
        // buttons stay hidden.
        binding.errorBinding.cancelButton.setVisibility(View.GONE);
        binding.errorBinding.retryButton.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading only when nothing is held means coming back to this fragment keeps the offers
        // already fetched instead of requesting them again.
        if (offers.isEmpty()) {
            showShimmer();
            loadOffers();
        }
    }

    /**
     * Ends the loading placeholder and shows the list once a load has finished. Only an empty
     * first page becomes the no-offers message: with pageIndex 1 and no offers, the list is hidden
     * and the error panel shown, while with pageIndex 3 and an empty list the list stays visible.
     */
    public static void updateEmptyState(OffersListFragment offersListFragment) {
        offersListFragment.binding.shimmerLayout.stopShimmer();
        offersListFragment.binding.shimmerLayout.setVisibility(View.GONE);
        offersListFragment.binding.recyclerView.setVisibility(View.VISIBLE);
        offersListFragment.binding.productListLayout.setVisibility(View.VISIBLE);
        offersListFragment.binding.progressBar.setVisibility(View.GONE);

        if (offersListFragment.pageIndex <= 1 && offersListFragment.offers.isEmpty()) {
            offersListFragment.binding.productListLayout.setVisibility(View.GONE);
            offersListFragment.binding.errorBinding.container.setVisibility(View.VISIBLE);
            offersListFragment.binding.errorBinding.errorMessage.setText(R.string.elite_sdk_no_offers_found);
        }
    }

    /**
     * Loading state: hides the error panel, the list and the bottom progress bar, leaving only the
     * running shimmer.
     */
    public void showShimmer() {
        binding.errorBinding.container.setVisibility(View.GONE);
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        binding.recyclerView.setVisibility(View.GONE);
        binding.productListLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
    }

    public void loadOffers() {
        // The shimmer replaces the whole list, so it is shown only while nothing is loaded yet;
        // later pages load beneath the offers already on screen.
        if (offers.isEmpty())
            showShimmer();

        ApiRequest offersListRequest = new ApiRequest();
        offersListRequest.setmActivityContext((AppCompatActivity) getActivity());
        offersListRequest.setBaseUrl(AppConfig.offersApiUrl);
        // pageIndex and pageSize go into the query string unchanged, and searchKey URL-encoded. With
        // pageIndex 2 this asks for offers 21 to 40.
        offersListRequest.setUrl("eliteoffers/offers?request.pageIndex=" + pageIndex + "&request.pageSize=" + pageSize + "&request.key=" + Uri.encode(searchKey));
        offersListRequest.setHeaders(ModuleIdParams.getOffersParams());
        offersListRequest.setResponseType(new HomePageDataTypeToken());
        // call api
        ApiClient.getInstance().get(offersListRequest, new HomeOffersCallback(this), false);
    }


    @Override
    public void onOfferClick(String offerId, String title, HomeOffersModel offerModel) {
        // The type is compared ignoring case. An affiliate offer opens the affiliate dialog by the
        // model's id, a deal opens MerchandiseActivity with the offer's online URL, and any other
        // type falls through to the detail fragment.
        if (offerModel.getType().equalsIgnoreCase("Affiliate")) {
            Utils.callAffiliateDialog(offerModel.getId(),getActivity());
        } else if (offerModel.getType().equalsIgnoreCase("Deal")) {
            Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
            intent.putExtra("deals_url", offerModel.getOnlineUrl());
            startActivity(intent);
        } else {
            final OfferDetailFragment eliteOfferFragment = new OfferDetailFragment();
            Bundle args = new Bundle();
            args.putString("offer_id", offerId);
            args.putString("offer_title", title);
            eliteOfferFragment.setArguments(args);
            // The host must be an EliteOfferActivity for this cast. The detail fragment is added
            // on top of this one in fragmentContainer and put on the back stack, so Back removes
            // it and returns to this list.
            FragmentManager fm = ((EliteOfferActivity) getActivity()).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.fragmentContainer, eliteOfferFragment).commit();
        }
    }

}
