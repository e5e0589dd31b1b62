/*
 * Connects MerchandiseActivity to its layout: it looks up the toolbar, title, cart, search and
 * wishlist views, stores them in the activity's fields, and attaches click handlers to the back,
 * cart, search and wishlist icons. Each handler calls the activity's public toolbar methods and
 * adds a fragment with true. unbind clears the fields and listeners, and a second call throws.
 */
package com.pelrolia.cboi.merchandise.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.merchandise.fragments.SearchProductFragment;
import com.pelrolia.cboi.merchandise.fragments.ShoppingCartFragment;
import com.pelrolia.cboi.merchandise.fragments.WishListMerchandiseFragment;

public class MerchandiseActivity_ViewBinding implements Unbinder {
  public MerchandiseActivity target;

  /**
   * The back icon has no activity field, so its view is kept here only so unbind can detach its
   * listener. The same applies to the other three icon views.
   */
  public View backIconView;

  public View cartIconView;

  public View searchIconView;

  public View wishlistIconView;

  /**
   * Searches the whole window decor view, so the ids must exist in the layout set by
   * setContentView.
   */
  @UiThread
  public MerchandiseActivity_ViewBinding(MerchandiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseActivity_ViewBinding(final MerchandiseActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'clickBackArrow'");
    Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backIconView = view;
    // Hides the keyboard first, so it is not left open over the screen shown after the pop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        com.pelrolia.cboi.Utility.Utils.hideKeyboard(target);
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMyCart, "field 'ivMyCart' and method 'gotoCart'");
    target.ivMyCart = Utils.castView(view, R.id.ivMyCart, "field 'ivMyCart'", ImageView.class);
    cartIconView = view;
    // The search icon and cart badge are hidden before the cart fragment is added. Nothing here
    // shows them again; that is left to the show methods and to updateCartBadge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideSearchIcon();
        target.hideCartBadge();
        target.addFragment(new ShoppingCartFragment(), R.id.fragmentContainer, true);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'showSearchFragment'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    searchIconView = view;
    // showSearchBox runs first so the cart visibility is recorded before the fragment appears.
    // setIconified(false) then expands the SearchView and requestFocus puts the cursor in it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchBox();
        target.addFragment(new SearchProductFragment(), R.id.fragmentContainer, true);
        target.searchBox.setIconified(false);
        target.searchBox.requestFocus();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.ivMic, "field 'ivMic'", ImageView.class);
    target.linLaySearch = Utils.findRequiredViewAsType(source, R.id.linLaySearch, "field 'linLaySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivWishlist, "field 'ivWishlist' and method 'gotoWishlist'");
    target.ivWishlist = Utils.castView(view, R.id.ivWishlist, "field 'ivWishlist'", ImageView.class);
    wishlistIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideSearchIcon();
        target.addFragment(new WishListMerchandiseFragment(), R.id.fragmentContainer, true);
      }
    });
  }

  /**
   * target is set to null before the fields are cleared, so a repeated call throws instead of
   * clearing twice. After this call the activity's view fields are null, and its show and hide
   * methods must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchandiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivMyCart = null;
    target.ivSearch = null;
    target.tvToolbarTitle = null;
    target.tvCartCount = null;
    target.searchBox = null;
    target.ivMic = null;
    target.linLaySearch = null;
    target.ivWishlist = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
    cartIconView.setOnClickListener(null);
    cartIconView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
    wishlistIconView.setOnClickListener(null);
    wishlistIconView = null;
  }
}
