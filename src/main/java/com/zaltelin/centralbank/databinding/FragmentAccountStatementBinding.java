package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountStatementBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final com.zaltelin.centralbank.databinding.ToolbarBinding toolbarBinding;

    public FragmentAccountStatementBinding(Object _bindingComponent, View _root,
        com.zaltelin.centralbank.databinding.ToolbarBinding toolbarBinding, LinearLayout contentLayout) {
        // One observed local field, the included toolbar. The constructor takes the toolbar before
        // the content layout.
        super(_bindingComponent, _root, 1);
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
    }
}
