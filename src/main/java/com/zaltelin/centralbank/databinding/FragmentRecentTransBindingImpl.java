/*
 * Connects the fragment_recent_trans views to FragmentRecentTransBinding, which takes no view
 * fields and observes nothing. mapBindings records fourteen slots, the root plus thirteen views
 * with ids, and the only binding state is mDirtyFlags: invalidateAll sets it to 0x1,
 * hasPendingBindings reports it and executeBindings resets it to zero.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.R;

public class FragmentRecentTransBindingImpl extends FragmentRecentTransBinding  {

    /**
     * Gives each listed id its slot, 1 to 13; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginCV, 1);
        sViewsWithIds.put(R.id.fliterconparent, 2);
        sViewsWithIds.put(R.id.flitercon1, 3);
        sViewsWithIds.put(R.id.con1, 4);
        sViewsWithIds.put(R.id.tvCustName, 5);
        sViewsWithIds.put(R.id.date_time, 6);
        sViewsWithIds.put(R.id.last_sync, 7);
        sViewsWithIds.put(R.id.img_ref_acc_bal, 8);
        sViewsWithIds.put(R.id.con2, 9);
        sViewsWithIds.put(R.id.txt, 10);
        sViewsWithIds.put(R.id.relationshipCV, 11);
        sViewsWithIds.put(R.id.cl_main, 12);
        // recyc takes slot 13, the highest index, so the array needs 14 entries.
        sViewsWithIds.put(R.id.recyc, 13);
    }

    public FragmentRecentTransBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // null stands in place of an includes table because this layout maps no included bindings,
        // and 14 covers slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentRecentTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes no views, so the mapped slots are not kept in fields.
        super(bindingComponent, root
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer and replaces all-ones with 0x1, which
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, pending work depends on this flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since there are no expressions or child
            // bindings to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
