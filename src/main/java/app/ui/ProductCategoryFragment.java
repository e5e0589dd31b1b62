/*
 * Shows merchandise categories in an expandable list backed by the categories field. onCreateView
 * binds the required child views by ID and attaches the adapter. onResume calls loadCategories
 * only while categories is empty, so a filled list is not refetched on return. loadCategories
 * swaps the empty view for a shimmer and sends a GET whose reply goes to a ListResponseCallback
 * holding this fragment. showEmptyState replaces the list and shimmer with an error or no-products
 * message. Retry reloads, and back goes to the activity's back dispatcher.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

import java.util.ArrayList;

public class ProductCategoryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until onCreateView succeeds; loadCategories, onClick and showEmptyState all dereference
     * it.
     */
    public ProductCategoryBinding binding;
    public final ArrayList categories = new ArrayList<>();
    /**
     * Stays null if onCreateView runs without an activity.
     */
    public MerchandiseCategoryAdapter categoryAdapter;

    @Override
    public final void onResume() {
        super.onResume();
        if (categories.isEmpty())
            loadCategories();
    }

    public final void loadCategories() {
        binding.emptyView.emptyLayout.setVisibility(View.GONE);
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.merchandiseApiUrl);
        request.setUrl("Categories?categoryId= ");
        request.setHeaders(ModuleIdParams.getHeaders());
        request.setResponseType(new GroupListTypeToken());
        // The third argument, false, is the flag that RetryTask keeps as retryOnFail.
        ApiClient.getInstance().get(request, new ListResponseCallback(this), false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_product_category, container, false);
        // missingId tracks the first required view not found. It starts at the list ID and is
        // replaced as each later lookup fails, so the exception names the view that was missing.
        int missingId = R.id.categoryList;
        ExpandableListView categoryList = (ExpandableListView) ViewBindings.findChildViewById(view, R.id.categoryList);
        if (categoryList != null) {
            // The inflated root must be a FrameLayout, or this cast throws.
            FrameLayout root = (FrameLayout) view;
            View emptyView = ViewBindings.findChildViewById(view, R.id.llEmptyView);
            if (emptyView != null) {
                EliteErrorBinding emptyViewBinding = EliteErrorBinding.bind(emptyView);
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                        R.id.shimmer_product_category);
                if (shimmerLayout != null) {
                    // The binding exists only when the list, empty view and shimmer are all
                    // present; otherwise the method falls through to the exception.
                    binding = new ProductCategoryBinding(root, categoryList, emptyViewBinding, shimmerLayout);
                    if (getActivity() != null) {
                        categoryAdapter = new MerchandiseCategoryAdapter(getActivity(), categories);
                        binding.categoryList.setAdapter(categoryAdapter);
                    }
                    binding.emptyView.retryButton.setOnClickListener(this);
                    binding.emptyView.backButton.setOnClickListener(this);
                    return binding.root;
                }
                missingId = R.id.shimmer_product_category;
            } else {
                missingId = R.id.llEmptyView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        int itemId = view.getId();
        // Retry hides the empty layout at once, then reloads, which also shows the shimmer.
        if (itemId == binding.emptyView.retryButton.getId()) {
            binding.emptyView.emptyLayout.setVisibility(View.GONE);
            loadCategories();
        } else if (itemId == binding.emptyView.backButton.getId()) {
            if (getActivity() != null) {
                // Routing through the dispatcher lets registered back callbacks run before any
                // default back handling.
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    public static void showEmptyState(ProductCategoryFragment productCategoryFragment, boolean isError) {
        // Returns without touching any view when the fragment has no activity.
        if (productCategoryFragment.getActivity() == null) {
            return;
        }
        productCategoryFragment.binding.categoryList.setVisibility(View.GONE);
        productCategoryFragment.binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);
        productCategoryFragment.binding.shimmerLayout.setVisibility(View.GONE);
        // The error state shows the retry row and the error text. The no-products state hides
        // retry and shows R.string.elite_sdk_no_products_txt. Both use the same placeholder image.
        if (isError) {
            productCategoryFragment.binding.emptyView.retryLayout.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView = productCategoryFragment.binding.emptyView.emptyImage;
            FragmentActivity activity = productCategoryFragment.getActivity();
            if (activity != null) {
                appCompatImageView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
            }
            productCategoryFragment.binding.emptyView.messageText.setText(R.string.elite_sdk_error_text);
            return;
        }
        productCategoryFragment.binding.emptyView.retryLayout.setVisibility(View.GONE);
        AppCompatImageView appCompatImageView2 = productCategoryFragment.binding.emptyView.emptyImage;
        FragmentActivity activity = productCategoryFragment.getActivity();
        if (activity != null) {
            appCompatImageView2.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
        }
        productCategoryFragment.binding.emptyView.messageText.setText(R.string.elite_sdk_no_products_txt);
    }
}
