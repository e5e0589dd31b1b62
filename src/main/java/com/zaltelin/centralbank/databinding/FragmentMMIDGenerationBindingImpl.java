/*
 * Maps the fragment_m_m_i_d_generation layout into a 7-slot array using two static tables: one for
 * the included toolbar and one for each view with an id. The constructor passes three of those
 * slots to the superclass. Dirty state is a bit mask, with bit 0 for a toolbar change and bit 1
 * for a full invalidation. Invalidation, execution, pending checks and the lifecycle owner are all
 * passed on to the nested toolbar binding, so the two stay in step.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class FragmentMMIDGenerationBindingImpl extends FragmentMMIDGenerationBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray idToViewIndex;

    static {
        // The ConstraintLayout at slot 1 holds the include, and the toolbar layout's binding is
        // put at slot 2. Slots 3 to 6 come from idToViewIndex, and slot 0 is the root.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(1
                , new String[]{"toolbar"}
                , new int[]{2}
                , new int[]{R.layout.toolbar});
        idToViewIndex = new SparseIntArray();
        idToViewIndex.put(R.id.cardforgotcredentials, 3);
        idToViewIndex.put(R.id.txtTerm, 4);
        idToViewIndex.put(R.id.recycv, 5);
        idToViewIndex.put(R.id.btnProceed, 6);
    }

    public long mDirtyFlags = -1L;

    public FragmentMMIDGenerationBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, idToViewIndex));
    }

    private FragmentMMIDGenerationBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] os) {
        super(bindingComponent, root
                , (Button) os[6]
                , (RecyclerView) os[5]
                , (ToolbarBinding) os[2]
        );
        // Type checks on the mapped views that are not kept in a field
        CardView forgotCredentialsCard = (CardView) os[3];
        TextView termText = (TextView) os[4];
        ((FrameLayout) os[0]).setTag(null);
        ((ConstraintLayout) os[1]).setTag(null);
        // Registers the toolbar binding as a child so its rebinds run as part of this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // Runs the toolbar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar counts as pending here too, even when this binding is
        // clean.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation. The toolbar is invalidated as well, so both rebind
            // on the same pass.
            this.mDirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding, watched through the slot the superclass
                // constructor reserved.
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a change reported as BR._all sets bit 0. Any other field id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested toolbar binding uses the same lifecycle as this one.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
