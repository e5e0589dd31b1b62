/*
 * Builds the NEFT enquiry binding from a 9-slot array filled by mapBindings. The toolbar is
 * included at slot 2 inside the layout at slot 1, and the id'd views take slots 3 to 8. The
 * constructor hands the button, both edit texts and the toolbar binding to the superclass.
 * mDirtyFlags uses bit 0 for a toolbar change and bit 1 for a full invalidation. Invalidation,
 * pending checks, the lifecycle owner and execution all reach the nested toolbar binding as well.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltelin.CentralBank.R;

public class FragmentNEFTEnquiryBindingImpl extends FragmentNEFTEnquiryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[]{"toolbar"}
                , new int[]{2}
                , new int[]{com.zaltelin.CentralBank.R.layout.toolbar});
        // R.id.utrNoET at 5 and R.id.tpinET at 7 match the slots cast to EditText in the
        // constructor, so a change to this table must move those casts too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardforgotcredentials, 3);
        sViewsWithIds.put(R.id.utrNoTV, 4);
        sViewsWithIds.put(R.id.utrNoET, 5);
        sViewsWithIds.put(R.id.tpinTV, 6);
        sViewsWithIds.put(R.id.tpinET, 7);
        sViewsWithIds.put(R.id.btnProceed, 8);
    }

    public long mDirtyFlags = -1L;

    public FragmentNEFTEnquiryBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentNEFTEnquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass: root, then the button from slot 8, tpinET
        // from slot 7, utrNoET from slot 5, the toolbar from slot 2, and the component last.
        super(root, (android.widget.Button) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
                , bindingComponent);
        // Type checks on the mapped views that are not kept in a field
        CardView forgotCredentialsCard = (CardView) bindings[3];
        TextView tpinText = (TextView) bindings[6];
        TextView utrNoText = (TextView) bindings[4];
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Makes the toolbar binding a child so its rebinds follow this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 1 rather than or-ing it in, which drops any bit 0 already
            // set; the full rebind covers that change.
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
        // The toolbar can be pending while this binding is clean, so both are checked.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding; any other id falls through to false.
                return onChangeToolbarBinding((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.zaltelin.centralbank.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and reports the change as handled; other field ids are
            // ignored.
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
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This binding has no expressions of its own, so clearing the mask and then executing
            // the toolbar leaves both bindings clean.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
