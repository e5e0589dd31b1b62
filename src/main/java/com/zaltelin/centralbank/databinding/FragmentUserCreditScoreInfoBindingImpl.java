/*
 * Binds the credit score info layout by walking its view tree once. The two static tables tell
 * that walk which slot of an array each view goes in, and the constructor then passes selected
 * slots to the base class as typed fields. The layout declares no variables, so the only rebinding
 * work is forwarding to the included toolbar. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding's dirty flags and then on the toolbar. A change
 * that the toolbar reports sets a flag here through onFieldChange.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.BR;

public class FragmentUserCreditScoreInfoBindingImpl extends FragmentUserCreditScoreInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots. Slot 0 is the root, slot 1 is the layout that holds the include,
        // and slots 2 to 16 are set by the tables below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include inside slot 1 is keyed "toolbar", and its binding lands in slot 2, which is
        // why bindings[2] is cast to ToolbarBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.zaltelin.CentralBank.R.layout.toolbar});
        // Views found by id take slots 3 to 16. For example, btn_proceed maps to 16, so
        // bindings[16] becomes btnProceed. Label, card and button views that the base class has no
        // parameter for still get slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.cardView, 3);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvFirstName, 4);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.etFirstName, 5);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvLastName, 6);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.etLastName, 7);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvMobNo, 8);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.etMobNo, 9);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvEmailId, 10);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.etEmailId, 11);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.tvPanNo, 12);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.etPanNo, 13);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.linearLayout3, 14);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_delete_details, 15);
        sViewsWithIds.put(com.zaltelin.CentralBank.R.id.btn_proceed, 16);
    }

    public FragmentUserCreditScoreInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks root once and returns 17 entries, indexed by the slot numbers in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUserCreditScoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order. Slot 16 is the button, and 11,
        // 5, 7, 9 and 13 are etEmailId, etFirstName, etLastName, etMobNo and etPanNo. Slot 2 is
        // the toolbar and slot 1 is contentLayout.
        super(bindingComponent, root
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers the toolbar as local field 0, so the toolbar's change events reach
        // onFieldChange.
        setContainedBinding(this.toolbar);
        // Clears the tag the layout gave this view for slot mapping; the root's tag is cleared the
        // same way just above.
        this.contentLayout.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can return it later from the view.
        setRootTag(root);
        // Construction ends with the flags dirty and a rebind requested, so the toolbar gets its
        // first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. A pending toolbar bit 0x1 is covered
                // by the full-rebind bit 0x2, since executeBindings clears both together.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, because executeBindings here does nothing except run
        // the toolbar's bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending before the toolbar is asked: 0x1 from a toolbar change
            // or 0x2 from invalidateAll.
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
        // With no layout variables, nothing is stored, yet every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar's lifecycle-aware bindings follow the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar registered in the constructor. Any other id returns
            // false, so no rebind is requested.
            case 0 :
                return onChangeToolbar((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only an all-fields change marks bit 0x1 and returns true to ask for a rebind. A change
        // to one specific toolbar field returns false.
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
            // Flags are cleared under the lock before the toolbar pass. A change that arrives
            // during that pass sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now rather than waiting for its own scheduled pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
