/*
 * Binds the fragment_search_trans layout, which has no bound expressions, variables or included
 * layouts. The constructor lets mapBindings collect the view tree into a 24-slot array, tags the
 * root with this binding and schedules a first pass; each pass then only clears the dirty flags.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.R;

public class FragmentSearchTransBindingImpl extends FragmentSearchTransBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root,
     * so the ids take slots 1 to 23.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conrecy2, 1);
        sViewsWithIds.put(R.id.loginCV, 2);
        sViewsWithIds.put(R.id.fliterconparent, 3);
        sViewsWithIds.put(R.id.flitercon, 4);
        sViewsWithIds.put(R.id.gl1, 5);
        sViewsWithIds.put(R.id.taxaxtRadio, 6);
        sViewsWithIds.put(R.id.rg_collect_from, 7);
        sViewsWithIds.put(R.id.rb_transactionid, 8);
        sViewsWithIds.put(R.id.rb_duration, 9);
        sViewsWithIds.put(R.id.contransacid, 10);
        sViewsWithIds.put(R.id.tv_tpin, 11);
        sViewsWithIds.put(R.id.et_txnId, 12);
        sViewsWithIds.put(R.id.btn_search_id, 13);
        sViewsWithIds.put(R.id.contduration, 14);
        sViewsWithIds.put(R.id.gl2, 15);
        sViewsWithIds.put(R.id.tv_datepic, 16);
        sViewsWithIds.put(R.id.chequdatepicker, 17);
        sViewsWithIds.put(R.id.tv_datepic1, 18);
        sViewsWithIds.put(R.id.chequdatepicker1, 19);
        sViewsWithIds.put(R.id.btn_search_duration, 20);
        sViewsWithIds.put(R.id.relationshipCV, 21);
        sViewsWithIds.put(R.id.cl_main, 22);
        sViewsWithIds.put(R.id.recyc1, 23);
    }

    public FragmentSearchTransBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 24 is one past the highest slot, 23 for recyc1; the include table is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private FragmentSearchTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag here and stands for a full rebind; assigning it
                // replaces the all-ones start value.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, as this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report returns false and asks for no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: no view is written, so hasPendingBindings
            // turns false after it.
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL; 
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
