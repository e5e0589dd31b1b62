/*
 * Builds the form's binding from the 10 slots that mapBindings fills, and tracks a dirty-flag word
 * for rebinding. Slot 0 is a FrameLayout root, slot 1 is a ConstraintLayout that holds the
 * include, slot 2 is the toolbar's binding, and slots 3 to 9 are the views with ids. The private
 * constructor hands four of them up, links the toolbar and invalidates. Rebinding just clears the
 * flags and runs the toolbar's bindings.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.BR;

public class FragmentForm15TCBindingImpl extends FragmentForm15TCBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Here the include sits in slot 1 rather than the root, so the toolbar binding takes slot
        // 2 and the id map starts at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardforgotcredentials, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.nameTV, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.recycv, 5);
        // termsCheckBox at slot 6 is the third view handed to the superclass. recycv at 5 becomes
        // recyclerView, and btnProceed at 9 becomes proceedButton.
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.termsCheckBox, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.txtTerm, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.txtTermConditions, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btnProceed, 9);
    }

    public FragmentForm15TCBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentForm15TCBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // The tags cleared just above on slots 0 and 1 are the ones mapBindings read to place
        // those views. setRootTag then stores this binding on the root for later lookup.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value. 0x2 means invalidate all, and 0x1 means a
                // toolbar change.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all from the toolbar sets the 0x1 bit and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so changes made during the run set
            // new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
