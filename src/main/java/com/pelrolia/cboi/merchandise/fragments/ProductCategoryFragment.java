/*
 * Shows the merchandise category tree in an expandable list, fetching it from the merchandise API
 * when the fragment resumes with no categories held. loadCategories shows a shimmer placeholder
 * and posts the request. The GetCategoriesList callback either fills the shared categories list
 * and refreshes the adapter, or calls showEmptyState to show an error or "no products" panel. The
 * categories list outlives the view, so a recreated view gets a new adapter over the same data.
 * Tapping a child opens ProductListFragment for that subcategory through the host
 * MerchandiseActivity.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.CategoryListAdapter;
import com.pelrolia.cboi.merchandise.models.Group;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryFragment extends BaseFragment {

    @BindView(R2.id.categoryList)
    public ExpandableListView elvCategoryList;
    @BindView(R2.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R2.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R2.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;
    @BindView(R2.id.shimmer_product_category)
    public ShimmerFrameLayout shimmerProductCategory;
    /**
     * Filled only by a successful, non-empty response; while it stays empty, every onResume
     * fetches again.
     */
    public List<Group> categories = new ArrayList<>();
    public CategoryListAdapter categoryAdapter;

    public ProductCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Does nothing once the fragment has no activity. isNoInternet is true on every failure path
     * (error, network failure, null or unsuccessful response), which shows the button layout with
     * the error text. False is passed only when a successful response has no data, showing the
     * no-products text with the buttons hidden.
     */
    public static void showEmptyState(ProductCategoryFragment fragment, boolean isNoInternet) {
        if (fragment.getActivity() != null) {
            fragment.elvCategoryList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            fragment.shimmerProductCategory.setVisibility(View.GONE);
            if (isNoInternet) {
                fragment.llBtnLayout.setVisibility(View.VISIBLE);
                fragment.ivErrorPic.loadImage(fragment.getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.elite_sdk_error_text);
            } else {
                fragment.llBtnLayout.setVisibility(View.GONE);
                fragment.ivErrorPic.loadImage(fragment.getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
                fragment.tvErrorMsg.setText(R.string.elite_sdk_no_products_txt);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.fragment_elite_sdk_product_category, container, false);
        // Binding must come before the adapter setup below, since elvCategoryList is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, inflateView);
        if (getActivity() != null) {
            // The adapter wraps the fragment's own categories list, so changes to that list appear
            // after notifyDataSetChanged.
            categoryAdapter = new CategoryListAdapter(getActivity(), categories);
            elvCategoryList.setAdapter(categoryAdapter);
        }
        return inflateView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request when categories are already loaded, for example when coming back from
        // the product list.
        if (categories.isEmpty()) {
            loadCategories();
        }
    }

    public final void loadCategories() {
        // Hides any earlier error panel and shows the shimmer until the callback decides what to
        // display.
        llEmptyLayout.setVisibility(View.GONE);
        shimmerProductCategory.setVisibility(View.VISIBLE);
        Request<CommonJsonArrayModel<Group>> mRequest = new Request<>();
        // The host activity must be an AppCompatActivity or this cast throws.
        mRequest.setmActivityContext((AppCompatActivity) getActivity());
        mRequest.setBaseUrl(ApiConfiguration.MERCHANDISE_BASE_URL);
        mRequest.setUrl("Categories?categoryId= ");
        mRequest.setHeaders(FcmExecutors.n0());
        // The anonymous subclass keeps the generic type CommonJsonArrayModel<Group> at runtime so
        // the response can be parsed into it.
        mRequest.setResponseType(new TypeToken<CommonJsonArrayModel<Group>>() {
        });
        NetworkService.getInstance().<CommonJsonArrayModel<Group>>postRequest(mRequest, new GetCategoriesList(), false);
    }

    public class GetCategoriesList implements RetrofitListener {

        @Override
        public void onSuccess(Object response) {
            @SuppressWarnings("unchecked")
            CommonJsonArrayModel<Group> categoriesList = (CommonJsonArrayModel<Group>) response;
            // A null activity also lands in the final else, where showEmptyState does nothing
            // because it checks the activity again.
            if (categoriesList != null && getActivity() != null) {
                // A response whose isSuccess is false is handled like a network failure, with the
                // button layout shown.
                if (categoriesList.isSuccess()) {
                    if (categoriesList.getData() != null && !categoriesList.getData().isEmpty()) {
                        // Replaces the current contents, so an overlapping response does not
                        // duplicate groups. Failed loads add nothing, so a retry starts from an
                        // empty list.
                        categories.clear();
                        categories.addAll(categoriesList.getData());
                        categoryAdapter.notifyDataSetChanged();
                        elvCategoryList.setVisibility(View.VISIBLE);
                        // Keeps only one group expanded at a time
                        elvCategoryList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                            // Default position
                            private int lastExpandedPosition = -1;

                            @Override
                            public void onGroupExpand(int groupPosition) {
                                // Example: with group 2 open, expanding group 5 collapses 2 and
                                // records 5; expanding the recorded group again collapses nothing.
                                if (groupPosition != lastExpandedPosition) {
                                    elvCategoryList.collapseGroup(lastExpandedPosition);
                                }

                                lastExpandedPosition = groupPosition;

                            }
                        });
                        // Here this is the callback object, whose openSubCategory matches the
                        // adapter's child-click signature.
                        categoryAdapter.childClickListener = this::openSubCategory;
                        shimmerProductCategory.setVisibility(View.GONE);
                    } else {
                        showEmptyState(ProductCategoryFragment.this, false);
                    }
                } else {
                    showEmptyState(ProductCategoryFragment.this, true);
                }
            } else {
                showEmptyState(ProductCategoryFragment.this, true);
            }


        }

        @Override
        public void onError(CommonJsonObjModel commonModel) {
            showEmptyState(ProductCategoryFragment.this, true);
        }

        @Override
        public void onFailure(RetrofitException networkError) {
            showEmptyState(ProductCategoryFragment.this, true);
        }

        /**
         * Only subCategory is used. Its id goes under the key "subCategoryId" in the arguments of
         * a new ProductListFragment, which the host adds to fragmentContainer. The host must be a
         * MerchandiseActivity or the cast throws.
         */
        public final void openSubCategory(ExpandableListView parent, View v, int groupPosition, int childPosition, long id, Group subCategory) {
            if (getActivity() != null) {
                String subCategoryId = subCategory.getId();
                Bundle bundle = new Bundle();
                Fragment fragment = new ProductListFragment();
                bundle.putString("subCategoryId", subCategoryId);
                fragment.setArguments(bundle);
                ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
            }
        }
    }
}
