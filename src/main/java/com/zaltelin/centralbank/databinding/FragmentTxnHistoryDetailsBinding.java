package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTxnHistoryDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    /**
     * The toolbar comes before detailsLayout here. The subclass passes bindings[2] and then
     * bindings[1] to match this order.
     */
    public FragmentTxnHistoryDetailsBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding, LinearLayout detailsLayout) {
        // The 1 reserves the single observed slot, which the toolbar uses.
        super(_bindingComponent, _root, 1);
        this.detailsLayout = detailsLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
