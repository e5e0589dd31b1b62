/*
 * Binds a MerchandiseHomeFragment's TabLayout and ViewPager from its layout, throwing if either id
 * is missing or has the wrong type. unbind() nulls both fields.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;

public class MerchandiseHomeFragment_ViewBinding implements Unbinder {
  public MerchandiseHomeFragment target;

  @UiThread
  public MerchandiseHomeFragment_ViewBinding(MerchandiseHomeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseHomeFragment target = this.target;
    // unbind() may run only once. The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
