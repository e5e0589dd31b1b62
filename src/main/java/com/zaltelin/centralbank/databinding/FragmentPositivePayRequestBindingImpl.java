/*
 * Connects the positive-pay request views to FragmentPositivePayRequestBinding. mapBindings fills
 * a 22-slot array with the root in slot 0, the included toolbar binding in slot 1 and twenty views
 * with ids in slots 2 to 21, and the constructor passes twelve of those views, plus the toolbar
 * binding, up as typed fields. The toolbar is the only observed child: its changes set bit 0x1 in
 * mDirtyFlags and invalidateAll sets 0x2. executeBindings clears the flags and runs the toolbar's
 * pending bindings.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentPositivePayRequestBindingImpl extends FragmentPositivePayRequestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: the root, the toolbar and indices 2 to 21 below. A new id needs a new index
        // under this count, or the size must grow.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The toolbar include inside the root (slot 0) is bound separately and placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Only views listed here get slots; a view with another id is not captured by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.gl1, 3);
        sViewsWithIds.put(R.id.tv_draweeType, 4);
        sViewsWithIds.put(R.id.rg_drawee_type, 5);
        sViewsWithIds.put(R.id.rb_individual, 6);
        sViewsWithIds.put(R.id.rb_collection, 7);
        sViewsWithIds.put(R.id.tv_center, 8);
        sViewsWithIds.put(R.id.chequno, 9);
        sViewsWithIds.put(R.id.tv_datepic, 10);
        sViewsWithIds.put(R.id.chequdatepicker, 11);
        sViewsWithIds.put(R.id.tv_amount, 12);
        sViewsWithIds.put(R.id.ammountet, 13);
        sViewsWithIds.put(R.id.tv_db_acc_no, 14);
        sViewsWithIds.put(R.id.spn_deb_acc, 15);
        sViewsWithIds.put(R.id.tv_cheque_number, 16);
        sViewsWithIds.put(R.id.et_ben_name, 17);
        sViewsWithIds.put(R.id.tv_collection_type, 18);
        sViewsWithIds.put(R.id.spn_collection_type, 19);
        sViewsWithIds.put(R.id.term_depo_txt, 20);
        // btn_submit sits in slot 21, the highest index, and becomes the second constructor
        // argument.
        sViewsWithIds.put(R.id.btn_submit, 21);
    }

    public FragmentPositivePayRequestBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Slots whose view is not in the inflated tree stay null in the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPositivePayRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor. For example, slot 13 (ammountet)
        // is the first argument as an EditText, and slot 11 (chequdatepicker) is cast to TextView,
        // not EditText. A view of a different class at any mapped id throws ClassCastException
        // here.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[17]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (com.zaltelin.centralbank.utils.CustomRadionButtonGroup) bindings[5]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[15]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar binding as a child, so invalidation and rebinds propagate to it.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer and leaves the flags at 0x2, which
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so a full rebind replaces whatever bits were set before.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, keeping both bindings in step.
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
        // The toolbar's pending work makes this binding report pending as well.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar follows the same lifecycle owner as this binding.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the one observed field the parent declared.
                return onChangeLayoutToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding LayoutToolbar, int fieldId) {
        // Any property of the toolbar changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all sets bit 0x1; other field ids return false without touching the
                    // flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar runs, so a change made during
            // that bind is recorded again.
            mDirtyFlags = 0;
        }
        // No expressions of this layout are evaluated here; only the toolbar's pending bindings
        // run.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
