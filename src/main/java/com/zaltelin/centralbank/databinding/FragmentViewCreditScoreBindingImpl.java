/*
 * Binds the credit score view layout: a gauge, the included toolbar and six value text views. A
 * single pass over the view tree puts each view in a numbered array slot, and the constructor
 * hands selected slots to the base class. No layout variables exist, so rebinding only tracks
 * dirty bits here and forwards each step to the toolbar binding. A toolbar-wide change raises bit
 * 0x1 through onFieldChange, and invalidateAll raises bit 0x2. executeBindings clears both and
 * runs the toolbar's bindings, and hasPendingBindings checks this binding's bits first and then
 * the toolbar.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.BR;

public class FragmentViewCreditScoreBindingImpl extends FragmentViewCreditScoreBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 19 slots. Slot 0 is the root ConstraintLayout, slot 1 is the content layout
        // holding the include, and slot 2 is the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The toolbar include sits in slot 1 and its binding goes to slot 2, which matches the
        // ToolbarBinding cast of bindings[2].
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        // Id-mapped views fill slots 3 to 18 in pairs of label and value. For example,
        // tvTotalCreditAcctsVal is 8 and its label tvTotalCreditAccts is 7. Only the value slots
        // and halfGauge at 4 reach the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardView, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.halfGauge, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.textView9, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardView2, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvTotalCreditAccts, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvTotalCreditAcctsVal, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvActiveCreditAcct, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvActiveCreditAcctVal, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvClosedCreditAcct, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvClosedCreditAcctVal, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvTotalOutstandingBal, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvTotalOutstandingBalVal, 14);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvSecureAcctOutstandingBal, 15);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvSecureAcctOutstandingBalVal, 16);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvUnSecureAcctOutstandingBal, 17);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvUnSecureAcctOutstandingBalVal, 18);
    }

    public FragmentViewCreditScoreBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings scans root once and returns a 19-entry array indexed by the slot numbers
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentViewCreditScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor. halfGauge comes from slot 4, then the toolbar from 2
        // and the content layout from 1. The six value views follow from 10, 12, 16, 8, 14 and 18,
        // which is tvActiveCreditAcctVal, tvClosedCreditAcctVal, tvSecureAcctOutstandingBalVal,
        // tvTotalCreditAcctsVal, tvTotalOutstandingBalVal and tvUnSecureAcctOutstandingBalVal.
        super(bindingComponent, root
            , (com.zaltelin.centralbank.utils.HalfGauge) bindings[4]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes the toolbar local field 0, which onFieldChange checks by that index.
        setContainedBinding(this.toolbar);
        // Clears the mapping tag the layout placed on the content layout, as was just done for the
        // root.
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Starts dirty with a rebind requested, so the toolbar is bound before first draw.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The assignment drops any toolbar bit 0x1 in favor of the full-rebind bit 0x2.
                // Both lead to the same executeBindings pass.
                mDirtyFlags = 0x2L;
        }
        // Needed because this binding has no views of its own to rebind; the toolbar is the only
        // one that updates.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 or 0x2 means work is pending, without consulting the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can hold pending work of its own even when this binding's flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so the id is ignored and true is returned for all of them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData bindings follow this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the toolbar, per the registration in the constructor. Other indices fall
            // through to false.
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // A BR._all change marks bit 0x1 and returns true, asking for a rebind. Any other field id
        // is not acted on here.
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
            // Clearing before the pass means a change raised while the toolbar rebinds leaves a
            // new bit set, not a lost one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
