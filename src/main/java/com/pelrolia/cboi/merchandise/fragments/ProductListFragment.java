/*
 * Shows a paged, sortable and filterable list of products for one subcategory, fetched from the
 * merchandise service. onResume builds the adapter over the shared productList, attaches a scroll
 * listener that requests the next page at the bottom, and starts the first load when the list is
 * empty. Sort and filter callbacks reset the page index, clear the list and reload using flags
 * kept in fields, so every later page request reuses the current sort and filter settings.
 * GetProductList appends each page, records the first brand list and price range, and switches
 * between the list, empty and error layouts.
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
import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;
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
 * Acts as the listener for item clicks, the sort dialog, wishlist changes from the detail screen
 * and the filter dialog; each callback works through the fields below.
 */
public class ProductListFragment extends BaseFragment
        implements SalesListAdapter.ItemClickListener, SortDialogFragment.SortDialogListener, ProductDetailFragment.OnWishListChangeListener, MerchandiseFilterDialog.ApplyFilterListener {

    @BindView(R2.id.rv_product_list)
    public RecyclerView rvProductList;

    @BindView(R2.id.shimmer_view_container)
    public ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R2.id.tv_error_text)
    public TextView tvErrorMsg;
    @BindView(R2.id.img_error_pic)
    public CustomImageView ivErrorPic;


    @BindView(R2.id.tv_sort)
    public TextView tvSort;
    @BindView(R2.id.tv_filter)
    public TextView tvFilter;

    @BindView(R2.id.rel_lay_sale_product_list)
    public RelativeLayout relLayProductList;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R2.id.llError_lay_merchandise_sale)
    public LinearLayout llEmptyLayout;
    @BindView(R2.id.layBtnLayout)
    public LinearLayout llBtnLayout;

    /**
     * Passed to the adapter in onResume and only changed in place: it is cleared on sort and
     * filter and appended per page, each time followed by notifyDataSetChanged.
     */
    public List<SalesProductModel.Products> productList = new ArrayList<>();

    public SalesListAdapter salesListAdapter;

    public String subCategoryId;

    /**
     * Fixed page size, sent as e.pageSize in every request.
     */
    public int pageSize = 20;

    /**
     * Next page number to request; it is reset to 1 on sort and filter and incremented by the
     * scroll listener.
     */
    public Integer pageIndex = 1;
    /**
     * Set from each response's next page index, where 0 means there is no further page.
     */
    public boolean hasNextPage = false;
    /**
     * Full price range from the first response with products; 0 and 0 mean nothing has been
     * recorded yet.
     */
    public double minPrice, maxPrice;
    /**
     * Bounds chosen in the filter dialog, sent as e.minPrice and e.maxPrice while the matching
     * flags are set.
     */
    public double filterMinPrice, filterMaxPrice;
    /**
     * Flags that decide which optional query parameters loadProducts adds; they persist across
     * pages, so the next page uses the same sort and filter.
     */
    public boolean isFilterApplied, isSortTypeEnabled, isSortByEnabled, isMinPriceEnabled, isMaxPriceEnabled, isBrandEnabled;
    public String sortType;
    public MerchandiseFilterDialog filterDialog = new MerchandiseFilterDialog();

    /**
     * brandList holds the brands from the first response with products; selectedBrands holds the
     * brands last applied in the filter.
     */
    public ArrayList<String> brandList = new ArrayList<>(), selectedBrands = new ArrayList<>();

    /**
     * Comma-separated, URI-encoded brand names with a trailing comma, so the brands "A B" and "C"
     * give A%20B,C, and it is null until applyFilter runs, which is also the only place that sets
     * isBrandEnabled.
     */
    public StringBuilder brandQuery;

    /**
     * Passed to loadProducts: the first load uses the shimmer and no loader, while sort and filter
     * switch to the loader passed to NetworkService instead.
     */
    public boolean showProgress = false;
    public boolean showShimmer = true;

    /**
     * The only sort field used, added as e.sortBy whenever isSortByEnabled is set.
     */
    public String sortBy = "price";



    /**
     * Replaces the list with the empty layout in two variants: a failure shows the button row and
     * the error text, otherwise the no-products text appears without buttons, and the filter
     * button stays visible when a filter is applied. Nothing happens while the fragment is
     * detached.
     */
    public static void showErrorState(final ProductListFragment fragment, boolean isFailure) {

        if(fragment.getActivity()!=null) {
            // Called first to stop and hide the shimmer; the lines after it override the list,
            // sort and filter visibility that it set.
            fragment.showProductList();
            fragment.tvSort.setVisibility(View.GONE);
            fragment.tvFilter.setVisibility(View.GONE);

            fragment.rvProductList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            fragment.relLayProductList.setVisibility(View.GONE);

            if (isFailure) {
                fragment.llBtnLayout.setVisibility(View.VISIBLE);
                fragment.ivErrorPic.setDrawableFromResource(fragment.getActivity(),R.drawable.ic_elite_sdk_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.elite_sdk_error_text);
            } else {
                if(fragment.isFilterApplied)
                    fragment.tvFilter.setVisibility(View.VISIBLE);

                fragment.llBtnLayout.setVisibility(View.GONE);
                fragment.ivErrorPic.setDrawableFromResource(fragment.getActivity(),R.drawable.ic_elite_sdk_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.elite_sdk_no_products_txt);
            }
        }
    }

    /**
     * Option 0 drops sorting, and 1 and 2 sort ascending and descending, always by price; any
     * other value clears the list without reloading.
     */
    @Override
    public void onSortOptionSelected(int sortOption) {
        showProgress = true;
        showShimmer = false;
        // Restart from page 1 and empty the list first, because each response appends to
        // productList.
        pageIndex = 1;
        productList.clear();
        salesListAdapter.notifyDataSetChanged();
        if (sortOption == 0) {
            isSortTypeEnabled = isSortByEnabled = false;
            loadProducts(pageIndex, pageSize, isSortTypeEnabled, isSortByEnabled, isMinPriceEnabled, isMaxPriceEnabled, isBrandEnabled, showProgress, showShimmer);

        } else if (sortOption == 1) {
            isSortTypeEnabled = isSortByEnabled = true;
            sortType = "asc";
            loadProducts(pageIndex, pageSize, isSortTypeEnabled, isSortByEnabled, isMinPriceEnabled, isMaxPriceEnabled, isBrandEnabled, showProgress, showShimmer);

        } else if (sortOption == 2) {
            isSortTypeEnabled = isSortByEnabled = true;
            sortType = "desc";
            loadProducts(pageIndex, pageSize, isSortTypeEnabled, isSortByEnabled, isMinPriceEnabled, isMaxPriceEnabled, isBrandEnabled, showProgress, showShimmer);
        }
    }

    /**
     * Builds the product query from the given flags and the matching fields, then posts it with a
     * new GetProductList as the receiver. The shimmer shows only when nothing is listed yet and
     * showShimmerView is true, so later pages keep the current list visible.
     */
    public final void loadProducts(int pageIndex, int pageSize, boolean isSortType, boolean isSortBy,
                              boolean hasMinPrice, boolean hasMaxPrice, boolean hasBrands, boolean showLoader, boolean showShimmerView) {
        if (productList.isEmpty() && showShimmerView) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.b();
            llEmptyLayout.setVisibility(View.GONE);
        }

        Request<CommonJsonObjModel<SalesProductModel>>
                mRequest = new Request<>();

        // The host activity must be an AppCompatActivity for this cast.
        mRequest.setmActivityContext((AppCompatActivity) getActivity());
        mRequest.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);

        // With subCategoryId 12, page 1 and ascending sort this gives
        // Products?&e.categoryId=12&e.pageIndex=1&e.pageSize=20&e.sortType=asc&e.sortBy=price.
        // Prices print as doubles, for example e.minPrice=500.0. Brand names are encoded in
        // applyFilter; other values are concatenated without encoding.
        mRequest.setUrl("Products?&e.categoryId=" + subCategoryId + "&e.pageIndex="
                + pageIndex + "&e.pageSize=" + pageSize + (isSortType? ("&e.sortType=" + sortType):"")
                + (isSortBy ? "&e.sortBy=" + sortBy : "") + (hasMinPrice ? ("&e.minPrice=" + filterMinPrice) : "") +
        (hasMaxPrice ? ("&e.maxPrice=" + filterMaxPrice) : "") + (hasBrands ? "&e.brand=" + brandQuery : ""));

        mRequest.setHeaders(FcmExecutors.n0());

        // Carries the full generic type that the cast in onDataReceived relies on.
        mRequest.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>(){});

       NetworkService.getInstance().postRequest(mRequest,
               new GetProductList(),showLoader);
    }

    /**
     * Handles one page response. A null, unsuccessful or errored result leads to the failure
     * layout, while a successful response without products shows the no-products layout.
     */
    public class GetProductList implements RetrofitListener{

        @Override
        public void onDataReceived(Object commonJsonObjModels) {

            CommonJsonObjModel<SalesProductModel> obj =
                    (CommonJsonObjModel<SalesProductModel>) commonJsonObjModels;

            // A null getActivity() means the fragment is detached; the failure branch then runs,
            // and showErrorState does nothing in that state.
            if (obj != null && getActivity()!=null && obj.isSuccess()) {
                if (obj.getData()!=null && obj.getData().getProducts() != null &&
                        !obj.getData().getProducts().isEmpty()) {
                    if (llEmptyLayout.getVisibility() == View.VISIBLE) {
                        llEmptyLayout.setVisibility(View.GONE);
                    }
                    // Brands and the price range are taken only while none have been recorded, so
                    // later pages and filtered reloads do not narrow them.
                    if(brandList.isEmpty() && maxPrice == 0 && minPrice == 0) {
                        brandList.addAll(obj.getData().getBrands());
                        maxPrice = obj.getData().getMaxPrice();
                        minPrice = obj.getData().getMinPrice();
                    }
                    // Appends rather than replaces, so each page adds to the earlier ones.
                    productList.addAll(obj.getData().getProducts());
                    salesListAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                    // A next page index of 0 ends paging; any other value lets the scroll listener
                    // ask for pageIndex + 1, not the index that was returned.
                    if(obj.getData().getNextPageIndex() == 0)
                        hasNextPage = false;
                    else
                        hasNextPage = true;

                    showProductList();
                } else {
                    showErrorState(ProductListFragment.this, false);
                }
            } else {
                showErrorState(ProductListFragment.this, true);
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModels) {
            showErrorState(ProductListFragment.this, true);
        }

        @Override
        public void onError2(RetrofitException retrofitError) {
            showErrorState(ProductListFragment.this, true);
        }
    }

    /**
     * Sets up the host's toolbar by activity type, then rebuilds the adapter and scroll listener
     * on every resume. It loads the first page only if nothing is listed, so returning from a
     * detail screen keeps the pages already loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if(getActivity() instanceof MerchandiseActivity){
                ((MerchandiseActivity)getActivity()).hideSearchIcon();
                ((MerchandiseActivity)getActivity()).showWishlistIcon();
                ((MerchandiseActivity)getActivity()).updateCartBadge(MerchandiseActivity.instanceCount);
                ((MerchandiseActivity)getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_merchandise_title));
            }
            else if (getActivity() instanceof EliteHomeActivity) {
                ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(4);
                ((EliteHomeActivity)getActivity()).rlUserProfile.setVisibility(View.GONE);
                ((EliteHomeActivity)getActivity()).ivActionBarLogo.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_merchandise_title));
                ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);

            } else if(getActivity() instanceof GiftCardActivity){
                ((GiftCardActivity) getActivity()).prepareToolbar();
                ((GiftCardActivity) getActivity()).updateToolbar();
            }
        }
        if(getActivity() != null) {
            // A new adapter over the same productList, so items already loaded reappear without a
            // reload.
            salesListAdapter = new SalesListAdapter(getActivity(), productList,
                    false, true, this);

            rvProductList.setAdapter(salesListAdapter);
            // Removing earlier listeners keeps a single listener after repeated resumes, so one
            // scroll cannot trigger duplicate page loads.
            rvProductList.clearOnScrollListeners();
            rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Load the next page once the list is scrolled to the bottom
                    if (!rvProductList.canScrollVertically(1) && hasNextPage) {
                        // Cleared before the request, so further scroll events at the bottom do
                        // nothing until the response sets it again.
                        hasNextPage = false;
                        // Later pages use the bottom progress bar rather than the loader; the
                        // shimmer flag is passed unchanged, but loadProducts shows the shimmer
                        // only for an empty list.
                        showProgress = false;
                        pageIndex = pageIndex + 1;
                            loadProducts(pageIndex, pageSize, isSortTypeEnabled, isSortByEnabled, isMinPriceEnabled, isMaxPriceEnabled, isBrandEnabled, showProgress, showShimmer);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

            });
        }

        // On a first visit with the default fields, this requests page 1 with no sort or filter
        // and shows the shimmer.
        if (productList.isEmpty()) {
            loadProducts(pageIndex,pageSize,isSortTypeEnabled,isSortByEnabled,isMinPriceEnabled,isMaxPriceEnabled,isBrandEnabled,showProgress,showShimmer);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_sale, container, false);
        ButterKnife.bind(this, rootView);

        // Read here, before onResume builds the first request that uses it.
        if (getArguments() != null) {
            subCategoryId = getArguments().getString("subCategoryId");
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ViewModel is scoped to the activity, so fragments of the same activity get the same
        // instance; observing with the view lifecycle owner stops updates once this view is
        // destroyed.
        ViewModelProvider productViewModelProvider = new ViewModelProvider(getActivity());
        WishlistViewModel productViewModel = productViewModelProvider.get(WishlistViewModel.class);
        productViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object productId) {
                String mProductId = (String) productId;
                // The null check covers changes that arrive before onResume creates the adapter.
                if(salesListAdapter!=null)
                salesListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stops the shimmer and shows the list; the sort and filter buttons appear only inside
     * MerchandiseActivity.
     */
    public final void showProductList() {
        shimmerFrameLayout.c();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        if(getActivity()!=null && getActivity() instanceof MerchandiseActivity){
            tvSort.setVisibility(View.VISIBLE);
            tvFilter.setVisibility(View.VISIBLE);
        } else{
            tvSort.setVisibility(View.GONE);
            tvFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Inside MerchandiseActivity, the detail fragment is created with this fragment passed to
     * newInstance and added to the fragment container. From any other host, the product id is sent
     * to a new MerchandiseActivity instead.
     */
    @Override
    public void onItemClick(View view, int position, SalesProductModel.Products product) {
        if(getActivity()!=null) {

            if(getActivity() instanceof MerchandiseActivity) {

                Bundle bundle = new Bundle();
                bundle.putString("productId", product.getId());

                Fragment fragment = ProductDetailFragment.newInstance(this);
                fragment.setArguments(bundle);

                ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
            }else{
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                intent.putExtra("productId", product.getId());
                startActivity(intent);

            }
        }
    }

    /**
     * Reloads from page 1 with the given price bounds and brands, keeping the current sort. Price
     * filtering is always switched on, even when the bounds equal the full range. count only
     * labels the button, so a count of 2 shows the filter text followed by (2).
     */
    @Override
    public void applyFilter(double minPrice, double maxPrice, ArrayList<String> brands, int count) {

        productList.clear();
        salesListAdapter.notifyDataSetChanged();
        if(count == 0)
            tvFilter.setText(getString(R.string.elite_sdk_txt_filter));
        else{
            tvFilter.setText(getString(R.string.elite_sdk_txt_filter) + "(" + count + ")");
        }
        isFilterApplied = isMinPriceEnabled = isMaxPriceEnabled = true;
        filterMinPrice = minPrice;
        filterMaxPrice = maxPrice;
        showProgress = true;
        showShimmer = false;
        selectedBrands.clear();
        // Rebuilt each time so that brands from an earlier filter do not carry over.
        brandQuery = new StringBuilder();
        if (!brands.isEmpty()) {
            isBrandEnabled = true;
            selectedBrands.addAll(brands);
            for (String name : brands) {
                brandQuery.append(Uri.encode(name)).append(",");
            }
        }else
            isBrandEnabled = false;

        pageIndex = 1;
        loadProducts(pageIndex,pageSize,isSortTypeEnabled,isSortByEnabled,isMinPriceEnabled,isMaxPriceEnabled,isBrandEnabled,showProgress,showShimmer);
    }


    /**
     * Redraws all rows after the detail screen reports a wishlist change.
     */
    @Override
    public void onWishListChanged() {
        salesListAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearFilter(){
        isFilterApplied = isBrandEnabled = isMinPriceEnabled = isMaxPriceEnabled = false;
        selectedBrands.clear();
    }
}
