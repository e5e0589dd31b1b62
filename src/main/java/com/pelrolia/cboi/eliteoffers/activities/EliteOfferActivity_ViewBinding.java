/*
 * Connects EliteOfferActivity to its layout: each annotated field is looked up in the source view
 * and assigned, and the search, back and pinned-offers icons each get one of the numbered listener
 * classes. The clickable views are also kept in this object's own fields so unbind can detach
 * their listeners before every field is cleared.
 */
package com.pelrolia.cboi.eliteoffers.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrolia.cboi.R;

public class EliteOfferActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards.
     */
    public EliteOfferActivity target;

    /**
     * These three hold the search, back and pinned-offers views so unbind can remove their
     * listeners.
     */
    public View viewb16;

    public View viewaf9;

    public View viewb11;

    @UiThread
    public EliteOfferActivity_ViewBinding(EliteOfferActivity target) {
        // Without an explicit source, views are looked up in the window's decor view, which holds
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EliteOfferActivity_ViewBinding(final EliteOfferActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the source, and the cast variants
        // also throw if the view has another type. The description strings only appear in those
        // error messages.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClickSearch'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        viewb16 = view;
        view.setOnClickListener(new EliteOfferActivity_ViewBinding$1(target));
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClickBackButton'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewaf9 = view;
        view.setOnClickListener(new EliteOfferActivity_ViewBinding$2(target));
        view = Utils.findRequiredView(source, R.id.ivPinnedOffers, "field 'ivPinnedOffers' and method 'showPinnedOffers'");
        target.ivPinnedOffers = Utils.castView(view, R.id.ivPinnedOffers, "field 'ivPinnedOffers'", ImageView.class);
        viewb11 = view;
        view.setOnClickListener(new EliteOfferActivity_ViewBinding$3(target));
    }

    @Override
    @CallSuper
    public void unbind() {
        EliteOfferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a later unbind call reaches the check above and throws
        // instead of running twice.
        this.target = null;

        target.mToolbar = null;
        target.tvToolbarTitle = null;
        target.ivSearch = null;
        target.searchBox = null;
        target.mAppBarLayout = null;
        target.ivBack = null;
        target.ivPinnedOffers = null;

        // Detaching drops the listener objects, each of which holds the activity.
        viewb16.setOnClickListener(null);
        viewb16 = null;
        viewaf9.setOnClickListener(null);
        viewaf9 = null;
        viewb11.setOnClickListener(null);
        viewb11 = null;
    }
}
