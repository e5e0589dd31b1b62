package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and the expandable options list. Both are non-null and fixed at
 * construction.
 */
public final class DebitCardOptionFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ExpandableListView optionsList;

    public DebitCardOptionFragmentBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull ExpandableListView optionsList) {
        this.rootLayout = rootLayout;
        this.optionsList = optionsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
