package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding for the deals product details layout. It holds each required view found in the
 * inflated layout, and every field is non-null once built.
 */
public final class DealsProductDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EliteErrorBinding emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout productListLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final CustomTextView filterText;

  @NonNull
  public final CustomTextView sortText;

  public DealsProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EliteErrorBinding emptyView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout productListLayout, @NonNull RecyclerView productList,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CustomTextView filterText,
      @NonNull CustomTextView sortText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.productListLayout = productListLayout;
    this.productList = productList;
    this.shimmerLayout = shimmerLayout;
    this.filterText = filterText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with attachToParent false, so the caller must add the root itself. The root is cast
    // to ConstraintLayout below, so the layout's top element must be one.
    View root = inflater.inflate(R.layout.fragment_elite_sdk_deals_product_details, parent, false);
    int id;
    // Each step stores its id before the lookup. A break out of this block therefore leaves id set
    // to the first view that was not found, and the exception names it.
    missingId: {
      id = R.id.llEmptyView;
      View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-list view is an included layout, so it gets its own nested binding rather than a
      // plain view field.
      EliteErrorBinding binding_emptyView = EliteErrorBinding.bind(emptyView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relLayProductList;
      RelativeLayout productListLayout = ViewBindings.findChildViewById(root, id);
      if (productListLayout == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView productList = ViewBindings.findChildViewById(root, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      CustomTextView filterText = ViewBindings.findChildViewById(root, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tvSort;
      CustomTextView sortText = ViewBindings.findChildViewById(root, id);
      if (sortText == null) {
        break missingId;
      }

      return new DealsProductDetailsBinding((ConstraintLayout) root, binding_emptyView,
          progressBar, productListLayout, productList, shimmerLayout, filterText, sortText);
    }
    // Reached only through a break, so id is always a lookup that returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
