/*
 * Creates the account statement binding from a 26-slot array that mapBindings fills from the
 * inflated tree: the root at 0, the content LinearLayout at 1, the included toolbar's binding at 2
 * and 23 views with ids at 3 to 25. Only the toolbar binding and the content layout become fields;
 * the other views are cast and dropped. The toolbar is nested, so invalidation, pending checks,
 * the lifecycle owner and bind passes reach it. A dirty-flag word tracks staleness, with bit 0x2
 * from invalidateAll and bit 0x1 from toolbar changes.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentAccountStatementBindingImpl extends FragmentAccountStatementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size has to be the highest index, 25, plus one; the include is a child of the view
        // at index 1, and its binding goes to index 2 under the tag toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Each id maps to the fixed array slot the constructor casts, so moving an id means
        // changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginCV, 3);
        sViewsWithIds.put(R.id.flitercon1, 4);
        sViewsWithIds.put(R.id.tvAccType, 5);
        sViewsWithIds.put(R.id.tvAccNum, 6);
        sViewsWithIds.put(R.id.tvAvailBal, 7);
        sViewsWithIds.put(R.id.tvAvailBalVal, 8);
        sViewsWithIds.put(R.id.loginCV1, 9);
        sViewsWithIds.put(R.id.tv_standard_inst_type, 10);
        sViewsWithIds.put(R.id.rgPeriod, 11);
        sViewsWithIds.put(R.id.rb_last_month, 12);
        sViewsWithIds.put(R.id.rb_last_three_month, 13);
        sViewsWithIds.put(R.id.rb_last_six_month, 14);
        sViewsWithIds.put(R.id.rb_last_one_yr, 15);
        sViewsWithIds.put(R.id.rb_cust_date, 16);
        sViewsWithIds.put(R.id.cl_custom_date, 17);
        sViewsWithIds.put(R.id.gl1, 18);
        sViewsWithIds.put(R.id.tv_from_date_title, 19);
        sViewsWithIds.put(R.id.tv_from_date, 20);
        sViewsWithIds.put(R.id.tv_to_date_title, 21);
        sViewsWithIds.put(R.id.tv_to_date, 22);
        sViewsWithIds.put(R.id.tv_note, 23);
        sViewsWithIds.put(R.id.txtErrorNoTransaction, 24);
        sViewsWithIds.put(R.id.btn_submit, 25);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public FragmentAccountStatementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAccountStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // type-checks the views that have ids but no binding field
        Button submitButton = (Button) bindings[25];
        ConstraintLayout customDateLayout = (ConstraintLayout) bindings[17];
        ConstraintLayout filterLayout = (ConstraintLayout) bindings[4];
        Guideline guideline = (Guideline) bindings[18];
        LinearLayout accountCard = (LinearLayout) bindings[3];
        LinearLayout periodCard = (LinearLayout) bindings[9];
        RadioButton customDateRadio = (RadioButton) bindings[16];
        RadioButton lastMonthRadio = (RadioButton) bindings[12];
        RadioButton lastYearRadio = (RadioButton) bindings[15];
        RadioButton lastSixMonthsRadio = (RadioButton) bindings[14];
        RadioButton lastThreeMonthsRadio = (RadioButton) bindings[13];
        RadioGroup periodGroup = (RadioGroup) bindings[11];
        TextView accountNumberText = (TextView) bindings[6];
        TextView accountTypeText = (TextView) bindings[5];
        TextView availableBalanceTitle = (TextView) bindings[7];
        TextView availableBalanceText = (TextView) bindings[8];
        TextView fromDateText = (TextView) bindings[20];
        TextView fromDateTitle = (TextView) bindings[19];
        TextView noteText = (TextView) bindings[23];
        TextView instructionTypeText = (TextView) bindings[10];
        TextView toDateText = (TextView) bindings[22];
        TextView toDateTitle = (TextView) bindings[21];
        TextView noTransactionErrorText = (TextView) bindings[24];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding as the toolbar binding's container, so the toolbar is rebound as
        // part of this binding's pass.
        setContainedBinding(this.toolbarBinding);
        // Clears the binding tag that mapBindings read from the content layout, as was done for
        // the root just above.
        this.contentLayout.setTag(null);
        // Ties this binding to the root view so the data binding library can look it up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar has its own flags, so it is invalidated separately before the rebind is
        // requested.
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
        // Passes the same owner down so the included toolbar follows this screen's lifecycle.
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
        // Only a change to the whole toolbar binding, BR._all, sets bit 0x1 and returns true so
        // the base class schedules a rebind; other field ids return false and leave the flags
        // unchanged.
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
        // Nothing here evaluates expressions; clearing the flags and running the toolbar's pending
        // bindings is the whole pass.
        executeBindingsOn(toolbarBinding);
    }
}
