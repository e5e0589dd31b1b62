/*
 * Concrete binding for fragment_status_enquiry, whose root holds an included toolbar. mapBindings
 * fills a 16-slot array from the two static tables: slot 0 is the root, slot 1 the toolbar binding
 * and slots 2 to 15 views found by id. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are handed on to the toolbar binding; this class binds nothing itself and only
 * tracks two dirty flags.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentStatusEnquiryBindingImpl extends FragmentStatusEnquiryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 16 slots; setIncludes(0, ...) records that the root, slot 0, contains the
        // include tagged toolbar, built from R.layout.toolbar into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.tv_acc_num, 3);
        sViewsWithIds.put(R.id.spn_acc, 4);
        sViewsWithIds.put(R.id.tv_cheque_number, 5);
        sViewsWithIds.put(R.id.et_cheque_number, 6);
        sViewsWithIds.put(R.id.tv_header_tpin, 7);
        sViewsWithIds.put(R.id.et_mtpin, 8);
        sViewsWithIds.put(R.id.cv_cheque_details, 9);
        sViewsWithIds.put(R.id.tv_status_title, 10);
        sViewsWithIds.put(R.id.lbl_status, 11);
        sViewsWithIds.put(R.id.tv_cheque_status, 12);
        sViewsWithIds.put(R.id.lbl_date, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
        sViewsWithIds.put(R.id.btnGetStatus, 15);
    }

    public FragmentStatusEnquiryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 16 is one past the highest slot, 15 for btnGetStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStatusEnquiryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the toolbar binding's container, so a rebind the toolbar requests
        // goes through this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means a full rebind; assigning it replaces any pending toolbar
                // flag, which a full pass covers.
                dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work also counts, since executeBindings runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same owner as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets flag 0 (0x1) and returns true, which asks for a rebind; a single named
     * property sets nothing and returns false.
     */
    private boolean onChangeToolbarBinding(com.zaltelin.centralbank.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // Any property of the toolbar changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Flags are cleared first, then the toolbar's pending bindings run within this same pass.
        executeBindingsOn(toolbarBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL; 
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
