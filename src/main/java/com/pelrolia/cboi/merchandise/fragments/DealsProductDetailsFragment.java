/*
 * Shows a paged, sortable and filterable product list for a search key, fetching each page through
 * NetworkService and rendering it in a RecyclerView through SalesListAdapter. The products list is
 * shared state: onSuccess appends to it, sort and filter changes clear it and restart from page 1,
 * and reaching the bottom of the list asks for the next page only while hasNextPage is set. Sort
 * and filter fields persist between calls, so every request repeats the current choices. The
 * screen switches between the shimmer placeholder, the list and the empty state through
 * showProductList and showEmptyState.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.SalesListAdapter;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DealsProductDetailsFragment extends Fragment implements SalesListAdapter.ItemClickListener, SortDialogFragment.SortDialogListener, ProductDetailFragment.OnWishListChangeListener, MerchandiseFilterDialog.ApplyFilterListener {

    public SalesListAdapter adapter;
    /**
     * sortSelected adds e.sortType and sortApplied adds e.sortBy to the request;
     * onSortOptionSelected always sets the two together, while filterApplied keeps the Filter
     * button visible in the empty state.
     */
    public boolean sortSelected, sortApplied, filterApplied;
    public String sortType;
    public List<SalesProductModel.Products> products = new ArrayList<>();
    public int pageSize = 20;
    /**
     * Starts at 1. Each bottom-of-list request advances it, and a failed later page rolls it back
     * so the same page is asked for again.
     */
    public Integer pageIndex = 1;
    /**
     * hasNextPage stays false until a response reports a nonzero next page index. The has* flags
     * decide which filter parameters loadProducts appends.
     */
    public boolean hasNextPage = false, hasBrands, hasMinPrice, hasMaxPrice;
    /**
     * Filled only once, from the first non-empty response, together with minPriceLimit and
     * maxPriceLimit.
     */
    public ArrayList<String> brandOptions = new ArrayList<>();
    public ArrayList<String> selectedBrands = new ArrayList<>();
    public double minPriceLimit, maxPriceLimit, minPrice, maxPrice;
    /**
     * Built by applyFilter as each brand followed by a comma, then URL-encoded into e.brand.
     */
    public StringBuilder brandQuery;
    /**
     * Passed through to NetworkService.postRequest; sort and filter changes set it to true, and
     * paging sets it to false.
     */
    public boolean resetList = false;
    public boolean showShimmer = true;
    public String sortBy = "price";

    @BindView(R2.id.relLayProductList)
    public RelativeLayout relLayProductList;
    @BindView(R2.id.rvProductList)
    public RecyclerView rvProductList;
    @BindView(R2.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R2.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R2.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R2.id.tvSort)
    public TextView tvSort;
    @BindView(R2.id.tvFilter)
    public TextView tvFilter;
    @BindView(R2.id.shimmerFrameLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;

    public MerchandiseFilterDialog filterDialog = new MerchandiseFilterDialog();

    /**
     * Must be set before onResume or scrolling, since both call isEmpty on it. Requests send only
     * the text after its last '=', via extractSearchKey.
     */
    public String searchKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_elite_sdk_deals_product_details, container, false);
        ButterKnife.bind(this, rootView);

        if (getActivity() != null) {
            // The adapter wraps this same products list, so changing the list and calling
            // notifyDataSetChanged is enough to redraw.
            adapter = new SalesListAdapter(getActivity(), products, false, true, this);
            rvProductList.setAdapter(adapter);
            rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // canScrollVertically(1) is false once the list cannot scroll further down,
                    // i.e. the last row is visible.
                    if (!rvProductList.canScrollVertically(1)) {
                        if (hasNextPage) {
                            // Cleared before requesting, so repeated onScrolled calls at the
                            // bottom send one request until the response sets it again.
                            hasNextPage = false;
                            resetList = false;
                            pageIndex = pageIndex + 1;
                            if (!searchKey.isEmpty()) {
                                loadProducts(extractSearchKey(searchKey), pageIndex, pageSize, sortSelected, sortApplied, hasMinPrice, hasMaxPrice, hasBrands, resetList, showShimmer);
                                progressBar.setVisibility(View.VISIBLE);
                            } else
                                showEmptyState(false);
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

        // Update title
        if (getActivity() != null) {
            FragmentManager fgManager = getActivity().getSupportFragmentManager();
            Fragment currentFrag = fgManager.findFragmentById(R.id.fragmentContainer);

            // When the fragment on top of the container is the search screen, its search box
            // stays; otherwise the toolbar is reset to the merchandise title, icons and cart
            // badge.
            if (currentFrag instanceof SearchProductFragment) {
                ((MerchandiseActivity) getActivity()).showSearchBox();
            } else {
                ((MerchandiseActivity) getActivity()).showWishlistIcon();
                ((MerchandiseActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_merchandise_title));
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).showSearchIcon();
                ((MerchandiseActivity) getActivity()).updateCartBadge(MerchandiseActivity.instanceCount);
            }
        }

        // Rows are redrawn on every return; a load starts only when the list is empty, so coming
        // back keeps the pages already fetched.
        adapter.notifyDataSetChanged();
        if (products.isEmpty()) {
            if (!searchKey.isEmpty()) {
                loadProducts(extractSearchKey(searchKey), pageIndex, pageSize, sortSelected, sortApplied, hasMinPrice, hasMaxPrice, hasBrands, resetList, showShimmer);
            } else
                showEmptyState(false);
        }
    }

    /**
     * The sort and filter parameters only choose which query parts are added. The values
     * themselves (sortType, sortBy, minPrice, maxPrice, brandQuery) are read from the fields.
     */
    public final void loadProducts(String searchKey, int pageIndex, int pageSize, boolean sortSelected, boolean sortApplied, boolean hasMinPrice, boolean hasMaxPrice, boolean hasBrands, boolean resetList, boolean showShimmer) {

        // The shimmer appears only when nothing is shown yet; sort and filter changes set
        // showShimmer to false and skip it.
        if (products.isEmpty() && showShimmer) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.b();
            llEmptyLayout.setVisibility(View.GONE);
            tvSort.setVisibility(View.GONE);
            tvFilter.setVisibility(View.GONE);
        }

        Request<SalesProductModel> objRequest = new Request<>();
        objRequest.setmActivityContext((AppCompatActivity) getActivity());
        objRequest.setBaseUrl(ApiConfiguration.c);
        // Example: key "shoes", page 2, size 20, ascending sort gives
        // "Products?e.key=shoes&e.pageIndex=2&e.pageSize=20&e.sortType=asc&e.sortBy=price". Brands
        // "A","B" add "&e.brand=A%2CB%2C".
        objRequest.setUrl("Products?e.key=" + searchKey
                + "&e.pageIndex=" + (pageIndex) + "&e.pageSize=" + pageSize
                + (sortSelected ? "&e.sortType=" + sortType : "")
                + (sortApplied ? "&e.sortBy=" + sortBy : "")
                + (hasMinPrice ? "&e.minPrice=" + minPrice : "")
                + (hasMaxPrice ? "&e.maxPrice=" + maxPrice : "")
                + (hasBrands ? "&e.brand=" + encodeParam(String.valueOf(brandQuery)) : ""));

        objRequest.setHeaders(FcmExecutors.n0());
        // The TypeToken gives the full generic type, so the parsed result is the
        // CommonJsonObjModel<SalesProductModel> that onSuccess casts to.
        objRequest.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });
        NetworkService.getInstance().postRequest(objRequest, new GetSearchedProducts(), resetList);
    }

    @Override
    public void onItemClick(View view, int position, SalesProductModel.Products product) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            // The detail screen receives the product id under "productId". This fragment is passed
            // as its wishlist listener, so refreshList can be called back.
            bundle.putString("productId", product.getId());
            Fragment fragment = ProductDetailFragment.newInstance(this);
            fragment.setArguments(bundle);
            ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
        }
    }

    @Override
    public void onSortOptionSelected(int position) {
        // Any sort choice restarts from page 1 with an emptied list, so the new results replace
        // the old ones instead of being appended.
        resetList = true;
        showShimmer = false;
        pageIndex = 1;
        products.clear();
        adapter.notifyDataSetChanged();
        switch (position) {
            // Position 0 drops sorting, 1 sorts ascending and 2 descending, all by price. Any
            // other position leaves the list cleared without starting a request.
            case 0:
                sortApplied = false;
                sortSelected = false;
                loadProducts(extractSearchKey(searchKey), pageIndex, pageSize, sortSelected, sortApplied, hasMinPrice, hasMaxPrice, hasBrands, resetList, showShimmer);
                break;
            case 1:
                sortApplied = true;
                sortSelected = true;
                sortType = "asc";
                loadProducts(extractSearchKey(searchKey), pageIndex, pageSize, sortSelected, sortApplied, hasMinPrice, hasMaxPrice, hasBrands, resetList, showShimmer);
                break;
            case 2:
                sortApplied = true;
                sortSelected = true;
                sortType = "desc";
                loadProducts(extractSearchKey(searchKey), pageIndex, pageSize, sortSelected, sortApplied, hasMinPrice, hasMaxPrice, hasBrands, resetList, showShimmer);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyFilter(double minPriceUpdated, double maxPriceUpdated, ArrayList<String> brands, int count) {
        //reset filter params
        products.clear();
        adapter.notifyDataSetChanged();
        String filterCount;
        // A count of 0 shows the plain label; a count of 3 shows the label followed by "(3)".
        if (count == 0) {
            filterCount = getString(R.string.elite_sdk_txt_filter);
            tvFilter.setText(filterCount);
        } else {
            filterCount = getString(R.string.elite_sdk_txt_filter) + "(" + count + ")";
            tvFilter.setText(filterCount);
        }

        filterApplied = true;
        // Once a filter is applied, both price bounds are sent on every later request.
        hasMinPrice = true;
        hasMaxPrice = true;
        minPrice = minPriceUpdated;
        maxPrice = maxPriceUpdated;
        resetList = true;
        showShimmer = false;
        //Brands can be multiple, joined with commas
        selectedBrands.clear();
        brandQuery = new StringBuilder();
        // With an empty brand list, hasBrands is false and e.brand is left out; brandQuery is then
        // an empty builder.
        if (!brands.isEmpty()) {
            hasBrands = true;
            selectedBrands.addAll(brands);
            for (String brand : brands) {
                brandQuery.append(brand).append(",");
            }
        } else {
            hasBrands = false;
        }

        // Filtering restarts at page 1, just as sorting does, so results replace the cleared list.
        pageIndex = 1;
        loadProducts(extractSearchKey(searchKey), pageIndex, pageSize, sortSelected, sortApplied, hasMinPrice, hasMaxPrice, hasBrands, resetList, showShimmer);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void clearFilter() {
        // Only the flags and the selected brands are reset. No reload happens here; the next
        // request simply omits the price and brand parameters.
        filterApplied = hasBrands = hasMinPrice = hasMaxPrice = false;
        selectedBrands.clear();
    }

    public class GetSearchedProducts implements RetrofitListener {

        @Override
        public void onError2(RetrofitException error) {
            // Errors on a first load and these responses both show the "no products" state, never
            // the retry layout.
            if (!products.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                // On a later page, the failed index is undone and hasNextPage restored, so the
                // next scroll to the bottom retries that same page.
                pageIndex = pageIndex - 1;
                hasNextPage = true;
                return;
            }
            showEmptyState(false);
        }

        @Override
        public void onResponse2(CommonJsonObjModel object) {
            // This response path shows the empty state whatever the list already holds.
            showEmptyState(false);
        }

        @Override
        public void onSuccess(Object callbackData) {
            CommonJsonObjModel<SalesProductModel> responseModel = (CommonJsonObjModel<SalesProductModel>) callbackData;
            if (responseModel != null && getActivity() != null) {
                if (responseModel.isSuccess()) {
                    if (responseModel.isSuccess() && responseModel.getData() != null && responseModel.getData().getProducts() != null && !responseModel.getData().getProducts().isEmpty()) {

                        if (llEmptyLayout.getVisibility() == View.VISIBLE)
                            llEmptyLayout.setVisibility(View.GONE);

                        //Get the filter values
                        if (brandOptions.isEmpty() && maxPriceLimit == 0 && minPriceLimit == 0) {
                            brandOptions.addAll(responseModel.getData().getBrands());
                            maxPriceLimit = responseModel.getData().getMaxPrice();
                            minPriceLimit = responseModel.getData().getMinPrice();
                        }
                        products.addAll(responseModel.getData().getProducts());
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                        // A next page index of 0 marks the last page, so further scrolling
                        // requests nothing.
                        hasNextPage = responseModel.getData().getNextPageIndex() != 0;

                        showProductList();
                    } else if (!products.isEmpty()) {
                        // A later page with no products keeps the pages already shown.
                        progressBar.setVisibility(View.GONE);
                    } else {
                        // Nothing is shown yet, so the empty state is displayed.
                        products.clear();
                        showEmptyState(false);
                    }
                } else
                    showEmptyState(false);
            } else
                showEmptyState(false);
        }
    }

    public final void showProductList() {
        // Ends the loading phase: the placeholder is hidden and the list, sort and filter controls
        // are shown. showEmptyState calls this first and then hides what it does not need.
        shimmerFrameLayout.c();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tvSort.setVisibility(View.VISIBLE);
        tvFilter.setVisibility(View.VISIBLE);
    }

    public final void showEmptyState(boolean isFailedToLoad) {
        // Returns early without an activity, since the placeholder drawable is loaded from it.
        if (getActivity() == null) return;
        showProductList();
        rvProductList.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        relLayProductList.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
        tvSort.setVisibility(View.GONE);
        tvFilter.setVisibility(View.GONE);
        // The true case shows the retry buttons with the error text; the false case shows the
        // no-products text without buttons.
        if (isFailedToLoad) {
            llBtnLayout.setVisibility(View.VISIBLE);
            ivErrorPic.setDrawableFromResource(getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
            tvErrorMsg.setText(R.string.elite_sdk_error_text);
        } else {
            // After a filter produced nothing, the Filter button stays visible so the filter can
            // be changed.
            if (filterApplied)
                tvFilter.setVisibility(View.VISIBLE);
            llBtnLayout.setVisibility(View.GONE);
            ivErrorPic.setDrawableFromResource(getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
            tvErrorMsg.setText(R.string.elite_sdk_no_products_txt);
        }
    }

    private static String encodeParam(String value) {
        try {
            // UTF-8 is always available on Java platforms; if the lookup still fails, the raw
            // value is sent unencoded.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public String extractSearchKey(String sourceUrl) {
        String ret = "";
        try {
            if (!TextUtils.isEmpty(sourceUrl)) {
                // For "q=red" this returns "red". Text without '=' is returned whole, because
                // lastIndexOf gives -1. Null or empty input returns "".
                ret = sourceUrl.substring(sourceUrl.lastIndexOf("=") + 1);
            }
        } catch (Exception ignored) {
        }
        return ret;
    }
}
