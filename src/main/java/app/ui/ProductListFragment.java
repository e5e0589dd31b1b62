/*
 * Shows a paged list of products fetched from the merchandise API, with a price and brand filter
 * and a price sort. The search key is the text after the last '=' of queryUrl. onResume starts the
 * first load when the list is empty. The filter and sort callbacks each clear the list, reset
 * pageIndex to 1, update the shared flag and value fields and then call loadProducts. loadProducts
 * builds the request URL from those fields and passes the response to a ProductsCallback built
 * around this fragment. Tapping a product stacks a detail fragment over the list.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelin.CentralBank.R;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.SalesProductModel;

import java.util.ArrayList;

/**
 * The fragment serves as the adapter's selection listener, the filter dialog's result listener and
 * the sort sheet's listener, so all of these report back into the fields below.
 */
public class ProductListFragment extends Fragment implements ProductSelectListener, IntCallback, Refreshable, LocationSelectionListener, View.OnClickListener {
    public DealsProductDetailsBinding binding;
    public final ArrayList products = new ArrayList();
    /**
     * Sent as e.pageSize on every request.
     */
    public final int pageSize = 20;
    /**
     * Sent as e.pageIndex; filtering and sorting put it back to 1 so results restart from the
     * first page.
     */
    public Integer pageIndex = 1;
    public ProductListAdapter adapter;
    public boolean refreshPending = false;
    public String queryUrl;
    /**
     * The dialog receives this list through putStringArrayList, so it must hold only Strings.
     */
    public final ArrayList brandList = new ArrayList();
    public final ArrayList selectedBrands = new ArrayList();
    /**
     * minPrice and maxPrice are the chosen bounds sent in the URL; minPriceLimit and maxPriceLimit
     * are the range offered to the filter dialog.
     */
    public double minPrice, maxPrice, minPriceLimit, maxPriceLimit;
    /**
     * The first load keeps showLoading false and showEmptyState true, so it shows the shimmer
     * placeholder. Filtering and sorting flip both, so later reloads pass showLoading to the
     * client instead of showing the shimmer.
     */
    public boolean showLoading = false, showEmptyState = true;
    public boolean sortTypeEnabled, sortByEnabled;
    public String sortType;
    /**
     * Sent as e.sortBy whenever sorting is on; only the direction in sortType changes.
     */
    public final String sortField = "price";
    public boolean minPriceEnabled, maxPriceEnabled, brandEnabled;
    /**
     * Holds the URL-encoded selected brands joined by commas, with a trailing comma, for example
     * "Nike,Puma,".
     */
    public StringBuilder brandsParam;
    public boolean hasFilter;

    /**
     * One dialog instance is reused; onClick checks isAdded so a second tap cannot show it twice.
     */
    public final EliteFilterDialog filterDialog = new EliteFilterDialog();
    public static final int DEFAULT_SORT_INDEX = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter and scroll listener are only set up when an activity is attached. onResume,
        // refresh and the callbacks call adapter directly, so they depend on this having happened.
        binding = DealsProductDetailsBinding.inflate(inflater, container);
        if (getActivity() != null) {
            adapter = new ProductListAdapter(getActivity(), products, this);
            binding.productList.setAdapter(adapter);
            binding.productList.addOnScrollListener(new PagingScrollListener2(this));
        }
        binding.filterText.setOnClickListener(this);
        binding.sortText.setOnClickListener(this);
        return binding.root;
    }

    // Returns the text after the last '=' of the given URL, or an empty string.
    public static String extractQueryValue(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                int lastEq = url.lastIndexOf("=");
                return url.substring(lastEq + 1);
            }
        } catch (Exception ex) {
            // ignored; falls back to an empty key
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The toolbar setup depends on which fragment currently fills the container. Both
            // branches cast the host to MerchandiseActivity, so the fragment must live in that
            // activity.
            if (getActivity()
                    .getSupportFragmentManager()
                    .findFragmentById(R.id.fragmentContainer) instanceof RecordAudioHostFragment) {
                ((MerchandiseActivity) getActivity()).showSearchToolbar();
            } else {
                ((MerchandiseActivity) getActivity()).binding.toolbarLayout.setVisibility(View.VISIBLE);
                MerchandiseActivity activity = (MerchandiseActivity) getActivity();
                String title = getString(R.string.elite_sdk_merchandise_title);
                activity.binding.toolbarTitle.setText(title);
                ((MerchandiseActivity) getActivity()).showDefaultToolbar();
                ((MerchandiseActivity) getActivity()).binding.toolbarAction.setVisibility(View.VISIBLE);
                ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
            }
        }
        // Redraws any rows already loaded, then fetches only when nothing has been loaded yet.
        adapter.notifyDataSetChanged();
        if (products.isEmpty()) {
            // queryUrl is dereferenced directly here, so it must be set before the fragment
            // resumes.
            if (!queryUrl.isEmpty()){
                loadProducts(extractQueryValue(queryUrl), pageIndex, pageSize, sortTypeEnabled, sortByEnabled, minPriceEnabled, maxPriceEnabled, brandEnabled, showLoading, showEmptyState);
            } else {
                showEmptyView();
            }
        }
    }


    public void loadProducts(String key, int pageIndex, int pageSize, boolean sortTypeEnabled, boolean sortByEnabled, boolean minPriceEnabled, boolean maxPriceEnabled, boolean brandEnabled, boolean showLoading, boolean showEmptyState) {
        // The shimmer and hidden sort and filter controls appear only when nothing is listed and
        // the caller asks for the empty-state placeholder.
        if (products.isEmpty() && showEmptyState) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            binding.emptyView.container.setVisibility(View.GONE);
            binding.sortText.setVisibility(View.GONE);
            binding.filterText.setVisibility(View.GONE);
        }

        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        // The boolean arguments take precedence over the same-named fields, but sortType,
        // minPrice, maxPrice and brandsParam are always read from the fields.
        String sortTypeParam = sortTypeEnabled ? "&e.sortType=" + sortType : "";
        String sortByParam = sortByEnabled ? "&e.sortBy=" + sortField : "";
        // Doubles are concatenated as Java prints them, so 10 becomes "10.0".
        String minPriceParam = minPriceEnabled ? "&e.minPrice=" + minPrice : "";
        String maxPriceParam = maxPriceEnabled ? "&e.maxPrice=" + maxPrice : "";
        String brandParam = brandEnabled ? "&e.brand=" + brandsParam : "";

        // With key "shoes", page 1, size 20 and ascending sort, the URL is
        // "Products?e.key=shoes&e.pageIndex=1&e.pageSize=20&e.sortType=asc&e.sortBy=price". The
        // key is inserted without encoding.
        String url = "Products?e.key=" + key + "&e.pageIndex=" + pageIndex + "&e.pageSize=" + pageSize + sortTypeParam + sortByParam + minPriceParam + maxPriceParam + brandParam;
        request.setUrl(url);
        request.setHeaders(ModuleIdParams.getHeaders());
        request.setResponseType(new SalesProductTypeToken2());
        ApiClient.getInstance().get(request, new ProductsCallback(this), showLoading);
    }

    public void showEmptyView() {
        if (getActivity() != null) {
            // Several views are set twice. The end state is: shimmer, list, list layout and status
            // view hidden; empty container shown; sort hidden; filter shown only when a filter was
            // applied, so it can still be changed.
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.productList.setVisibility(View.VISIBLE);
            binding.productListLayout.setVisibility(View.VISIBLE);
            binding.statusView.setVisibility(View.GONE);
            binding.sortText.setVisibility(View.VISIBLE);
            binding.filterText.setVisibility(View.VISIBLE);
            binding.productList.setVisibility(View.GONE);
            binding.statusView.setVisibility(View.GONE);
            binding.productListLayout.setVisibility(View.GONE);
            binding.emptyView.container.setVisibility(View.VISIBLE);
            binding.sortText.setVisibility(View.GONE);
            binding.filterText.setVisibility(View.GONE);
            if (hasFilter) {
                binding.filterText.setVisibility(View.VISIBLE);
            }
            binding.emptyView.actionButton.setVisibility(View.GONE);
            AppCompatImageView imageView = binding.emptyView.image;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                imageView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
            }
            binding.emptyView.message.setText(R.string.elite_sdk_no_products_txt);
        }
    }


    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks are told apart by comparing the view id with the bound filter and sort views.
        if (id == binding.filterText.getId()) {
            if (getActivity() != null && !filterDialog.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("BRAND_LIST", brandList);
                bundle.putStringArrayList("SELECTED_BRAND_LIST", selectedBrands);
                bundle.putDouble("MAX_PRICE", maxPriceLimit);
                bundle.putDouble("MIN_PRICE", minPriceLimit);
                filterDialog.setArguments(bundle);
                // showNow adds the dialog synchronously, so isAdded is already true if the user
                // taps again.
                filterDialog.showNow(getChildFragmentManager(), "");
            }
        } else if (id == binding.sortText.getId()) {
            // A new sort sheet is created for each tap; its choice comes back through
            // onSortSelected.
            new SortBottomSheet(this, false)
                    .show(getParentFragmentManager(), "sortDialog");
        }
    }

    @Override
    public void onProductSelected(SalesProductModel.Products product) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", product.getId());
            ProductDetailFragment productDetailFragment = new ProductDetailFragment();
            productDetailFragment.pendingFragment = this;
            productDetailFragment.setArguments(bundle);
            // add rather than replace keeps this fragment's view under the detail screen, and the
            // back stack entry lets Back remove only the detail.
            FragmentTransaction fragmentTransaction = (
                    (MerchandiseActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.fragmentContainer, productDetailFragment).commit();
        }
    }

    @Override
    public void onLocationSelected(double minPrice, double maxPrice, ArrayList brand, int applied) {
        // The list is emptied before the reload so the new results replace the old ones rather
        // than follow them.
        products.clear();
        adapter.notifyDataSetChanged();
        if (applied == 0) {
            binding.filterText.setText(getString(R.string.elite_sdk_txt_filter));
        } else {
            // With two filters applied, the label becomes the filter text followed by "(2)".
            binding.filterText.setText(getString(R.string.elite_sdk_txt_filter) + "(" + applied + ")");
        }
        hasFilter = true;
        // Once a filter is applied, both price bounds are always sent, even if the user kept the
        // full range.
        minPriceEnabled = true;
        maxPriceEnabled = true;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        showLoading = true;
        showEmptyState = false;
        selectedBrands.clear();
        // A new builder is used so brands from an earlier filter do not pile up.
        brandsParam = new StringBuilder();
        if (!brand.isEmpty()) {
            brandEnabled = true;
            selectedBrands.addAll(brand);
            // Each brand is URL-encoded before joining, so names with spaces or '&' do not break
            // the query.
            for (String bs : (ArrayList<String>) brand) {
                brandsParam.append(Uri.encode(bs)).append(",");
            }
        } else {
            brandEnabled = false;
        }
        pageIndex = 1;
        loadProducts(extractQueryValue(queryUrl), pageIndex, pageSize, sortTypeEnabled, sortByEnabled, minPriceEnabled, maxPriceEnabled, brandEnabled, showLoading, showEmptyState);
    }

    @Override
    public void onClear() {
        hasFilter = false;
        brandEnabled = false;
        minPriceEnabled = false;
        maxPriceEnabled = false;
        selectedBrands.clear();
    }

    @Override
    public void onSortSelected(int indexChecked) {
        showLoading = true;
        showEmptyState = false;
        pageIndex = 1;
        products.clear();
        adapter.notifyDataSetChanged();
        // Index 0 turns sorting off, 1 sorts by price ascending and 2 descending. Any other index
        // clears the list but loads nothing.
        switch (indexChecked) {
            case 0:
                sortByEnabled = false;
                sortTypeEnabled = false;
                loadProducts(extractQueryValue(queryUrl), pageIndex, pageSize, sortTypeEnabled, sortByEnabled, minPriceEnabled, maxPriceEnabled, brandEnabled, showLoading, showEmptyState);
                break;
            case 1:
                sortByEnabled = true;
                sortTypeEnabled = true;
                sortType = "asc";
                loadProducts(extractQueryValue(queryUrl), pageIndex, pageSize, sortTypeEnabled, sortByEnabled, minPriceEnabled, maxPriceEnabled, brandEnabled, showLoading, showEmptyState);
                break;
            case 2:
                sortByEnabled = true;
                sortTypeEnabled = true;
                sortType = "desc";
                loadProducts(extractQueryValue(queryUrl), pageIndex, pageSize, sortTypeEnabled, sortByEnabled, minPriceEnabled, maxPriceEnabled, brandEnabled, showLoading, showEmptyState);
                break;
        }
    }
}
