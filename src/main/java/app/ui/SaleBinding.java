/*
 * Binds the sale layout's views once and hands them out under the field names each caller uses.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, and
 * then binds. bind looks up eight required children in a fixed order and either builds the binding
 * or throws NullPointerException naming the first missing id. The empty-state child is wrapped
 * through EliteErrorBinding.bind, and the root is cast to RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_sale.
 * Shared by the product list, merchandise list and wish list screens.
 * Several fields name the same view: the names its callers use for it.
 */
public final class SaleBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final CustomButton filterButton;

    @NonNull
    public final CustomButton sortButton;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EliteErrorBinding emptyView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Same object as recyclerView.
     */
    @NonNull
    public final RecyclerView rvProducts;

    /**
     * layoutLoadMore, bottomLoader, progressView and loadMoreProgress are all the one progressBar,
     * so showing or hiding any of them affects that single bar.
     */
    @NonNull
    public final ProgressBar layoutLoadMore;

    @NonNull
    public final ProgressBar bottomLoader;

    @NonNull
    public final ProgressBar progressView;

    /**
     * filterLayout and sortLayout are the same buttons as filterButton and sortButton.
     */
    @NonNull
    public final CustomButton filterLayout;

    @NonNull
    public final CustomButton sortLayout;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final ProgressBar loadMoreProgress;

    /**
     * statusLayout, stateLayout, listMessage and emptyStateLayout all refer to the single
     * emptyView binding.
     */
    @NonNull
    public final EliteErrorBinding statusLayout;

    @NonNull
    public final EliteErrorBinding stateLayout;

    @NonNull
    public final EliteErrorBinding listMessage;

    @NonNull
    public final EliteErrorBinding emptyStateLayout;

    /**
     * The parameter order differs from the field order: emptyView, progressBar, listLayout,
     * recyclerView, shimmerLayout, filterButton, sortButton, topLayout. Callers must match it,
     * since several parameters share a type.
     */
    public SaleBinding(@NonNull RelativeLayout rootView, @NonNull EliteErrorBinding emptyView, @NonNull ProgressBar progressBar, @NonNull RelativeLayout listLayout, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CustomButton filterButton, @NonNull CustomButton sortButton, @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.shimmerLayout = shimmerLayout;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        // Each alias below is assigned from a parameter, so it always refers to the same object as
        // its primary field.
        this.root = rootView;
        this.rvProducts = recyclerView;
        this.layoutLoadMore = progressBar;
        this.bottomLoader = progressBar;
        this.progressView = progressBar;
        this.filterLayout = filterButton;
        this.sortLayout = sortButton;
        this.toolbarLayout = topLayout;
        this.listContainer = listLayout;
        this.loadMoreProgress = progressBar;
        this.statusLayout = emptyView;
        this.stateLayout = emptyView;
        this.listMessage = emptyView;
        this.emptyStateLayout = emptyView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the XML are not applied until it
        // is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; attachToParent true needs a non-null parent,
        // otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_elite_sdk_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaleBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break, id names the view that was
        // missing. Example: without tvSort, the break leaves id at R.id.tvSort.
        missingId:
        {
            id = R.id.ll_sort_filter;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.tvFilter;
            CustomButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }
            id = R.id.tvSort;
            CustomButton sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) {
                break missingId;
            }
            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.relLayProductList;
            RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.rvProductList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.llEmptyView;
            // The empty view is found as a plain View and then bound through EliteErrorBinding,
            // which checks its own children.
            View emptyViewView = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewView == null) {
                break missingId;
            }
            EliteErrorBinding emptyView = EliteErrorBinding.bind(emptyViewView);
            // The root is cast without a check, so a layout whose root is not a RelativeLayout
            // throws ClassCastException here.
            return new SaleBinding((RelativeLayout) rootView, emptyView, progressBar, listLayout, recyclerView, shimmerLayout, filterButton, sortButton, topLayout);
        }
        // getResourceName gives the full "package:id/name" form, which is what appears in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
