/*
 * Fills the feedback layout's binding from one pass over its view tree and keeps a dirty-flag word
 * that drives rebinding. The public constructor calls mapBindings, which returns 16 slots: the
 * root at 0, the included toolbar's binding at 1, and the views with ids at 2 to 15. The private
 * constructor picks some slots for the superclass fields, links the toolbar and calls
 * invalidateAll. Rebinding then goes through requestRebind and executeBindings, and all it does is
 * run the toolbar's own bindings, since setVariable stores nothing.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.BR;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 16 slots. Slot 0, the root, includes the toolbar
        // layout under the tag "toolbar", and that layout's binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        // Maps each view id to its slot. For example, btn_cancel goes to 14, which the private
        // constructor casts to AppCompatButton for cancelButton. Slots 2, 3, 5, 6, 8, 10 and 12
        // are mapped but go to no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.ll_feedbackTopic, 2);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_feedbacktopic_labl, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_feedback_topic, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.ll_feedbackType, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_feedbackType_labl, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.spn_feedbackType, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_email_id_labl, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.et_email_id, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_describe_here11, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.rating_bar, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_comment_labl, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.et_comments, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_cancel, 14);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_submit, 15);
    }

    public FragmentFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[7]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the toolbar binding to this one as its container. setRootTag then stores this
        // binding on the root view so it can be found from that view later.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value of mDirtyFlags. 0x2 is the invalidate-all
                // bit, and 0x1 is set only by onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind also refreshes the included layout.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and stores nothing.
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar (BR._all) marks this binding dirty and returns
        // true to ask for a rebind. Any other field id returns false.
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
            // The flags are cleared under the lock before the toolbar runs. A change that arrives
            // while it runs then sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
