package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the MMID generation layout, exposing the proceed button, the list and the
 * included toolbar's binding.
 */
public abstract class FragmentMMIDGenerationBinding extends ViewDataBinding {
    public final Button proceedButton;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbarBinding;

    public FragmentMMIDGenerationBinding(Object _bindingComponent, View _root, Button proceedButton, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        // One observed local field: slot 0, the toolbar.
        super(_bindingComponent, _root, 1);
        this.proceedButton = proceedButton;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }
}
