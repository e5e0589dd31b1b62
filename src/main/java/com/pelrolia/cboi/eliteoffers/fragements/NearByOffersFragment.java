/*
 * Shows a paged list of nearby offers around coordinates taken from the fragment's arguments, and
 * turns each fetched offer into one row per store. On first show, onResume styles the host
 * toolbar, starts the loading view and requests page one. The request manager answers through
 * onOffersLoaded or onEmptyState, which switch the screen to the list or to the empty layout.
 * Scrolling to the bottom requests the next page while hasMoreOffers is set, and each loaded page
 * decides from the total count whether another page remains. fetchedOffers and displayedOffers are
 * only ever added to, so they keep their rows across resumes.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.adapters.NearByOffersAdapter;
import com.pelrolia.cboi.eliteoffers.apimanager.EliteOffersListApiManager;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;
import com.pelrolia.cboi.eliteoffers.models.StoreDetailsModel;

import java.util.ArrayList;

public class NearByOffersFragment extends BaseFragment implements EliteOffersListApiManager.OnOfferListApiResponse {


    @BindView(R2.id.rv_near_by_offers)
    public RecyclerView rvOfferList;
    @BindView(R2.id.shimmer_layout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R2.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R2.id.relLayProductList)
    public RelativeLayout relLayProductList;

    public NearByOffersAdapter nearByOffersAdapter;
    public EliteOffersListApiManager offersApiManager;
    /**
     * Guards paging: it is true only after a page whose total count exceeds the offers fetched so
     * far, and it is cleared before each next-page request.
     */
    public boolean hasMoreOffers =false;

    /**
     * Both stay 0.0 unless onCreate finds arguments; Bundle.getDouble also yields 0.0 for a
     * missing key.
     */
    public double latitude,longitude;
    /**
     * Offers requested per page; with 3 per page and 7 in total, pages 1 to 3 are needed.
     */
    public int pageSize = 3;
    /**
     * The page number starts at 1 and is sent by loadOffers; it grows only in the scroll listener,
     * so a retry repeats the current page.
     */
    public Integer pageNumber = 1;
    /**
     * Raw offers as returned, counted against totalRecords to decide whether more pages exist.
     */
    public ArrayList<HomeOffersModel> fetchedOffers = new ArrayList<>();
    /**
     * Rows backing the adapter, one per store; the adapter is given this same list, so rows are
     * appended here and then announced with notifyDataSetChanged.
     */
    public ArrayList<HomeOffersModel> displayedOffers = new ArrayList<>();


    /**
     * With no offers fetched yet, it swaps to the empty layout and message; after earlier pages it
     * only hides the bottom progress bar. In that case hasMoreOffers stays false, so scrolling
     * asks for no more pages. The activity check skips view work once the fragment is detached.
     */
    @Override
    public void onEmptyState(boolean isSearchResult) {
        if(getActivity()!=null && fetchedOffers.isEmpty()){
            showContent();
            relLayProductList.setVisibility(View.GONE);
            llEmptyLayout.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(R.string.elite_sdk_no_offers_found);
        } else if(getActivity()!=null){
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_near_by_offers, container, false);
        // Must run before the adapter and listener setup, since rvOfferList is null until bind
        // fills it.
        ButterKnife.bind(this,view);
        offersApiManager = new EliteOffersListApiManager(this);
        nearByOffersAdapter = new NearByOffersAdapter(getActivity(),displayedOffers,true);
        rvOfferList.setAdapter(nearByOffersAdapter);

        rvOfferList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Bottom of the list reached: load the next page
                if (!rvOfferList.canScrollVertically(1)) {
                    if (hasMoreOffers) {
                        // Cleared before the request so further onScrolled calls during the
                        // request don't ask for the same page again; onOffersLoaded sets it anew.
                        hasMoreOffers = false;
                        pageNumber++;
                        loadOffers();
                        // This bottom spinner replaces the shimmer for later pages so the list
                        // stays visible; showContent or onEmptyState hides it.
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar set-up depends on which host activity holds the fragment; any other host gets
        // none.
        if (getActivity() != null && getActivity() instanceof EliteHomeActivity) {
            ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).tvToolbarTitle.setText(getResources().getString(R.string.elite_sdk_offers_near_by_you));
            ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }
        else if (getActivity() != null && getActivity() instanceof EliteOfferActivity) {
            ((EliteOfferActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteOfferActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((EliteOfferActivity) getActivity()).tvToolbarTitle.setText(getResources().getString(R.string.elite_sdk_offers_near_by_you));
            ((EliteOfferActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }

        // Loads only when nothing has been fetched yet; coming back to this screen keeps the rows and page
        // already fetched.
        if(fetchedOffers.isEmpty()) {
            showLoading();
            loadOffers();
        }
    }

    /**
     * Hides the list, the empty layout and the spinner behind the shimmer placeholder; it is used
     * for the first load and for retry, not for later pages.
     */
    public final void showLoading(){
        llEmptyLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        // starts the shimmer animation
        shimmerLayout.b();
        rvOfferList.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Requests the page held in pageNumber near latitude and longitude; the result arrives through
     * onOffersLoaded or onEmptyState.
     */
    public final void loadOffers(){
        offersApiManager.fetchOffers(getActivity(),null,false,false,false,null,
                pageNumber,pageSize,latitude,longitude,null);
    }

    /**
     * Undoes showLoading and also hides the spinner.
     */
    public final void showContent(){
        // stops the shimmer animation
        shimmerLayout.c();
        shimmerLayout.setVisibility(View.GONE);
        rvOfferList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onOffersLoaded(ArrayList<HomeOffersModel> arrayList, int totalRecords) {
        if(getActivity()!=null) {
            fetchedOffers.addAll(arrayList);
            // One list entry per store of each offer
            for(HomeOffersModel offersModel:arrayList){
                if(offersModel.getStoreDetails()!=null && offersModel.getStoreDetails().size()>0){
                    for(StoreDetailsModel storeDetailsModel:offersModel.getStoreDetails()){
                        HomeOffersModel offersModelClone = new HomeOffersModel();
                        offersModelClone.setBrandDetails(offersModel.getBrandDetails());
                        offersModelClone.setImages(offersModel.getImages());
                        offersModelClone.setSellable(offersModel.isSellable());
                        offersModelClone.setName(offersModel.getName());
                        offersModelClone.setEndDate(offersModel.getEndDate());
                        offersModelClone.setTrending(offersModel.isTrending());
                        offersModelClone.setStartDate(offersModel.getStartDate());
                        offersModelClone.setId(offersModel.getId());
                        offersModelClone.setType(offersModel.getType());
                        offersModelClone.setOnlineUrl(offersModel.getOnlineUrl());
                        // The store's name is stored as the row's address.
                        offersModelClone.setStoreAddress(storeDetailsModel.getName());
                        offersModelClone.setDistance(storeDetailsModel.getDistance());

                        displayedOffers.add(offersModelClone);
                    }
                }
            }

            nearByOffersAdapter.notifyDataSetChanged();
            showContent();
            // Compares against raw offers, not rows: with a total of 7 and pages of 3, the counts
            // 3, 6 and 7 give true, true, then false.
            hasMoreOffers =totalRecords>(fetchedOffers.size());
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the coordinates here so they are set before onResume issues the first request.
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            latitude =getArguments().getDouble("LATITUDE");
            longitude =getArguments().getDouble("LONGITUDE");
        }
    }



}
