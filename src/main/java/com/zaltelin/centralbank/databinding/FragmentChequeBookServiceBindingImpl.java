/*
 * Ties the cheque-book screen's view tree to its binding. The static tables tell mapBindings which
 * slot each view and the included toolbar fill, and the constructor hands chosen slots to the
 * superclass and then forces a first rebind. invalidateAll and onChangeToolbar set mDirtyFlags,
 * executeBindings clears it, and each of these steps is mirrored onto the toolbar binding.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zaltelin.CentralBank.BR;

public class FragmentChequeBookServiceBindingImpl extends FragmentChequeBookServiceBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 is the included toolbar, and 2 to 13 are the ids below.
        // The constructor must pass the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.card_view, 2);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.connewCheck, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.v1, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.conReqStopPayment, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.v2, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.conRevokestopPayment, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.v3, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.conCheckStatus, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.v4, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.conCheckActivation, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.v5, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.applyProducts, 13);
    }

    public FragmentChequeBookServiceBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentChequeBookServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: 13, 11, 9, 5, 7 and 3 are the ConstraintLayout rows and 1
        // is the toolbar binding. Renumbering the id table therefore means editing these indexes
        // too.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are read under the lock, and the toolbar is asked only if
            // they are all clear, so false means neither binding has work.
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Only a whole-object change (BR._all) counts. It ORs in bit 0, so flags of 0x2 after
        // invalidateAll become 0x3, and returning true lets the framework request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before the toolbar runs, so a change that arrives during the pass sets
        // a fresh bit and leads to another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // bit 0: toolbar changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
