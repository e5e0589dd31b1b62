/*
 * Binds the redeem fragment's nine views into its fields and routes taps on the two "view all"
 * links to the fragment's click handlers, then undoes all of it in unbind. Each link is looked up
 * once as a plain View. That View is cast to CustomTextView for the fragment field and also kept
 * in a field of this binding so unbind can detach its listener. The listeners extend Butter
 * Knife's DebouncingOnClickListener, which filters out rapid repeat clicks before calling doClick.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class EliteRedeemFragment_ViewBinding implements Unbinder {
  public EliteRedeemFragment target;

  /**
   * Kept only so unbind can remove the click listener; both link fields are null after unbind.
   */
  public View exclusiveViewAllRef;
  public View recommendedViewAllRef;

  @UiThread
  public EliteRedeemFragment_ViewBinding(EliteRedeemFragment target, View source) {
    this.target = target;

    // The same variable is reused for both link lookups, so each link's reference must be saved
    // before the next lookup overwrites it.
    View view;
    target.rvRedemptionOptions = Utils.findRequiredViewAsType(source, R.id.rv_redemption_options, "field 'rvRedemptionOptions'", RecyclerView.class);
    target.viewExclusiveProducts = Utils.findRequiredView(source, R.id.view_exclusive_products, "field 'viewExclusiveProducts'");
    target.shimmerExclusiveProducts = Utils.findRequiredViewAsType(source, R.id.shimmer_exclusive_products, "field 'shimmerExclusiveProducts'", ShimmerFrameLayout.class);
    target.rvExclusiveProducts = Utils.findRequiredViewAsType(source, R.id.rv_exclusive_products, "field 'rvExclusiveProducts'", RecyclerView.class);
    // The error text names both the field and the click method, so a missing id shows which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.txt_view_all_exclusive_products, "field 'txtExclusiveProductsViewAll' and method 'onClickExclusiveProductViewMore'");
    target.txtExclusiveProductsViewAll = Utils.castView(view, R.id.txt_view_all_exclusive_products, "field 'txtExclusiveProductsViewAll'", CustomTextView.class);
    exclusiveViewAllRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This target is the constructor parameter captured by the listener, not the field. It
        // keeps pointing at the fragment until unbind removes the listener.
        target.onClickExclusiveProductViewMore();
      }
    });
    target.viewRecommendedProducts = Utils.findRequiredView(source, R.id.view_recommended_products, "field 'viewRecommendedProducts'");
    target.shimmerRecommendedProducts = Utils.findRequiredViewAsType(source, R.id.shimmer_recommended_products, "field 'shimmerRecommendedProducts'", ShimmerFrameLayout.class);
    target.rvRecommendedProducts = Utils.findRequiredViewAsType(source, R.id.rv_recommended_products, "field 'rvRecommendedProducts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_view_all_recommended_products, "field 'txtRecommendedProductsViewAll' and method 'onClickRecommendedProductViewMore'");
    target.txtRecommendedProductsViewAll = Utils.castView(view, R.id.txt_view_all_recommended_products, "field 'txtRecommendedProductsViewAll'", CustomTextView.class);
    recommendedViewAllRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecommendedProductViewMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EliteRedeemFragment target = this.target;
    // A second unbind throws here, before the link fields are touched, so the listeners are never
    // removed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRedemptionOptions = null;
    target.viewExclusiveProducts = null;
    target.shimmerExclusiveProducts = null;
    target.rvExclusiveProducts = null;
    target.txtExclusiveProductsViewAll = null;
    target.viewRecommendedProducts = null;
    target.shimmerRecommendedProducts = null;
    target.rvRecommendedProducts = null;
    target.txtRecommendedProductsViewAll = null;

    // Removing the listeners releases the fragment reference they captured. Nulling the fields
    // alone would not do that.
    exclusiveViewAllRef.setOnClickListener(null);
    exclusiveViewAllRef = null;
    recommendedViewAllRef.setOnClickListener(null);
    recommendedViewAllRef = null;
  }
}
