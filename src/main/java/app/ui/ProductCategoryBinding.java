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

    /** The names the category callbacks use for the category list. */
    @NonNull
    public final ExpandableListView expandableListView, blurTransition;

    /** The names the screen and its callbacks use for the empty and error view. */
    @NonNull
    public final LinearLayout errorTextView;
    @NonNull
    public final EliteErrorBinding emptyView;

    @NonNull
    public final View root;

    public ProductCategoryBinding(@NonNull View rootView, @NonNull ExpandableListView categoryList, @NonNull EliteErrorBinding emptyViewBinding, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.emptyViewBinding = emptyViewBinding;
        this.shimmerLayout = shimmerLayout;
        this.expandableListView = this.blurTransition = categoryList;
        this.errorTextView = emptyViewBinding.rootView;
        this.emptyView = emptyViewBinding;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
