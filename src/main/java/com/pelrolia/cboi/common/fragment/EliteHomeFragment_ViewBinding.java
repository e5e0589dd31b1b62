/*
 * Looks up the home fragment's tab strip and pager in the inflated layout and assigns them to its
 * fields, failing with an exception if either is absent or of another type. unbind nulls both and
 * throws if called a second time.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;

public class EliteHomeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which the null check there uses to reject a repeated call.
     */
    public EliteHomeFragment target;

    @UiThread
    public EliteHomeFragment_ViewBinding(EliteHomeFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.eliteTabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.eliteViewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EliteHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
