package app.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of R.layout.fragment_elite_sdk_product_category.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ProductCategoryBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ExpandableListView categoryList;

    @NonNull
    public final EliteErrorBinding emptyViewBinding;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final ExpandableListView expandableListView;

    @NonNull
    public final ExpandableListView blurTransition;

    @NonNull
    public final LinearLayout errorTextView;

    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final View root;

    public ProductCategoryBinding(@NonNull View rootView, @NonNull ExpandableListView categoryList, @NonNull EliteErrorBinding emptyViewBinding, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ExpandableListView expandableListView, @NonNull ExpandableListView blurTransition, @NonNull LinearLayout errorTextView, @NonNull EliteErrorBinding emptyView) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.emptyViewBinding = emptyViewBinding;
        this.shimmerLayout = shimmerLayout;
        this.expandableListView = expandableListView;
        this.blurTransition = blurTransition;
        this.errorTextView = errorTextView;
        this.emptyView = emptyView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
