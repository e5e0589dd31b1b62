/*
 * Binds a form layout that has an included toolbar. A static table gives each view with an id a
 * slot in a 25-entry array, mapBindings fills that array from the inflated tree, and the
 * constructor passes chosen slots up to FragmentOpenTermDepositNomineeBinding as typed fields. The
 * toolbar binding is the only observed child. Its changes and calls to invalidateAll set bits in
 * mDirtyFlags, hasPendingBindings reads those bits, and executeBindings clears them and then runs
 * the toolbar's own pending bindings. Invalidation and the lifecycle owner are both passed down so
 * the two bindings stay in step.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentOpenTermDepositNomineeBindingImpl extends FragmentOpenTermDepositNomineeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the array size: slot 0 is the root, slot 1 the toolbar, and slots 2 to 24 the ids
        // below, so any new index must stay under this count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The R.layout.toolbar include sits inside the root (slot 0), and its own binding is
        // stored in slot 1 under the tag name toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Maps each view id to its array slot; mapBindings captures a view with an id only if that
        // id is listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsScrollView, 2);
        sViewsWithIds.put(R.id.cardView_nu, 3);
        sViewsWithIds.put(R.id.tv_nominee_details_labl, 4);
        sViewsWithIds.put(R.id.tv_debt_acc_no_title, 5);
        sViewsWithIds.put(R.id.spn_name_prefix, 6);
        sViewsWithIds.put(R.id.tv_first_name, 7);
        sViewsWithIds.put(R.id.edt_name, 8);
        sViewsWithIds.put(R.id.tv_selecte_reg_nominee, 9);
        sViewsWithIds.put(R.id.tv_remove_nominee, 10);
        sViewsWithIds.put(R.id.tv_relation, 11);
        sViewsWithIds.put(R.id.spn_relation, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.edt_address, 14);
        sViewsWithIds.put(R.id.tv_nomi_minor_labl, 15);
        sViewsWithIds.put(R.id.rg_nomi_minor, 16);
        sViewsWithIds.put(R.id.rb_nomi_minor_yes, 17);
        sViewsWithIds.put(R.id.rb_nomi_minor_no, 18);
        sViewsWithIds.put(R.id.cl_nominee_minor, 19);
        sViewsWithIds.put(R.id.tv_nominee_dob_labl, 20);
        sViewsWithIds.put(R.id.tv_nominee_dob, 21);
        sViewsWithIds.put(R.id.tv_guard_name_labl, 22);
        sViewsWithIds.put(R.id.edt_guard_name, 23);
        sViewsWithIds.put(R.id.btn_submit, 24);
    }

    public FragmentOpenTermDepositNomineeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks root once and returns the 25-slot array; a slot whose view is not in
        // the inflated tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentOpenTermDepositNomineeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters: slot 24 (btn_submit)
        // becomes the first argument as a Button, slot 19 the ConstraintLayout, and so on. A view
        // of another class at a mapped id throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (com.zaltelin.centralbank.utils.CustomRadionButtonGroup) bindings[16]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[12]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar binding as a child, so rebinds and lifecycle handling reach it
        // through this binding.
        setContainedBinding(this.layoutToolbar);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind. By this point mDirtyFlags has already taken its field
        // initializer, because Java applies it once the super call returns, so this call then
        // replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; plain assignment drops any bit that was set before.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so its bindings refresh together with this one.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so its observers follow the same lifecycle as
        // this binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar, the one observed field the parent constructor
            // declared.
            case 0 :
                return onChangeLayoutToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        // Any property of the toolbar changed
        if (fieldId == BR._all) {
            // Bit 0x1 is set under the same lock the other methods use, so hasPendingBindings sees
            // it. Returning true asks for a rebind; any field id other than BR._all leaves the
            // flags untouched.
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
            // Flags are cleared before the toolbar runs, so a change that arrives during its bind
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own to evaluate; the only work is running the
        // toolbar's pending bindings.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
