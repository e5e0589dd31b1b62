/*
 * Binds views from an inflated layout into fields of a BusSeatSelectionFragment and later releases
 * them. The constructor looks up each view by id in the source view and assigns it to the
 * fragment. unbind clears the same fields and drops the fragment reference, so it must come after
 * construction and can run only once; a second call throws.
 */
package com.pelrolia.cboi.bus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class BusSeatSelectionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    public BusSeatSelectionFragment target;

    @UiThread
    public BusSeatSelectionFragment_ViewBinding(BusSeatSelectionFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is not in the source
        // view. A layout missing any of these ids therefore stops binding here rather than leaving
        // a null field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        ConstraintLayout mainLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainLayout'", ConstraintLayout.class);
        target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
        target.mTxtBusSeatsAvail = Utils.findRequiredViewAsType(source, R.id.txt_bus_seats, "field 'mTxtBusSeatsAvail'", CustomTextView.class);
        CustomTextView txtBusTime = Utils.findRequiredViewAsType(source, R.id.txt_bus_time, "field 'mTxtBusTime'", CustomTextView.class);
        target.mRecBusType = Utils.findRequiredViewAsType(source, R.id.rec_seat_type, "field 'mRecBusType'", RecyclerView.class);
        target.mLayoutSeat = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mLayoutSeat'", ConstraintLayout.class);
        // Bound as a plain View with no type check, unlike the other lookups, which cast to the
        // class given.
        target.mLayoutBusSeat = Utils.findRequiredView(source, R.id.layout_bus_seat, "field 'mLayoutBusSeat'");
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.cvTabs, "field 'mTabView'", MaterialCardView.class);
        target.cvSeatIndicator = Utils.findRequiredViewAsType(source, R.id.cv_seat_indicator, "field 'cvSeatIndicator'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before clearing, so the fields below can still be reached after
        // this.target is nulled.
        BusSeatSelectionFragment target = this.target;
        // Guards against a second unbind, whose target would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled, so the fragment keeps no reference to
        // the bound views.
        target.mTabLayout = null;
        target.mBtnContinue = null;
        target.shimmerFrameLayout = null;
        target.mTxtBusName = null;
        target.mTxtBusSeatsAvail = null;
        target.mRecBusType = null;
        target.mLayoutSeat = null;
        target.mLayoutBusSeat = null;
        target.mTabView = null;
        target.cvSeatIndicator = null;
    }
}
