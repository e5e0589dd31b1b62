/*
 * View binding for one what's-new list item. The inflate overloads load the layout and delegate to
 * bind, which finds the single text view by id. bind then builds a holder in which tvWhatsnew and
 * text are the same view.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.whatsnew_adapter_item: the views its screen reads, found by id.
 */
public final class WhatsnewAdapterItemBinding implements ViewBinding {
    /**
     * Root of the item layout, returned by getRoot.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvWhatsnew;

    @NonNull
    public final TextView text;

    /**
     * Private, so only bind creates instances, and only after the lookup has succeeded.
     */
    private WhatsnewAdapterItemBinding(@NonNull View rootView, @NonNull TextView tvWhatsnew, @NonNull TextView text) {
        this.rootView = rootView;
        this.tvWhatsnew = tvWhatsnew;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WhatsnewAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhatsnewAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached; with attachToParent true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.whatsnew_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhatsnewAdapterItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // A failed lookup breaks out of the block with id naming the missing view, and success
        // returns from inside it.
        missingId: {
            id = R.id.tv_whatsnew;
            TextView tvWhatsnew = ViewBindings.findChildViewById(rootView, id);
            if (tvWhatsnew == null) {
                break missingId;
            }

            // The one text view fills both fields, so a change made through either one shows in
            // the other.
            return new WhatsnewAdapterItemBinding(rootView, tvWhatsnew, tvWhatsnew);
        }
        // The numeric id becomes a resource name, so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
