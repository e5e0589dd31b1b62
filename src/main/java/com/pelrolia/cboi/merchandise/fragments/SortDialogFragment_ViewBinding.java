/*
 * Binds SortDialogFragment's three sort views. It stores the tvPriceAsc view in the fragment's
 * field and attaches a debounced click listener to each of the three. Each listener passes its
 * fixed option code to the fragment's sortListener and then dismisses the sheet. unbind may run
 * only once: it detaches the three listeners and drops the stored views, and a second call throws.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class SortDialogFragment_ViewBinding implements Unbinder {
  public SortDialogFragment target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  public View tvPriceAscView;

  public View tvPriceDesView;

  public View tvPriceFeaturedView;

  /**
   * Must run on the UI thread, with source containing all three sort ids.
   */
  @UiThread
  public SortDialogFragment_ViewBinding(final SortDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPriceAsc, "field 'tvPriceAsc' and method 'sortPriceAsc'");
    target.tvPriceAsc = Utils.castView(view, R.id.tvPriceAsc, "field 'tvPriceAsc'", TextView.class);
    tvPriceAscView = view;
    view.setOnClickListener(new SortPriceAscClickListener(target));
    view = Utils.findRequiredView(source, R.id.tvPriceDes, "field 'tvPriceDes' and method 'sortPriceDes'");
    // The descending and featured views are type-checked but not stored in the fragment.
    Utils.castView(view, R.id.tvPriceDes, "field 'tvPriceDes'", TextView.class);
    tvPriceDesView = view;
    view.setOnClickListener(new SortPriceDescClickListener(target));
    view = Utils.findRequiredView(source, R.id.tvPriceFeatured, "field 'tvPriceFeatured' and method 'sortPriceFeatured'");
    Utils.castView(view, R.id.tvPriceFeatured, "field 'tvPriceFeatured'", TextView.class);
    tvPriceFeaturedView = view;
    view.setOnClickListener(new SortPriceFeaturedClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SortDialogFragment target = this.target;
    // target is nulled below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvPriceAscView.setOnClickListener(null);
    tvPriceAscView = null;
    tvPriceDesView.setOnClickListener(null);
    tvPriceDesView = null;
    tvPriceFeaturedView.setOnClickListener(null);
    tvPriceFeaturedView = null;
  }
}
