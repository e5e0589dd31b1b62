/*
 * Wires the book request layout to its binding. The layout root itself, in slot 0, holds the
 * toolbar include, so mapBindings fills 13 slots: the root, the toolbar binding in slot 1 and 11
 * id views. Only the toolbar reaches the superclass. A lock-guarded dirty mask tracks work:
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

public class FragmentBookRequestBindingImpl extends FragmentBookRequestBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at first, and invalidateAll in the constructor reduces it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include hangs off slot 0 here, the root, unlike layouts that wrap the content in an
        // extra container.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImg, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.tv_acc_num, 4);
        sViewsWithIds.put(R.id.spn_acc, 5);
        sViewsWithIds.put(R.id.tv_mode_of_delivery, 6);
        sViewsWithIds.put(R.id.spn_mode_of_delivery, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.et_address, 9);
        sViewsWithIds.put(R.id.tv_header_tpin, 10);
        sViewsWithIds.put(R.id.et_mtpin, 11);
        sViewsWithIds.put(R.id.btn_proceed, 12);
    }

    public FragmentBookRequestBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the root, slot 1 the toolbar binding, and slots 2 to 12 the views listed by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentBookRequestBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The superclass takes only the toolbar; the other views stay in this array alone.
        super(bindingComponent, root
                , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the toolbar's container so the toolbar's rebinds go through it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after the super call has assigned toolbar, which invalidateAll uses.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit replaces any pending toolbar bit.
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
        // Reached only when the mask is zero; the toolbar can still have pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every id and value are ignored and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the toolbar so its lifecycle-aware bindings follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id returns false.
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding notification sets 0x1 and asks for a rebind.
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
            // Zeroed first, so a notification arriving while the toolbar executes is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
