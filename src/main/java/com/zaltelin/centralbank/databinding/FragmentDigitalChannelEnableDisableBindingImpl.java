/*
 * Ties the digital-channel screen's view tree to its binding. mapBindings fills fifteen slots, and
 * the constructor hands the button, password field, two switches, toolbar binding and content
 * layout to the superclass, then forces a first rebind. invalidateAll and toolbar changes set
 * mDirtyFlags and executeBindings clears it, with each step mirrored onto the toolbar binding.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zaltelin.CentralBank.BR;

public class FragmentDigitalChannelEnableDisableBindingImpl extends FragmentDigitalChannelEnableDisableBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots. The toolbar is included inside slot 1, the LinearLayout content area, so
        // its binding sits in slot 2 and the id'd views start at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[]{"toolbar"},
            new int[]{2},
            new int[]{com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardView, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_internet_banking_label, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.lockSwitchInternetBanking, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.view1, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvMobileBankingLable, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.lockSwitchMobileBankingStatus, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.view2, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_tran_pass_title, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.edt_trans_pass, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.linearLayout3, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_delete_details, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_proceed, 14);
    }

    public FragmentDigitalChannelEnableDisableBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDigitalChannelEnableDisableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: 14, 11, 5, 8, 2 and 1. btn_delete_details in slot 13 is
        // mapped but has no field.
        super(bindingComponent, root
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        // Slot 1 is both a kept field and the include's parent, so its binding tag is cleared like
        // the root's.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 becomes 0x2 until the next pass clears
                // it.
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
        // Asked only when this binding's own flags are zero.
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
        // Only BR._all dirties this binding: flags of 0x2 become 0x3, and returning true has the
        // framework request a rebind.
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
        synchronized(this) {
            // Cleared before the toolbar runs, so a change during that pass leaves a new bit
            // behind.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // bit 0: toolbar changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
