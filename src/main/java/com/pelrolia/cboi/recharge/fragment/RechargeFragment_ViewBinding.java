/*
 * Connects RechargeFragment's tabLayout and viewPager fields to views in an inflated layout,
 * looked up by id and type, and clears them again on unbind.
 */
package com.pelrolia.cboi.recharge.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;

public class RechargeFragment_ViewBinding implements Unbinder {
    public RechargeFragment target;

    @UiThread
    public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view is of another type; the quoted text
        // names the field in that failure.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.rechargeTabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.rechargePager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeFragment target = this.target;
        // Unbind may run only once; a second call throws, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
