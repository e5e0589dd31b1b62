/*
 * Binds the views of a MerchandiseFilterDialog and attaches click handlers for Clear All, Apply,
 * the Price and Brand tabs, and Close. The two tabs swap which section is visible and which tab is
 * highlighted. Apply counts the active filters, passes the selection to the dialog's
 * filterListener and dismisses the dialog. Clear All empties the brand selection, notifies the
 * listener and rebuilds the views. Each view that gets a listener is also kept in a field of this
 * class, because unbind() nulls the dialog's own fields but still has to detach those listeners.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.slider.RangeSlider;
import com.pelrolia.cboi.R;

public class MerchandiseFilterDialog_ViewBinding implements Unbinder {
  public MerchandiseFilterDialog target;

  public View clearAllView;

  public View applyView;

  public View priceView;

  public View brandView;

  public View closeView;

  @UiThread
  public MerchandiseFilterDialog_ViewBinding(final MerchandiseFilterDialog target, View source) {
    this.target = target;

    View view;
    target.conLayFilterPrice = Utils.findRequiredViewAsType(source, R.id.conLayFilterPrice, "field 'conLayFilterPrice'", ConstraintLayout.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tvMinPrice, "field 'tvMinPrice'", TextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.tvMaxPrice, "field 'tvMaxPrice'", TextView.class);
    target.conLayFilterBrand = Utils.findRequiredViewAsType(source, R.id.conLayFilterBrand, "field 'conLayFilterBrand'", ConstraintLayout.class);
    target.searchViewBrands = Utils.findRequiredViewAsType(source, R.id.searchViewBrands, "field 'searchViewBrands'", SearchView.class);
    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rvBrands, "field 'rvBrands'", RecyclerView.class);
    // The button is only cast to check its type. The view itself is kept in clearAllView for
    // unbind().
    view = Utils.findRequiredView(source, R.id.btnClearAll, "field 'btnClearAll' and method 'onClickOfClearAll'");
    Utils.castView(view, R.id.btnClearAll, "field 'btnClearAll'", Button.class);
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These labels show the raw double, such as "100.0". setupViews, called at the end of this
        // handler, then replaces them with the currency-prefixed whole numbers.
        target.tvMinPrice.setText(target.getArguments().getDouble("MIN_PRICE") + "");
        target.tvMaxPrice.setText(target.getArguments().getDouble("MAX_PRICE") + "");
        // The selection is emptied before setupViews so that the rebuilt adapter starts with no
        // brands chosen. filterListener must be non-null here.
        target.selectedBrandList.clear();
        target.filterListener.clearFilter();
        target.setupViews();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onClickOfApplyFilter'");
    Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A changed price range counts as one more active filter
        target.filterCount = target.selectedBrandList.size();
        // For example, two brands selected with the lower thumb moved gives 3; no brands and an
        // untouched range gives 0. The test uses exact double equality.
        if (target.selectedMinPrice != target.minPriceBound || target.selectedMaxPrice != target.maxPriceBound) {
          target.filterCount++;
        }
        // The dialog's own list instance is passed, not a copy.
        target.filterListener.applyFilter(target.selectedMinPrice, target.selectedMaxPrice, target.selectedBrandList, target.filterCount);
        // The dialog is dismissed only after the listener has received the selection.
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClickOfPrice'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one section is visible at a time. Picking Price hides the brand section.
        target.conLayFilterBrand.setVisibility(View.GONE);
        target.conLayFilterPrice.setVisibility(View.VISIBLE);

        // The active tab gets the app colour with white text, and the other tab gets gray with
        // secondary text. The Brand handler applies the mirror image.
        target.tvBrand.setBackgroundColor(target.getResources().getColor(R.color.elite_sdk_gray_medium));
        target.tvBrand.setTextColor(target.getResources().getColor(R.color.elite_sdk_secondary_text_color));
        target.tvPrice.setBackgroundColor(target.getResources().getColor(R.color.elite_sdk_app_color));
        target.tvPrice.setTextColor(target.getResources().getColor(R.color.elite_sdk_white));
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBrand, "field 'tvBrand' and method 'onClickOfBrand'");
    target.tvBrand = Utils.castView(view, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Picking Brand hides the price section and shows the brand list.
        target.conLayFilterPrice.setVisibility(View.GONE);
        target.conLayFilterBrand.setVisibility(View.VISIBLE);

        target.tvBrand.setBackgroundColor(target.getResources().getColor(R.color.elite_sdk_app_color));
        target.tvBrand.setTextColor(target.getResources().getColor(R.color.elite_sdk_white));
        target.tvPrice.setBackgroundColor(target.getResources().getColor(R.color.elite_sdk_gray_medium));
        target.tvPrice.setTextColor(target.getResources().getColor(R.color.elite_sdk_secondary_text_color));
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickOfClose'");
    Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Closing dismisses the dialog without calling the listener, so any unapplied changes are
        // not reported.
        target.dismiss();
      }
    });
    // The slider is bound after the click handlers. The handlers read the dialog's fields only
    // when clicked, so this order does not affect them.
    target.priceRangeSlider = Utils.findRequiredViewAsType(source, R.id.price_range_slider, "field 'priceRangeSlider'", RangeSlider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseFilterDialog target = this.target;
    // A second unbind() fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conLayFilterPrice = null;
    target.tvMinPrice = null;
    target.tvMaxPrice = null;
    target.conLayFilterBrand = null;
    target.searchViewBrands = null;
    target.rvBrands = null;
    target.tvPrice = null;
    target.tvBrand = null;
    target.priceRangeSlider = null;

    // Listeners are detached through the views saved in this class, since the dialog's fields were
    // just nulled.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    brandView.setOnClickListener(null);
    brandView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
