/*
 * Maps the form 15 services layout into a two-slot bindings array, with the root at 0 and the
 * fragment container at 1, and keeps a dirty-flag word that invalidateAll sets and executeBindings
 * clears. The layout has no variables or expressions, so a bind pass only resets the flags.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.zaltelin.CentralBank.R;

public class ActivityForm15ServicesBindingImpl extends ActivityForm15ServicesBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 has to fit inside the array size of 2 passed to mapBindings, which places the
        // view with this id at that slot.
        sViewsWithIds.put(R.id.fragment, 1);
    }

    /**
     * Nonzero means a bind pass is pending; the starting -1 becomes 1 in the constructor's
     * invalidateAll and 0 in executeBindings.
     */
    public long mDirtyFlags = -1L;
    public ActivityForm15ServicesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityForm15ServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // type-checks the view that has an id but no binding field
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, which is how the data binding library finds an
        // existing binding for the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
