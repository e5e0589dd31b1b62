/*
 * Shows the products that match a search key as a list that pages in 20 at a time. onCreateView
 * binds the views and attaches the adapter and scroll listener. onResume loads the first page if
 * nothing is shown, and the scroll listener requests later pages by bumping pageIndex. Each reply
 * lands in GetSearchedProducts, which appends products, records whether more exist, or switches to
 * the empty state. The fragment, its listener and the scroll listener share products, pageIndex
 * and hasNextPage, and whether products is empty decides between first-page and later-page
 * handling.
 */
package com.pelrolia.cboi.merchandise.fragments;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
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

import java.util.ArrayList;
import java.util.List;

public class SearchValuePressFragment extends Fragment implements SalesListAdapter.ItemClickListener {
    @BindView(R2.id.rvProductList)
    public RecyclerView rvProductList;

    @BindView(R2.id.relLayProductList)
    public RelativeLayout relLayProductList;

    @BindView(R2.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R2.id.ivErrorPic)
    public CustomImageView ivErrorPic;

    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;

    @BindView(R2.id.llBtnLayout)
    public LinearLayout llBtnLayout;


    @BindView(R2.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Passed to the adapter at creation and grown in place by onSuccess, which then notifies the
     * adapter; nothing here clears it, so results only accumulate.
     */
    public List<SalesProductModel.Products> products = new ArrayList<>();
    public SalesListAdapter productAdapter;
    public String searchKey;
    public int pageSize = 20;
    /**
     * Starts at 1, and the scroll listener adds 1 before each further load; a failed later page
     * takes it back. For example, the third load sends e.pageIndex=3&e.pageSize=20.
     */
    public Integer pageIndex = 1;

    /**
     * False until a non-empty page arrives with a non-zero nextPageIndex, or a later page fails.
     * The scroll listener clears it before requesting, so only one further page is requested at a
     * time.
     */
    public boolean hasNextPage = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_deals_product_details, container, false);
        // Binding must come first: every view field used below and in the response listener is
        // null until it runs.
        ButterKnife.bind(this, view);
        // Without an activity no adapter or scroll listener is set, so productAdapter stays null.
        if (getActivity() != null) {
            productAdapter = new SalesListAdapter(getActivity(), products, false,true, this);
            rvProductList.setAdapter(productAdapter);
            rvProductList.addOnScrollListener(new SearchValuePressFragment$1(this));
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // When the container holds a search fragment the search box is shown; otherwise the
            // search box and icon are hidden and the cart badge is refreshed from the activity's
            // shared count.
            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof SearchProductFragment) {
                ((MerchandiseActivity) getActivity()).showSearchBox();
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchBox();
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).updateCartBadge(MerchandiseActivity.instanceCount);
            }
        }
        // Because it loads only while the list is empty, resuming with pages already shown keeps
        // them and the current page index without fetching them again.
        if (products.isEmpty()) {
            loadProducts(searchKey);
        }
    }

    /**
     * Requests page pageIndex for the key. Only the first load shows the shimmer placeholder and
     * hides the empty layout; later loads rely on the progress bar that the scroll listener turns
     * on. The views must already be bound.
     */
    public final void loadProducts(String key) {
        if (products.isEmpty()) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.b();
            llEmptyLayout.setVisibility(View.GONE);
        }
        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        // Uri.encode escapes the key, so the key "red shoe" on the first load gives
        // Products?e.key=red%20shoe&e.pageIndex=1&e.pageSize=20.
        request.setUrl("Products" + "?e.key=" + Uri.encode(key) + "&e.pageIndex=" + pageIndex + "&e.pageSize=" + pageSize);
        request.setHeaders(FcmExecutors.n0());
        // The TypeToken subclass keeps the full generic type, so the reply can be parsed as
        // CommonJsonObjModel<SalesProductModel> and cast back in onSuccess.
        SearchValuePressFragment$2 listOfProductListModel = new SearchValuePressFragment$2();
        request.setResponseType(listOfProductListModel);
        NetworkService.getInstance().postRequest(request, new GetSearchedProducts(), false);
    }



    /**
     * Opens ProductDetailFragment for the tapped product, passing its id under "productId", in
     * R.id.fragmentContainer.
     */
    @Override
    public void onItemClick(View view, int position, SalesProductModel.Products data) {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", data.getId());
            Fragment fragment = new ProductDetailFragment();
            fragment.setArguments(bundle);
            ((MerchandiseActivity) getActivity()).addFragment(fragment,
                    R.id.fragmentContainer, true);
        }
    }

    /**
     * Every path except a non-empty page, an empty later page or a failed later page ends in the
     * no-products state, without retry.
     */
    public class GetSearchedProducts implements RetrofitListener {
        /**
         * Any reply routed here shows the no-products state, whatever it contains.
         */
        @Override
        public void onResponse2(CommonJsonObjModel response) {
            showErrorState(SearchValuePressFragment.this, false);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object o) {
            // The cast holds because loadProducts set this exact type as the response type.
            CommonJsonObjModel<SalesProductModel> response = (CommonJsonObjModel<SalesProductModel>) o;
            if (response != null && getActivity() != null) {
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().getProducts() != null && !response.getData().getProducts().isEmpty()) {
                        products.addAll(response.getData().getProducts());
                        productAdapter.notifyDataSetChanged();

                        progressBar.setVisibility(View.GONE);
                        // Only whether nextPageIndex is zero matters, because the next request
                        // uses pageIndex + 1 and not this value. With 0 the flag stays false and
                        // scrolling requests nothing more.
                        hasNextPage = response.getData().getNextPageIndex() != 0;

                        showProductList();

                        return;
                    } else if (!products.isEmpty()) {
                        // An empty or missing product list keeps the pages loaded earlier.
                        progressBar.setVisibility(View.GONE);
                        // hasNextPage stays false, as the scroll listener cleared it, so paging
                        // stops here.
                        return;
                    }
                }
            }
            // Reached for a null response, a detached fragment, an unsuccessful response or an
            // empty first page.
            showErrorState(SearchValuePressFragment.this, false);
        }

        @Override
        public void onError2(RetrofitException errorMsg) {
            // A later page that fails keeps the pages already shown, and scrolling loads it again.
            if (!products.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                // Undoes the scroll listener's increment: a failed page 3 puts pageIndex back to
                // 2, so the next bottom scroll asks for 3 again.
                pageIndex = pageIndex - 1;
                hasNextPage = true;
                return;
            }
            // A failed first page gets the same no-products text as an empty one, with no retry
            // button.
            showErrorState(SearchValuePressFragment.this, false);
        }
    }

    /**
     * Swaps the shimmer placeholder for the list and its container and hides the progress bar;
     * showErrorState calls it first and then hides the list, container and progress bar again.
     */
    public final void showProductList() {
        shimmerFrameLayout.c();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        relLayProductList.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Static and given the fragment explicitly. withRetry picks between the retry buttons with the
     * error text and the no-products text, and every call in this class passes false.
     */
    public static void showErrorState(SearchValuePressFragment fragment, boolean withRetry) {
        if (fragment.getActivity() != null) {
            fragment.showProductList();
            fragment.rvProductList.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.relLayProductList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            if (withRetry) {
                fragment.llBtnLayout.setVisibility(View.VISIBLE);
                fragment.ivErrorPic.setDrawableFromResource(fragment.getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.elite_sdk_error_text);
            } else {
                fragment.llBtnLayout.setVisibility(View.GONE);
                fragment.ivErrorPic.setDrawableFromResource(fragment.getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.elite_sdk_no_products_txt);
            }
        }
    }
}
