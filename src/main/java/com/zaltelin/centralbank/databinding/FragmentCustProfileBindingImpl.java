/*
 * Maps the customer-profile layout into nineteen slots and keeps only the included toolbar, so the
 * occupation, income and other rows are located but not stored here. invalidateAll and toolbar
 * changes set mDirtyFlags and executeBindings clears it, with each step also applied to the
 * toolbar binding.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zaltelin.CentralBank.BR;

public class FragmentCustProfileBindingImpl extends FragmentCustProfileBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the root, 1 is the toolbar, and 2 to 18 are the ids below. The
        // count must match the one given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The toolbar is included directly under the root in slot 0.
        sIncludes.setIncludes(0,
            new String[]{"toolbar"},
            new int[]{1},
            new int[]{com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.card_view, 2);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_db_acc_no, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_occupation, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_db_acc_no5, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_income, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_db_acc_no1, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_expected_credit, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_db_acc_no2, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_qualification, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_db_acc_no3, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_religion, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_password, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.transcation_password, 14);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.et_transactionpin, 15);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_note, 16);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_note1, 17);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_proceed, 18);
    }

    public FragmentCustProfileBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCustProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 goes to the superclass; slots 2 to 18 are dropped with the array once this
        // constructor ends.
        super(bindingComponent, root
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the toolbar binding so that its rebind requests are routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit, so flags of 0x1 become 0x2. Both are cleared
                // together at the next executeBindings.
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
        // Checked only once this binding's own flags are zero.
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
        // Local field 0 is the toolbar; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all counts. It ORs in bit 0, so 0x2 becomes 0x3.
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
            // Reset before the toolbar runs, so a change during that pass records a new bit rather
            // than being wiped.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // bit 0: toolbar changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
