package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding without observed fields. It holds the root and its expandable list, both non-null.
 */
public final class FragmentInsuranceAndInvestmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView expandableList;

  public FragmentInsuranceAndInvestmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView expandableList) {
    this.rootView = rootView;
    this.expandableList = expandableList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root. This type has no rebind step.
    return rootView;
  }
}
