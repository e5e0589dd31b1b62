/*
 * Shows a paged list of merchandise products with price sorting, price and brand filters, and an
 * empty or error screen. Every load goes through loadProducts, which builds the query from the
 * flag and selection fields and hands the response to ProductListCallback6 together with this
 * fragment. Sort and filter choices arrive through the listener callbacks, which empty the shared
 * product list, restart at page 1 and reload. onResume reloads only when the list is empty, and
 * the host activity decides how a product opens and how the toolbar looks.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.merchandise.models.WishlistViewModel;

import java.util.ArrayList;

public class ProductListFragment3 extends BaseFragment implements ProductSelectListener, IntCallback, Refreshable, LocationSelectionListener, View.OnClickListener {

    public SaleBinding binding;

    /**
     * The adapter holds this same list, so clearing it and then notifying empties the screen.
     */
    public final ArrayList<SalesProductModel.Products> products = new ArrayList<>();
    public ProductListAdapter productAdapter;
    public final int pageSize = 20;
    /**
     * Pages start at 1, and sort and filter choices set this back to 1.
     */
    public Integer pageIndex = 1;
    public boolean isLoading = false;
    /**
     * Start of every query; it is replaced by the MERCHANDISE_PRODUCT_TYPE argument when that key
     * is present.
     */
    public String queryPrefix = "&e.IsPopular=true";

    /**
     * The first pair goes to the filter dialog as MIN_PRICE and MAX_PRICE; the selected pair is
     * what the query sends as e.minPrice and e.maxPrice.
     */
    public double minPriceFilter, maxPriceFilter, selectedMinPrice, selectedMaxPrice;
    /**
     * Each has-flag decides whether loadProducts appends its parameter; hasActiveFilter only
     * decides whether the filter button stays visible on an empty result.
     */
    public boolean hasSort, hasSortBy, hasMinPrice, hasMaxPrice, hasBrand, hasActiveFilter;
    /**
     * Holds asc or desc once a sort is chosen, and is read only while hasSort is set.
     */
    public String sortOrder;
    public final String sortBy = "price";
    /**
     * A single dialog instance is reused, so its isAdded state can stop it from opening twice.
     */
    public final EliteFilterDialog filterDialog = new EliteFilterDialog();

    public final ArrayList<String> brandList = new ArrayList<>();
    /**
     * The last applied brands, handed back to the dialog as SELECTED_BRAND_LIST.
     */
    public final ArrayList<String> selectedBrands = new ArrayList<>();
    /**
     * Null until a filter is first applied; hasBrand only turns true after this is built, so it is
     * never appended while still null.
     */
    public StringBuilder brandFilterBuilder;

    public boolean resetPaging = false;
    /**
     * Sort and filter reloads set this false, so they skip the shimmer placeholder.
     */
    public boolean showLoader = true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = SaleBinding.inflate(inflater, container);
        binding.filterButton.setOnClickListener(this);
        binding.sortButton.setOnClickListener(this);
        binding.emptyView.retryButton.setOnClickListener(this);
        binding.emptyView.backButton.setOnClickListener(this);

        // Without an activity the adapter is not created and stays null, which is why several
        // methods check it before notifying.
        if (getActivity() != null) {
            if (getArguments() != null && getArguments().containsKey("MERCHANDISE_PRODUCT_TYPE")) {
                queryPrefix = getArguments().getString("MERCHANDISE_PRODUCT_TYPE");
            }

            productAdapter = new ProductListAdapter(getActivity(), products, this);
            binding.recyclerView.setAdapter(productAdapter);
            binding.recyclerView.addOnScrollListener(new ProductPaginationScrollListener(this));
        }
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the activity, so changes made through it anywhere in that
        // activity reach this observer, which stops together with this fragment's view.
        WishlistViewModel wishlistViewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        // A wishlist change only redraws the rows; nothing is fetched again.
        wishlistViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), response -> refresh());
    }

    /**
     * The parameters shadow the fields of the same name, while sortOrder, sortBy, the selected
     * prices and brandFilterBuilder are read straight from the fields.
     */
    public void loadProducts(int pageIndex, int pageSize, boolean hasSort, boolean hasSortBy, boolean hasMinPrice, boolean hasMaxPrice, boolean hasBrand, boolean resetPaging, boolean showLoader) {

        // The shimmer appears only while the list is still empty and only when showLoader is set.
        if (products.isEmpty() && showLoader) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            binding.emptyView.container.setVisibility(View.GONE);
        }

        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        // Each flag adds its parameter only when true, e.g. the default prefix, page 1, ascending
        // sort and prices 100 and 500 with no brand give
        // "&e.IsPopular=true&e.pageIndex=1&e.pageSize=20&e.sortType=asc&e.sortBy=price&e.minPrice=100.0&e.maxPrice=500.0",
        // with the doubles keeping their ".0".
        request.setUrl(queryPrefix +
                "&e.pageIndex=" + pageIndex +
                "&e.pageSize=" + pageSize +
                (hasSort ? "&e.sortType=" + sortOrder : "") +
                (hasSortBy ? "&e.sortBy=" + sortBy : "") +
                (hasMinPrice ? "&e.minPrice=" + selectedMinPrice : "") +
                (hasMaxPrice ? "&e.maxPrice=" + selectedMaxPrice : "") +
                (hasBrand ? "&e.brand=" + brandFilterBuilder : "")
        );
        request.setHeaders(ModuleIdParams.getModuleIdParamsF());
        request.setResponseType(new SalesProductTypeToken3());

        ApiClient.getInstance().get(request, new ProductListCallback6(ProductListFragment3.this), showLoader);
    }

    /**
     * Switches the screen to its empty state: the shimmer stops, the list, top bar and sort and
     * filter buttons are hidden, and the empty container is shown. When error is true the error
     * text is shown with errorGroup visible; otherwise the no-products text is shown.
     */
    public static void showEmptyOrError(ProductListFragment3 fragment, boolean error) {

        // Returns without touching any view once the fragment has no activity.
        if (fragment.getActivity() == null) return;

        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.recyclerView.setVisibility(View.VISIBLE);

        fragment.binding.listLayout.setVisibility(View.VISIBLE);

        // By the end of these lines sort, filter and the list are all hidden.
        fragment.binding.sortButton.setVisibility(View.VISIBLE);
        fragment.binding.filterButton.setVisibility(View.VISIBLE);
        fragment.binding.sortButton.setVisibility(View.GONE);
        fragment.binding.filterButton.setVisibility(View.GONE);
        fragment.binding.recyclerView.setVisibility(View.GONE);

        fragment.binding.topLayout.setVisibility(View.GONE);
        fragment.binding.listLayout.setVisibility(View.GONE);
        fragment.binding.emptyView.container.setVisibility(View.VISIBLE);

        if (error) {

            fragment.binding.emptyView.errorGroup.setVisibility(View.VISIBLE);

            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                fragment.binding.emptyView.image.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
            }
            fragment.binding.emptyView.message.setText(R.string.elite_sdk_error_text);

        } else {

            // With a filter applied, the filter button comes back on an empty result, beside the
            // empty view's own buttons.
            if (fragment.hasActiveFilter) fragment.binding.filterButton.setVisibility(View.VISIBLE);

            fragment.binding.emptyView.errorGroup.setVisibility(View.GONE);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                fragment.binding.emptyView.image.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
            }
            fragment.binding.emptyView.message.setText(R.string.elite_sdk_no_products_txt);
        }
    }

    /**
     * Inside MerchandiseActivity the detail screen is added over this one in the same container;
     * from any other host a new MerchandiseActivity is started with only the product id.
     */
    @Override
    public void onProductSelected(SalesProductModel.Products product) {
        if (getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", product.getId());

                if (getArguments() != null && getArguments().containsKey("page_title")) {
                    bundle.putString("page_title", getArguments().getString("page_title"));
                }

                ProductDetailFragment detailsFragment = new ProductDetailFragment();
                detailsFragment.pendingFragment = this;
                detailsFragment.setArguments(bundle);
                FragmentManager fragmentManager = ((MerchandiseActivity) requireActivity()).getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Using add with a back-stack entry keeps this fragment underneath, so going back
                // removes the detail and shows this list as it was.
                ft.addToBackStack(null);
                ft.add(R.id.fragmentContainer, detailsFragment).commit();

            } else {
                Intent intent = new Intent(requireActivity(), MerchandiseActivity.class);
                intent.putExtra("productId", product.getId());
                requireActivity().startActivity(intent);
            }
        }
    }

    /**
     * Type 0 drops sorting, 1 sorts by price ascending and 2 descending; any other value still
     * empties the list and resets paging but loads nothing.
     */
    @Override
    public void onSortSelected(int type) {
        resetPaging = true;
        showLoader = false;

        // The list is emptied before the request so the new order does not get added after the old
        // rows.
        pageIndex = 1;
        products.clear();
        if (productAdapter != null) productAdapter.notifyDataSetChanged();

        if (type == 0) {///default order
            hasSortBy = false;
            hasSort = false;
            loadProducts(pageIndex, pageSize, hasSort, hasSortBy, hasMinPrice, hasMaxPrice, hasBrand, resetPaging, showLoader);

        } else if (type == 1) {///ascending
            hasSortBy = true;
            hasSort = true;
            sortOrder = "asc";
            loadProducts(pageIndex, pageSize, hasSort, hasSortBy, hasMinPrice, hasMaxPrice, hasBrand, resetPaging, showLoader);

        } else if (type == 2) {///descending
            hasSortBy = true;
            hasSort = true;
            sortOrder = "desc";
            loadProducts(pageIndex, pageSize, hasSort, hasSortBy, hasMinPrice, hasMaxPrice, hasBrand, resetPaging, showLoader);
        }
    }

    /**
     * applies the chosen filter and reloads the first page
     *
     * @param minimumPrice in this filter min price
     * @param maximumPrice in this filter max price
     * @param brandList    in this filter brand list
     * @param count        number of active filters shown on the filter button
     */
    @Override
    public void onLocationSelected(double minimumPrice, double maximumPrice, ArrayList brandList, int count) {

        products.clear();
        if (productAdapter != null) productAdapter.notifyDataSetChanged();

        // A count of 0 shows the plain label; e.g. a count of 2 appends "(2)".
        if(count == 0){
            binding.filterButton.setText(getString(R.string.elite_sdk_txt_filter));
        }
        else {
            binding.filterButton.setText(getString(R.string.elite_sdk_txt_filter) + "(" + count + ")");
        }

        // Both price bounds are sent on every later load until onClear, whatever values the dialog
        // gave.
        hasActiveFilter = true;
        hasMinPrice = true;
        hasMaxPrice = true;
        selectedMinPrice = minimumPrice;
        selectedMaxPrice = maximumPrice;
        resetPaging = true;
        showLoader = false;

        selectedBrands.clear();
        // Rebuilt from scratch, so brands from an earlier choice do not carry over.
        brandFilterBuilder = new StringBuilder();

        if (!brandList.isEmpty()) {
            hasBrand = true;
            selectedBrands.addAll(brandList);
            // Each element is cast to String, so an entry that is not a String throws
            // ClassCastException; e.g. Acme and Zen Co build "Acme,Zen%20Co,", trailing comma
            // included.
            for (String brand : (ArrayList<String>) brandList) {
                brandFilterBuilder.append(Uri.encode(brand)).append(",");
            }
        } else hasBrand = false;

        pageIndex = 1;
        loadProducts(pageIndex, pageSize, hasSort, hasSortBy, hasMinPrice, hasMaxPrice, hasBrand, resetPaging, showLoader);
    }

    /**
     * Only lowers the filter flags and empties the selected brands; nothing reloads here, and the
     * next load sends no price or brand parameters.
     */
    @Override
    public void onClear() {
        hasActiveFilter = false;
        hasBrand = false;
        hasMinPrice = false;
        hasMaxPrice = false;
        selectedBrands.clear();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.filterButton.getId()) {
            // showNow commits right away, so isAdded is already true afterward and a second tap
            // returns here.
            if (getActivity() == null || filterDialog.isAdded()) return;
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("BRAND_LIST", brandList);
            bundle.putStringArrayList("SELECTED_BRAND_LIST", selectedBrands);
            bundle.putDouble("MAX_PRICE", maxPriceFilter);
            bundle.putDouble("MIN_PRICE", minPriceFilter);
            filterDialog.setArguments(bundle);
            filterDialog.showNow(getChildFragmentManager(), "");

        } else if (v.getId() == binding.sortButton.getId()) {
            // A new sheet is shown on each tap through the parent fragment manager.
            new SortBottomSheet(ProductListFragment3.this, true).show(getParentFragmentManager(), "sortDialog");

        } else if (v.getId() == binding.emptyView.retryButton.getId()) {
            binding.emptyView.container.setVisibility(View.GONE);

            // Retry empties the list and repeats the load with the current page and flags, so the
            // shimmer shows again if showLoader is still set.
            products.clear();
            loadProducts(pageIndex, pageSize, hasSort, hasSortBy, hasMinPrice, hasMaxPrice, hasBrand, resetPaging, showLoader);

        } else if (v.getId() == binding.emptyView.backButton.getId()) {
            if (getActivity() != null) {
                // Back goes through the activity's dispatcher, so any registered back callbacks
                // receive it.
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (productAdapter != null) productAdapter.notifyDataSetChanged();
        // A reload happens only when nothing is held, such as on first display; otherwise the
        // loaded pages stay and are just redrawn.
        if (products.isEmpty())
            loadProducts(pageIndex, pageSize, hasSort, hasSortBy, hasMinPrice, hasMaxPrice, hasBrand, resetPaging, showLoader);

        if (getActivity() != null) {
            // Toolbar setup depends on the host: MerchandiseActivity falls back to the default
            // merchandise title, while EliteHomeActivity hides the title when no page_title
            // argument is given.
            if (getActivity() instanceof MerchandiseActivity) {
                ((MerchandiseActivity) requireActivity()).resetToolbar();

                ((MerchandiseActivity) requireActivity()).binding.primaryAction.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) requireActivity()).binding.secondaryAction.setVisibility(View.VISIBLE);

                if (getArguments() != null && getArguments().containsKey("page_title")) {
                    ((MerchandiseActivity) requireActivity()).binding.toolbarTitle.setText(getArguments().getString("page_title"));
                } else {
                    ((MerchandiseActivity) requireActivity()).binding.toolbarTitle.setText(getString(R.string.elite_sdk_merchandise_title));
                }

                ((MerchandiseActivity) requireActivity()).updateCartCount(MerchandiseActivity.cartCount);
            } else if (getActivity() instanceof EliteHomeActivity) {

                ((EliteHomeActivity) requireActivity()).binding.toolbarTitle.setVisibility(View.VISIBLE);
                if (getArguments() != null && getArguments().containsKey("page_title")) {
                    ((EliteHomeActivity) requireActivity()).binding.toolbarTitle.setText(getArguments().getString("page_title"));
                } else {
                    ((EliteHomeActivity) requireActivity()).binding.toolbarTitle.setVisibility(View.GONE);
                }

                ((EliteHomeActivity) requireActivity()).binding.toolbarBack.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) requireActivity()).binding.toolbarLogo.setVisibility(View.GONE);
                ((EliteHomeActivity) requireActivity()).binding.toolbarMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refresh() {
        // Relies on productAdapter having been created in onCreateView.
        productAdapter.notifyDataSetChanged();
    }
}
