/*
 * Binds the open term deposit form layout. mapBindings fills a 42-slot array from the view tree:
 * the root at slot 0, the toolbar's binding at slot 1, and the id'd views at slots 2 to 41. The
 * constructor passes thirty of those slots to the superclass in its parameter order, and the other
 * eleven id'd slots are only type-checked. mDirtyFlags is the shared state, with bit 0 for a
 * change in the toolbar binding and bit 1 for a full invalidation. Invalidation, pending checks,
 * the lifecycle owner and execution are all passed on to the nested toolbar binding.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltelin.CentralBank.R;

public class FragmentOpenTermDepoBindingImpl extends FragmentOpenTermDepoBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include sits directly in the root at slot 0, so the toolbar binding takes slot 1 and
        // the id'd views begin at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{1}
                , new int[]{com.zaltelin.CentralBank.R.layout.toolbar});
        // For example, R.id.btn_submit maps to 41 and arrives as the constructor's Button
        // argument. R.id.autoRenewlSc maps to 36 and becomes the ToggleButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.tv_center, 3);
        sViewsWithIds.put(R.id.spn_dep_scheme, 4);
        sViewsWithIds.put(R.id.tv_depositTypeLabl, 5);
        sViewsWithIds.put(R.id.tv_depositType, 6);
        sViewsWithIds.put(R.id.tv_viewDeposit, 7);
        sViewsWithIds.put(R.id.ll_yr_month, 8);
        sViewsWithIds.put(R.id.ll_year, 9);
        sViewsWithIds.put(R.id.tv_dpyr, 10);
        sViewsWithIds.put(R.id.spn_dpyr, 11);
        sViewsWithIds.put(R.id.ll_month, 12);
        sViewsWithIds.put(R.id.tv_dpmnth, 13);
        sViewsWithIds.put(R.id.spn_dpmnth, 14);
        sViewsWithIds.put(R.id.tvDepType, 15);
        sViewsWithIds.put(R.id.rg_dep_type, 16);
        sViewsWithIds.put(R.id.rb_mmdc, 17);
        sViewsWithIds.put(R.id.rb_fdr, 18);
        sViewsWithIds.put(R.id.tv_dpdays, 19);
        sViewsWithIds.put(R.id.spn_dpdays, 20);
        sViewsWithIds.put(R.id.tv_amount_labl, 21);
        sViewsWithIds.put(R.id.edt_amt, 22);
        sViewsWithIds.put(R.id.tvWords, 23);
        sViewsWithIds.put(R.id.tv_db_acc_no, 24);
        sViewsWithIds.put(R.id.spn_deb_acc, 25);
        sViewsWithIds.put(R.id.cl_acc_bal, 26);
        sViewsWithIds.put(R.id.tv_sav_acc_bal, 27);
        sViewsWithIds.put(R.id.tv_bal, 28);
        sViewsWithIds.put(R.id.img_ref_acc_bal, 29);
        sViewsWithIds.put(R.id.taxaxtRadio, 30);
        sViewsWithIds.put(R.id.rg_add_nominee, 31);
        sViewsWithIds.put(R.id.rb_add_nominee_yes, 32);
        sViewsWithIds.put(R.id.rb_add_monimee_no, 33);
        sViewsWithIds.put(R.id.autoRenwal, 34);
        sViewsWithIds.put(R.id.tv_scehduled_payment, 35);
        sViewsWithIds.put(R.id.autoRenewlSc, 36);
        sViewsWithIds.put(R.id.tv_tpin, 37);
        sViewsWithIds.put(R.id.et_tpin, 38);
        sViewsWithIds.put(R.id.term_depo_txt, 39);
        sViewsWithIds.put(R.id.tv_confirmation_msg, 40);
        sViewsWithIds.put(R.id.btn_submit, 41);
    }

    /**
     * Starts as all ones, so the binding reads as dirty until the constructor's invalidateAll sets
     * it to 2.
     */
    public long mDirtyFlags = -1L;

    public FragmentOpenTermDepoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 42 is one more than the highest slot, 41, so every index in both tables fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentOpenTermDepoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor exactly. A view in the wrong
        // position either fails its cast or lands in the wrong field. The Spinners come from 25,
        // 4, 20, 14 and 11, and the toolbar binding sits between the TextView from 39 and the one
        // from 21.
        super(bindingComponent, root, (com.zaltelin.centralbank.utils.ToggleButton) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (android.widget.Button) bindings[41]
                , (android.widget.EditText) bindings[22]
                , (android.widget.EditText) bindings[38]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RadioButton) bindings[33]
                , (android.widget.RadioButton) bindings[32]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.RadioGroup) bindings[31]
                , (android.widget.RadioGroup) bindings[16]
                , (android.widget.Spinner) bindings[25]
                , (android.widget.Spinner) bindings[4]
                , (android.widget.Spinner) bindings[20]
                , (android.widget.Spinner) bindings[14]
                , (android.widget.Spinner) bindings[11]
                , (android.widget.TextView) bindings[39]
                , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[23]);
        // Type checks on the mapped views that are not kept in a field
        CardView cardView = (CardView) bindings[2];
        // If the layout changes the class of any of these views, the cast throws
        // ClassCastException during construction, even though no field keeps them.
        ConstraintLayout accountBalanceLayout = (ConstraintLayout) bindings[26];
        TextView taxRadioText = (TextView) bindings[30];
        TextView centerText = (TextView) bindings[3];
        TextView confirmationMessageText = (TextView) bindings[40];
        TextView debitAccountNoText = (TextView) bindings[24];
        TextView depositMonthText = (TextView) bindings[13];
        TextView depositYearText = (TextView) bindings[10];
        TextView savingsAccountBalanceText = (TextView) bindings[27];
        TextView scheduledPaymentText = (TextView) bindings[35];
        TextView tpinText = (TextView) bindings[37];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the toolbar binding as a child so its rebinds run with this binding's.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Sets bit 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 replaces the mask, and the toolbar is invalidated too, so both rebind on the
            // next pass.
            mDirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to report true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted, and nothing is stored or marked dirty.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding; other ids return false.
                return onChangeToolbarBinding((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.zaltelin.centralbank.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the toolbar sets bit 0; other ids are left unhandled.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so its observers follow the same lifecycle as
        // this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding has no expressions of its own, so executing clears the mask and then
            // runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
