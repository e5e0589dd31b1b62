/*
 * Fills FragmentGreenPinBinding from a single pass that mapBindings makes over the layout, then
 * keeps a dirty-flag word that decides when to rebind. mapBindings returns 22 slots: the
 * ConstraintLayout root at 0, the toolbar's binding at 1, and twenty views with ids at 2 to 21.
 * The private constructor passes eight of those views plus the toolbar to the superclass
 * constructor by position, links the toolbar and calls invalidateAll. Later rebinding just clears
 * the flags and runs the toolbar's bindings.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.BR;

public class FragmentGreenPinBindingImpl extends FragmentGreenPinBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the root plus the included toolbar plus 20 ids. The include belongs to slot 0, and
        // its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        // Worked example: edt_card_no maps to 6, and bindings[6] is the fourth view handed to the
        // superclass. Ids with no matching cast, such as card_view at 2, are mapped but not passed
        // on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.card_view, 2);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_text, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_center, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_cvv, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.edt_card_no, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.edt_cvv, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.ll_yr_month, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.ll_year, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_dpyr, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_months, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.ll_month, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_dpmnth, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_year, 14);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.atm_card_pin, 15);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.edt_atm_pin, 16);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_db_acc_no, 17);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.edt_amt_pin_confirm, 18);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_tpin, 19);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.et_tpin, 20);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_submit, 21);
    }

    public FragmentGreenPinBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentGreenPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order.
        // Swapping two EditTexts would still compile but would hand each view to the wrong field.
        super(bindingComponent, root
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[14]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called last, so the toolbar link and the root tag are in place before the first rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty, and it also replaces the field's all-ones start
                // value.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores no variable and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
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
            // Clearing first, under the lock, means a change that lands while the toolbar runs
            // leaves a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
