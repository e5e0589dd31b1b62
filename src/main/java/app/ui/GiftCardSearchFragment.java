/*
 * Runs a search across three categories as the user types into the host activity's SearchView:
 * merchandise products, offers and e-vouchers. Merchandise and offers are remote queries whose
 * callbacks are built with the presenter. E-vouchers are matched locally by name against
 * egvProducts; while that list is empty, a search fetches the full product list instead. Each
 * category has its own list, GlobalSearchAdapter and container layout, all hidden at start and
 * hidden and emptied again when the query is cleared. onCreateView must run before any query
 * callback, because it creates the binding, presenter and adapters those callbacks use.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.model.GlobalSearchModel;
import com.talletor.egiftcard.models.EgvProductModel;

import java.util.ArrayList;

public class GiftCardSearchFragment extends BaseFragment implements SearchView.OnQueryTextListener, View.OnClickListener {

    /**
     * Each adapter is backed by the matching list below, so refreshing results means changing that
     * list and notifying its adapter.
     */
    public GlobalSearchAdapter merchandiseAdapter, eVoucherAdapter, offersAdapter;
    public GiftCardSearchBinding binding;
    /**
     * Final and handed to the adapters, so results are cleared and refilled in place; replacing a
     * list would detach it from its adapter.
     */
    public final ArrayList<GlobalSearchModel> merchandiseList, eVoucherList, offersList;
    public final String merchandiseCategory = "merchandise";
    /**
     * Passed as the category of each e-voucher result built in searchGiftCards.
     */
    public final String eVoucherCategory = "e-voucher";
    public final String offersCategory = "offers";
    /**
     * Created in onCreateView with the activity and this fragment; its activity is the context for
     * every request sent from here.
     */
    public ActivityContext presenter;
    /**
     * Empty means the products are not loaded, and searchGiftCards then requests the full list
     * instead of filtering.
     */
    public final ArrayList<EgvProductModel> egvProducts;
    public SearchView searchView;

    public GiftCardSearchFragment() {
        merchandiseList = new ArrayList<>();
        eVoucherList = new ArrayList<>();
        offersList = new ArrayList<>();
        egvProducts = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_global_search, container, false);
        // id always holds the view looked up last, so the exception at the end names the first
        // required view that is missing.
        int id = R.id.rv_e_voucher;
        RecyclerView rvEVoucher = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_e_voucher);
        if (rvEVoucher != null) {
            id = R.id.rv_merchandise;
            RecyclerView rvMerchandise = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_merchandise);
            if (rvMerchandise != null) {
                id = R.id.rv_offers;
                RecyclerView rvOffers = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_offers);
                if (rvOffers != null) {
                    id = R.id.view_e_voucher_list;
                    LinearLayout viewEVoucherList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_e_voucher_list);
                    if (viewEVoucherList != null) {
                        id = R.id.view_merchandise_list;
                        LinearLayout viewMerchandiseList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_merchandise_list);
                        if (viewMerchandiseList != null) {
                            id = R.id.view_offers_list;
                            LinearLayout viewOffersList = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_offers_list);
                            if (viewOffersList != null) {
                                binding = new GiftCardSearchBinding((NestedScrollView) view, rvEVoucher, rvMerchandise,
                                        rvOffers, viewEVoucherList, viewMerchandiseList, viewOffersList);

                                presenter = new ActivityContext(getActivity(), this);

                                // All three containers start hidden and are shown only when their
                                // category has results.
                                binding.viewMerchandiseList.setVisibility(View.GONE);
                                binding.viewEVoucherList.setVisibility(View.GONE);
                                binding.viewOffersList.setVisibility(View.GONE);

                                merchandiseAdapter = new GlobalSearchAdapter(merchandiseList, this);
                                binding.rvMerchandise.setAdapter(merchandiseAdapter);
                                eVoucherAdapter = new GlobalSearchAdapter(eVoucherList, this);
                                binding.rvEVoucher.setAdapter(eVoucherAdapter);
                                offersAdapter = new GlobalSearchAdapter(offersList, this);
                                binding.rvOffers.setAdapter(offersAdapter);

                                // The SearchView belongs to EliteHomeActivity's binding, so the
                                // host must be that activity or this cast throws. setQuery runs
                                // before this fragment becomes the listener, so clearing earlier
                                // text does not reach onQueryTextChange here.
                                searchView = ((EliteHomeActivity) getActivity()).binding.searchView;
                                searchView.setQuery("", false);
                                searchView.setOnQueryTextListener(this);
                                // Tied to the view lifecycle at RESUMED, so the menu provider is
                                // active only while this view is resumed and is removed when the
                                // view is destroyed.
                                requireActivity().addMenuProvider(new OptionMenuProvider3(), getViewLifecycleOwner(),
                                        Lifecycle.State.RESUMED);

                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SearchView outlives this fragment's views, so the listener is detached to stop
        // typing from reaching a fragment whose binding is gone; the view is hidden here and shown
        // again in onResume.
        searchView.setOnQueryTextListener(null);
        ((EliteHomeActivity) getActivity()).binding.searchView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((EliteHomeActivity) getActivity()).showSearchView();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; the searches already ran while
        // typing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Thresholds by length: "abc" (3) sends all three searches, "" clears everything, and one
        // or two characters match neither branch, so results from the last longer query stay on
        // screen.
        if (newText.length() > 2) {
            //Merchandise
            ApiRequest merchandiseRequest = new ApiRequest();
            merchandiseRequest.setmActivityContext((AppCompatActivity) presenter.activity);
            merchandiseRequest.setBaseUrl(AppConfig.merchandiseApiUrl);
            // Uri.encode percent-encodes the text for the query string, e.g. "gift card" becomes
            // "gift%20card".
            merchandiseRequest.setUrl("Products?e.key=".concat(Uri.encode(newText)));
            merchandiseRequest.setHeaders(ModuleIdParams.getMerchandiseHeaders());
            merchandiseRequest.setResponseType(new SalesProductResponseType2());
            ApiClient.getInstance().get(merchandiseRequest, new SalesProductCallback(presenter), false);

            //E-voucher
            searchGiftCards(newText);

            //Offers
            ApiRequest offersRequest = new ApiRequest();
            offersRequest.setmActivityContext((AppCompatActivity) presenter.activity);
            offersRequest.setBaseUrl(AppConfig.offersApiUrl);
            offersRequest.setUrl("eliteoffers/offers?request.key=".concat(Uri.encode(newText)));
            offersRequest.setHeaders(ModuleIdParams.getOfferHeaders());
            offersRequest.setResponseType(new HomePageDataTypeToken2());
            ApiClient.getInstance().get(offersRequest, new HomeOffersCallback4(presenter), false);
        } else if (newText.length() == 0) {
            binding.viewMerchandiseList.setVisibility(View.GONE);
            binding.viewEVoucherList.setVisibility(View.GONE);
            binding.viewOffersList.setVisibility(View.GONE);

            merchandiseList.clear();
            eVoucherList.clear();
            offersList.clear();

            // Notifying after the clear makes each RecyclerView drop its old rows.
            merchandiseAdapter.notifyDataSetChanged();
            eVoucherAdapter.notifyDataSetChanged();
            offersAdapter.notifyDataSetChanged();
        }
        // Returning false lets the SearchView take its default action for text changes.
        return false;
    }

    public final void searchGiftCards(String searchString) {
        if (egvProducts.isEmpty()) {
            // Gift card products are not loaded yet, fetch the full list
            ApiRequest giftCardRequest = new ApiRequest();
            giftCardRequest.setmActivityContext((AppCompatActivity) presenter.activity);
            giftCardRequest.setBaseUrl(AppConfig.giftCardApiUrl);
            giftCardRequest.setUrl("GiftCard/Products");
            giftCardRequest.setHeaders(ModuleIdParams.getGiftCardHeaders());
            giftCardRequest.setResponseType(new EgvProductTypeToken());
            ApiClient.getInstance().get(giftCardRequest, new ProductListCallback5(presenter), false);
        } else {
            // Rebuilds the e-voucher results by case-insensitive substring match on the name, e.g.
            // the query "VOU" matches a product named "Gift Voucher".
            eVoucherList.clear();
            for (EgvProductModel egvProduct : egvProducts) {
                if (egvProduct.getName().toLowerCase().contains(searchString.toLowerCase())) {
                    eVoucherList.add(new GlobalSearchModel(egvProduct.getName(), egvProduct.getId(), eVoucherCategory, null));
                }
            }
            // With no matches the container is hidden without notifying the adapter; the adapter
            // is notified only when there are matches to show.
            if (eVoucherList.isEmpty()) {
                binding.viewEVoucherList.setVisibility(View.GONE);
            } else {
                eVoucherAdapter.notifyDataSetChanged();
                binding.viewEVoucherList.setVisibility(View.VISIBLE);
            }
        }
    }
}
