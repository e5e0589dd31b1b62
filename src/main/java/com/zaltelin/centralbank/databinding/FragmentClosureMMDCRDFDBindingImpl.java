/*
 * Ties the closure form's view tree to its binding. mapBindings fills fifteen slots from the
 * static tables, and the constructor passes the button, inputs, spinners, checkbox and toolbar
 * binding to the superclass before forcing a first rebind. The toolbar is included inside an inner
 * ConstraintLayout rather than the root, and every dirty-flag step here is mirrored onto that
 * toolbar binding.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zaltelin.CentralBank.BR;

public class FragmentClosureMMDCRDFDBindingImpl extends FragmentClosureMMDCRDFDBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits inside slot 1, the inner ConstraintLayout, so the toolbar binding lands
        // in slot 2 and the id'd views start at 3.
        sIncludes.setIncludes(1,
            new String[]{"toolbar"},
            new int[]{2},
            new int[]{com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardforgotcredentials, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.acctoTV, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_account, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardnoTV, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_credacc, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.reasonTV, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.reasonET, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.termsCheckBox, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.txtTerm, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tpinTV, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tpinET, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btnProceed, 14);
    }

    public FragmentClosureMMDCRDFDBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentClosureMMDCRDFDBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: 14, 9, 5, 7, 10, 2 and 13 in that order. Slots such as 3,
        // 4 or 11 are located by mapBindings but no field holds them.
        super(bindingComponent, root
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.CheckBox) bindings[10]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.EditText) bindings[13]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Links the toolbar binding to this one so that its rebind requests pass through here.
        setContainedBinding(this.mboundView1Toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending toolbar bit of 0x1 is replaced by 0x2.
                // Both are non-zero and are cleared the same way.
                mDirtyFlags = 0x2L;
        }
        mboundView1Toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero.
        if (mboundView1Toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1Toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1Toolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1Toolbar(com.zaltelin.centralbank.databinding.ToolbarBinding MboundView1Toolbar, int fieldId) {
        // Only BR._all dirties this binding: for example, flags of 0x2 become 0x3, and returning
        // true tells the framework to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so a change landing while the toolbar rebinds is kept as a
            // new bit.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so only the toolbar's pending bindings run.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1Toolbar);
    }
    // bit 0: toolbar changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
