/*
 * Binds fragment_track_complaint_details, where the toolbar is included inside a LinearLayout
 * under the root. mapBindings fills 22 slots: the root in 0, that LinearLayout in 1, the toolbar
 * binding in 2 and id-mapped views in 3 to 21. The toolbar binding is held as a contained binding
 * and every invalidation, pending check, owner change and binding pass is forwarded to it, while
 * this class itself only tracks two dirty flags.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentTrackComplaintDetailsBindingImpl extends FragmentTrackComplaintDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) names slot 1, the LinearLayout, as the parent of the toolbar
        // include, so the toolbar binding lands in slot 2 and the id-mapped views start at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // toolbarlayout is a separate id-mapped view; the toolbar binding itself is in slot 2.
        sViewsWithIds.put(R.id.toolbarlayout, 3);
        sViewsWithIds.put(R.id.imgInfo, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.Cq1, 6);
        sViewsWithIds.put(R.id.tv_comp_id, 7);
        sViewsWithIds.put(R.id.Cq2, 8);
        sViewsWithIds.put(R.id.tv_txn_id, 9);
        sViewsWithIds.put(R.id.Cq3, 10);
        sViewsWithIds.put(R.id.tv_ref_id, 11);
        sViewsWithIds.put(R.id.Cq4, 12);
        sViewsWithIds.put(R.id.tv_email_id, 13);
        sViewsWithIds.put(R.id.Cq5, 14);
        sViewsWithIds.put(R.id.tv_comp_type, 15);
        sViewsWithIds.put(R.id.Cq6, 16);
        sViewsWithIds.put(R.id.tv_subject, 17);
        sViewsWithIds.put(R.id.Cq7, 18);
        sViewsWithIds.put(R.id.tv_desc, 19);
        sViewsWithIds.put(R.id.Cq8, 20);
        sViewsWithIds.put(R.id.tv_comp_status, 21);
    }

    public FragmentTrackComplaintDetailsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 22 is one past slot 21, tv_comp_status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTrackComplaintDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar binding is read from slot 2 here, matching the include table above.
        super(bindingComponent, root
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Making this the toolbar's container ties the toolbar's rebind requests to this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2), the full-rebind flag, replaces any earlier flags.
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
        // Pending toolbar work makes this binding report pending too.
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
        // Forwarded so the included toolbar shares this binding's lifecycle owner.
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
     * Reacts only to BR._all: sets flag 0 (0x1) and returns true so a rebind is requested; any
     * narrower change is ignored.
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
            // Cleared before the toolbar runs, so changes during that run set flags again for a
            // later pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(toolbarBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL; 
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
