/*
 * Links HotelActivity's public view fields and back-icon click to its inflated layout in the
 * ButterKnife style. The constructor looks up each view by id, assigns it to the activity, and
 * wires ivBack to onClickBackButton. unbind reverses this, and only one unbind call per instance
 * is allowed.
 */
package com.pelrolia.cboi.hotel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class HotelActivity_ViewBinding implements Unbinder {
    public HotelActivity target;

    public View backButton;

    @UiThread
    public HotelActivity_ViewBinding(HotelActivity target) {
        // Searches from the window's decor view, so it finds every id in the content layout. It
        // must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelActivity_ViewBinding(final HotelActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mHotelToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
        target.tvToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarSubTitle, "field 'tvToolbarSubTitle'", CustomTextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
        // Kept so that unbind can detach the listener from this view.
        backButton = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks triggers a
        // single back action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackButton(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvToolbarTitle = null;
        target.tvToolbarSubTitle = null;
        target.searchView = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
