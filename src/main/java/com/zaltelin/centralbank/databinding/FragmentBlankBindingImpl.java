/*
 * Wires the fragment_blank layout to FragmentBlankBinding. mapBindings fills a 19-slot array from
 * one toolbar include and 16 id entries, and only the toolbar binding from slot 2 goes to the
 * superclass. With no layout variables, the only state is a lock-guarded dirty mask, where 0x2
 * means full invalidation and 0x1 means a toolbar change. invalidateAll and onChangeToolbar set
 * it, hasPendingBindings reads it together with the toolbar's state, and executeBindings clears it
 * and then runs the toolbar.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentBlankBindingImpl extends FragmentBlankBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The view in slot 1 contains the toolbar include, whose binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardforgotcredentials, 3);
        sViewsWithIds.put(R.id.nameTV, 4);
        sViewsWithIds.put(R.id.rb_forget_userid, 5);
        sViewsWithIds.put(R.id.rb_forget_mpin, 6);
        sViewsWithIds.put(R.id.rb_forget_tpin, 7);
        sViewsWithIds.put(R.id.mpinTV, 8);
        sViewsWithIds.put(R.id.mpinET, 9);
        sViewsWithIds.put(R.id.userauth, 10);
        sViewsWithIds.put(R.id.userauthTV, 11);
        sViewsWithIds.put(R.id.rb_debit_card, 12);
        sViewsWithIds.put(R.id.rb_internet_banking, 13);
        sViewsWithIds.put(R.id.rb_branch_token, 14);
        sViewsWithIds.put(R.id.rb_atm_mach, 15);
        sViewsWithIds.put(R.id.tokenTV, 16);
        sViewsWithIds.put(R.id.tokenET, 17);
        sViewsWithIds.put(R.id.btnProceed, 18);
    }

    public FragmentBlankBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array holds the root in slot 0, the ConstraintLayout in slot 1, the toolbar in slot
        // 2 and the id views in slots 3 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentBlankBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Only slot 2 is passed on; the other views exist only in this local array.
        super(bindingComponent, root
                , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Registers the toolbar as a child binding so its rebind requests reach this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must follow the super call, because invalidateAll uses the toolbar field set there.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier 0x1, since a full invalidation covers it.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero mask means work is pending; otherwise the toolbar's own state decides.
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
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores every variable, because the layout defines none.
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
                // The toolbar is observed local field 0; other ids produce false and no rebind.
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Reacts only to BR._all, setting bit 0x1.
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
            // Reset before the toolbar executes, so changes that arrive during it leave a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
