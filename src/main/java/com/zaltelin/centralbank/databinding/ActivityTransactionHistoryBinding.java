package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTransactionHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final com.zaltelin.centralbank.databinding.ToolbarBinding toolbarBinding;

    public ActivityTransactionHistoryBinding(Object _bindingComponent, View _root,
        TabLayout tabLayout, com.zaltelin.centralbank.databinding.ToolbarBinding toolbarBinding) {
        // One observed local field, the included toolbar binding, which the Impl's onFieldChange
        // handles as local field id 0.
        super(_bindingComponent, _root, 1);
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
