package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is the root layout; getRoot returns that same ConstraintLayout.
 */
public final class ActivityInsuranceAndInvestmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityInsuranceAndInvestmentBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
