/*
 * Runs a search across three result sections (merchandise, e-vouchers and offers), driven by the
 * host activity's shared search field. Each query change of three or more characters sends
 * merchandise and offer searches through GlobalSearchApis and filters a locally cached e-voucher
 * catalogue. Clearing the field empties and hides all three sections. Each section's adapter is
 * built over that section's result list, so the lists are changed in place and the adapter is then
 * notified. The fragment takes over the activity's search listener when its view is created and
 * releases it when the view is destroyed.
 */
package com.pelrolia.cboi.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.adapter.GlobalSearchAdapter;
import com.pelrolia.cboi.common.apimanager.GlobalSearchApis;
import com.pelrolia.cboi.common.model.GlobalSearchModel;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchFragment extends BaseFragment
        implements GlobalSearchApis.OnGlobalSearchResponse, GlobalSearchAdapter.OnClickSearchList,
        SearchView.OnQueryTextListener {
    @BindView(R2.id.view_merchandise_list)
    public View viewMerchandiseList;
    @BindView(R2.id.rv_merchandise)
    public RecyclerView rvMerchandise;
    @BindView(R2.id.view_e_voucher_list)
    public View viewEVoucherList;
    @BindView(R2.id.rv_e_voucher)
    public RecyclerView rvEVoucher;
    @BindView(R2.id.view_offers_list)
    public View viewOffersList;
    @BindView(R2.id.rv_offers)
    public RecyclerView rvOffers;


    public GlobalSearchApis searchApis;
    /**
     * These are type tags for GlobalSearchModel entries; within this class only eVoucherType is
     * read, when e-voucher results are built.
     */
    public String merchandiseType = "merchandise", eVoucherType = "e-voucher", offersType = "offers";

    /**
     * Each list is passed to its adapter in onCreateView, and this class only ever clears and
     * refills the same list objects before notifying the matching adapter.
     */
    public ArrayList<GlobalSearchModel> merchandiseResults = new ArrayList<>();
    public ArrayList<GlobalSearchModel> eVoucherResults = new ArrayList<>();
    public ArrayList<GlobalSearchModel> offersResults = new ArrayList<>();
    public GlobalSearchAdapter merchandiseAdapter;
    public GlobalSearchAdapter eVoucherAdapter;
    public GlobalSearchAdapter offersAdapter;
    /**
     * This holds the cached gift card catalogue; while it is empty, searchEVouchers requests it
     * instead of filtering.
     */
    public List<EgvProductModel> eVoucherProducts = new ArrayList<>();
    /**
     * The search field belongs to EliteHomeActivity and is only borrowed here, to attach and later
     * detach this fragment's query listener.
     */
    public SearchView searchView;

    public GlobalSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_elite_sdk_global_search, container, false);
        // Binding must come before the visibility and adapter calls below, which use the bound
        // view fields.
        ButterKnife.bind(this, view);
        searchApis = new GlobalSearchApis(getActivity(), this);
        // All sections start hidden and become visible only when a search produces results for
        // them.
        viewMerchandiseList.setVisibility(View.GONE);
        viewEVoucherList.setVisibility(View.GONE);
        viewOffersList.setVisibility(View.GONE);
        merchandiseAdapter = new GlobalSearchAdapter(getActivity(), merchandiseResults, this);
        rvMerchandise.setAdapter(merchandiseAdapter);
        eVoucherAdapter = new GlobalSearchAdapter(getActivity(), eVoucherResults, this);
        rvEVoucher.setAdapter(eVoucherAdapter);
        offersAdapter = new GlobalSearchAdapter(getActivity(), offersResults, this);
        rvOffers.setAdapter(offersAdapter);
        // This assumes the host is EliteHomeActivity, since any other activity fails the cast.
        // Resetting the query without submitting clears text left from an earlier visit before
        // this fragment starts listening.
        searchView = ((EliteHomeActivity)getActivity()).searchView;
        searchView.setQuery("", false);
        searchView.setOnQueryTextListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((EliteHomeActivity)getActivity()).searchView.setVisibility(View.GONE);
        // Detaching the listener stops later typing from reaching this fragment after its view is
        // gone. The field lives in the activity, so it is hidden explicitly here.
        searchView.setOnQueryTextListener(null);
    }

    // Loads the gift card catalogue once, then filters it locally by name
    public final void searchEVouchers(String searchString) {
        // On the first search the catalogue is only requested, so that keystroke gives no
        // e-voucher results here; matching runs on a later call once eVoucherProducts holds items.
        if (eVoucherProducts.isEmpty()) {
            searchApis.getProducts();
        } else {
            eVoucherResults.clear();
            for (final EgvProductModel product : eVoucherProducts) {
               // The match is a case-insensitive substring test, so the query "gold" matches a
               // product named "Gold Card 500".
               if (product.getName().toLowerCase().contains(searchString.toLowerCase())) {
                   eVoucherResults.add(new GlobalSearchModel(product.getName(),
                           product.getId(), eVoucherType, null));
               }
            }
            // The e-voucher section is made visible only when at least one product matched.
            if (eVoucherResults.isEmpty()) {
                viewEVoucherList.setVisibility(View.GONE);
            } else {
                eVoucherAdapter.notifyDataSetChanged();
                viewEVoucherList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, because results already follow each text change. Returning
        // false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries of three or more characters search all sections. One or two characters (for
        // example "ab") fall into neither branch, so earlier results stay on screen until the
        // field is emptied.
        if (newText.length() > 2) {
            searchApis.getMerchandiseProducts(newText);
            searchEVouchers(newText);
            searchApis.getSearchOffers(newText);
        } else if (newText.length() == 0) {
            viewMerchandiseList.setVisibility(View.GONE);
            viewEVoucherList.setVisibility(View.GONE);
            viewOffersList.setVisibility(View.GONE);
            merchandiseResults.clear();
            eVoucherResults.clear();
            offersResults.clear();
            merchandiseAdapter.notifyDataSetChanged();
            eVoucherAdapter.notifyDataSetChanged();
            offersAdapter.notifyDataSetChanged();
        }
        return false;
    }

    @Override
    public void onResume() {
        // This asks the host to show its search field each time the fragment resumes, since
        // onDestroyView hides it.
        super.onResume();
    ((EliteHomeActivity)getActivity()).showSearchView();
}

    /**
     * Each of these helpers hides one section's container without touching its list or adapter.
     */
    public void hideMerchandiseList() {
        viewMerchandiseList.setVisibility(View.GONE);
    }

    public void hideEVoucherList() {
        viewEVoucherList.setVisibility(View.GONE);
    }

    public void hideOffersList() {
        viewOffersList.setVisibility(View.GONE);
    }
}
