/*
 * Looks up and holds the views of the deals product details layout so that callers do not search
 * for them by id. bind checks seven required child views in a fixed order and throws as soon as
 * one is missing. The three inflate overloads all lead to bind. The constructor stores each view
 * once under its main name and again under each alias, so an alias always refers to the same
 * object as its main field.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_deals_product_details.
 * Shared by the deals and searched product list screens.
 * Several fields name the same view: the names its callers use for it.
 */
public final class DealsProductDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView filterText;

    @NonNull
    public final CustomTextView sortText;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RelativeLayout productListLayout;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Binding of the included error layout; its container also backs emptyStateView.
     */
    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView productsRecyclerView;

    @NonNull
    public final RecyclerView productsView;

    @NonNull
    public final ProgressBar loadMoreProgress;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ProgressBar statusView;

    @NonNull
    public final EliteErrorBinding errorLayout;

    @NonNull
    public final LinearLayout emptyStateView;

    @NonNull
    public final ShimmerFrameLayout progressView;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final CustomTextView sortLayout;

    @NonNull
    public final CustomTextView filterLayout;

    /**
     * Parameters come in a different order from the fields; each alias below is assigned from one
     * of them, so the constructor is the only place where the pairing is set.
     */
    public DealsProductDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull EliteErrorBinding emptyView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout productListLayout, @NonNull RecyclerView productList, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CustomTextView filterText, @NonNull CustomTextView sortText) {
        this.rootView = rootView;
        this.filterText = filterText;
        this.sortText = sortText;
        this.shimmerLayout = shimmerLayout;
        this.productListLayout = productListLayout;
        this.productList = productList;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.root = rootView;
        this.recyclerView = productList;
        this.productsRecyclerView = productList;
        this.productsView = productList;
        this.loadMoreProgress = progressBar;
        this.loadingView = progressBar;
        this.statusView = progressBar;
        this.errorLayout = emptyView;
        // The only alias that is not one of the parameters itself: it is the container view inside
        // the error binding.
        this.emptyStateView = emptyView.container;
        this.progressView = shimmerLayout;
        this.headerView = productListLayout;
        this.bottomLayout = productListLayout;
        this.sortLayout = sortText;
        this.filterLayout = filterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DealsProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DealsProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DealsProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned view is the layout's own
        // root, which bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_elite_sdk_deals_product_details, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealsProductDetailsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the first view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the exception.
        missingId:
        {
            id = R.id.tvFilter;
            CustomTextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }
            id = R.id.tvSort;
            CustomTextView sortText = ViewBindings.findChildViewById(rootView, id);
            if (sortText == null) {
                break missingId;
            }
            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.relLayProductList;
            RelativeLayout productListLayout = ViewBindings.findChildViewById(rootView, id);
            if (productListLayout == null) {
                break missingId;
            }
            id = R.id.rvProductList;
            RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The empty view is an included layout, so it is found as a plain View and bound on
            // its own with EliteErrorBinding.bind.
            id = R.id.llEmptyView;
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            EliteErrorBinding emptyView = EliteErrorBinding.bind(emptyViewView);
            // The cast needs the layout's root to be a ConstraintLayout.
            return new DealsProductDetailsBinding((ConstraintLayout) rootView, emptyView, progressBar, productListLayout, productList, shimmerLayout, filterText, sortText);
        }
        // Example: if R.id.rvProductList is absent, the three checks before it still pass, id
        // holds that id, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
