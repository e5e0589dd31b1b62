package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data-binding class for the centered-header toolbar. It takes its single root Toolbar from a
 * one-slot mapBindings call and keeps a one-bit dirty mask under synchronized(this). It declares
 * no variables and observes no fields, so a pass only clears that mask.
 */
public class ToolbarCenterHeaderBindingImpl extends ToolbarCenterHeaderBinding {

    public ToolbarCenterHeaderBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings with one slot and no include or id tables returns the root in slot 0.
        super(bindingComponent, root
            , (androidx.appcompat.widget.Toolbar) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // Clears the tag mapBindings used, and setRootTag then records this binding on the root.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only work is clearing the mask; no views hold expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll sets it to 0x1L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
