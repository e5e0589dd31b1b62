/*
 * Data-binding class for the nominee-details fragment layout. A static table gives each view a
 * slot in a 20-element array, mapBindings fills that array from the inflated tree, and the private
 * constructor hands chosen slots to the superclass fields. The included toolbar in slot 2 has its
 * own binding: this class links it as contained, invalidates it, checks it for pending work and
 * forwards the lifecycle owner to it. A 64-bit dirty mask, read and written under
 * synchronized(this), marks what must be rebound, and executeBindings clears it and then rebinds
 * the toolbar.
 */
package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zaltelin.CentralBank.BR;

public class FragmentViewNomineeDetailsBindingImpl extends FragmentViewNomineeDetailsBinding {

    /**
     * Describes the includes for a tree of 20 slots: the view in slot 1 holds the layout tagged
     * "toolbar", whose binding goes into slot 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 must equal the slot count passed to mapBindings in the public constructor, or indexes
        // up to 19 would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        // Maps view ids to slots 3 to 19 for views found by id instead of by binding tag; slots 0
        // to 2 (root, toolbar container, toolbar) are filled through tags and the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardView, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq1, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_accNumVal, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq2, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_nomineeTitleVal, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq3, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_nomineeNameVal, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq4, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_nomineeNameVal_acc, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq5, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_nomAddVal, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq6, 14);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_nomDobVal, 15);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq7, 16);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tv_guardianName, 17);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_delete_details, 18);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_edit_details, 19);
    }

    /**
     * mapBindings walks root once and returns the filled 20-slot array, which the private
     * constructor unpacks.
     */
    public FragmentViewNomineeDetailsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must line up with the superclass constructor's parameter order; for example
     * slot 4 becomes the first text view and slots 18 and 19 the two buttons.
     */
    private FragmentViewNomineeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        // Clears the tag that mapBindings used to find the container, and setRootTag then records
        // this binding on the root view.
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full-rebind bit. The toolbar is invalidated as well, so both
                // bindings run on the next pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set, or if the included toolbar still has work.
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
        // The layout declares no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same owner so that both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included toolbar, which matches dirty flag 0.
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and reports a change; any other field id
        // returns false.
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
            // The mask is cleared under the lock before the work runs, so a change that arrives
            // during the pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only work is running the toolbar's
        // pending bindings.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
