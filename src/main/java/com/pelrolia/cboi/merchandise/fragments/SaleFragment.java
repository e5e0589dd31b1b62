/*
 * Shows a paged product list and lets the user reload it with sort and filter choices. Each load
 * goes through loadProducts, which builds a query string from the current flags and values and
 * posts it through NetworkService. GetSalesProducts then appends the returned products to the
 * shared list, records whether another page exists, and switches the screen between the shimmer
 * placeholder, the list and the empty or error layout. The scroll listener requests the next page
 * when the list reaches its bottom. A new sort or filter clears the list, resets pageIndex to 1
 * and loads again. The views and the adapter are created in onCreateView, so the other methods
 * depend on it having run first.
 */
package com.pelrolia.cboi.merchandise.fragments;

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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.SalesListAdapter;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;
import com.pelrolia.cboi.merchandise.models.WishlistViewModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for showing sale tab to customers
 */
public class SaleFragment extends BaseFragment implements SalesListAdapter.ItemClickListener
        , SortDialogFragment.SortDialogListener
        , ProductDetailFragment.OnWishListChangeListener
        , MerchandiseFilterDialog.ApplyFilterListener {

    public View rootView;

    /**
     * ButterKnife fills these fields in onCreateView; the load, callback and empty-state methods
     * all use them and must run after binding.
     */
    @BindView(R2.id.rvProductList)
    public RecyclerView rvProductList;

    @BindView(R2.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R2.id.tvSort)
    public TextView tvSort;

    @BindView(R2.id.ivErrorPic)
    public CustomImageView ivErrorPic;

    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;

    @BindView(R2.id.llBtnLayout)
    public LinearLayout llBtnLayout;

    @BindView(R2.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;

    @BindView(R2.id.relLayProductList)
    public RelativeLayout relLayProductList;

    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R2.id.tvFilter)
    public TextView tvFilter;

    public SalesListAdapter productAdapter;
    /**
     * This is the same list instance that is handed to the adapter, so each change to it is
     * followed by notifyDataSetChanged.
     */
    public List<SalesProductModel.Products> products = new ArrayList<>();

    /**
     * sortType is sent only while sortTypeApplied is true; sortBy stays "price" and is sent only
     * while sortByApplied is true.
     */
    public String sortType;
    public String sortBy = "price";

    /**
     * The limits come from the first non-empty response and are then kept, while the filter values
     * are the ones last chosen in applyFilter.
     */
    public double minPriceLimit, maxPriceLimit;
    public double minPriceFilter, maxPriceFilter;

    public int pageSize = 20;
    /**
     * Pages are counted from 1, and the first load and every sort or filter reload start there.
     */
    public Integer pageIndex = 1;
    public boolean hasNextPage = false, maxPriceApplied, filterApplied;
    /**
     * Every request URL begins with this prefix; a "MERCHANDISE_PRODUCT_TYPE" argument replaces it
     * in onCreateView.
     */
    public String queryPrefix = "&e.IsPopular=true";
    public boolean sortTypeApplied, sortByApplied, minPriceApplied, brandApplied;
    public MerchandiseFilterDialog filterDialog = new MerchandiseFilterDialog();
    public ArrayList<String> brands = new ArrayList<>(),
            selectedBrands = new ArrayList<>();
    /**
     * Holds the encoded, comma-separated brand list built in applyFilter; it is read only when
     * brandApplied is true.
     */
    public StringBuilder brandQuery;
    public boolean showLoader = false;
    /**
     * The first load shows the shimmer; sort and filter reloads set showShimmer to false and
     * showLoader to true.
     */
    public boolean showShimmer = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_elite_sdk_sale, container, false);
        // Binding has to happen before any use of the annotated view fields below.
        ButterKnife.bind(this, rootView);
        if (getActivity() != null) {
            if (getArguments() != null) {
                if (getArguments().containsKey("MERCHANDISE_PRODUCT_TYPE")) {
                    queryPrefix = getArguments().getString("MERCHANDISE_PRODUCT_TYPE");
                }
            }
            productAdapter = new SalesListAdapter(getActivity(), products,
                    false, true, this);
            rvProductList.setAdapter(productAdapter);
            rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) is false once the list can't scroll further down.
                    // hasNextPage is cleared before the request so that repeated scroll events at
                    // the bottom don't fire duplicate page loads. A response with a non-zero next
                    // page index, or an error on a later page, turns it back on.
                    if (!rvProductList.canScrollVertically(1)) {
                        if (hasNextPage) {
                            hasNextPage = false;
                            showLoader = false;
                            // pageIndex is advanced before the request and is rolled back if a
                            // later page fails with an error.
                            pageIndex = pageIndex + 1;
                            loadProducts(pageIndex,
                                    pageSize, sortTypeApplied,
                                    sortByApplied,
                                    minPriceApplied, maxPriceApplied, brandApplied, showLoader, showShimmer);
                            // Shown after the page request is sent; the data callback or the error
                            // callback hides it again.
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows in case wishlist state changed while another screen was showing.
        productAdapter.notifyDataSetChanged();
        // Loads only when nothing is held, so coming back to this fragment keeps the pages already
        // loaded and the current pageIndex.
        if (products.isEmpty()) {
            loadProducts(pageIndex, pageSize, sortTypeApplied, sortByApplied, minPriceApplied, maxPriceApplied, brandApplied, showLoader, showShimmer);
        }
        if (getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                ((MerchandiseActivity) getActivity()).showSearchIcon();
            } else if (getActivity() instanceof EliteHomeActivity) {
                ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
                // Without a "page_title" argument the toolbar title is hidden again right after
                // being shown.
                if (getArguments() != null && getArguments().containsKey("page_title")) {
                    ((EliteHomeActivity) getActivity()).tvToolbarTitle.setText(getArguments().getString("page_title"));
                } else {
                    ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                }
                ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).rlUserProfile.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The page and flag arguments choose which parameters to add, but the values themselves come
     * from fields. With defaults nothing is applied, so the URL is the prefix plus
     * "&e.pageIndex=1&e.pageSize=20". After picking low to high it also ends with
     * "&e.sortType=asc&e.sortBy=price". A minimum of 100 adds "&e.minPrice=100.0", because a
     * double is concatenated.
     */
    public final void loadProducts(int pageIndex, int pageSize, boolean isSortTypeApplied, boolean isSortByApplied, boolean isMinPriceApplied, boolean isMaxPriceApplied, boolean isBrandApplied, boolean showLoader, boolean showShimmer) {
        // The shimmer appears only while the list is empty, so loading a later page never covers
        // the rows already shown.
        if (products.isEmpty()) {
            if (showShimmer) {
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.b();
                llEmptyLayout.setVisibility(View.GONE);
            }
        }
        Request<CommonJsonObjModel<SalesProductModel>> getSalesListRequest = new Request<>();
        // This cast throws if the fragment is hosted by an activity that is not an
        // AppCompatActivity.
        getSalesListRequest.setmActivityContext((AppCompatActivity) getActivity());
        getSalesListRequest.setBaseUrl(ApiConfiguration.BASE_URL);
        getSalesListRequest.setUrl(queryPrefix
                + "&e.pageIndex=" + pageIndex
                + "&e.pageSize=" + pageSize
                + (isSortTypeApplied ? ("&e.sortType=" + sortType) : "")
                + (isSortByApplied ? ("&e.sortBy=" + sortBy) : "")
                + (isMinPriceApplied ? ("&e.minPrice=" + minPriceFilter) : "")
                + (isMaxPriceApplied ? ("&e.maxPrice=" + maxPriceFilter) : "")
                + (isBrandApplied ? ("&e.brand=" + brandQuery) : ""));

        getSalesListRequest.setHeaders(FcmExecutors.n0());
        // An anonymous TypeToken subclass keeps the full generic type, so Gson can deserialize the
        // nested CommonJsonObjModel<SalesProductModel>.
        getSalesListRequest.setResponseType(new
                TypeToken<CommonJsonObjModel<SalesProductModel>>() {
                });
        NetworkService.getInstance().postRequest(getSalesListRequest, new GetSalesProducts(), showLoader
        );
    }

    /**
     * Handles the result of each loadProducts call. It is a non-static inner class, so it writes
     * straight to this fragment's list, paging fields and views.
     */
    public class GetSalesProducts implements RetrofitListener {


        @Override
        public void onDataReceived(Object data) {
            CommonJsonObjModel<SalesProductModel> salesProductCommonJsonObjModel =
                    (CommonJsonObjModel<SalesProductModel>) data;


            // A null body, a missing activity or an unsuccessful flag all go to the error state,
            // which has retry buttons. A successful reply with no products goes to the plain empty
            // state.
            if (salesProductCommonJsonObjModel != null && getActivity() != null && salesProductCommonJsonObjModel.isSuccess()) {
                if (salesProductCommonJsonObjModel.getData() != null
                        && salesProductCommonJsonObjModel.getData().getProducts() != null
                        && !salesProductCommonJsonObjModel.getData().getProducts().isEmpty()) {

                    if (llEmptyLayout.getVisibility() == View.VISIBLE) {
                        llEmptyLayout.setVisibility(View.GONE);
                    }
                    // The brands and price limits are captured once, from the first response with
                    // products. They are captured again only if brands is still empty and both
                    // limits are still 0.
                    if (brands.isEmpty()
                            && maxPriceLimit == 0
                            && minPriceLimit == 0) {
                        brands.addAll(salesProductCommonJsonObjModel.getData().getBrands());
                        maxPriceLimit = salesProductCommonJsonObjModel.getData().getMaxPrice();
                        minPriceLimit = salesProductCommonJsonObjModel.getData().getMinPrice();
                    }
                    // Pages accumulate by appending, and only sort and filter reloads clear the
                    // list first.
                    products.addAll(salesProductCommonJsonObjModel.getData().getProducts());
                    productAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);


                    // A next page index of 0 marks the last page, so the scroll listener stops
                    // asking for more.
                    if (salesProductCommonJsonObjModel.getData().getNextPageIndex() == 0) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }

                    showProductList();

                } else {
                    showEmptyState(SaleFragment.this, false);
                }
            } else {
                showEmptyState(SaleFragment.this, true);
            }

        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
            // This callback always shows the error layout with buttons, whatever the response
            // holds.
            showEmptyState(SaleFragment.this, true);
        }

        @Override
        public void onError2(RetrofitException retrofitError) {
            // When products are already shown, the failure was on a later page. The page is rolled
            // back and paging is turned on again, so if page 3 fails, pageIndex goes back to 2 and
            // the next scroll to the bottom asks for 3 again. A failed first load, or a failed
            // sort or filter reload, finds the list empty and shows the error layout.
            if (!products.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                pageIndex = pageIndex - 1;
                hasNextPage = true;
                return;
            }
            showEmptyState(SaleFragment.this, true);
        }

    }

    /**
     * showProductList is called first to stop and hide the shimmer. The list, the sort and filter
     * labels and the progress bar are then hidden again, so the order of these calls matters.
     */
    public static void showEmptyState(SaleFragment fragment, boolean isErrorResponse) {
        if (fragment.getActivity() != null) {
            fragment.showProductList();
            fragment.tvSort.setVisibility(View.GONE);
            fragment.tvFilter.setVisibility(View.GONE);
            fragment.rvProductList.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.relLayProductList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            if (isErrorResponse) {
                fragment.llBtnLayout.setVisibility(View.VISIBLE);
                fragment.ivErrorPic.setDrawableFromResource(fragment.getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.elite_sdk_error_text);
            } else {
                // The filter label stays visible after an empty filtered result so the user can
                // change the filter that produced it.
                if (fragment.filterApplied) {
                    fragment.tvFilter.setVisibility(View.VISIBLE);
                }
                fragment.llBtnLayout.setVisibility(View.GONE);
                fragment.ivErrorPic.setDrawableFromResource(fragment.getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.elite_sdk_no_products_txt);
            }
        }
    }

    /**
     * Inside MerchandiseActivity the detail fragment is pushed onto the container with this
     * fragment as its wishlist listener. Any other host starts MerchandiseActivity with the
     * product id as an extra.
     */
    @Override
    public void onItemClick(View view, int pos, SalesProductModel.Products products) {
        if (getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                Bundle args = new Bundle();
                args.putString("productId", products.getId());
                Fragment productDetailFragment = ProductDetailFragment.newInstance(this);
                productDetailFragment.setArguments(args);
                ((MerchandiseActivity) getActivity()).addFragment(productDetailFragment, R.id.fragmentContainer, true);
            } else {
                getActivity().startActivity(new Intent(getActivity(), MerchandiseActivity.class).putExtra("productId", products.getId()));
            }

        }

    }

    @Override
    public void onSortOptionSelected(int pos) {
        // A sort reload passes showLoader as true to the network call and skips the shimmer, then
        // starts again from page 1 with the list cleared.
        showLoader = true;
        showShimmer = false;
        pageIndex = 1;
        products.clear();
        productAdapter.notifyDataSetChanged();

        // Position 0 removes sorting, position 1 sorts ascending, and position 2 sorts descending,
        // always by price.
        if (pos == 0) {
            sortByApplied = false;
            sortTypeApplied = false;
            loadProducts(pageIndex, pageSize,
                    sortTypeApplied, sortByApplied, minPriceApplied, maxPriceApplied, brandApplied, showLoader, showShimmer);
        } else if (pos == 1) { //low to high
            sortByApplied = true;
            sortTypeApplied = true;
            sortType = "asc";
            loadProducts(pageIndex, pageSize,
                    sortTypeApplied, sortByApplied,
                    minPriceApplied, maxPriceApplied, brandApplied, showLoader, showShimmer);
        } else if (pos == 2) {
            sortByApplied = true;
            sortTypeApplied = true;
            sortType = "desc";
            loadProducts(pageIndex, pageSize,
                    sortTypeApplied, sortByApplied,
                    minPriceApplied, maxPriceApplied, brandApplied, showLoader, showShimmer);
        }
    }

    /**
     * The brands parameter hides the field of the same name, which keeps the full brand list from
     * the first response; this method reads only the parameter.
     */
    @Override
    public void applyFilter(double minPrice, double maxPrice, ArrayList<String> brands,
                            int totalSelected) {
        products.clear();
        productAdapter.notifyDataSetChanged();
        // With 3 selections the label becomes the filter text followed by "(3)"; with none it
        // shows the text alone.
        if (totalSelected == 0) {
            tvFilter.setText(getString(R.string.elite_sdk_txt_filter));
        } else {
            tvFilter.setText(getString(R.string.elite_sdk_txt_filter) + "(" + totalSelected + ")");
        }
        filterApplied = true;
        // Both price bounds are always sent once a filter is applied, even when they equal the
        // captured limits.
        minPriceApplied = true;
        maxPriceApplied = true;
        minPriceFilter = minPrice;
        maxPriceFilter = maxPrice;
        showLoader = true;
        showShimmer = false;
        selectedBrands.clear();

        brandQuery = new StringBuilder();
        if (!brands.isEmpty()) {
            brandApplied = true;
            selectedBrands.addAll(brands);
            for (String brand : brands) {
                // Each brand is URI-encoded and followed by a comma, so ["A B", "C"] gives
                // "A%20B,C," with a trailing comma.
                brandQuery.append(Uri.encode(brand)).append(",");
            }

        } else {
            brandApplied = false;
        }
        pageIndex = 1;
        loadProducts(pageIndex, pageSize, sortTypeApplied, sortByApplied,
                minPriceApplied, maxPriceApplied, brandApplied, showLoader, showShimmer);

    }

    @Override
    public void onWishListChanged() {
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Only the flags and the selected brands are reset here; nothing reloads, and the change takes
     * effect on the next loadProducts call.
     */
    @Override
    public void clearFilter() {
        filterApplied = false;
        brandApplied = false;
        minPriceApplied = false;
        maxPriceApplied = false;
        selectedBrands.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so changes posted from other screens reach this
        // observer. The observer is tied to the view's lifecycle, so it stops when the view is
        // destroyed.
        WishlistViewModel wishlistViewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        wishlistViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (productAdapter != null) {
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Hides the shimmer and shows the list together with the sort and filter labels;
     * showEmptyState also calls it and then hides most of them again.
     */
    public final void showProductList() {
        shimmerFrameLayout.c();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        tvSort.setVisibility(View.VISIBLE);
        tvFilter.setVisibility(View.VISIBLE);
    }
}
