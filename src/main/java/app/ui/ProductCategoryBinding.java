package app.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final ExpandableListView expandableListView;

    /** Looked up by id; null where the layout lacks it. */
    public final ExpandableListView blurTransition;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout errorTextView;

    /** Looked up by id; null where the layout lacks it. */
    public final EliteErrorBinding emptyView;

    @NonNull
    public final View root;

    public ProductCategoryBinding(@NonNull View rootView, @NonNull ExpandableListView categoryList, @NonNull EliteErrorBinding emptyViewBinding, @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.emptyViewBinding = emptyViewBinding;
        this.shimmerLayout = shimmerLayout;
        this.expandableListView = ViewBindings.findChildViewById(rootView, R.id.expandableListView);
        this.blurTransition = ViewBindings.findChildViewById(rootView, R.id.blurTransition);
        this.errorTextView = ViewBindings.findChildViewById(rootView, R.id.errorTextView);
        View emptyViewView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
        this.emptyView = emptyViewView == null ? null : EliteErrorBinding.bind(emptyViewView);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
