/*
 * Connects an inflated form layout to its binding. A static table maps 29 view ids and one
 * included toolbar layout into a 32-slot array, and the constructor hands the typed views from
 * that array to the superclass. The layout declares no variables, so the only binding work is the
 * toolbar's. A 64-bit dirty mask, guarded by the instance lock, records pending work: bit 0x2
 * means invalidate all and bit 0x1 means the toolbar changed. invalidateAll and onChangeToolbar
 * set bits, hasPendingBindings reads them along with the toolbar's state, and executeBindings
 * clears them and runs the toolbar.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentApply15GHBindingImpl extends FragmentApply15GHBinding {

    /**
     * Tells mapBindings that the view in slot 1 holds an include of R.layout.toolbar, whose
     * binding belongs in slot 2; it is sized to the 32 slots of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot, so mapBindings can place views that carry an id but no
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardforgotcredentials, 3);
        sViewsWithIds.put(R.id.panttx, 4);
        sViewsWithIds.put(R.id.panET, 5);
        sViewsWithIds.put(R.id.datettx, 6);
        sViewsWithIds.put(R.id.dateET, 7);
        sViewsWithIds.put(R.id.previousyearttx, 8);
        sViewsWithIds.put(R.id.previousyearET, 9);
        sViewsWithIds.put(R.id.formtypetx, 10);
        sViewsWithIds.put(R.id.formtypeET, 11);
        sViewsWithIds.put(R.id.taxaxtRadio, 12);
        sViewsWithIds.put(R.id.rg_collect_from, 13);
        sViewsWithIds.put(R.id.rb_inc_tax_yes, 14);
        sViewsWithIds.put(R.id.rb_inc_tax_no, 15);
        sViewsWithIds.put(R.id.tv_latest_assesment_year, 16);
        sViewsWithIds.put(R.id.edt_assesment_yr, 17);
        sViewsWithIds.put(R.id.tv_estimated_income_earned_on_depo, 18);
        sViewsWithIds.put(R.id.estimated_income_earned_Deposit, 19);
        sViewsWithIds.put(R.id.esttotalincome_prevyear, 20);
        sViewsWithIds.put(R.id.edt_estimated_total_income_prev_year, 21);
        sViewsWithIds.put(R.id.tv_total_form15_filled, 22);
        sViewsWithIds.put(R.id.edt_total_form15_filled, 23);
        sViewsWithIds.put(R.id.aggreamount, 24);
        sViewsWithIds.put(R.id.aggreamountET, 25);
        sViewsWithIds.put(R.id.tv_tran_pass_title, 26);
        sViewsWithIds.put(R.id.edt_trans_pass, 27);
        sViewsWithIds.put(R.id.termsCheckBox, 28);
        sViewsWithIds.put(R.id.txtTerm, 29);
        sViewsWithIds.put(R.id.txtTermConditions, 30);
        sViewsWithIds.put(R.id.btnProceed, 31);
    }

    public FragmentApply15GHBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns 32 entries: slot 0 is the root view,
        // slot 1 the ConstraintLayout holding the include, slot 2 the toolbar binding, and slots 3
        // to 31 the id-matched views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentApply15GHBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Argument order follows the superclass constructor's parameters, not slot order; the
        // Button passed second comes from slot 31, which is btnProceed. Swapping two casts of the
        // same type would still compile and wire the wrong field.
        super(bindingComponent, root
                , (android.widget.EditText) bindings[25]
                , (android.widget.Button) bindings[31]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[21]
                , (android.widget.EditText) bindings[23]
                , (android.widget.EditText) bindings[27]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[9]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioGroup) bindings[13]
                , (android.widget.CheckBox) bindings[28]
                , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
                , (android.widget.TextView) bindings[30]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding as the root view's tag, which is how a later bind call finds the
        // existing binding for the same view.
        setRootTag(root);
        // Runs last because invalidateAll dereferences toolbar; it leaves mDirtyFlags at 0x2 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from the toolbar is folded into the full
            // invalidation.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because invalidateAll and onChangeToolbar write the mask while
            // holding it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean mask still reports pending work while the toolbar has unapplied changes of its
        // own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the id and value are both ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that lifecycle-aware bindings inside the toolbar observe the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; a change to one toolbar property
        // returns false and leaves the mask alone.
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
            // Cleared before the toolbar runs, so a change arriving during executeBindingsOn sets
            // a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Applies the toolbar's pending bindings; this layout has none of its own.
        executeBindingsOn(toolbar);
    }
}
