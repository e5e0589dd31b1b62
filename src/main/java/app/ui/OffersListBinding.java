package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_offers_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class OffersListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EliteErrorBinding errorBinding;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final LinearLayout productListLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout noDataView;

    @NonNull
    public final RecyclerView offersList;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressLoadMore;

    @NonNull
    public final LinearLayout root;

    public OffersListBinding(@NonNull LinearLayout rootView, @NonNull EliteErrorBinding errorBinding, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout productListLayout, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.errorBinding = errorBinding;
        this.shimmerLayout = shimmerLayout;
        this.productListLayout = productListLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.noDataView = ViewBindings.findChildViewById(rootView, R.id.noDataView);
        this.offersList = recyclerView;
        this.contentLayout = productListLayout;
        this.progressLoadMore = progressBar;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OffersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_elite_sdk_offers_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OffersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OffersListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.productListLayout;
            LinearLayout productListLayout = ViewBindings.findChildViewById(rootView, id);
            if (productListLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.errorBinding;
            View errorBindingView = ViewBindings.findChildViewById(rootView, id);
            if (errorBindingView == null) {
                break missingId;
            }
            EliteErrorBinding errorBinding = EliteErrorBinding.bind(errorBindingView);

            return new OffersListBinding((LinearLayout) rootView, errorBinding, shimmerLayout, productListLayout, recyclerView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
