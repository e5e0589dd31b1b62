package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the branch list. Nothing is observed or rebound.
 */
public final class FragmentLocateUsPincodeWiseSearchViewBranchATMBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView branchRecyclerView;

  /**
   * Both arguments are stored as given, without checks.
   */
  public FragmentLocateUsPincodeWiseSearchViewBranchATMBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView branchRecyclerView) {
    this.rootView = rootView;
    this.branchRecyclerView = branchRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
