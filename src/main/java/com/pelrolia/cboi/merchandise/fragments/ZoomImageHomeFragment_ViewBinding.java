/*
 * Finds the tab strip and pager in ZoomImageHomeFragment's view and stores them into its fields,
 * failing at once if either id is missing. unbind sets those fields and the stored target to null,
 * and throws if it is called a second time.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.ExtendedViewPager;

public class ZoomImageHomeFragment_ViewBinding
        implements Unbinder {
    /**
     * Serves as the bound flag: unbind sets it to null.
     */
    public ZoomImageHomeFragment target;

    @UiThread
    public ZoomImageHomeFragment_ViewBinding(ZoomImageHomeFragment target, View source) {
        this.target = target;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ExtendedViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoomImageHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind hits the exception above.
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
