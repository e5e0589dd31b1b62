/*
 * Binds fragment_txn_history_details, whose detailsLayout LinearLayout holds the included toolbar.
 * mapBindings fills 23 slots from the static tables: the root in 0, detailsLayout in 1, the
 * toolbar binding in 2, id-mapped views in 3 to 22. Both detailsLayout and the toolbar binding go
 * to the base constructor; the toolbar is then made a contained binding and receives every
 * invalidation, pending check, owner change and binding pass made here.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentTxnHistoryDetailsBindingImpl extends FragmentTxnHistoryDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 entries for the 23 slots; the include is listed under slot 1, detailsLayout, and its
        // binding from R.layout.toolbar goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.Cq1, 4);
        sViewsWithIds.put(R.id.tv_txn_id, 5);
        sViewsWithIds.put(R.id.Cq2, 6);
        sViewsWithIds.put(R.id.tv_from_acc, 7);
        sViewsWithIds.put(R.id.Cq3, 8);
        sViewsWithIds.put(R.id.tv_to, 9);
        sViewsWithIds.put(R.id.Cq4, 10);
        sViewsWithIds.put(R.id.tv_to_acc, 11);
        sViewsWithIds.put(R.id.Cq5, 12);
        sViewsWithIds.put(R.id.tv_amt, 13);
        sViewsWithIds.put(R.id.Cq6, 14);
        sViewsWithIds.put(R.id.tv_remarks, 15);
        sViewsWithIds.put(R.id.Cq7, 16);
        sViewsWithIds.put(R.id.tv_txn_type, 17);
        sViewsWithIds.put(R.id.Cq8, 18);
        sViewsWithIds.put(R.id.tv_txn_mode, 19);
        sViewsWithIds.put(R.id.Cq9, 20);
        sViewsWithIds.put(R.id.tv_status, 21);
        // btn_repeat takes slot 22, the highest, which is why the array below has 23 slots.
        sViewsWithIds.put(R.id.btn_repeat, 22);
    }

    public FragmentTxnHistoryDetailsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTxnHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the toolbar binding and slot 1 to the LinearLayout, in the order the
        // base constructor takes them.
        super(bindingComponent, root
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbarBinding);
        // Clears the tag mapBindings read to place this view, as for the root just above.
        this.detailsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full-rebind flag 1 (0x2), assigned so older bits are dropped.
                dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the toolbar has work, since executeBindings runs it.
        if (toolbarBinding.hasPendingBindings()) {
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
        // Keeps the included toolbar on this binding's lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts: it sets flag 0 (0x1) and returns true to request a rebind; other field
     * ids change nothing.
     */
    private boolean onChangeToolbarBinding(com.zaltelin.centralbank.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // Any property of the toolbar changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings within this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(toolbarBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL; 
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
