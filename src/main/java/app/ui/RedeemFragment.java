/*
 * Builds a redeem screen with three sections: redemption options, exclusive (featured) products
 * and recommended products. onCreateView finds every child view by hand, stores them in a
 * RedeemFragmentBinding and registers this fragment as the click listener for both view-all links.
 * On each resume the host toolbar is set. The redemption list gets a layout manager and a
 * RedemptionListBinder while it has no adapter. Each product section is refetched through
 * CategoryFetcher when its list is empty or its RecyclerView has no adapter. The fetch callbacks,
 * MerchandiseOwner and OffersLoadCallback, receive this fragment. The two product lists decide
 * whether the view-all links open MerchandiseActivity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;

public class RedeemFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and read in onResume and onClick, so those must run after the view is
     * created.
     */
    public RedeemFragmentBinding binding;
    /**
     * Created once with the fragment and kept across resumes; it is cleared only just before a
     * refetch.
     */
    public final ArrayList exclusiveProducts = new ArrayList<>();
    public final ArrayList recommendedProducts = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Adjusts the host toolbar on every resume. The casts assume the host is
        // EliteHomeActivity.
        if (getActivity() != null) {
            ((EliteHomeActivity) getActivity()).binding.logoImage.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.backIcon.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.pointsLayout.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.titleText.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.subtitleText.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.cartIcon.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.filterIcon.setVisibility(View.GONE);
            ((EliteHomeActivity) getActivity()).binding.searchIcon.setVisibility(View.GONE);
        }
        // This block runs while the redemption list has no adapter; once one is attached, later
        // resumes skip it.
        if (this.binding.rvRedemptionOptions.getAdapter() == null) {
            // The string resource picks the arrangement. "linear" gives a horizontal list, "grid"
            // gives a grid, and any other value sets no layout manager here.
            if (getString(R.string.elite_sdk_redeem_layout_manager).equalsIgnoreCase("linear")) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.binding.rvRedemptionOptions.setLayoutManager(layoutManager);
            } else if (getString(R.string.elite_sdk_redeem_layout_manager).equalsIgnoreCase("grid")) {
                // The span count comes from an integer resource, with 4 used when it is zero or
                // negative. A resource of 3 gives three columns; 0 gives four.
                this.binding.rvRedemptionOptions.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.elite_sdk_grid_span_redeem) > 0 ? getResources().getInteger(R.integer.elite_sdk_grid_span_redeem) : 4));
            }
            // Built only for what its constructor does with the activity and the list; the object
            // is not kept.
            new RedemptionListBinder(getActivity(), this.binding.rvRedemptionOptions);
        }
        // A section is refetched when its list is empty or its RecyclerView lacks an adapter.
        // Returning with 8 products and an adapter set skips the request. If a fetch left the list
        // empty, every resume fetches again.
        if (this.exclusiveProducts.isEmpty() || this.binding.rvExclusiveProducts.getAdapter() == null) {
            // Emptied before the request so items from an earlier load are not kept while the new
            // one is pending.
            this.exclusiveProducts.clear();
            // Shows the section and its shimmer and hides the list and its view-all link until
            // data arrives.
            this.binding.viewExclusiveProducts.setVisibility(View.VISIBLE);
            this.binding.shimmerExclusiveProducts.setVisibility(View.VISIBLE);
            this.binding.rvExclusiveProducts.setVisibility(View.GONE);
            this.binding.txtViewAllExclusiveProducts.setVisibility(View.GONE);
            this.binding.shimmerExclusiveProducts.startShimmer();
            // The featured-products query is relative; its reply is handled through
            // MerchandiseOwner wrapping this fragment.
            new CategoryFetcher(getActivity(), new MerchandiseOwner(this)).fetchUrl("Products?e.IsFeatured=true");
        }
        if (this.recommendedProducts.isEmpty() || this.binding.rvRecommendedProducts.getAdapter() == null) {
            this.recommendedProducts.clear();
            this.binding.viewRecommendedProducts.setVisibility(View.VISIBLE);
            this.binding.shimmerRecommendedProducts.setVisibility(View.VISIBLE);
            this.binding.rvRecommendedProducts.setVisibility(View.GONE);
            this.binding.txtViewAllRecommendedProducts.setVisibility(View.GONE);
            this.binding.shimmerRecommendedProducts.startShimmer();
            // Same steps for recommended products, with OffersLoadCallback handling the reply.
            new CategoryFetcher(getActivity(), new OffersLoadCallback(this)).fetchUrl("Products?e.IsRecommended=true");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is attached by the fragment's container, not
        // here.
        View view = inflater.inflate(R.layout.fragment_elite_redeem, container, false);
        // missingId follows each lookup so the exception names the first absent view. The three
        // label views are only checked to exist and are not stored.
        int missingId = R.id.rv_exclusive_products;
        RecyclerView rvExclusiveProducts = ViewBindings.findChildViewById(view, R.id.rv_exclusive_products);
        if (rvExclusiveProducts != null) {
            missingId = R.id.rv_recommended_products;
            RecyclerView rvRecommendedProducts = ViewBindings.findChildViewById(view, R.id.rv_recommended_products);
            if (rvRecommendedProducts != null) {
                missingId = R.id.rv_redemption_options;
                RecyclerView rvRedemptionOptions = ViewBindings.findChildViewById(view, R.id.rv_redemption_options);
                if (rvRedemptionOptions != null) {
                    missingId = R.id.shimmer_exclusive_products;
                    ShimmerFrameLayout shimmerExclusiveProducts = ViewBindings.findChildViewById(view,
                            R.id.shimmer_exclusive_products);
                    if (shimmerExclusiveProducts != null) {
                        missingId = R.id.shimmer_recommended_products;
                        ShimmerFrameLayout shimmerRecommendedProducts = ViewBindings.findChildViewById(view,
                                R.id.shimmer_recommended_products);
                        if (shimmerRecommendedProducts != null) {
                            missingId = R.id.txt_exclusive_products_label;
                            if (ViewBindings.findChildViewById(view, R.id.txt_exclusive_products_label) != null) {
                                missingId = R.id.txt_recommended_products_label;
                                if (ViewBindings.findChildViewById(view, R.id.txt_recommended_products_label) != null) {
                                    missingId = R.id.txt_redeem_label;
                                    if (ViewBindings.findChildViewById(view, R.id.txt_redeem_label) != null) {
                                        missingId = R.id.txt_view_all_exclusive_products;
                                        CustomTextView txtViewAllExclusiveProducts = ViewBindings.findChildViewById(view,
                                                R.id.txt_view_all_exclusive_products);
                                        if (txtViewAllExclusiveProducts != null) {
                                            missingId = R.id.txt_view_all_recommended_products;
                                            CustomTextView txtViewAllRecommendedProducts = ViewBindings.findChildViewById(view,
                                                    R.id.txt_view_all_recommended_products);
                                            if (txtViewAllRecommendedProducts != null) {
                                                missingId = R.id.view_exclusive_products;
                                                LinearLayout viewExclusiveProducts = ViewBindings.findChildViewById(view,
                                                        R.id.view_exclusive_products);
                                                if (viewExclusiveProducts != null) {
                                                    missingId = R.id.view_recommended_products;
                                                    LinearLayout viewRecommendedProducts = ViewBindings.findChildViewById(view,
                                                            R.id.view_recommended_products);
                                                    if (viewRecommendedProducts != null) {
                                                        // The layout root must be a NestedScrollView for
                                                        // this cast to succeed.
                                                        this.binding = new RedeemFragmentBinding((NestedScrollView) view,
                                                                rvExclusiveProducts, rvRecommendedProducts, rvRedemptionOptions,
                                                                shimmerExclusiveProducts, shimmerRecommendedProducts,
                                                                txtViewAllExclusiveProducts, txtViewAllRecommendedProducts,
                                                                viewExclusiveProducts, viewRecommendedProducts);
                                                        // Both view-all links route to this fragment's
                                                        // onClick.
                                                        txtViewAllExclusiveProducts.setOnClickListener(this);
                                                        this.binding.txtViewAllRecommendedProducts.setOnClickListener(this);
                                                        return this.binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        // Both view-all links share this handler, and each branch opens only when its own
        // list is non-empty. Recommended passes a query and a title extra; exclusive
        // passes only its title under a different key.
        if (view.getId() == this.binding.txtViewAllRecommendedProducts.getId()) {
            if (getActivity() != null && !this.recommendedProducts.isEmpty()) {
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                // The extra carries the same query string that onResume uses to fetch recommended
                // products.
                intent.putExtra("MERCHANDISE_PRODUCT_TYPE", "Products?e.IsRecommended=true");
                intent.putExtra("page_title", getString(R.string.elite_sdk_recommended_products));
                getActivity().startActivity(intent);
            }
        } else if (view.getId() == this.binding.txtViewAllExclusiveProducts.getId() && getActivity() != null && !this.exclusiveProducts.isEmpty()) {
            Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
            // Only a title is passed, under a key distinct from the recommended branch's
            // "page_title".
            intent.putExtra("viewMoreExclusiveOffer", getString(R.string.elite_sdk_exclusive_products));
            getActivity().startActivity(intent);
        }
    }
}
