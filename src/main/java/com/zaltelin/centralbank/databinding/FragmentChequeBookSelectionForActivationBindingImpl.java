/*
 * Wires the cheque book selection layout to its binding. mapBindings fills 11 slots: slot 0 is the
 * root holding the toolbar include, slot 1 the toolbar binding and slots 2 to 10 the id views.
 * Seven of them go to the superclass in its parameter order. State is a lock-guarded dirty mask:
 * invalidateAll writes 0x2, a whole toolbar change ORs in 0x1, hasPendingBindings checks the mask
 * and then the toolbar, and executeBindings zeroes the mask before running the toolbar's bindings.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentChequeBookSelectionForActivationBindingImpl extends FragmentChequeBookSelectionForActivationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first; invalidateAll in the constructor replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root in slot 0 includes the toolbar layout, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.tv_cust_name, 3);
        sViewsWithIds.put(R.id.tv_branch, 4);
        sViewsWithIds.put(R.id.rv_cheq_book, 5);
        sViewsWithIds.put(R.id.tv_tran_pass_title, 6);
        sViewsWithIds.put(R.id.edt_trans_pass, 7);
        sViewsWithIds.put(R.id.cb_acceptTNC, 8);
        sViewsWithIds.put(R.id.tv_TNC_labl, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }

    public FragmentChequeBookSelectionForActivationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 11 slots: the root, the toolbar and nine views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentChequeBookSelectionForActivationBindingImpl(DataBindingComponent bindingComponent, View root,
                                                                Object[] bindings) {
        // Order follows the superclass, not the slots; for example tvBranch comes from slot 4 and
        // tvCustName from slot 3. Both are TextViews, so a swap would compile but show data in the
        // wrong place. Slots 2, 6 and 9 are not passed.
        super(bindingComponent, root
                , (android.widget.Button) bindings[10]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar binding as a child so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must come after the super call, because invalidateAll uses the toolbar field.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any 0x1 bit; a full invalidation covers the toolbar change too.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the mask is zero; the toolbar's own pending state then decides.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner for its lifecycle-aware bindings.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; other ids return false and trigger no rebind.
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change sets 0x1; property-level changes are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar runs, so changes made during that run leave a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
