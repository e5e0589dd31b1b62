package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the customer profile layout. Only the included toolbar is exposed as a field.
 */
public abstract class FragmentCustProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.zaltelin.centralbank.databinding.ToolbarBinding toolbar;
    public FragmentCustProfileBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar
    ) {
        // The 1 is the count of observed local fields: the toolbar, as id 0.
        super(_bindingComponent, _root, 1);
        this.toolbar = Toolbar;
    }
}
