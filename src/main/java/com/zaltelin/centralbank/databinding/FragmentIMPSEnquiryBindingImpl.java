/*
 * Builds FragmentIMPSEnquiryBinding from the 9 slots that mapBindings fills, and keeps a
 * dirty-flag word for rebinding. Slot 0 is a FrameLayout root, slot 1 is the ConstraintLayout that
 * holds the include, slot 2 is the toolbar's binding, and slots 3 to 8 are the views with ids. The
 * private constructor passes four of them to the superclass, with the root first and the component
 * last. It then links the toolbar and invalidates. Rebinding just clears the flags and runs the
 * toolbar.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.BR;

public class FragmentIMPSEnquiryBindingImpl extends FragmentIMPSEnquiryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the root, the include's container, the toolbar and 6 ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        // impsNoET at 5 and tpinET at 7 become the two EditText fields, and btnProceed at 8
        // becomes proceedButton. impsNoTV and tpinTV at 4 and 6 are mapped but not passed on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardforgotcredentials, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.impsNoTV, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.impsNoET, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tpinTV, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tpinET, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btnProceed, 8);
    }

    public FragmentIMPSEnquiryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIMPSEnquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root comes first and bindingComponent last, matching the parameter order of
        // FragmentIMPSEnquiryBinding's constructor.
        super(root
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , bindingComponent
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it replaces the all-ones start value.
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
        // Pending work in the included toolbar also counts as pending here.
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
        // A whole-object toolbar change sets 0x1 and returns true; any other field id returns
        // false.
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
            // The flags are cleared before the toolbar runs, so bits set during the run survive.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
