/*
 * Binds the tabLayout and viewPager views of the gift-card home layout onto a GiftCardHomeFragment
 * and clears them again in unbind(), which throws if it is called a second time.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;

public class GiftCardHomeFragment_ViewBinding implements Unbinder {
  public GiftCardHomeFragment target;

  @UiThread
  public GiftCardHomeFragment_ViewBinding(GiftCardHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
