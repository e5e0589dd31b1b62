/*
 * Wires the cheque book activation layout to its binding. mapBindings fills a 6-slot array in
 * which slot 0 is the root holding the toolbar include, slot 1 the toolbar binding and slots 2 to
 * 5 the id views. The superclass receives the button, the spinner and the toolbar. A lock-guarded
 * dirty mask tracks pending work: invalidateAll writes 0x2, a whole toolbar change sets 0x1, and
 * executeBindings clears the mask and runs the toolbar.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentChequeBookActivationBindingImpl extends FragmentChequeBookActivationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts fully set; the constructor's invalidateAll leaves 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root view in slot 0 includes R.layout.toolbar, whose binding goes in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.tv_from_acc, 3);
        sViewsWithIds.put(R.id.spn_acc_no, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    public FragmentChequeBookActivationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 6 matches the slot count: the root, the toolbar and four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChequeBookActivationBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        // Arguments follow the superclass order, so btn_submit comes from slot 5 and spn_acc_no
        // from slot 4; the card and label views in slots 2 and 3 are not passed.
        super(bindingComponent, root
                , (android.widget.Button) bindings[5]
                , (android.widget.Spinner) bindings[4]
                , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar as contained so its rebind requests reach this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The toolbar field must be set before this call dereferences it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask; the full invalidation covers any toolbar bit.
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
        // Pending work in the toolbar counts even when this mask is clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The toolbar is local field 0; any other id yields false.
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all marks the toolbar bit 0x1.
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
            // Cleared before running the toolbar, so updates arriving during the run set new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
