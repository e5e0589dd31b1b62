/*
 * Binds the credit score content layout with one walk of the view tree into a 13-slot array, then
 * hands chosen slots to the base class. With no layout variables, the binding logic only keeps
 * dirty bits and forwards to the included toolbar. Bit 0x1 is set when the toolbar reports a full
 * change, and bit 0x2 is set by invalidateAll. executeBindings clears both and runs the toolbar.
 * hasPendingBindings is true if either this binding or the toolbar has work.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.BR;

public class FragmentViewCreditScoreContentBindingImpl extends FragmentViewCreditScoreContentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots: 0 is the root, 1 is the layout holding the include, and 2 is the
        // toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar binding lands in slot 2, matching the ToolbarBinding cast of bindings[2]
        // below.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        // Id-mapped views take slots 3 to 12. For example, cb_agree is 8 and btn_proceed is 12.
        // Cq1, the scroll view, the inner ConstraintLayout and btn_delete_details get slots but
        // are not passed on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardView, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq1, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.nestedScrollView2, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.Cq2, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.constraintLayout2, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cb_agree, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.txtTerms, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.linearLayout3, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_delete_details, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_proceed, 12);
    }

    public FragmentViewCreditScoreContentBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings scans root once and returns 13 entries indexed by these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentViewCreditScoreContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In base constructor order: Cq2 from 6 becomes cq2Text, 12 becomes btnProceed, 8 becomes
        // cbAgree, 2 becomes toolbar, 1 becomes contentLayout and 9 becomes txtTerms.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes the toolbar local field 0, which is the index onFieldChange switches on.
        setContainedBinding(this.toolbar);
        // Clears the mapping tag from the content layout, as the line above does for the root.
        this.contentLayout.setTag(null);
        // Associates this binding with root, so DataBindingUtil can fetch it from the view.
        setRootTag(root);
        // Leaves the binding dirty with a rebind queued, so the toolbar is bound at first.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which stands in for any toolbar bit 0x1, because
                // executeBindings clears all bits at once.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is the only part that rebinds, so it must be invalidated as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, reports pending work here.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // The id and value are ignored; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares this screen's lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only index 0, the toolbar, is handled; other ids return false.
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // A BR._all change sets 0x1 and returns true to request a rebind. Other field ids return
        // false.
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
            // Flags are reset before the toolbar runs, so a change raised during that pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
