/*
 * Binds fragment_stop_revoke_cheque, a layout with the toolbar included at its root and no bound
 * expressions. mapBindings uses the static tables to fill 13 slots: the root in 0, the toolbar
 * binding in 1, the id-mapped views in 2 to 12. The toolbar binding is then made a contained
 * binding, and every invalidation, pending check, owner change and binding pass here is forwarded
 * to it.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentStopRevokeChequeBindingImpl extends FragmentStopRevokeChequeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 entries match the slot count; setIncludes(0, ...) says slot 0 directly contains the
        // toolbar include, whose binding is inflated from R.layout.toolbar into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImg, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.tv_acc_num, 4);
        sViewsWithIds.put(R.id.spn_acc, 5);
        sViewsWithIds.put(R.id.tv_cheque_number, 6);
        sViewsWithIds.put(R.id.et_cheque_number, 7);
        sViewsWithIds.put(R.id.tv_reason, 8);
        sViewsWithIds.put(R.id.spn_reasons, 9);
        sViewsWithIds.put(R.id.tv_header_tpin, 10);
        sViewsWithIds.put(R.id.et_mtpin, 11);
        sViewsWithIds.put(R.id.btn_proceed, 12);
    }

    public FragmentStopRevokeChequeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 13 covers slots 0 through 12, the last being btn_proceed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStopRevokeChequeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbarBinding);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it for the
        // view.
        setRootTag(root);
        // Called last, after the toolbar is wired, so the first pass also invalidates the toolbar.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full rebind, set by plain assignment so earlier bits are
                // dropped.
                dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well keeps a full rebind from skipping the included layout.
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is handled; other ids report no change.
                return onChangeToolbarBinding((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0 (0x1) and returns true; any other field id
     * leaves the flags as they are.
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
            // Clearing before running the toolbar lets a change made during that run set new flags
            // for the next pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbarBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL; 
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
