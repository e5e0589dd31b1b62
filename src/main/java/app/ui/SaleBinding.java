package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomButton;

/**
 * Binding for fragment_elite_sdk_sale. All eight views are required.
 */
public final class SaleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final CustomButton filterButton;

    @NonNull
    public final CustomButton sortButton;

    public SaleBinding(@NonNull RelativeLayout rootView, @NonNull EliteErrorBinding emptyView,
                        @NonNull ProgressBar progressBar, @NonNull RelativeLayout listLayout,
                        @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
                        @NonNull CustomButton filterButton, @NonNull CustomButton sortButton) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Not attached: the parent only supplies layout params, and the caller adds the root.
        View root = inflater.inflate(R.layout.fragment_elite_sdk_sale, parent, false);
        // id always holds the view currently being looked up. The first missing view in this order
        // is the one named in the exception.
        int id = R.id.llEmptyView;
        View llEmptyView = ViewBindings.findChildViewById(root, id);
        if (llEmptyView != null) {
            // The empty view is bound to its own nested binding.
            EliteErrorBinding emptyView = EliteErrorBinding.bind(llEmptyView);
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.relLayProductList;
                RelativeLayout listLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                if (listLayout != null) {
                    id = R.id.rvProductList;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                        id = R.id.shimmer_layout;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
                        if (shimmerLayout != null) {
                            id = R.id.tvFilter;
                            CustomButton filterButton = (CustomButton) ViewBindings.findChildViewById(root, id);
                            if (filterButton != null) {
                                id = R.id.tvSort;
                                CustomButton sortButton = (CustomButton) ViewBindings.findChildViewById(root, id);
                                if (sortButton != null) {
                                    // The layout root must be a RelativeLayout for this cast.
                                    return new SaleBinding((RelativeLayout) root, emptyView, progressBar, listLayout, recyclerView,
                                            shimmerLayout, filterButton, sortButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
