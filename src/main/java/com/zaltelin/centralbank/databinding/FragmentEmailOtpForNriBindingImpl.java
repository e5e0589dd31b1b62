/*
 * Ties the NRI email-OTP screen's view tree to its binding. mapBindings fills fourteen slots, and
 * the constructor hands the button, two text fields, the switch, toolbar binding and content
 * layout to the superclass before forcing a first rebind. mDirtyFlags is set by invalidateAll and
 * toolbar changes and cleared by executeBindings, each step mirrored onto the toolbar binding.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zaltelin.CentralBank.BR;

public class FragmentEmailOtpForNriBindingImpl extends FragmentEmailOtpForNriBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. The toolbar is included inside slot 1, the content LinearLayout, so its
        // binding takes slot 2 and the id'd views run from 3 to 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
            new String[]{"toolbar"},
            new int[]{2},
            new int[]{com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardView, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_email_id, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.edt_email_id, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvEnableEmailOTP, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.lockSwitchEmailOtpStatus, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_tran_pass_title, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.edt_trans_pass, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvNote1, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.linearLayout3, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_delete_details, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_proceed, 13);
    }

    public FragmentEmailOtpForNriBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEmailOtpForNriBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: 13, 5, 9, 7, 2 and 1. Labels, the note and
        // btn_delete_details are mapped but have no field.
        super(bindingComponent, root
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        // Slot 1 also parents the include, so its binding tag is cleared like the root's.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending 0x1 becomes 0x2, and both are cleared the
                // same way.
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
        // Reached only when this binding's own flags are zero.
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
        // Only BR._all counts. It ORs in bit 0, so 0x2 becomes 0x3, and true asks for a rebind.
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
            // Cleared before the toolbar runs, so a change during the pass survives as a new bit.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // bit 0: toolbar changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
