/*
 * Connects the fragment_save_feedback views to FragmentSaveFeedbackBinding. A 9-slot array filled
 * by mapBindings holds the root in slot 0, the included toolbar binding in slot 1 and seven views
 * with ids in slots 2 to 8. The two buttons, the comments EditText, the rating bar and the toolbar
 * become fields. The toolbar is the only observed child and sets bit 0x1 of mDirtyFlags when it
 * changes, while invalidateAll sets 0x2. executeBindings clears both bits and runs the toolbar's
 * pending bindings.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentSaveFeedbackBindingImpl extends FragmentSaveFeedbackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 slots: the root, the toolbar and the seven ids at 2 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The toolbar include sits inside the root (slot 0), and its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_describe_here11, 2);
        sViewsWithIds.put(R.id.tv_overall, 3);
        sViewsWithIds.put(R.id.rating_bar, 4);
        sViewsWithIds.put(R.id.tv_comment_labl, 5);
        sViewsWithIds.put(R.id.et_comments, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        // btn_submit takes slot 8 and btn_cancel slot 7; the constructor below depends on these
        // exact indices.
        sViewsWithIds.put(R.id.btn_submit, 8);
    }

    public FragmentSaveFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // A listed view that is missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSaveFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (btn_cancel) becomes cancelButton and slot 8 (btn_submit) becomes submitButton;
        // swapping these indices would compile but swap the two buttons. A view of another class
        // at a mapped id throws ClassCastException.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RatingBar) bindings[4]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the toolbar binding as a child, so invalidation and rebinds reach it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer and sets the flags to 0x2, which schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any earlier bit is replaced.
                mDirtyFlags = 0x2L;
        }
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
        // The toolbar's pending work counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is kept; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares this binding's lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar; other ids return false.
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Any property of the toolbar changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a BR._all change sets bit 0x1 and requests a rebind; other field ids
                    // leave the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs keeps a change made during its bind from being
            // lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so running the toolbar's pending bindings is
        // the only work.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
