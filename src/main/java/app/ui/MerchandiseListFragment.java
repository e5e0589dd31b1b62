/*
 * Fragment that shows a paged, sortable and filterable product list from the merchandise API. The
 * sort sheet, the filter dialog and the clicks on this view all change flag fields and then call
 * fetchProducts, which builds the query from those fields. onResume attaches a fresh adapter and
 * scroll listener, and it fetches only when the list is empty. Product taps open a detail screen,
 * and showListMessage switches the view to an empty or error state. The products list is shared
 * with the adapter, so each change to it is followed by notifyDataSetChanged.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.merchandise.models.WishlistViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class MerchandiseListFragment extends BaseFragment implements ProductSelectListener, IntCallback, Refreshable, LocationSelectionListener, View.OnClickListener {
    public static final int PAGE_START = 0;
    public String title;
    public SaleBinding binding;
    /**
     * The page to request. Sort, filter and rebuild actions reset it to 1.
     */
    public Integer pageIndex = 1;
    public boolean mIsLoading = false;
    /**
     * Passed to the filter dialog as BRAND_LIST, and it is not filled in this class.
     */
    public final ArrayList brandOptions ;
    public final ArrayList selectedBrands ;
    public double minPriceFilter;
    public double maxPriceFilter;
    /**
     * The price bounds offered by the filter dialog, distinct from minPriceFilter and
     * maxPriceFilter, which are the chosen values sent to the API.
     */
    public double minPriceBound;
    public double maxPriceBound;
    public String categoryId;
    public boolean hasFilters;
    /**
     * Holds the encoded brands joined by commas. It is built only in onLocationSelected and read
     * only when brandSelected is true.
     */
    public StringBuilder brandQuery;
    public boolean priceFilterOn;
    /**
     * Despite its name, this flag is passed to fetchProducts as addMaxPrice, so it controls the
     * maxPrice parameter.
     */
    public boolean brandFilterOn;
    public boolean brandSelected;
    public boolean sortEnabled;
    public boolean sortApplied;
    public String sortOrder;
    /**
     * Passed to fetchProducts as showLoader. It starts false and becomes true after any sort or
     * filter change.
     */
    public boolean isRefresh = false;
    public final int pageSize = 20;
    public final ArrayList products = new ArrayList<>();
    public ProductListAdapter adapter;
    /**
     * Passed to fetchProducts as showShimmer. It starts true, so the first load shows the shimmer,
     * and sort or filter changes set it false.
     */
    public boolean shouldShowError = true;
    public final String sortBy = "price";
    public final EliteFilterDialog filterSheet;

    public MerchandiseListFragment() {
        this.brandOptions = new ArrayList<>();
        this.selectedBrands = new ArrayList<>();
        // A single dialog instance is kept for the life of the fragment, so onClick can test
        // isAdded() on it.
        this.filterSheet = new EliteFilterDialog();
    }

    @Override
    public final void onProductSelected(SalesProductModel.Products products) {
        // Inside MerchandiseActivity the detail fragment is added on top of this one with a
        // back-stack entry, so Back returns to this list. Any other host starts
        // MerchandiseActivity with the product id instead.
        if (getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", products.getId());
                ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                productDetailFragment.pendingFragment =this;
                productDetailFragment.setArguments(bundle);
                FragmentTransaction beginTransaction = ((MerchandiseActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                beginTransaction.addToBackStack(null);
                beginTransaction.add(R.id.fragmentContainer, productDetailFragment).commit();
                return;
            }
            Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
            intent.putExtra("productId", products.getId());
            startActivity(intent);
        }
    }

    /**
     * Every branch first resets the page and empties the list. n = 0 drops sorting, 1 sorts
     * ascending and 2 sorts descending, each then fetching page 1. Any other n leaves the list
     * empty and fetches nothing.
     */
    @Override
    public final void onSortSelected(int n) {
        this.isRefresh = true;
        this.shouldShowError = false;
        this.pageIndex = 1;
        this.products.clear();
        this.adapter.notifyDataSetChanged();
        if (n == 0) {
            this.sortApplied = false;
            this.sortEnabled = false;
            this.fetchProducts(this.pageIndex, this.pageSize, this.sortEnabled, this.sortApplied, this.priceFilterOn, this.brandFilterOn, this.brandSelected, this.isRefresh, this.shouldShowError);
            return;
        }
        if (n == 1) {
            this.sortApplied = true;
            this.sortEnabled = true;
            this.sortOrder = "asc";
            this.fetchProducts(this.pageIndex, this.pageSize, this.sortEnabled, this.sortApplied, this.priceFilterOn, this.brandFilterOn, this.brandSelected, this.isRefresh, this.shouldShowError);
            return;
        }
        if (n == 2) {
            this.sortApplied = true;
            this.sortEnabled = true;
            this.sortOrder = "desc";
            this.fetchProducts(this.pageIndex, this.pageSize, this.sortEnabled, this.sortApplied, this.priceFilterOn, this.brandFilterOn, this.brandSelected, this.isRefresh, this.shouldShowError);
        }
    }

    @Override
    public final void onClear() {
        this.hasFilters = false;
        this.brandSelected = false;
        this.priceFilterOn = false;
        this.brandFilterOn = false;
        this.selectedBrands.clear();
    }

    /**
     * showProductList runs first to stop the shimmer, and the list views are then hidden in favour
     * of the empty state. An error shows the error layout and the error text. An empty result
     * keeps the filter button visible when filters were applied, so the user can change them.
     */
    public static void showListMessage(MerchandiseListFragment fragment, boolean showError) {
        if (fragment.getActivity() != null) {
            fragment.showProductList();
            fragment.binding.sortButton.setVisibility(View.GONE);
            fragment.binding.filterButton.setVisibility(View.GONE);
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.emptyView.emptyStateLayout.setVisibility(View.VISIBLE);
            fragment.binding.listLayout.setVisibility(View.GONE);
            if (showError) {
                fragment.binding.emptyView.errorLayout.setVisibility(View.VISIBLE);
                AppCompatImageView imageView = fragment.binding.emptyView.imageView;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    imageView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
                }
                fragment.binding.emptyView.messageText.setText(R.string.elite_sdk_error_text);
                return;
            }
            if (fragment.hasFilters) {
                fragment.binding.filterButton.setVisibility(View.VISIBLE);
            }
            fragment.binding.emptyView.errorLayout.setVisibility(View.GONE);
            AppCompatImageView imageView = fragment.binding.emptyView.imageView;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
            }
            fragment.binding.emptyView.messageText.setText(R.string.elite_sdk_no_products_txt);
        }
    }

    @Override
    public final void onLocationSelected(double minPrice, double maxPrice, ArrayList brands, int count) {
        this.products.clear();
        this.adapter.notifyDataSetChanged();
        if (count == 0) {
            this.binding.filterButton.setText(getString(R.string.elite_sdk_txt_filter));
        } else {
            this.binding.filterButton.setText(getString(R.string.elite_sdk_txt_filter) + "(" + count + ")");
        }
        this.hasFilters = true;
        this.priceFilterOn = true;
        this.brandFilterOn = true;
        this.minPriceFilter = minPrice;
        this.maxPriceFilter = maxPrice;
        this.isRefresh = true;
        this.shouldShowError = false;
        ArrayList arrayList = this.selectedBrands;
        arrayList.clear();
        this.brandQuery = new StringBuilder();
        if (!brands.isEmpty()) {
            this.brandSelected = true;
            arrayList.addAll(brands);
            Iterator iterator = brands.iterator();
            while (iterator.hasNext()) {
                String element = (String) iterator.next();
                // Each brand is URI-encoded and followed by a comma, so ["A B", "C"] becomes
                // "A%20B,C," with a trailing comma.
                this.brandQuery.append(Uri.encode(element)).append(",");
            }
        } else {
            this.brandSelected = false;
        }
        this.pageIndex = 1;
        this.fetchProducts(1, this.pageSize, this.sortEnabled, this.sortApplied, this.priceFilterOn, this.brandFilterOn, this.brandSelected, this.isRefresh, this.shouldShowError);
    }

    /**
     * addSortType and addSortBy add the sort type and field, addMinPrice and addMaxPrice the price
     * bounds, addBrand the brands. showLoader goes to ApiClient.get. showShimmer, when the list is
     * empty, shows the shimmer.
     */
    public final void fetchProducts(int pageIndex, int pageSize, boolean addSortType, boolean addSortBy, boolean addMinPrice, boolean addMaxPrice, boolean addBrand, boolean showLoader, boolean showShimmer) {
        // The shimmer is shown only when there is nothing on screen yet, so later pages load
        // without hiding the rows already shown.
        if (this.products.isEmpty() && showShimmer) {
            this.binding.shimmerLayout.setVisibility(View.VISIBLE);
            this.binding.shimmerLayout.startShimmer();
            this.binding.emptyView.emptyStateLayout.setVisibility(View.GONE);
        }
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setmActivityContext((AppCompatActivity) getActivity());
        apiRequest.setBaseUrl(AppConfig.merchandiseApiUrl);
        // Flags that are false add nothing to the URL. For example, page 1 sorted descending with
        // no filters gives
        // "Products?&e.categoryId=<id>&e.pageIndex=1&e.pageSize=20&e.sortType=desc&e.sortBy=price".
        // Prices print as doubles, such as "&e.minPrice=500.0".
        StringBuilder sb = new StringBuilder("Products?&e.categoryId=");
        sb.append(this.categoryId);
        sb.append("&e.pageIndex=");
        sb.append(pageIndex);
        sb.append("&e.pageSize=");
        sb.append(pageSize);
        sb.append(addSortType ? "&e.sortType=" + this.sortOrder : "");
        sb.append(addSortBy ? "&e.sortBy=" + this.sortBy : "");
        sb.append(addMinPrice ? "&e.minPrice=" + this.minPriceFilter : "");
        sb.append(addMaxPrice ? "&e.maxPrice=" + this.maxPriceFilter : "");
        sb.append(addBrand ? "&e.brand=" + this.brandQuery : "");
        apiRequest.setUrl(sb.toString());
        apiRequest.setHeaders(ModuleIdParams.getHeaders());
        apiRequest.setResponseType(new SalesProductPageType());
        ApiClient.getInstance().get(apiRequest, new ProductsPageCallback(this), showLoader);
    }

    public final void showProductList() {
        this.binding.shimmerLayout.stopShimmer();
        this.binding.shimmerLayout.setVisibility(View.GONE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        this.binding.listLayout.setVisibility(View.VISIBLE);
        // The sort and filter buttons appear only when MerchandiseActivity is the host. Other
        // hosts hide them.
        if (getActivity() != null && getActivity() instanceof MerchandiseActivity) {
            this.binding.sortButton.setVisibility(View.VISIBLE);
            this.binding.filterButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.sortButton.setVisibility(View.GONE);
            this.binding.filterButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void refresh() {
        // Redraws rows from the current products list without fetching again.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == this.binding.filterButton.getId()) {
            // showNow commits at once, so isAdded() is already true for a quick second tap and the
            // dialog is not shown twice. The arguments are rebuilt on each open from the current
            // brands and bounds.
            if (this.getActivity() != null && !this.filterSheet.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("BRAND_LIST", this.brandOptions);
                bundle.putStringArrayList("SELECTED_BRAND_LIST", this.selectedBrands);
                bundle.putDouble("MAX_PRICE", this.maxPriceBound);
                bundle.putDouble("MIN_PRICE", this.minPriceBound);
                EliteFilterDialog filterDialog = this.filterSheet;
                filterDialog.setArguments(bundle);
                filterDialog.showNow(this.getChildFragmentManager(), "");
            }
        } else if (id == this.binding.sortButton.getId()) {
            DialogFragment sortSheet = new SortBottomSheet(this, false);
            if (this.getActivity() != null) {
                sortSheet.show(this.getChildFragmentManager(), "sortDialog");
            }
        } else if (id == this.binding.emptyView.retryButton.getId()) {
            // Retry repeats the current page with the current sort and filter flags.
            this.binding.emptyView.emptyStateLayout.setVisibility(View.GONE);
            this.fetchProducts(this.pageIndex, this.pageSize, this.sortEnabled, this.sortApplied, this.priceFilterOn, this.brandFilterOn, this.brandSelected, this.isRefresh, this.shouldShowError);
        } else if (id == this.binding.emptyView.backButton.getId()) {
            if (this.getActivity() != null) {
                this.getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = SaleBinding.inflate(inflater, container);

        if (getArguments() != null) {
            // categoryId comes from the "subCategoryId" argument. Without arguments, categoryId
            // and title stay null.
            categoryId = getArguments().getString("subCategoryId");
            title = getArguments().getString("title");

            if(title == null){
                title = getActivity().getResources().getString(R.string.elite_sdk_merchandise_title);
            }
        }

        binding.filterButton.setOnClickListener(this);
        binding.sortButton.setOnClickListener(this);
        binding.emptyView.retryButton.setOnClickListener(this);
        binding.emptyView.backButton.setOnClickListener(this);

        return binding.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                ((MerchandiseActivity) getActivity()).binding.homeHeader.setVisibility(View.GONE);
                ((MerchandiseActivity) getActivity()).binding.titleHeader.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
                ((MerchandiseActivity) getActivity()).binding.titleText.setText(title);
            } else if (getActivity() instanceof EliteHomeActivity) {
                ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(4.0f);
                ((EliteHomeActivity) getActivity()).binding.homeLogo.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).binding.homeHeader.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).binding.titleText.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).binding.titleText.setText(title);
                ((EliteHomeActivity) getActivity()).binding.titleHeader.setVisibility(View.VISIBLE);
            } else if (getActivity() instanceof GiftCardActivity) {
                ((GiftCardActivity) getActivity()).setupToolbar();
                ((GiftCardActivity) getActivity()).binding.homeHeader.setVisibility(View.GONE);
            }
        }

        // A new adapter over the same products list is attached on every resume. Clearing the
        // scroll listeners first keeps them from piling up across resumes.
        if (getActivity() != null) {
            adapter = new ProductListAdapter(getActivity(), products, this);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.clearOnScrollListeners();
            binding.recyclerView.addOnScrollListener(new PaginationScrollListener2(this));
        }

        // The fetch happens only when the list is empty, so returning from a product detail keeps
        // the loaded rows and pageIndex.
        if (products.isEmpty()) {
            fetchProducts(pageIndex, pageSize, sortEnabled, sortApplied, priceFilterOn, brandFilterOn, brandSelected, isRefresh, shouldShowError);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The ViewModel is scoped to the activity, so wishlist changes made in other fragments
        // reach this observer. The observer is bound to the view lifecycle and stops when the view
        // is destroyed.
        new ViewModelProvider(getActivity()).get(WishlistViewModel.class).getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), new AdapterRefreshObserver2(this));
    }
}
