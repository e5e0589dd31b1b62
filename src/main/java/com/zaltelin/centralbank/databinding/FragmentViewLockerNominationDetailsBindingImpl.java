/*
 * Binds the locker nomination details layout by walking the view tree once into a 23-slot array
 * and passing chosen slots to the base class. Those slots are the value text views, one button,
 * the toolbar and the content layout. The layout has no variables, so updates are dirty bits plus
 * forwarding to the included toolbar. Bit 0x1 is set when the toolbar reports a full change, and
 * bit 0x2 is set by invalidateAll. executeBindings clears the bits and runs the toolbar's
 * bindings. hasPendingBindings checks this binding first, then the toolbar.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.BR;

public class FragmentViewLockerNominationDetailsBindingImpl extends FragmentViewLockerNominationDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 23 slots: 0 is the root ConstraintLayout, 1 is the content layout with the
        // include, and 2 is the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The toolbar include's binding is placed in slot 2, which the constructor casts to
        // ToolbarBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        // Id-mapped views fill 3 to 22. Labels Cq1 to Cq7 alternate with their value views, for
        // example Cq2 at 6 and tvLockerNoVal at 7. Cq8 at 18 is followed by tv_guardianName at 19,
        // and the two buttons sit at 21 and 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardView, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq1, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvAccNumVal, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq2, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvLockerNoVal, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq3, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvNomineeTitleVal, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq4, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvNomineeNameVal, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq5, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvRelationVal, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq6, 14);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvNomAddressVal, 15);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq7, 16);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvNomDobVal, 17);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq8, 18);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_guardianName, 19);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.linearLayout3, 20);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_delete_details, 21);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_edit_details, 22);
    }

    public FragmentViewLockerNominationDetailsBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings scans root once and returns 23 entries indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentViewLockerNominationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In base constructor order: Cq8 from 18, btn_edit_details from 22, the toolbar from 2 and
        // the content layout from 1. Then come the value views from 5, 19, 7, 15, 17, 11, 9 and
        // 13, which are tvAccNumVal, tv_guardianName, tvLockerNoVal, tvNomAddressVal, tvNomDobVal,
        // tvNomineeNameVal, tvNomineeTitleVal and tvRelationVal.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.Button) bindings[22]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar as local field 0, which onFieldChange switches on.
        setContainedBinding(this.toolbar);
        // Clears the mapping tag from the content layout, matching the root's tag being cleared
        // just above.
        this.contentLayout.setTag(null);
        // Ties this binding to the root view, so DataBindingUtil can retrieve it.
        setRootTag(root);
        // Leaves the binding dirty with a rebind queued, so the toolbar is bound at the start.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, dropping any 0x1. Nothing is lost, since executeBindings
                // treats all bits alike by clearing them and running the toolbar.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is the only binding with work, so it is invalidated here too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 or 0x2 reports pending work without asking the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar may still have its own pending work when these flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so the arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar, so its lifecycle-aware bindings match this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the toolbar; other indices return false and cause no rebind.
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a BR._all change from the toolbar sets 0x1 and returns true. Other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Reset under the lock before the toolbar runs, so a change that arrives mid-pass sets
            // a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
