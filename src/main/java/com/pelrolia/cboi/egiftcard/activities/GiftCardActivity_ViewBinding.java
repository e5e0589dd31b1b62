/*
 * Wires a GiftCardActivity's toolbar, title, search icon and search box fields to their views, and
 * routes clicks on the search and back icons to its methods. The constructor looks up and assigns
 * everything. unbind reverses this by nulling the fields and removing both click listeners, and it
 * may run only once.
 */
package com.pelrolia.cboi.egiftcard.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;

public class GiftCardActivity_ViewBinding implements Unbinder {
    public GiftCardActivity target;

    public View ivBackView;

    public View ivSearchView;

    @UiThread
    public GiftCardActivity_ViewBinding(GiftCardActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftCardActivity_ViewBinding(final GiftCardActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        // The lookup throws if the id is absent, with this description in the message. The view is
        // kept in ivSearchView so unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'showSearchFragment'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        // Debounced so that rapid repeat taps do not call showSearchFragment several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearchFragment();
            }
        });
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", SearchView.class);
        // The back icon has no field on the activity; only its click is bound, so ivBackView is
        // the sole reference to it here.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBackArrow'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBackArrow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCardActivity target = this.target;
        // A second unbind stops here instead of reaching the listener views that were already
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.tvToolbarTitle = null;
        target.ivSearch = null;
        target.searchBox = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
