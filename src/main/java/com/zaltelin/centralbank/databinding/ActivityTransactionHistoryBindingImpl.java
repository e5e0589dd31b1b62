/*
 * Builds the transaction history binding from an eight-slot array that mapBindings fills: the root
 * at 0, the included toolbar's binding at 1 and six views with ids at 2 to 7. The toolbar binding
 * is nested inside this one, so invalidation, pending checks, the lifecycle owner and bind passes
 * all reach it. A dirty-flag word records what is stale: bit 0x2 comes from invalidateAll and bit
 * 0x1 from a change reported by the toolbar binding.
 */
package com.zaltelin.centralbank.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.BR;
import com.zaltelin.CentralBank.R;

public class ActivityTransactionHistoryBindingImpl extends ActivityTransactionHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight slots; the include sits directly in the root, index 0, under the tag
        // toolbar, and its binding goes to index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginCV, 2);
        sViewsWithIds.put(R.id.tab_con, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.mpinTBI, 5);
        sViewsWithIds.put(R.id.userNameTBI, 6);
        sViewsWithIds.put(R.id.fragment, 7);
    }

    public long mDirtyFlags = -1L;
    public ActivityTransactionHistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[4]
            , (com.zaltelin.centralbank.databinding.ToolbarBinding) bindings[1]
            );
        // type-checks the views that have ids but no binding field
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[7];
        LinearLayout loginCard = (LinearLayout) bindings[2];
        TabItem mpinTabItem = (TabItem) bindings[5];
        ConstraintLayout tabContainer = (ConstraintLayout) bindings[3];
        TabItem userNameTabItem = (TabItem) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the toolbar binding's container, so the toolbar is rebound as part of
        // this binding's pass.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Marks everything stale and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar's state is not covered by this binding's flags, so it is invalidated
        // separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent with a dirty toolbar still counts as pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar on the same lifecycle as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.zaltelin.centralbank.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.zaltelin.centralbank.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change of the toolbar binding, BR._all, sets bit 0x1; the true
        // result lets the base class schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no expressions of its own, a pass clears the flags and then runs the toolbar
        // binding's pending bindings.
        executeBindingsOn(toolbarBinding);
    }
}
