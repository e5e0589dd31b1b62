/*
 * Data-binding class for the toolbar layout. Its only view is the root Toolbar, and it keeps a
 * one-bit dirty mask under synchronized(this) that invalidateAll sets and executeBindings clears.
 * It has no variables and no observed fields.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarBindingImpl extends ToolbarBinding {

    public ToolbarBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // One slot and no include or id tables: slot 0 is the root, cast to Toolbar.
        super(bindingComponent, root
            , (androidx.appcompat.widget.Toolbar) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; setting it marks the binding as pending until the next
                // pass.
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
        // The switch has no cases because no fields are observed, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only work is clearing the mask, since no view holds an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x1L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
