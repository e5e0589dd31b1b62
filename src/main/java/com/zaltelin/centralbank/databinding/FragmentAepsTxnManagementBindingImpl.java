/*
 * Builds the AEPS transaction management binding from a 14-slot array that mapBindings fills: the
 * root at 0, the content LinearLayout at 1, the included toolbar's binding at 2 and 11 views with
 * ids at 3 to 13. Six of these slots become fields through the superclass constructor; the rest
 * are only cast. The toolbar is nested, so invalidation, pending checks, the lifecycle owner and
 * bind passes reach it. A dirty-flag word holds bit 0x2 from invalidateAll and bit 0x1 from
 * toolbar changes.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentAepsTxnManagementBindingImpl extends FragmentAepsTxnManagementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 14 for indices 0 to 13; the toolbar include lives inside the view at index 1, and
        // its binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // These ids fix the array slots the constructor reads, for example spnCreditAcc at 5 and
        // btn_proceed at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.tv_account_number, 4);
        sViewsWithIds.put(R.id.spnCreditAcc, 5);
        sViewsWithIds.put(R.id.tv_aeps_txn_control, 6);
        sViewsWithIds.put(R.id.spnAEPSTxnControl, 7);
        sViewsWithIds.put(R.id.tv_tran_pass_title, 8);
        sViewsWithIds.put(R.id.edt_trans_pass, 9);
        sViewsWithIds.put(R.id.tvNote1, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
        sViewsWithIds.put(R.id.btn_delete_details, 12);
        sViewsWithIds.put(R.id.btn_proceed, 13);
    }

    /**
     * Set to all bits at first; invalidateAll in the constructor makes it 0x2, and executeBindings
     * brings it back to 0.
     */
    public long mDirtyFlags = -1L;
    public FragmentAepsTxnManagementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAepsTxnManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor: proceed button, password
        // field, control spinner, credit account spinner, toolbar binding, then content layout.
        super(bindingComponent, root
            , (Button) bindings[13]
            , (EditText) bindings[9]
            , (Spinner) bindings[7]
            , (Spinner) bindings[5]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // type-checks the views that have ids but no binding field
        Button deleteButton = (Button) bindings[12];
        CardView cardView = (CardView) bindings[3];
        LinearLayout buttonLayout = (LinearLayout) bindings[11];
        TextView accountNumberTitle = (TextView) bindings[4];
        TextView aepsControlTitle = (TextView) bindings[6];
        TextView noteText = (TextView) bindings[10];
        TextView passwordTitle = (TextView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar rebinds during this
        // binding's pass.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps separate flags, so it is invalidated on its own before the rebind
        // request.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.zaltelin.centralbank.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change to the toolbar binding, BR._all, sets bit 0x1; the true
        // result makes the base class schedule a rebind, and other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions here, the pass is just clearing the flags and running the toolbar's
        // pending bindings.
        executeBindingsOn(toolbarBinding);
    }
}
